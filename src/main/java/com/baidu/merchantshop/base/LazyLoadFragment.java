/*
 * Fragment base that calls onLazyLoad once, the first time the view has been created while the
 * fragment is visible. Visibility is recorded only from setUserVisibleHint or onHiddenChanged and
 * starts as false, so without one of those calls no load happens. Each of those two calls and
 * onViewCreated checks the flags again.
 */
package com.baidu.merchantshop.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.mvvm.BaseViewModel;

import androidx.annotation.Nullable;

public abstract   class LazyLoadFragment<VM extends BaseViewModel, VDB extends ViewDataBinding> extends BaseMVVMFragment<VM,VDB> {

    /**
     * 用户可见
     */
    private boolean userVisible = false;
    /**
     * 回调时机：页面初始化完成(onViewCreated)
     */
    private boolean viewCreated = false;
    /**
     * 未加载
     */
    private boolean needLoad = true;

    private void dispatchLazyLoad() {
        // 可见且已经初始化完成，未加载
        if (userVisible && viewCreated && needLoad) {
            // needLoad never returns to true, so later visibility changes do not reload and
            // isDataLoaded stays true.
            needLoad = false;
            onLazyLoad();
        }
    }

    public boolean isDataLoaded() {
        return !needLoad;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        userVisible = !hidden;
        dispatchLazyLoad();
    }


    @Override
    public void onViewCreated(View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        dispatchLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint of true before the view exists only records visibility; the later onViewCreated
        // then triggers the load.
        userVisible = isVisibleToUser;
        dispatchLazyLoad();
    }

    /**
     * 回调时机：可见，页面加载入口
     */
    public abstract void onLazyLoad();
}
