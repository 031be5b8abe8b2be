/*
 * Base MVVM activity that places the data-binding root inside a shared frame along with a title
 * bar, a lazily inflated error page and a loading dialog. onCreate sets the frame layout, builds
 * the title bar from subclass hooks and applies the translucent status bar. It then adds
 * binding.getRoot() as the content view. Subclasses shape the title bar by overriding the
 * is...Hidden, getTitleBarView, getTitleText and button hooks, and they switch between the content
 * and the error page with showContent and showError. The activity also forwards resume and pause
 * to StatWrapper and plays custom open and close animations.
 */
package com.baidu.merchantshop.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.mvvm.BaseViewModel;
import com.baidu.merchantshop.utils.StatusBarUtils;
import com.baidu.merchantshop.widget.LoadingDialog;

import androidx.annotation.Nullable;

public abstract class BaseJmyActivity<VM extends BaseViewModel, VDB extends ViewDataBinding>
        extends BaseMVVMActivity<VM, VDB> {

    private View errorView;
    private View contentView;
    private ViewStub errorStub;
    private LoadingDialog loadingDialog;
    private TextView rightButton;
    private TextView titleView;
    /**
     * When true, the back button runs only onBack and skips onBackPressed.
     */
    private boolean customBack = false;

    private void addStatusBar() {
        if (isImmersion()) {//兼容沉浸式状态栏
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            if (statusBarHeight > 0) {
                // title_bar is enlarged by the status_bar_height dimension and padded by it at the
                // top: a 150 px bar with a 75 px status bar becomes 225 px tall, with its children
                // shifted 75 px down. This also runs when the bar is hidden.
                View view = findViewById(R.id.title_bar);
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                lp.height += statusBarHeight;
                view.setLayoutParams(lp);
                view.setPadding(0, statusBarHeight, 0, 0);
            }
        }
    }

    private void initStatusBar() {
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        StatusBarUtils.setTranslucentStatus(this);

        // The boolean from this first call decides whether the fallback color is set; the second
        // call then applies isDark.
        if (!StatusBarUtils.setStatusBarDarkTheme(this, true)) {
            StatusBarUtils.setStatusBarColor(this, 0x55000000);
        }

        StatusBarUtils.setStatusBarDarkTheme(this, isDark());
        addStatusBar();
    }

    private void initTitleBar() {
        // A hidden title bar returns before any lookups, so getTitleView and getRightButton stay
        // null.
        if (isTitleBarHidden()) {
            findViewById(R.id.title_bar).setVisibility(View.GONE);
            return;
        }

        View customTitleBar = getTitleBarView();
        if (customTitleBar != null) {
            // A custom view replaces all default children, so the back, title and right button
            // setup below is skipped and their getters return null.
            ViewGroup ttitleBar = findViewById(R.id.title_bar);
            ttitleBar.removeAllViews();
            // A zero from either hook keeps the layout's own height or background.
            if (getTitleBarHeight() != 0) {
                ttitleBar.getLayoutParams().height = getTitleBarHeight();
            }
            if (getTitleBarBackgroundRes() != 0) {
                ttitleBar.setBackgroundResource(getTitleBarBackgroundRes());
            }
            ttitleBar.addView(customTitleBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        if (isBackHidden()) {
            findViewById(R.id.back).setVisibility(View.GONE);
        } else {
            findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onBack always runs first; onBackPressed follows only when
                    // setCustomBack(true) has not been called.
                    onBack(v);
                    if (!customBack) {
                        onBackPressed();
                    }
                }
            });
        }
        if (isDividerHidden()) {
            findViewById(R.id.divider_line).setVisibility(View.GONE);
        }

        titleView = findViewById(R.id.title);
        titleView.setText(getTitleText());

        rightButton = findViewById(R.id.right_btn);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightBtnClicked(v);
            }
        });
        // Hook for subclasses to adjust the right button once its click listener is set.
        onRightButtonCreated(rightButton);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_translucent_close_exit);
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 显示内容页
     */
    public void showContent() {
        // Either view may still be null, for example before the error stub has been inflated.
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (contentView != null) {
            contentView.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoading() {
        try {
            // While the activity is finishing, this returns early without clearing loadingDialog.
            if (isFinishing()) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Cleared so the next showLoadingDialog builds a new dialog with that call's message
            // and cancel settings.
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //隐藏软键盘
    public void hideKeyboard(EditText editText) {
        if (editText != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public boolean isBackHidden() {
        return false;
    }


    public boolean isTitleBarHidden() {
        return false;
    }


    public boolean isDividerHidden() {
        return false;
    }

    /**
     * 是否黑色状态栏
     */
    protected boolean isDark() {
        return false;
    }

    protected boolean isImmersion() {
        return true;
    }

    public void onBack(View view) {
    }

    public void onRightBtnClicked(View view) {
    }


    protected void onRightButtonCreated(TextView right) {}

    /**
     * 是否拦截返回按钮的默认处理
     */
    public void setCustomBack(boolean customBack) {
        this.customBack = customBack;
    }

    /**
     * Shows the error page with a retry button that does nothing.
     */
    public void showError(String errorMsg) {
        showErrorWithRetry(errorMsg, null);
    }

    /**
     * 显示错误页
     *
     * @param errorMsg 错误信息
     * @param listener 重新加载按钮的点击回调，可为空
     */
    public void showErrorWithRetry(String errorMsg, final View.OnClickListener listener) {
        if (errorView == null) {
            // The stub is inflated only once; later calls reuse the same error view and only
            // update the text and the retry listener.
            errorView = errorStub.inflate();
        }
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            TextView errorMsgTxt = errorView.findViewById(R.id.empty_or_error_message);
            errorMsgTxt.setText(errorMsg);
            // Replaced on every call; a null listener leaves the retry button doing nothing.
            errorView.findViewById(R.id.button_retry).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses a cancelable dialog with a fixed refreshing message, unless a dialog already exists.
     */
    public void showLoading() {
        showLoadingDialog("正在刷新...", true);

    }

    public void showLoadingDialog(String message, boolean isCancelable) {
        try {
            if (isFinishing()) {
                return;
            }
            // An existing dialog is reused as it is, so message and isCancelable apply only when
            // it is built: after showLoading, calling showLoadingCancelable(false) without
            // dismissLoading still shows the cancelable dialog.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog.Builder(this)
                        .setMessage(message)
                        .setCancelable(isCancelable)
                        .setCanceledOnTouchOutside(isCancelable)
                        .create();
            }

            if (loadingDialog.isShowing()) {
                return;
            }

            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingCancelable(boolean isCancelable) {
        showLoadingDialog("正在刷新...", isCancelable);
    }

    //显示软键盘
    public void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        overridePendingTransition(R.anim.activity_translucent_open_enter, R.anim.activity_open_exit);
        super.onCreate(savedInstanceState);
        // The frame layout must be set before initTitleBar and initStatusBar, which look up its
        // title_bar.
        setContentView(R.layout.base_jmy_layout);

        initTitleBar();
        initStatusBar();

        errorStub = findViewById(R.id.empty_or_error_container);
        // Depends on binding being ready once super.onCreate returns; the binding root fills
        // root_container.
        contentView = binding.getRoot();
        ((ViewGroup) findViewById(R.id.root_container)).addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }


    @Override
    protected void onPause() {
        super.onPause();
        StatWrapper.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatWrapper.onResume(this);
    }

    /**
     * 根据需求设置标题
     */
    public abstract String getTitleText();

    /**
     * 替换整个TitleBar的时候可以使用此方法
     */
    public View getTitleBarView() {
        return null;
    }


    public int getTitleBarBackgroundRes() {
        return 0;
    }


    public int getTitleBarHeight() {
        return 0;
    }

    public TextView getRightButton() {
        return rightButton;
    }
}
