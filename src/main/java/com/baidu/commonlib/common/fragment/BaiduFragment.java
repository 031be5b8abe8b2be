/*
 * Base fragment that drives its host's title bar; every title, button and bar setter forwards only
 * when the host is a BaiduActivity and does nothing otherwise. The left and right background,
 * drawable and text setters, plus right text color, first auto-show a hidden button. This is
 * skipped when its visibility was set explicitly, tracked by two flags that resetTitleBar clears.
 * Lifecycle callbacks call customizeTitleBar once the activity is created and the abstract
 * onTitleAttach on every resume. Subclasses override the empty click, login and logout hooks.
 */
package com.baidu.commonlib.common.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.common.activity.BaiduActivity;

import androidx.annotation.MainThread;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;

/**
 * 框架内fragment基类.
 * 
 * <p/>
 * 修改Activity标题：可响应{@link #resetTitleBar()}
 */
public abstract class BaiduFragment extends Fragment {
	/** 左按钮设置隐藏标识 */
	private boolean leftInvisibleFlag = false;
	/** 右按钮设置隐藏标识 */
	private boolean rightInvisibleFlag = false;
	/**
	 * Starts true, is cleared in onCreate and is set again in onDestroy. isFragmentActive
	 * therefore covers the span from create to destroy, not the view's lifetime.
	 */
	protected boolean isDestroyView = true;

	/** 左按钮如果没有设置过隐藏标识，则选择性的自动显示 */
	private void leftAotoVisible() {
		// Example: after setLeftButtonVisibility(View.GONE), a later setLeftButtonText call
		// updates the text but leaves the button gone, because the flag is already true.
		if (!leftInvisibleFlag) {
			if (getActivity() instanceof BaiduActivity) {
				if (((BaiduActivity) getActivity()).getLeftButtonVisibility() == View.INVISIBLE
						|| ((BaiduActivity) getActivity())
								.getLeftButtonVisibility() == View.GONE) {
					// Going through setLeftButtonVisibility also sets leftInvisibleFlag, so the
					// auto-show fires at most once until resetTitleBar clears the flag again.
					setLeftButtonVisibility(View.VISIBLE);
				}
			}
		}
	}

	/** 右按钮如果没有设置过隐藏标识，则选择性的自动显示 */
	private void rightAotoVisible() {
		if (!rightInvisibleFlag) {
			if (getActivity() instanceof BaiduActivity) {
				if (((BaiduActivity) getActivity())
						.getRightButtonVisibility() == View.INVISIBLE
						|| ((BaiduActivity) getActivity())
								.getRightButtonVisibility() == View.GONE) {
					// Same as the left side: this call sets rightInvisibleFlag, so later right
					// setters skip the auto-show.
					setRightButtonVisibility(View.VISIBLE);
				}
			}
		}
	}
	
	/** 安全的获取string */
	public String getStringSafely(int gResId){
		// Reads the string from the app-wide context held by DataManager instead of the activity,
		// so it does not depend on the fragment being attached. Without a context it returns an
		// empty string.
		if (DataManager.getInstance().getContext() == null) {
			return "";
		}else{
			return DataManager.getInstance().getContext().getString(gResId);
		}
	}

