/*
 * Lists the user's merchants, one row per business line, and records which merchant the user picks
 * before returning a result. A refresh asks ChooseMerchantApi for the list, and
 * MerchantListCallback fills merchantAdapter with opened or unopened rows. Tapping an opened row
 * either shows the shop picker dialog or saves the merchant through MerchantNewDataManager and
 * finishes with RESULT_OK. Tapping an unopened row runs an init request, and its callback opens
 * the registration page for result; coming back from that page refreshes the list. Pressing back
 * with no valid saved merchant finishes with RESULT_CANCELED and a logout flag.
 */
package com.baidu.merchantshop.choosemerchant;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.commonlib.common.widget.refresh.footer.BlackTextPtrFooter;
import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.commonlib.util.LogUtil;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.choosemerchant.bean.MerchantBean;
import com.baidu.merchantshop.choosemerchant.bean.MerchantOpenedBean;
import com.baidu.merchantshop.choosemerchant.bean.MerchantUnOpenedBean;
import com.baidu.merchantshop.choosemerchant.viewbinder.OpenedMerchantViewBinder;
import com.baidu.merchantshop.choosemerchant.viewbinder.UnOpenedMerchantViewBinder;
import com.baidu.merchantshop.databinding.ActivityChooseMerchantBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.widget.ShopSelectDialog;
import com.baidu.merchantshop.pagerouter.PageUrls;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.drakeet.multitype.MultiTypeAdapter;

import androidx.annotation.Nullable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import merchant.select.MerchantClickListener;


public class ChooseMerchantActivity extends BaseJmyActivity<ChooseMerchantViewModel, ActivityChooseMerchantBinding> implements MerchantClickListener {

    private final static String TAG = "ChooseMerchantActivity";

    private ShopSelectDialog titleBar;

    /**
     * Request code for the registration web page; any result under it triggers a list refresh in
     * onActivityResult.
     */
    public final static int SHOP_PICK_REQUEST_CODE = 0x3E8;

    /**
     * Package-visible so MerchantListCallback can replace its items and notify it.
     */
    MultiTypeAdapter merchantAdapter;

