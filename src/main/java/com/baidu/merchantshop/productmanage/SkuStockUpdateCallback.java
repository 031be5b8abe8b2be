/*
 * Handles the reply to a sku-mode stock update that the activity submits. On success it shows a
 * toast, returns the summed remaining stock of the edited skus as the "total_stock" extra with
 * RESULT_OK, and finishes the activity. On completion it dismisses the loading dialog that
 * submitStockChanges showed. On a service error it shows the first error message.
 */
package com.baidu.merchantshop.productmanage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.ActivityProductStockBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMActivity;
import com.baidu.merchantshop.productmanage.bean.UpdateStockResponseBean;
import com.baidu.merchantshop.utils.ToastUtil;

class SkuStockUpdateCallback extends BaseMVVMActivity<ProductViewModel, ActivityProductStockBinding>.ActivityCallback<UpdateStockResponseBean> {

    final ProductStockActivity owner;

    SkuStockUpdateCallback(final ProductStockActivity owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onSuccess(UpdateStockResponseBean response) {

        ToastUtil.showSuccessToast(owner.context, "修改成功");

        Intent resultIntent = new Intent();
        // Sums editedSkus, the copy the row listeners wrote into, so the caller gets the totals
        // that were just sent.
        resultIntent.putExtra("total_stock", owner.sumSkuStock(owner.editedSkus));
        owner.setResult(Activity.RESULT_OK, resultIntent);

        owner.finish();
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        owner.dismissLoading();
    }

    @Override
    public void onHairuoError(BaseHairuoErrorBean errorResponse) {

        // Only the first error's message is shown, and nothing is shown when the list is missing
        // or empty or that message is empty; the activity stays open either way.
        if (errorResponse != null
                && errorResponse.errors != null
                && errorResponse.errors.size() > 0
                && !TextUtils.isEmpty(errorResponse.errors.get(0).message)) {

            Utils.showToast(owner.context, errorResponse.errors.get(0).message);
        }
    }
}
