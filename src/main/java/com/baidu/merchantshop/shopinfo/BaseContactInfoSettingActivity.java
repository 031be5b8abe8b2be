/*
 * A base screen that shows one shop contact setting and lets the user edit it. A subclass supplies
 * the info view and the save step. initView puts the view in the container and wires
 * pull-to-refresh to loadContactInfo, which fetches through the view model's repository;
 * ContactInfoCallback then fills the view and ends the refresh. A status field switches between
 * VIEW and EDIT: the positive button enters edit mode and then submits, and cancel goes back to
 * view mode. Data loads on open because initView ends by starting a refresh.
 */
package com.baidu.merchantshop.shopinfo;

import android.view.View;

import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoBinding;
import com.baidu.merchantshop.shopinfo.widget.BaseShopBasicInfoView;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class BaseContactInfoSettingActivity<VM extends ContactInfoRequestViewModel, VDB extends ActivityShopinfoBaseContactInfoBinding> extends BaseJmyActivity<VM, VDB> {

    protected BaseShopBasicInfoView infoView;

    /**
     * Called once in initView; the result is stored in infoView and added to the layout.
     */
    public abstract BaseShopBasicInfoView createInfoView();

    @Override
    protected boolean isDark() {
        return true;
    }

    /**
     * Starts in VIEW, matching the info view state set in initView.
     */
    private EditStatus status = EditStatus.VIEW;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopinfo_base_contact_info;
    }

    /**
     * The callback sets infoView's data on success and stops the refresh spinner when the request
     * finishes.
     */
    protected void loadContactInfo() {
        ContactInfoRequest request = viewModel.getRepository();
        request.fetchContactInfo(new ContactInfoCallback(this));
    }

    /**
     * Called only from the positive button while in EDIT and only when infoView.isReady() is true.
     */
    protected abstract void saveContactInfo();

    @Override
    protected void initView() {
        infoView = createInfoView();

        binding.refreshView.setMode(PtrFrameLayout.Mode.REFRESH);
        binding.refreshView.setPtrHeaderViewHandler(new BlackTextPtrHeader(this));
        binding.refreshView.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadContactInfo();
            }
        });

        // Index 0 puts the info view ahead of any children the container already has from the
        // layout.
        binding.shopInfoContactInfoContainer.addView(infoView, 0);
        infoView.setStatus(EditStatus.VIEW);


        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel puts back the view-mode UI: VIEW status, cancel hidden, positive label
                // "修改".
                status = EditStatus.VIEW;
                infoView.setStatus(status);
                binding.btnCancel.setVisibility(View.GONE);
                binding.btnPositive.setText("修改");

                infoView.refresh();
            }
        });

        binding.btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap in VIEW enters EDIT and shows the cancel button. A later tap saves
                // only if the view is ready. This handler does not move status back to VIEW after
                // saving.
                if (status == EditStatus.VIEW) {
                    status = EditStatus.EDIT;
                    infoView.setStatus(status);
                    binding.btnPositive.setText("提交");
                    binding.btnCancel.setVisibility(View.VISIBLE);

                    // The stat event is picked by the concrete subclass; other subclasses log
                    // nothing here.
                    if (BaseContactInfoSettingActivity.this instanceof PhoneAndServiceTimeActivity) {
                        StatWrapper.onEvent(getApplicationContext(), "contactNumTime-modify", "联系电话及服务时间 -修改按钮点击");
                    } else if (BaseContactInfoSettingActivity.this instanceof OnlineConsultationActivity) {
                        StatWrapper.onEvent(getApplicationContext(), "onlineConsultVc-modify", "在线咨询（界面展示）-修改按钮点击");
                    }

                } else if (status == EditStatus.EDIT) {
                    if (infoView.isReady()) {
                        saveContactInfo();

                        if (BaseContactInfoSettingActivity.this instanceof PhoneAndServiceTimeActivity) {
                            StatWrapper.onEvent(getApplicationContext(), "contactNumTime-commit", "联系电话及服务时间-提交按钮点击");
                        } else if (BaseContactInfoSettingActivity.this instanceof OnlineConsultationActivity) {
                            StatWrapper.onEvent(getApplicationContext(), "onlineConsultVc-commit", "在线咨询（界面展示）-提交按钮点击");
                        }
                    }
                }
            }
        });

        // Starts a refresh from code, so the first load goes through the same onRefreshBegin
        // handler as a pull.
        binding.refreshView.postRefreshAction();

    }
}
