/*
 * Provides an abstract base activity that wraps every content view in a shared frame with a custom
 * title bar made of a left button, a middle title text and a right button. setContentView builds
 * the frame. If showActionBar is set at that moment, it inflates the title views, gives all three
 * one click listener and calls customizeTitleBar; otherwise it hides the title container and the
 * three view fields stay null. Subclasses fill the bar in onTitleAttach, which runs on every
 * resume, and handle taps through the three click hooks. Most setters skip silently when their
 * view is null, and the button content setters may force a button visible, depending on a
 * per-button flag that records whether visibility was set by hand.
 */
package com.baidu.commonlib.common.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.baidu.commonlib.R;
import com.baidu.commonlib.util.StatWrapper;

import androidx.annotation.ColorRes;

/**
 * Subclasses must implement onTitleAttach, and must call setShowActionBar before setContentView,
 * because that flag is read only while the content view is built.
 */
public abstract class BaiduActivity extends FragmentActivity {

    /**
     * 标题栏布局
     */
    private LinearLayout mTitleBarLayout = null;
    /**
     * 标题栏中的左键
     */
    private TextView mLeftButton = null;
    private TextView mTitleText;
    /**
     * 标题栏中的右键
     */
    private TextView mRightButton = null;
    private static boolean isActive = false;

    private View view;

    /**
     * 是否显示actionbar
     */
    private boolean showActionBar = true;

    /**
     * default自动显示左右按钮，自定义左右按钮属性后使左右隐藏生效
     */
    private boolean leftInvisibleFlag = false;
    /**
     * Right-button counterpart of leftInvisibleFlag, set by setRightButtonVisibility and cleared
     * only by resetTitleBar.
     */
    private boolean rightInvisibleFlag = false;

    /**
     * 是否显示actionbar
     * @param showActionBar true;
     */
    public void setShowActionBar(boolean showActionBar) {
        // Takes effect only if called before setContentView; changing it afterwards neither builds
        // nor removes the title bar, so use hideActionBar or showActionBar at that point.
        this.showActionBar = showActionBar;
    }

    public boolean isShowActionBar() {
        return showActionBar;
    }

    /**
     * 隐藏Actionbar；
     */
    public void hideActionBar() {
        // mTitleBarLayout is assigned in both branches of setContentView, so this works with or
        // without an action bar, but it throws a NullPointerException before setContentView has
        // run.
        mTitleBarLayout.setVisibility(View.GONE);
    }

