/*
 * Account-deregistration screen. Its one item opens a confirmation dialog, and confirming logs out
 * through MerchantShopUtils, opens the main tab and finishes this screen. The AppBaseActivity
 * hooks supply the layout, the view setup and the title bar.
 */
package com.baidu.merchantshop.activity;

import android.text.TextUtils;
import android.view.View;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.AppBaseActivity;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.widget.MessageDialog;

public class WriteOffActivity extends AppBaseActivity {
    private View writeOffItem;

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int intiLayout() {
        return R.layout.activity_write_off_layout;
    }

    @Override
    protected void initView() {
        setTitle("注销账号");
        // The item is looked up after the layout from intiLayout has been inflated by the base
        // class.
        writeOffItem = findViewById(R.id.write_off_item);
        writeOffItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
    }

    /**
     * An empty title leaves the title bar untouched. Otherwise it sets a white background, a
     * visible back icon and a dark title color.
     */
    private void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        setTitleText(title);
        setTitleBarBackground(R.color.color_white);
        setLeftButtonDrawable(R.mipmap.web_title_back);
        setLeftButtonVisibility(View.VISIBLE);
        setTitleColorId(R.color.color_1F1F1F);
    }

    /**
     * 显示确认注销身份的弹窗
     */
    private void showConfirmDialog() {
        // Two buttons, since setSingle is false, with a title and an empty message. Cancel only
        // dismisses.
        MessageDialog dialog = new MessageDialog(this);
        dialog.setMessageText("")
                .setTitleText("确定要注销帐号吗").setSingle(false)
                .setClickListener(new MessageDialog.DialogClickListener() {
                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick() {
                        // The dialog is dismissed before the activity finishes. Logout uses the
                        // base context, then the main tab opens from this activity.
                        dialog.dismiss();
                        MerchantShopUtils.logout(getBaseContext());
                        MerchantShopUtils.openMainTab(WriteOffActivity.this);
                        finish();
                    }
                }).show();
    }
}
