/*
 * The scroll-layout twin of the contact-setting base screen. It binds
 * activity_shopinfo_base_contact_info_scroll and loads data through ScrollContactInfoCallback.
 * Pull-to-refresh calls loadContactInfo, the callback fills infoView and ends the refresh, and a
 * VIEW/EDIT status field drives the positive and cancel buttons. Subclasses supply the info view
 * and the save step, and initView starts a first refresh itself.
 */
package com.baidu.merchantshop.shopinfo;

import android.view.View;

import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoScrollBinding;
import com.baidu.merchantshop.shopinfo.widget.BaseShopBasicInfoView;

import com.baidu.merchantshop.shopinfo.constants.EditStatus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public abstract class BaseContactInfoSettingScrollActivity<VM extends ContactInfoRequestViewModel, VDB extends ActivityShopinfoBaseContactInfoScrollBinding> extends BaseJmyActivity<VM, VDB> {

    protected BaseShopBasicInfoView infoView;

    /**
     * Called once in initView; the view it returns is inserted at index 0 of the container.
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
        return R.layout.activity_shopinfo_base_contact_info_scroll;
    }

    /**
     * This uses the scroll callback because it casts binding to the scroll layout's binding to
     * stop the refresh.
     */
    protected void loadContactInfo() {
        ContactInfoRequest request = viewModel.getRepository();
        request.fetchContactInfo(new ScrollContactInfoCallback(this));
    }

    /**
     * Called only in EDIT after infoView.isReady() returns true.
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

        binding.shopInfoContactInfoContainer.addView(infoView, 0);
        infoView.setStatus(EditStatus.VIEW);


        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel returns to view mode, hides cancel and puts back the "修改" label before
                // refreshing the info view.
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
                // First tap: VIEW becomes EDIT and the button reads "提交". Later taps save only
                // when the view is ready, and status is not changed back here.
                if (status == EditStatus.VIEW) {
                    status = EditStatus.EDIT;
                    infoView.setStatus(status);
                    binding.btnPositive.setText("提交");
                    binding.btnCancel.setVisibility(View.VISIBLE);

                    // Only InformPhoneActivity logs stat events from this base.
                    if (BaseContactInfoSettingScrollActivity.this instanceof InformPhoneActivity) {
                        StatWrapper.onEvent(getApplicationContext(), "notifiNumberVc-modify", "通知手机号-界面-点击修改");
                    }

                } else if (status == EditStatus.EDIT) {
                    if (infoView.isReady()) {
                        saveContactInfo();

                        if (BaseContactInfoSettingScrollActivity.this instanceof InformPhoneActivity) {
                            StatWrapper.onEvent(getApplicationContext(), "notifiNumberVc-commit", "通知手机号-界面-提交");
                        }
                    }
                }
            }
        });

        // Starts the refresh from code so the first load runs through onRefreshBegin.
        binding.refreshView.postRefreshAction();

    }
}
