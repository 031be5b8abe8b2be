/*
 * Edits the shop's contact phones and service hours on the shared contact info screen. The view is
 * given the repository so it can load the AI phones itself. Saving wraps the view's data in
 * PhoneAndServiceTimeParams and sends it through saveServiceTimeInfo. A successful save leaves
 * editing and reloads.
 */
package com.baidu.merchantshop.shopinfo;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoBinding;
import com.baidu.merchantshop.shopinfo.bean.PhoneAndServiceTimeParams;
import com.baidu.merchantshop.shopinfo.bean.SaveOrUpdateContactInfoResponseBean;
import com.baidu.merchantshop.shopinfo.widget.BaseShopBasicInfoView;
import com.baidu.merchantshop.shopinfo.widget.PhoneAndServiceTimeView;

/**
 * 联系电话及服务时间
 */
public class PhoneAndServiceTimeActivity extends BaseContactInfoSettingActivity<ContactInfoRequestViewModel, ActivityShopinfoBaseContactInfoBinding> {

    @Override
    public String getTitleText() {
        return "联系电话及服务时间";
    }

    @Override
    public BaseShopBasicInfoView createInfoView() {
        PhoneAndServiceTimeView view = new PhoneAndServiceTimeView(this);
        // Loads the AI phones, which the phone type dialog offers when there are any.
        view.setDataModel(viewModel.getRepository());
        return view;
    }

    @Override
    protected void saveContactInfo() {
        // The params object is built here, before the call, rather than inside the repository
        // method.
        viewModel.getRepository().saveServiceTimeInfo(new PhoneAndServiceTimeParams(infoView.getData()), new SaveCallback());
    }

    private class SaveCallback extends ActivityCallback<SaveOrUpdateContactInfoResponseBean> {
        @Override
        public void onSuccess(SaveOrUpdateContactInfoResponseBean data) {
            Utils.showToast(getApplicationContext(), "保存成功");
            // Back to VIEW through the cancel button, then reload what the server stored.
            binding.btnCancel.performClick();
            binding.refreshView.postRefreshAction();
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean errorBean) {
            // A rejected save only shows the server's message; the screen stays in editing with
            // the user's input.
            Utils.showToast(getApplicationContext(), errorBean.getErrorMessage());
        }
    }
}
