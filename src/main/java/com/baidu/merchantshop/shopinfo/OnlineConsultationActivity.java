/*
 * Edits the shop's online consult setting on the shared contact info screen. The base screen loads
 * and shows the data. This class supplies the title and the view, and saves the view's data
 * through saveOnlineConsultation on the state model. A successful save leaves editing and reloads.
 */
package com.baidu.merchantshop.shopinfo;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ActivityShopinfoBaseContactInfoBinding;
import com.baidu.merchantshop.shopinfo.bean.SaveOrUpdateContactInfoResponseBean;
import com.baidu.merchantshop.shopinfo.widget.BaseShopBasicInfoView;
import com.baidu.merchantshop.shopinfo.widget.OnlineConsultationView;

/**
 * 在线咨询
 */
public class OnlineConsultationActivity extends BaseContactInfoSettingActivity<ContactInfoRequestViewModel, ActivityShopinfoBaseContactInfoBinding> {

    @Override
    public String getTitleText() {
        return "在线咨询";
    }

    @Override
    public BaseShopBasicInfoView createInfoView() {
        return new OnlineConsultationView(this);
    }

    @Override
    protected void saveContactInfo() {
        // The view's data is passed as it is, because the save call does the wrapping.
        viewModel.stateModel.saveOnlineConsultation(infoView.getData(), new SaveCallback());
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
            // A rejected save only shows the server's message, and the screen keeps its current
            // state.
            Utils.showToast(getApplicationContext(), errorBean.getErrorMessage());
        }
    }
}