    /**
     * 显示Actionbar；
     */
    public void showActionBar() {
        // If the frame was built without an action bar, this class added no title views to the
        // container, so showing it reveals no buttons or title text.
        mTitleBarLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs before each left content setter. Example: the flag is false and the button is GONE;
     * setLeftButtonText("x") shows it through setLeftButtonVisibility, which also sets the flag,
     * so later setters stop forcing visibility until resetTitleBar runs.
     */
    private void leftAotoVisible() {
        if (leftInvisibleFlag)
            return;
        if (getLeftButtonVisibility() == View.INVISIBLE
                || getLeftButtonVisibility() == View.GONE) {
            setLeftButtonVisibility(View.VISIBLE);
        }
    }

    /**
     * Same rule as leftAotoVisible, applied to the right button and rightInvisibleFlag.
     */
    private void rightAotoVisible() {
        if (rightInvisibleFlag)
            return;
        if (getRightButtonVisibility() == View.INVISIBLE
                || getRightButtonVisibility() == View.GONE) {
            setRightButtonVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Called from onResume on every resume, before StatWrapper is notified; if no title bar has
     * been built yet, the title setters called from here do nothing.
     */
    public abstract void onTitleAttach();

    /**
     * 重置标题栏内容
     */
    public void resetTitleBar() {
        // Each null content setter still runs the auto-visible check, so a button hidden without a
        // hand-set flag becomes visible again; the flags are cleared last so that any flag those
        // auto-shows set during the reset does not survive it.
        setTitleText(null);
        setLeftButtonBackground(null);
        setLeftButtonDrawable(null);
        setLeftButtonText(null);
        setRightButtonBackground(null);
        setRightButtonDrawable(null);
        setRightButtonText(null);
        rightInvisibleFlag = false;
        leftInvisibleFlag = false;
    }

    /**
     * Hook called at the end of setContentView, once the title views exist and have their click
     * listener; it is never called when showActionBar is false.
     */
    public void customizeTitleBar() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Title content is applied again on every resume, not only the first one.
        onTitleAttach();
        StatWrapper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatWrapper.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        try {
            // Any exception from the default back handling is printed and swallowed, so a failing
            // back press leaves the activity open instead of crashing it.
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 标题栏中的textWatcher
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        // Requires a built title bar: unlike the setters, this method and
        // removeTextChangedListener do not check mTitleText for null.
        mTitleText.addTextChangedListener(textWatcher);
    }

    /**
     * 标题栏中的textWatcher
     */
    public void removeTextChangedListener(TextWatcher textWatcher) {
        mTitleText.removeTextChangedListener(textWatcher);
    }

    /**
     * 获取标题栏X，Y坐标
     */
    public int[] getTitleEditTextXY() {
        int[] location = new int[2];
        // Fills index 0 with the screen x and index 1 with the screen y of the title text.
        mTitleText.getLocationOnScreen(location);
        return location;
    }

    /**
     * 获取标题栏宽高
     */
    public int[] getTitleEditWH() {
        int[] location = new int[2];
        // Both values are 0 until the view has been laid out, so a call made during onCreate
        // returns {0, 0}.
        location[0] = mTitleText.getWidth();
        location[1] = mTitleText.getHeight();
        return location;
    }

    /**
     * 获取左按钮X，Y坐标
     */
    public int[] getLeftBtnXY() {
        int[] location = new int[2];
        // Works like getTitleEditTextXY but for the left button, and it also needs the bar to
        // exist.
        mLeftButton.getLocationOnScreen(location);
        return location;
    }

    /**
     * 获取左按钮宽高
     */
    public int[] getLeftBtnWH() {
        int[] location = new int[2];
        location[0] = mLeftButton.getWidth();
        location[1] = mLeftButton.getHeight();
        return location;
    }

    public boolean isTitleBarShow() {
        // Reports only the container's own visibility: true after building with an action bar,
        // false after hideActionBar or when built without one.
        if (mTitleBarLayout.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取标题栏左键可见状态
     */
    public int getLeftButtonVisibility() {
        // A missing button reads as GONE, so leftAotoVisible still calls setLeftButtonVisibility
        // when no bar exists, and that call then only sets the flag.
        if (mLeftButton != null) {
            return mLeftButton.getVisibility();
        }
        return View.GONE;
    }

    /**
     * 获取标题栏右键可见状态
     */
    public int getRightButtonVisibility() {
        if (mRightButton != null) {
            return mRightButton.getVisibility();
        }
        return View.GONE;
    }

    /**
     * 设置左键可见状态
     */
    public void setLeftButtonVisibility(int visibility) {
        // This marks the visibility as chosen by hand. From here on, content setters no longer
        // force the button back to VISIBLE, until resetTitleBar clears the flag.
        leftInvisibleFlag = true;
        if (mLeftButton != null) {
            mLeftButton.setVisibility(visibility);
        }
    }

    /**
     * 设置右键可见状态
     */
    public void setRightButtonVisibility(int visibility) {
        // As on the left side, the flag is set even when the button is null.
        rightInvisibleFlag = true;
        if (mRightButton != null) {
            mRightButton.setVisibility(visibility);
        }
    }


    public void setLeftButtonText(String content) {
        leftAotoVisible();
        if (mLeftButton != null) {
            mLeftButton.setText(content);
        }
    }

    public void setLeftButtonText(int resId) {
        leftAotoVisible();
        if (mLeftButton != null) {
            mLeftButton.setText(resId);
        }
    }

    public void setLeftButtonDrawable(int resId) {
        leftAotoVisible();
        if (mLeftButton != null) {
            // The resource is placed left of the text and the other three sides are cleared; an id
            // of 0 means no drawable, so setLeftButtonDrawable(0) removes the icon.
            mLeftButton.setCompoundDrawablesWithIntrinsicBounds(
                    resId, 0, 0, 0);
        }
    }

    public void setLeftButtonDrawable(Drawable d) {
        leftAotoVisible();
        if (mLeftButton != null) {
            mLeftButton.setCompoundDrawablesWithIntrinsicBounds(
                    d, null, null, null);
        }
    }

    /**
     * 设置左键是否可用点击
     */
    public boolean setLeftButtonEnable(boolean c) {
        // Returns false when no title bar was built and true once the enabled state is applied;
        // visibility is left unchanged.
        if (mLeftButton == null) {
            return false;
        }

        mLeftButton.setEnabled(c);

        return true;
    }


    public void setLeftButtonMargin(int left, int top, int rigt, int bottom) {
        // The layout params are read before the null check, so the button must exist, and the cast
        // succeeds only if the params are RelativeLayout.LayoutParams; otherwise it throws a
        // ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mLeftButton.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = rigt;
        lp.bottomMargin = bottom;
        if (mLeftButton != null) {
            mLeftButton.setLayoutParams(lp);
        }
    }

    public void setLeftButtonBackground(int resId) {
        leftAotoVisible();
        if (mLeftButton != null) {
            mLeftButton.setBackgroundResource(resId);
        }
    }

    public void setLeftButtonBackground(Drawable d) {
        leftAotoVisible();
        if (mLeftButton != null) {
            mLeftButton.setBackgroundDrawable(d);
        }
    }

    public void setRightButtonText(String content) {
        rightAotoVisible();
        if (mRightButton != null) {
            mRightButton.setText(content);
        }
    }

    public void setRightButtonText(int resId) {
        rightAotoVisible();
        if (mRightButton != null) {
            mRightButton.setText(resId);
        }
    }

    public void setRightButtonTextColor(int resId) {
        // Unlike the other right-button setters, this one skips rightAotoVisible, so a hidden
        // button stays hidden.
        if (mRightButton != null) {
            // The argument is a color resource id, resolved on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mRightButton.setTextColor(getColor(resId));

            } else {
                mRightButton.setTextColor(getResources().getColor(resId));
            }

        }
    }

    public void setRightButtonDrawable(int resId) {
        rightAotoVisible();
        if (mRightButton != null) {
            // The icon goes on the right side of the text, mirroring the left button.
            mRightButton.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, resId, 0);
        }
    }

    public void setRightButtonDrawable(Drawable d) {
        rightAotoVisible();
        if (mRightButton != null) {
            mRightButton.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, d, null);
        }
    }

    public void setRightButtonMargin(int left, int top, int rigt, int bottom) {
        // Same preconditions as setLeftButtonMargin, applied to the right button.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRightButton.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = rigt;
        lp.bottomMargin = bottom;
        if (mRightButton != null) {
            mRightButton.setLayoutParams(lp);
        }
    }

    /**
     * 设置右键是否可用点击
     */
    public boolean setRightButtonEnable(boolean c) {
        if (mRightButton == null) {
            return false;
        }

        mRightButton.setEnabled(c);

        return true;
    }

    public void setRightButtonBackground(int resId) {
        rightAotoVisible();
        if (mRightButton != null) {
            mRightButton.setBackgroundResource(resId);
        }
    }

    public void setRightButtonBackground(Drawable d) {
        rightAotoVisible();
        if (mRightButton != null) {
            mRightButton.setBackgroundDrawable(d);
        }
    }

    /**
     * 设置中间是否可用点击
     */
    public boolean setTitleTextEnable(boolean c) {
        if (mTitleText == null) {
            return false;
        }

        // A disabled view does not dispatch clicks, so disabling the title text also stops
        // onTitleBarClick from firing.
        mTitleText.setEnabled(c);

        return true;
    }

    public void setTitleText(String content) {
        if (mTitleText != null) {
            mTitleText.setText(content);
        }
    }

    public void setTitleText(int resId) {
        if (mTitleText != null) {
            mTitleText.setText(resId);
        }
    }

    public void setTitleCompoundDrawablesWithIntrinsicBounds(Drawable left,
                                                             Drawable top, Drawable right, Drawable bottom) {
        if (mTitleText != null) {
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(left, top,
                    right, bottom);
        }
    }

    public void setTitleCompoundDrawablesWithIntrinsicBounds(int left, int top,
                                                             int right, int bottom) {
        if (mTitleText != null) {
            mTitleText.setCompoundDrawablesWithIntrinsicBounds(left, top,
                    right, bottom);
        }
    }

    public String getTitleText() {
        // Needs the title bar to exist; an empty title yields an empty string.
        return mTitleText.getText().toString();
    }


    public View getTitleBar() {
        // Returns the outer container, which setContentView assigns whether or not the bar is
        // shown; before that call it is null.
        return mTitleBarLayout;
    }

    public void setTitleBarBackground(int resId) {
        if (mTitleBarLayout != null) {
            mTitleBarLayout.setBackgroundResource(resId);
        }
    }

    public void setTitleBarBackground(Drawable d) {
        if (mTitleBarLayout != null) {
            mTitleBarLayout.setBackgroundDrawable(d);
        }
    }

    public void setTitleBarBackgroundColor(int color) {
        if (mTitleBarLayout != null) {
            mTitleBarLayout.setBackgroundColor(color);
        }
    }

    public void setTitleBarPadding(int left, int top, int right, int bottom) {
        if (mTitleBarLayout != null) {
            mTitleBarLayout.setPadding(left, top, right, bottom);
        }
    }

    /**
     * 设置文字颜色
     *
     * @param color
     */
    @Override
    public void setTitleColor(int color) {
        if (mTitleText != null) {
            // The int is used directly as a color value on every version, as the platform method
            // expects. Unlike setRightButtonTextColor, it is never resolved as a resource id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mTitleText.setTextColor(color);
            } else {
                mTitleText.setTextColor(color);
            }

        }
    }

    public void setTitleColorId(@ColorRes int color) {
        if (mTitleText != null) {
            // This always resolves the argument as a color resource id through
            // ContextCompat.getColor, whatever the platform version.
            mTitleText.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    public void onTitleBarClick(View v) {

    }

    public void onTitleBarLeftButtonClick(View v) {

    }

    public void onTitleBarRightButtonClick(View v) {

    }

    /**
     * 标题栏按钮点击事件
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // This one listener serves all three title views and routes by view id to the matching
            // hook; views with any other id are ignored.
            int id = v.getId();
            if (id == R.id.title_btn_left) {
                onTitleBarLeftButtonClick(v);
            } else if (id == R.id.title_text_middle) {
                onTitleBarClick(v);
            } else if (id == R.id.title_btn_right) {
                onTitleBarRightButtonClick(v);
            }
        }
    };


    /**
     * Gives direct access to the title text view, which is null when the frame was built without
     * an action bar.
     */
    public TextView getmTitleText() {
        return mTitleText;
    }

    public TextView getmLeftButton() {
        return mLeftButton;
    }

    public TextView getmRightButton() {
        return mRightButton;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null root drops the layout params declared on the layout's root
        // element; the view then gets MATCH_PARENT in both directions from the overload below.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // Each call replaces the whole window content with a fresh frame, so a second call
        // discards the previous title bar and content and rebuilds both.
        super.setContentView(R.layout.frame_baidu_activity);
        if (showActionBar) {
            mTitleBarLayout = findViewById(R.id.baidu_activity_title);
            mTitleBarLayout.setVisibility(View.VISIBLE);
            // The title views come from a separately inflated layout that is added to the
            // container, and the three fields point into that layout.
            this.view = getLayoutInflater().inflate(R.layout.frame_title, null);
            mLeftButton = this.view.findViewById(R.id.title_btn_left);
            mLeftButton.setOnClickListener(mClickListener);
            mRightButton = this.view.findViewById(R.id.title_btn_right);
            mRightButton.setOnClickListener(mClickListener);
            mTitleText = this.view.findViewById(R.id.title_text_middle);
            mTitleText.setOnClickListener(mClickListener);
            mTitleBarLayout.addView(this.view, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            customizeTitleBar();
        } else {
            mTitleBarLayout = findViewById(R.id.baidu_activity_title);
            // The title view fields stay null in this branch, which is why most setters check them
            // before use.
            mTitleBarLayout.setVisibility(View.GONE);
        }
        LinearLayout linearLayout = findViewById(R.id.baidu_activity_container);
        linearLayout.addView(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes the platform title into the custom text view and does nothing without an action
        // bar; only this overload clears focus afterwards, setTitle(int) does not.
        if (mTitleText != null) {
            mTitleText.setText(title);
            mTitleText.clearFocus();
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mTitleText != null) {
            mTitleText.setText(titleId);
        }
    }
}