	// --------------------------用户可调用______开始------------------------
	/**
	 * 用于恢复默认标题栏
	 */
	public void resetTitleBar() {
		// The null setters run before the flags are cleared. A button hidden by an explicit
		// visibility call stays hidden through the reset, while one hidden otherwise is shown.
		// Clearing the flags last re-enables auto-show for later setters.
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

	/** 隐藏title bar */
	public void hideTitleBar() {
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).hideActionBar();
		}
	}

	/** 检测Activity是否存在活动，true：存在活动 */
	public boolean isActivityActive() {
		// getActivity is null while detached, so a detached fragment counts as inactive.
		if (getActivity() == null || getActivity().isFinishing()) {
			return false;
		}
		return true;
	}

	/** 检测Activity是否已经被销毁，true：已经销毁 */
	public boolean isActivityDestroy() {
		// Plain negation of isActivityActive, so it is also true while the activity is only
		// finishing.
		return !isActivityActive();
	}

	public boolean isFragmentActive() {
		// True only with an active activity and isDestroyView false, which means between onCreate
		// and onDestroy.
		return isActivityActive() && !isDestroyView;
	}

	public boolean isFragmentDestroy() {
		return !isFragmentActive();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after the host activity is created, so a customizeTitleBar override can already
		// reach the BaiduActivity title bar.
		customizeTitleBar();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isDestroyView = false;
	}

	@Override
	@MainThread
    @Nullable
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Defers to the base Fragment implementation; a subclass overrides this to provide its
        // view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Set after super.onDestroy, so isFragmentActive reports false for any code that runs
		// after destruction.
		isDestroyView = true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a fragment coming back to the foreground reapplies its settings
		// to the title bar it shares with the host activity.
		onTitleAttach();
	}

	/** 设置左按钮背景(不改变按钮尺寸) */
	public void setLeftButtonBackground(int gResId) {
		leftAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setLeftButtonBackground(gResId);
		}
	}

	/** 设置左按钮背景(不改变按钮尺寸) */
	public void setLeftButtonBackground(Drawable drawable) {
		leftAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setLeftButtonBackground(drawable);
		}
	}
	
	/** 设置左按钮图片 */
	public void setLeftButtonDrawable(int gResId) {
		leftAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setLeftButtonDrawable(gResId);
		}
	}
	
	/** 设置左按钮图片 */
	public void setLeftButtonDrawable(Drawable drawable) {
		leftAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setLeftButtonDrawable(drawable);
		}
	}

	/** 对左按钮设置边距属性 */
	public void setLeftButtonMargin(final int gLeftMargin, final int gTopMargin, final int gRightMargin, final int gBottomMargin) {
		// Unlike the other button setters, margins neither auto-show the button nor touch the
		// visibility flag.
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setLeftButtonMargin(gLeftMargin, gTopMargin, gRightMargin, gBottomMargin);
		}
	}
	
	/** 设置左按钮的文字 */
	public void setLeftButtonText(int gResId) {
		leftAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setLeftButtonText(gResId);
		}
	}
	
	/** 设置左按钮的文字 */
	public void setLeftButtonText(String leftButtonText) {
		leftAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setLeftButtonText(leftButtonText);
		}
	}

	/** 设置左按钮可见度 */
	public void setLeftButtonVisibility(int gVisibility) {
		// Records an explicit choice so the auto-show logic stops overriding it until
		// resetTitleBar clears the flag.
		leftInvisibleFlag = true;
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setLeftButtonVisibility(gVisibility);
		}
	}
	
	/** 设置右按钮背景(不改变按钮尺寸) */
	public void setRightButtonBackground(int gResId) {
		rightAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setRightButtonBackground(gResId);
		}
	}
	
	/** 设置右按钮背景(不改变按钮尺寸) */
	public void setRightButtonBackground(Drawable drawable) {
		rightAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setRightButtonBackground(drawable);
		}
	}
	
	/** 设置右按钮图片 */
	public void setRightButtonDrawable(int gResId) {
		rightAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setRightButtonDrawable(gResId);
		}
	}

	/** 设置右按钮图片 */
	public void setRightButtonDrawable(Drawable drawable) {
		rightAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setRightButtonDrawable(drawable);
		}
	}

	/** 对右按钮设置边距属性 */
	public void setRightButtonMargin(final int gLeftMargin, final int gTopMargin, final int gRightMargin, final int gBottomMargin) {
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setRightButtonMargin(gLeftMargin, gTopMargin, gRightMargin, gBottomMargin);
		}
	}

	/** 设置右按钮文字 */
	public void setRightButtonText(int gResId) {
		rightAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setRightButtonText(gResId);
		}

	}
	
	/** 设置右按钮文字 */
	public  void setRightButtonText(String rightButtonText){
		rightAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setRightButtonText(rightButtonText);
		}
	}
	
	/** 设置右按钮文字颜色 */
	public void setRightButtonTextColor(int gColorId){
		// Text color counts as a content change, so it auto-shows a hidden right button like the
		// text and drawable setters.
		rightAotoVisible();
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity())
					.setRightButtonTextColor(gColorId);
		}
	}

	/** 设置右按钮可见度 */
	public void setRightButtonVisibility(int gVisibility) {
		// Locks out auto-show for the right button until resetTitleBar resets the flag.
		rightInvisibleFlag = true;
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setRightButtonVisibility(gVisibility);
		}
	}

	/** 设置title bar的背景 */
	public void setTitleBarBackground(int gResId) {
		// The title and bar setters from here on never touch the button flags or the auto-show
		// logic.
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setTitleBarBackground(gResId);
		}

	}

	/** 设置title 颜色 */
	public void setTitleColor(int gColorId) {
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setTitleColor(gColorId);
		}
	}

	/** 设置title 颜色 */
	public void setTitleColorId(@ColorRes int gColorId) {
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setTitleColorId(gColorId);
		}
	}

	/**
	 * 设置title 图片，图片设置在文字的四周 
	 * <p>
	 * 
	 * @param gLeft
	 *            左侧图片
	 * @param gTop
	 *            上方图片
	 * @param gRight
	 *            右侧图片
	 * @param gButtom
	 *            底部图片
	 */
	public void setTitleCompoundDrawablesWithIntrinsicBounds(
			int gLeft, int gTop,
			int gRight, int gButtom) {
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setTitleCompoundDrawablesWithIntrinsicBounds(gLeft, gTop, gRight, gButtom);
		}
	}
	
	/**
	 * 设置title 图片，图片设置在文字的四周 
	 * <p>
	 * 
	 * @param gLeft
	 *            左侧图片
	 * @param gTop
	 *            上方图片
	 * @param gRight
	 *            右侧图片
	 * @param gButtom
	 *            底部图片
	 */
	public void setTitleCompoundDrawablesWithIntrinsicBounds(
			Drawable gLeft, Drawable gTop,
			Drawable gRight, Drawable gButtom) {
		if (getActivity() instanceof BaiduActivity) {
            ((BaiduActivity) getActivity()).setTitleCompoundDrawablesWithIntrinsicBounds(gLeft, gTop, gRight, gButtom);
		}
	}

	/** 设置标题 */
	public void setTitleText(int gResId) {
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setTitle(gResId);
		}
	}
	
	/** 设置标题 */
	public void setTitleText(String title) {
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).setTitle(title);
		}
	}

	/** 显示title bar */
	public void showTitleBar() {
		if (getActivity() instanceof BaiduActivity) {
			((BaiduActivity) getActivity()).showActionBar();
		}
	}

	/**
	 * onBackPressed
	 */
	public boolean onBackPressed() {
		// Returns true unless a subclass overrides it; nothing in this class reads the result.
		return true;
	}

	// --------------------------用户可调用______结束------------------------

	/**
	 * 修改Activity标题
	 */
	public void customizeTitleBar() {
	}

	/** 此事件响应左按钮事件 */
	public void onTitlebarLeftButtonClick(View v) {
	}

	/** 此事件响应点击标题事件 */
	public void onTitleClick(View v) {
	}

	/** 此事件响应右按钮事件 */
	public void onTitleBarRightButtonClick(View v) {
	}

	/** 此事件响应点击标题栏 */
	public void onTitleBarClick(View v) {
	}

	/** 响应登录事件 */
	public void onUserLogin() {
	}

	/** 响应登出事件 */
	public void onUserLogOut() {
	}

	/**
	 * 在{@link Fragment#onResume()}中调用，用于修改标题栏
	 */
	public abstract void onTitleAttach();
}
