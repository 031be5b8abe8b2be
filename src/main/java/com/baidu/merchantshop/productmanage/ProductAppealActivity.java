/*
 * Lets the merchant pick an appeal reason from a dialog and write a description under a live
 * length counter, then checks both and submits them through the view model's repository. The
 * chosen reason code stays in a field until submit reads it. A loading dialog covers the request
 * and closes when the callback completes. Success finishes the screen, and a hairuo error shows
 * its first message.
 */
package com.baidu.merchantshop.productmanage;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ActivityProductAppealBinding;
import com.baidu.merchantshop.mvvm.ResultCallback;
import com.baidu.merchantshop.utils.ToastUtil;

/**
 * 申诉重审: a rejected product (extras "spuId", "spuName") is sent back to audit with a reason
 * and a description. The server allows one appeal per product.
 */
public class ProductAppealActivity extends BaseJmyActivity<ProductListViewModel, ActivityProductAppealBinding> {

    /**
     * The position of each reason here, plus one, is the reason code sent to the server.
     */
    static final String[] REASONS = {"审核结果有误", "已按驳回原因修改", "其他"};
    private static final int MAX_DESC_LENGTH = 200;
    /**
     * The chosen reason's code, its index in REASONS plus one; 0 while none is chosen.
     */
    private int auditReason;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_appeal;
    }

    @Override
    public String getTitleText() {
        return "申诉重审";
    }

    @Override
    protected void initView() {
        binding.etDesc.setHint("请说明「" + getIntent().getStringExtra("spuName") + "」的申诉理由");
        binding.rlReasonItem.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(REASONS, (dialog, which) -> {
                    // The dialog index is shifted by one so that 0 can keep meaning nothing
                    // chosen. For example, picking 已按驳回原因修改 (index 1) stores 2.
                    auditReason = which + 1;
                    binding.tvReason.setText(REASONS[which]);
                }).show());
        binding.etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw text, spaces included, while submit checks the trimmed
                // text. Nothing here caps the input, so the counter can read past the limit, for
                // example 205/200, and submit then refuses it.
                binding.tvDescCnt.setText(s.length() + "/" + MAX_DESC_LENGTH);
            }
        });
        binding.tvDone.setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimmed so that a description of only spaces counts as empty.
        String desc = binding.etDesc.getText().toString().trim();
        if (auditReason == 0) {
            Utils.showToast(this, "请选择申诉原因");
        } else if (TextUtils.isEmpty(desc) || desc.length() > MAX_DESC_LENGTH) {
            Utils.showToast(this, "请填写" + MAX_DESC_LENGTH + "字以内的申诉说明");
        } else {
            showLoadingDialog("提交中", false);
            // Only onCompleted closes the loading dialog. Failures other than a hairuo error show
            // nothing, because ResultCallback leaves those callbacks empty.
            viewModel.getRepository().submitRepeatAudit(getIntent().getStringExtra("spuId"), auditReason, desc, 1,
                    new ResultCallback<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            ToastUtil.showSuccessToast(ProductAppealActivity.this, "提交成功");
                            finish();
                        }

                        @Override
                        public void onHairuoError(BaseHairuoErrorBean errorBean) {
                            // Only the first error is shown, and a reply without an errors list
                            // gives no toast.
                            if (errorBean != null && errorBean.errors != null && !errorBean.errors.isEmpty()) {
                                Utils.showToast(ProductAppealActivity.this, errorBean.errors.get(0).message);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            dismissLoading();
                        }
                    });
        }
    }
}
