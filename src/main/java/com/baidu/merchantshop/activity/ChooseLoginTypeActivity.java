/*
 * Both sign-in buttons end in one path, onSignedIn. The UC login answers through an asynchronous
 * callback, while the Pass login returns at once and a null result counts as failure. onSignedIn
 * stores islogout as "false", then either opens the main tab directly or waits in onActivityResult
 * for ChooseMerchantActivity. openMainTab finishes this screen, so the sign-in screen is not left
 * behind in the back stack.
 */
package com.baidu.merchantshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.util.AccountUtils;
import com.baidu.commonlib.util.MMKVUtils;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.AppBaseActivity;
import com.baidu.merchantshop.choosemerchant.ChooseMerchantActivity;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.ucopen.UcOpenSdk;
import com.baidu.ucopen.bean.net.BdLoginResponse;
import com.baidu.ucopen.i.BdLoginCallBack;

/**
 * 登录: signs in with a merchant (unified, UC) account or a Baidu (Pass) account through its SDK,
 * once the agreement is accepted (union_agree_key). The account is stored so that WelcomeActivity
 * signs it in again at the next start; then, unless a shop is chosen already, the merchant chooser
 * opens, and the main tab follows with the link the app was started with. Leaving the chooser
 * without a shop signs out again.
 */
public class ChooseLoginTypeActivity extends AppBaseActivity {
    /**
     * Used only to recognise the chooser's answer in onActivityResult.
     */
    private static final int REQUEST_CHOOSE_MERCHANT = 1;

    private EditText account;
    private EditText password;
    private CheckBox agree;

    @Override
    protected int intiLayout() {
        return R.layout.activity_choose_login_type;
    }

    @Override
    protected void initView() {
        setTitleText(R.string.login_title);
        setLeftButtonVisibility(View.GONE);
        account = findViewById(R.id.login_account);
        password = findViewById(R.id.login_password);
        agree = findViewById(R.id.login_agree);
        // The box starts ticked when "1" was stored for the agreement on an earlier tap.
        agree.setChecked("1".equals(MMKVUtils.getSharedPreferencesValue(this, "union_agree_key")));
        findViewById(R.id.login_uc).setOnClickListener(v -> {
            if (agreed()) {
                // The fields are read at the moment of the tap; empty text is sent as it is.
                UcOpenSdk.login(account.getText().toString(), password.getText().toString(), new BdLoginCallBack() {
                    @Override
                    public void onSuccess(BdLoginResponse response) {
                        // The account type and login data are stored before onSignedIn decides
                        // where to go next.
                        DataManager.getInstance().setAccountType("account_type_uc");
                        AccountUtils.saveLoginData(response);
                        onSignedIn();
                    }

                    @Override
                    public void onFailure(int code, Exception e) {
                        // The failure code and exception are not used; the user only sees the
                        // toast and stays on this screen.
                        Utils.showToast(getApplicationContext(), getString(R.string.login_failed));
                    }
                });
            }
        });
        findViewById(R.id.login_pass).setOnClickListener(v -> {
            if (agreed()) {
                String name = account.getText().toString();
                // A null result means failure: a toast, and nothing is stored.
                if (SapiAccountManager.getInstance().login(name, password.getText().toString()) == null) {
                    Utils.showToast(getApplicationContext(), getString(R.string.login_failed));
                    return;
                }
                DataManager.getInstance().setAccountType("account_type_pass");
                DataManager.getInstance().setUserName(name);
                onSignedIn();
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Guards both buttons. It is false with a toast while the box is unticked, and it stores "1"
     * when the box is ticked. No code here ever clears that key, so unticking the box later leaves
     * the stored acceptance in place.
     */
    private boolean agreed() {
        if (!agree.isChecked()) {
            Utils.showToast(getApplicationContext(), getString(R.string.policy_agree_first));
            return false;
        }
        MMKVUtils.saveSharedPreferencesValue(this, "union_agree_key", "1");
        return true;
    }

    private void onSignedIn() {
        MMKVUtils.saveSharedPreferencesValue(this, "islogout", "false");
        String merchantTypeName = MerchantNewDataManager.getInstance().getMerchantTypeName();
        // A shop counts as chosen only when the stored merchant type name maps to a merchant;
        // otherwise the chooser opens for a result.
        if (MerchantNewDataManager.getInstance().getMerchantByKey(merchantTypeName) == null) {
            startActivityForResult(new Intent(this, ChooseMerchantActivity.class), REQUEST_CHOOSE_MERCHANT);
        } else {
            openMainTab();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CHOOSE_MERCHANT) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            openMainTab();
        } else if (data != null && data.getBooleanExtra("logout", false)) {
            MerchantShopUtils.logout(this);
        }
    }

    private void openMainTab() {
        Intent intent = new Intent(this, MainTabActivity.class);
        // NEW_TASK with CLEAR_TOP starts MainTabActivity above any copy already running and clears
        // the activities on top of it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Forwards the URI this screen was started with, or null if there was none.
        intent.setData(getIntent().getData());
        startActivity(intent);
        finish();
    }
}
