/*
 * A TopDialog that shows a permission title and its explanation from the dialog_permission_explain
 * layout. initViews looks up the two text views, and show(title, str) fills them and then shows
 * the dialog.
 */
package com.baidu.merchantshop.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.merchantshop.R;

/**
 * @功能 权限描述dialog
 */
public class PermissionExplainDialog extends TopDialog {
    private TextView tvTitle;
    private TextView tvExplain;

    public PermissionExplainDialog(@NonNull Context context) {
        super(context);
    }

    public PermissionExplainDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PermissionExplainDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_permission_explain;
    }

    @Override
    public void initViews() {
        tvTitle = findViewById(R.id.tv_permission_title);
        tvExplain = findViewById(R.id.tv_permission_explain);
    }

    /**
     * Relies on initViews having assigned both text views; the texts are set before show() so the
     * dialog appears with the new content.
     */
    public void show(String title, String str) {
        tvTitle.setText(title);
        tvExplain.setText(str);
        show();
    }
}