    @Override
    protected boolean isDark() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_merchant;
    }

    @Override
    protected void initView() {

        merchantAdapter = new MultiTypeAdapter();
        // Each row class maps to its own binder; both binders receive this activity, which
        // implements MerchantClickListener.
        merchantAdapter.register(MerchantOpenedBean.class, new OpenedMerchantViewBinder(this, this));
        merchantAdapter.register(MerchantUnOpenedBean.class, new UnOpenedMerchantViewBinder(this, this));

        // A 15dp bottom padding with clipping turned off lets rows draw into the padding, so the
        // last row can scroll above it.
        binding.recyclerview.getRecyclerView().setPadding(0, 0, 0, DensityUtil.dip2px(getApplicationContext(), 15));
        binding.recyclerview.getRecyclerView().setClipToPadding(false);
        binding.recyclerview.getRecyclerView().setClipChildren(false);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(merchantAdapter);
        binding.recyclerview.setPtrHeaderViewHandler(new BlackTextPtrHeader(this));
        binding.recyclerview.setPtrFooterViewHandler(new BlackTextPtrFooter(this));
        // Only onRefreshBegin loads data; onLoadMoreBegin does nothing, so the other pull direction
        // fetches nothing.
        binding.recyclerview.setPtrHandler(
                new in.srain.cube.views.ptr.PtrDefaultHandler2() {
                    @Override
                    public void onLoadMoreBegin(PtrFrameLayout frame) {

                    }

                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        requestMerchantList();
                    }
                }
        );

        titleBar = new ShopSelectDialog(this);
        titleBar.setTitle("店铺选择");
        // The dialog picks one shop from a multi-shop group; a null pick is ignored, otherwise the
        // pick is saved as the current merchant and the screen finishes with RESULT_OK.
        titleBar.setOnMerchantSelectListener(new ShopSelectDialog.OnMerchantSelectListener() {
            @Override
            public void onMerchantSelected(MerchantItem merchantInfo) {
                LogUtil.D(TAG, "onItemClick: select " + merchantInfo);
                if (merchantInfo == null) {
                    return;
                }
                MerchantNewDataManager.getInstance().saveMerchantTypeName(merchantInfo.appId, merchantInfo.subAppId);
                MerchantNewDataManager.getInstance().saveSelectedMerchantInfo(merchantInfo.getAppKey(), merchantInfo);
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Posts a refresh on start; the list itself is fetched only from onRefreshBegin.
        binding.recyclerview.postRefreshAction();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the registration page reloads the list, whatever its resultCode or data.
        if (requestCode == SHOP_PICK_REQUEST_CODE) {
            binding.recyclerview.postRefreshAction();
        }
    }

    @Override
    public String getTitleText() {
        return "我的店铺";
    }

    @Override
    public void onBackPressed() {

        // The saved key, not the adapter contents, decides whether a valid merchant is selected.
        String currentAppKey = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchantItem = MerchantNewDataManager.getInstance().getMerchantByKey(currentAppKey);
        LogUtil.D(TAG, "onBackPressed: " + currentAppKey + " " + merchantItem);

        // With no saved key, or a key that maps to no merchant, the caller gets RESULT_CANCELED
        // plus logout=true; otherwise no result is set here.
        if (TextUtils.isEmpty(currentAppKey) || merchantItem == null) {
            Intent intent = new Intent();
            intent.putExtra("logout", true);
            setResult(Activity.RESULT_CANCELED, intent);
        }

        // setResult runs before super.onBackPressed so the result is in place when the default
        // back handling finishes the activity.
        super.onBackPressed();

        StatWrapper.onEvent(this, "choose-shop-return", "选择店铺页面返回");
    }

    /**
     * Appends the merchant's key and ids to the registration URL and opens it in a web view for
     * result under SHOP_PICK_REQUEST_CODE; MerchantInitCallback calls this after a non-null init
     * response.
     */
    final void startMerchantPage(String appKey, long appId, final long subId, final long shopId) {
        String registerUrl = MerchantShopUtils.appendAppParams(PageUrls.shopRegisterUrl, appKey, appId, subId, shopId);
        MerchantShopUtils.openWebViewForResult(ChooseMerchantActivity.this, SHOP_PICK_REQUEST_CODE, registerUrl, false);
    }

    /**
     * Shows loading, then sends the init request with only appId and subId; shopId and the key
     * travel in MerchantInitCallback, which dismisses loading when the request completes.
     */
    private void requestInit(final long appId, final long subId, long shopId, final String currentAppKey) {

        LogUtil.D(TAG, "sendInitRequest: " + appId + " " + subId + " " + shopId + " " + currentAppKey);

        showLoading();

        ChooseMerchantApi repository = viewModel.getRepository();
        repository.requestInit(appId, subId, new MerchantInitCallback(this, currentAppKey, appId, subId, shopId));
    }

    private void requestMerchantList() {
        // Results go to MerchantListCallback, which fills the adapter and ends the refresh state.
        ChooseMerchantApi repository = viewModel.getRepository();
        repository.requestAppInfoList(new MerchantListCallback(this));
    }

    @Override
    public void onMerchantClick(MerchantBean data) {
        if (data instanceof MerchantOpenedBean) {
            MerchantOpenedBean merchantOpenedBean = (MerchantOpenedBean) data;
            MerchantItem merchantSelect = merchantOpenedBean.merchantItem;
            String currentAppKey = MerchantNewDataManager.getInstance().getMerchantTypeName();
            MerchantItem currentSelectedItem = MerchantNewDataManager.getInstance().getMerchantByKey(currentAppKey);
            boolean existedMultiShops = merchantOpenedBean.existedMultiShops();

            LogUtil.D("ChooseMerchantActivity", "onItemClick:" +
                    "currentAppKey:" + currentAppKey + " existedMultiShops:" + existedMultiShops + " merchantSelected:" + currentSelectedItem + merchantSelect);

            // No current merchant and a multi-shop group: hand the whole group to the picker
            // dialog and wait for its listener instead of finishing.
            if (currentSelectedItem == null && existedMultiShops) {
                titleBar.showMerchants(((MerchantOpenedBean) data).merchantItemList, -1L);
            } else {
                // Saves the tapped merchant unless a current merchant exists under the same app id
                // in a multi-shop group and differs in key or shop id; the screen finishes with
                // RESULT_OK either way. For example, with current shop 7 and tapped shop 9 under
                // the same multi-shop app id, shop 7 stays selected.
                if (currentSelectedItem == null || currentSelectedItem.appId != merchantSelect.appId || !existedMultiShops ||
                        (currentSelectedItem.getAppKey().equals(merchantSelect.getAppKey())
                                && currentSelectedItem.getShopId() == merchantSelect.getShopId())) {
                    MerchantNewDataManager.getInstance().saveMerchantTypeName(merchantSelect.appId, merchantSelect.subAppId);
                    MerchantNewDataManager.getInstance().saveSelectedMerchantInfo(merchantSelect.getAppKey(), merchantSelect);
                }
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        } else if (data instanceof MerchantUnOpenedBean) {
            // An unopened merchant is never selected here; it goes through the init request and
            // then the registration page.
            MerchantItem merchantItem = ((MerchantUnOpenedBean) data).merchantItem;
            requestInit(merchantItem.appId, merchantItem.subAppId, merchantItem.getShopId(), merchantItem.getAppKey());
        }
    }
}
