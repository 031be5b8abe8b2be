/*
 * Exposes the views of the fragment_school_course layout. These are an ImageView named
 * courseFilter, a TextView named emptyTextView, a SingleLineChoiceView inside a
 * HorizontalScrollView, and a DispatchEventViewPager with a SmartTabLayout. Callers obtain an
 * instance from the static inflate or bind overloads. These fill in the default binding component
 * when none is given and cast the result of ViewDataBinding's inflate or bind for
 * fragment_school_course.
 */
package com.baidu.merchantshop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.productmanage.widget.DispatchEventViewPager;
import com.baidu.merchantshop.widget.SingleLineChoiceView;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class FragmentSchoolCourseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView courseFilter;
    @NonNull
    public final TextView emptyTextView;
    @NonNull
    public final SingleLineChoiceView singleLineChoiceView;
    @NonNull
    public final HorizontalScrollView singleLineChoiceViewWrap;
    /**
     * The pager and the tab layout are separate fields. Nothing in this class connects the two, so
     * a caller has to link them itself.
     */
    @NonNull
    public final DispatchEventViewPager viewpager;
    @NonNull
    public final SmartTabLayout viewpagerTab;
    /**
     * The last parameter is spelled viewpagertab and fills the field viewpagerTab. The two
     * HorizontalScrollView and SingleLineChoiceView arguments come in the field order.
     */
    protected FragmentSchoolCourseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView courseFilter, TextView emptyTextView,
        SingleLineChoiceView singleLineChoiceView,
        HorizontalScrollView singleLineChoiceViewWrap, DispatchEventViewPager viewpager,
        SmartTabLayout viewpagertab) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseFilter = courseFilter;
        this.emptyTextView = emptyTextView;
        this.singleLineChoiceView = singleLineChoiceView;
        this.singleLineChoiceViewWrap = singleLineChoiceViewWrap;
        this.viewpager = viewpager;
        this.viewpagerTab = viewpagertab;
    }

    @NonNull
    public static FragmentSchoolCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSchoolCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the parent only supplies layout params. Pass true only when
        // nothing else will add the returned root to that parent, since adding a view that already
        // has a parent throws.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static FragmentSchoolCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSchoolCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_course, root, attachToRoot, component);
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static FragmentSchoolCourseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent and attachToRoot false mean the layout params on the layout's root are not
        // resolved against any container.
        return (FragmentSchoolCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_school_course, null, false, component);
    }

    public static FragmentSchoolCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the binding component as type Object.
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentSchoolCourseBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps an already inflated tree; the cast assumes it was inflated from
        // fragment_school_course.
        return (FragmentSchoolCourseBinding) ViewDataBinding.bind(component, view, R.layout.fragment_school_course);
    }
}
