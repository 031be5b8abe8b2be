/*
 * Loads the rules once at the end of initView, after every listener is in place. hasRules is the
 * only state kept between requests, and it decides on each save whether the repository adds or
 * updates. Both callbacks close the loading dialog in onCompleted. The switch's click listener
 * undoes a tap that turns auto-refund on. setChecked does not fire a click listener, so the switch
 * is set on without looping only by the select reply or the dialog's positive button.
 */
package com.baidu.merchantshop.autorefund;

import android.view.View;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.autorefund.bean.SelectAutoRefundRulesResponseBean;
import com.baidu.merchantshop.autorefund.bean.UpdateAutoRefundRulesParamsBean;
import com.baidu.merchantshop.autorefund.widget.AutoRefundAgreePopup;
import com.baidu.merchantshop.autorefund.widget.AutoRefundTurnOnConfirmDialog;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoBean;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ActivityAutoRefundBinding;

/**
 * 自动退款: the shop's rules from the server. Turning auto-refund on needs the agreement ticked
 * (else AutoRefundAgreePopup points at it) and then AutoRefundTurnOnConfirmDialog's consent;
 * turning it off needs neither. 保存 adds the shop's first rules, or updates the ones it has.
 */
public class AutoRefundActivity extends BaseJmyActivity<AutoRefundViewModel, ActivityAutoRefundBinding> {
    /**
     * False until the server returns rules or a save succeeds; while false, 保存 adds instead of
     * updating.
     */
    private boolean hasRules;
    private AutoRefundAgreePopup agreePopup;
    private AutoRefundTurnOnConfirmDialog confirmDialog;

    private class SelectRulesCallback extends ActivityCallback<SelectAutoRefundRulesResponseBean> {
        @Override
        public void onSuccess(SelectAutoRefundRulesResponseBean responseBean) {
            // An empty reply leaves the switches and the text box at their layout defaults.
            hasRules = !responseBean.isEmpty();
            if (hasRules) {
                // A flag of 1 turns the switch on; any other value turns it off.
                binding.autoRefundSwitch.setChecked(responseBean.data.customRefundFlag == 1);
                binding.fastRefundSwitch.setChecked(responseBean.data.fastRefundFlag == 1);
                binding.refundRuleInput.setText(responseBean.data.customRefundRule);
            }
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            // The server's own message is shown as it is.
            Utils.showToast(getApplicationContext(), errorBean.getErrorMessage());
        }

        @Override
        public void onCompleted() {
            // Closes the loading dialog opened just before selectRules.
            dismissLoading();
        }
    }

    private class SaveRulesCallback extends ActivityCallback<BaseHairuoBean> {
        @Override
        public void onSuccess(BaseHairuoBean responseBean) {
            // After the first successful add, the next save becomes an update.
            hasRules = true;
            Utils.showToast(getApplicationContext(), "保存成功");
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            Utils.showToast(getApplicationContext(), errorBean.getErrorMessage());
        }

        @Override
        public void onError(Throwable throwable) {
            // Covers failures with no server reply, such as the network being down.
            Utils.showToast(getApplicationContext(), "网络错误，请重试");
        }

        @Override
        public void onCompleted() {
            dismissLoading();
        }
    }

    @Override
    protected void initView() {
        agreePopup = new AutoRefundAgreePopup(binding.agreeCheck);
        confirmDialog = new AutoRefundTurnOnConfirmDialog(this)
                .setMessage("开启后，符合规则的退款申请将<b>自动同意</b>，款项原路退回买家，是否确认开启？")
                .setListener(new AutoRefundTurnOnConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // Setting it here does not reach the click listener, so the confirmation
                        // is not asked for again.
                        binding.autoRefundSwitch.setChecked(true);
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancelling leaves the switch off, as the tap handler left it.
                        confirmDialog.dismiss();
                    }
                });
        binding.autoRefundSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap has already ticked the switch; turning on waits for the agreement and the
                // confirmation instead.
                if (binding.autoRefundSwitch.isChecked()) {
                    binding.autoRefundSwitch.setChecked(false);
                    if (binding.agreeCheck.isChecked()) {
                        confirmDialog.show();
                    } else {
                        agreePopup.show();
                    }
                }
            }
        });
        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateAutoRefundRulesParamsBean params = new UpdateAutoRefundRulesParamsBean();
                // Switch states become 1 or 0: the auto switch is sent as openFlag, and the fast
                // switch below as autoRefundType.
                params.openFlag = binding.autoRefundSwitch.isChecked() ? 1 : 0;
                params.autoRefundType = binding.fastRefundSwitch.isChecked() ? 1 : 0;
                params.autoRefundRules = binding.refundRuleInput.getText().toString();
                showLoadingDialog("保存中", true);
                // !hasRules picks the add endpoint for a shop with no rules yet.
                viewModel.getRepository().saveRules(params, !hasRules, new SaveRulesCallback());
            }
        });
        showLoadingDialog("加载中", true);
        // The rules are requested only after all listeners are attached, so the reply can set the
        // switches safely.
        viewModel.getRepository().selectRules(new SelectRulesCallback());
    }

    @Override
    public String getTitleText() {
        return "自动退款";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auto_refund;
    }
}
