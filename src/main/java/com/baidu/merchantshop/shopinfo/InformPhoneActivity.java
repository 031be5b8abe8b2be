/*
 * Edits the shop's notification phones on the shared scrolling contact info screen. The base
 * screen provides the hooks for title, view, load and save. Here, loading goes through
 * fetchInformPhone, and saving sends the data collected by the view through saveInformPhone. A
 * successful save leaves editing and pulls the phones again.
 */
package com.baidu.merchantshop.shopinfo;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoScrollBinding;
import com.baidu.merchantshop.shopinfo.bean.GetInformPhoneResponseBean;
import com.baidu.merchantshop.shopinfo.bean.SaveOrUpdateInformPhoneResponseBean;
import com.baidu.merchantshop.shopinfo.widget.BaseShopBasicInfoView;
import com.baidu.merchantshop.shopinfo.widget.InformPhoneView;

/**
 * 通知手机号
 */
public class InformPhoneActivity extends BaseContactInfoSettingScrollActivity<ContactInfoRequestViewModel, ActivityShopinfoBaseContactInfoScrollBinding> {

    @Override
    public String getTitleText() {
        return "通知手机号";
    }

    @Override
    public BaseShopBasicInfoView createInfoView() {
        return new InformPhoneView(this);
    }

    /**
     * The phones come from getInformPhone, not from the contact info the base screen loads.
     */
    @Override
    protected void loadContactInfo() {
        viewModel.uiModel.fetchInformPhone(new InformPhoneCallback());
    }

    @Override
    protected void saveContactInfo() {
        viewModel.uiModel.saveInformPhone(infoView.getData(), new SaveCallback());
    }

    private class InformPhoneCallback extends ActivityCallback<GetInformPhoneResponseBean> {
        @Override
        public void onSuccess(GetInformPhoneResponseBean data) {
            // The view fills its rows from the whole reply bean.
            infoView.setData(data);
        }

        @Override
        public void onCompleted() {
            // Stops the refresh indicator once the fetch has finished.
            binding.refreshView.postRefreshComplete();
        }
    }

    private class SaveCallback extends ActivityCallback<SaveOrUpdateInformPhoneResponseBean> {
        @Override
        public void onSuccess(SaveOrUpdateInformPhoneResponseBean data) {
            Utils.showToast(getApplicationContext(), "保存成功");
            // Back to VIEW through the cancel button, then reload what the server stored.
            binding.btnCancel.performClick();
            binding.refreshView.postRefreshAction();
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            // A rejected save only shows the server's message; the cancel button is not pressed,
            // so the user's input stays in place.
            Utils.showToast(getApplicationContext(), errorBean.getErrorMessage());
        }
    }
}
