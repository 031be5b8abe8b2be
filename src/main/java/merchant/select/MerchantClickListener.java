/*
 * Callback that receives the merchant bean that was clicked.
 */
package merchant.select;

import com.baidu.merchantshop.choosemerchant.bean.MerchantBean;

public interface MerchantClickListener {
    void onMerchantClick(MerchantBean merchantBean);
}
