package com.baidu.merchantshop.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.activity.AboutActivity;
import com.baidu.merchantshop.activity.PushSettingActivity;
import com.baidu.merchantshop.activity.WriteOffActivity;
import com.baidu.merchantshop.base.AppBaseActivity;
import com.baidu.merchantshop.choosemerchant.ChooseMerchantActivity;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.MineActivityBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.receiver.BroadcastActions;
import com.baidu.merchantshop.ubc.UbcCommonParams;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.widget.ExitConfirmDialog;

/**
 * 我的, MainTabActivity's fourth tab: the signed-in account and the current business line and
 * shop. The shop row switches them (ChooseMerchantActivity) and tells the other tabs
 * (BroadcastActions.shopChangeAction); the rows open 通知设置
 * (PushSettingActivity), 账号管理 (WriteOffActivity) and 关于 (AboutActivity); 退出登录, once
 * confirmed, signs out and leaves through the main tab to the sign-in chooser.
 */
public class MineActivity extends AppBaseActivity {
    /**
     * Request code of the shop chooser; only onActivityResult reads it.
     */
    private static final int REQUEST_CHOOSE_MERCHANT = 1003;
    private MineActivityBinding binding;

    @Override
    protected int intiLayout() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initView() {
        setTitleText("我的");
        // A tab root, so there is no back button.
        setLeftButtonVisibility(View.GONE);
        // Binds the view already set from intiLayout rather than inflating another.
        binding = MineActivityBinding.bindView(getContentView());
        // Started for a result, so a pick can be broadcast in onActivityResult.
        binding.mineShopInfoView.setOnClickListener(v -> startActivityForResult(new Intent(this, ChooseMerchantActivity.class), REQUEST_CHOOSE_MERCHANT));
        binding.systemMsgSubBtn.setOnClickListener(v -> startActivity(new Intent(this, PushSettingActivity.class)));
        binding.accountManageBtn.setOnClickListener(v -> startActivity(new Intent(this, WriteOffActivity.class)));
        binding.aboutJmyBtn.setOnClickListener(v -> startActivity(new Intent(this, AboutActivity.class)));
        binding.logoutBtn.setOnClickListener(v -> {
            ExitConfirmDialog dialog = new ExitConfirmDialog(this);
            dialog.setOptionSelectedListener(option -> {
                // Any other option does nothing here.
                if (option == ExitConfirmDialog.OPTION_EXIT) {
                    // Signed out first, so the main tab finds no account and goes on to the
                    // sign-in chooser.
                    MerchantShopUtils.logout(this);
                    MerchantShopUtils.openMainTab(this);
                }
            });
            dialog.show();
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * A shop picked in the chooser is told to every tab, as the home tab's own shop name does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser sends nothing.
        if (requestCode == REQUEST_CHOOSE_MERCHANT && resultCode == Activity.RESULT_OK) {
            // Local broadcast, so only this app's receivers hear it.
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BroadcastActions.shopChangeAction));
        }
    }

    /**
     * Shown again each time the tab comes back, so a shop switched meanwhile shows.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.mineName.setText(DataManager.getInstance().getUserName());
        binding.mineUserId.setText(getString(R.string.mine_user_id, UbcCommonParams.UbcUserIdHolder.getUserId()));
        // The merchant of the current business line; null when none is stored, which leaves the
        // row blank.
        MerchantItem merchant = MerchantNewDataManager.getInstance().getMerchantByKey(
                MerchantNewDataManager.getInstance().getMerchantTypeName());
        // For example appName "A" and shop "B" show as "A · B".
        binding.businessLine.setText(merchant == null ? "" : merchant.appName + " · " + merchant.getShopName());
    }
}
