/*
 * Handles the reply to a price save in either mode, since savePrices passes it for both: success
 * shows a toast and finishes the activity, completion hides the loading dialog, and a service
 * error shows the first reported message.
 */
package com.baidu.merchantshop.productmanage;

import android.text.TextUtils;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ActivityProductStockBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.productmanage.bean.UpdateStockResponseBean;
import com.baidu.merchantshop.utils.ToastUtil;

/**
 * Result of saving prices per SKU or per package (PackageUpdateCallback is the same class).
 */
class SkuUpdateCallback extends BaseMVVMActivity<ProductViewModel, ActivityProductStockBinding>.ActivityCallback<UpdateStockResponseBean> {
    final ProductPriceActivity activity;

    SkuUpdateCallback(final ProductPriceActivity activity) {
        // The qualified super call ties this inner ActivityCallback to the given activity
        // instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(UpdateStockResponseBean updateStockResponseBean) {
        ToastUtil.showSuccessToast(activity.context, "修改成功");
        activity.finish();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        activity.dismissLoading();
    }

    @Override
    public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
        // A null bean, a null or empty error list, or an empty first message shows nothing; only
        // the first error is displayed.
        if (baseHairuoErrorBean != null &&
                baseHairuoErrorBean.errors != null && baseHairuoErrorBean.errors.size() > 0) {

            if (!TextUtils.isEmpty(baseHairuoErrorBean.errors.get(0).message)) {
                Utils.showToast(activity.context, baseHairuoErrorBean.errors.get(0).message);
            }
        }
    }
}
