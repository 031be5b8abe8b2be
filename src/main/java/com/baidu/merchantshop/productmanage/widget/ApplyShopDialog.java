/*
 * Bottom dialog that first lists the shops a product applies to and can switch into an edit mode
 * for changing that set. In edit mode it loads provinces and their shops for the product's
 * category ids, preselects the shops already applied, and lets the user pick shops through a
 * province column, a shop column, or a local text search over the loaded data. The province
 * adapter's provinces array holds the shared state: selection flags live on its shop objects, and
 * search, selection collection and failure marking all read or mutate it. setProduct must run
 * after initViews and before the modify button is pressed, because loading and submitting both
 * return early without a product. A fully successful submit notifies the listener and dismisses; a
 * partial failure keeps the dialog open, lists up to three failure reasons and disables the failed
 * shops.
 */
package com.baidu.merchantshop.productmanage.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.commonlib.util.DeviceAttribute;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.datacenter.ReportMetrics;
import com.baidu.merchantshop.productmanage.adapter.ProvinceListAdapter;
import com.baidu.merchantshop.productmanage.adapter.SearchResultAdapter;
import com.baidu.merchantshop.productmanage.adapter.ShopListItemAdapter;
import com.baidu.merchantshop.productmanage.bean.GetApplyProductShopListResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.productmanage.bean.ShopSearchResultBean;
import com.baidu.merchantshop.productmanage.bean.UpdateProductApplyShopListResponseBean;
import com.baidu.merchantshop.productmanage.ProductManageModel;
import com.baidu.merchantshop.widget.XRecyclerView2;
import com.baidu.merchantshop.widget.BottomDialog;

import com.baidu.merchantshop.network.ApiCallbacks;

import java.util.ArrayList;
import java.util.List;

public class ApplyShopDialog extends BottomDialog {

    /**
     * Fraction of the screen height given to the dialog window; for example, a 2000 px screen
     * gives a 1200 px window.
     */
    private final float HEIGHT_RATIO = 0.6f;

    /**
     * Vertical offset for every toast this dialog shows, computed once in adjustHeight.
     */
    private int toastYOffset;

    /**
     * Backs the read-only list of shop names shown before edit mode is entered.
     */
    private ShopListAdapter shopListAdapter;
    /**
     * Left column of provinces. The shop column shows the shops of the selected province, and the
     * search list shows local search hits.
     */
    private XRecyclerView2 provinceRecyclerView;
    private XRecyclerView2 shopRecyclerView;
    private XRecyclerView2 searchRecyclerView;

    private ProvinceListAdapter provinceAdapter;
    private ShopListItemAdapter shopAdapter;
    private SearchResultAdapter searchAdapter;

    private View clearButton;
    private View cancelButton;
    private EditText searchEdit;
    /**
     * Mirrors the search field on every text change so that the focus listener can decide whether
     * to keep the search panel open. It stays null until the first edit.
     */
    private String keyword;

    private UpdateSuccessListener updateSuccessListener;
    /**
     * Set by setProduct. Its category ids drive loading and submitting, and its applyShopList
     * drives preselection.
     */
    GetProductListResponseBean.Product product;
    ProductManageModel productManageModel;
    Activity activity;

    /**
     * This is the only constructor that stores the model and activity and sizes the window. With
     * the other two, loadShops and submitShops return without making any request.
     */
    public ApplyShopDialog(@NonNull Activity context, ProductManageModel productManageModel) {
        super(context);
        this.productManageModel = productManageModel;
        this.activity = context;
        adjustHeight();
    }

    /**
     * Leaves productManageModel null and skips adjustHeight, so the edit flow cannot load or
     * submit.
     */
    public ApplyShopDialog(@NonNull Activity context, int themeResId) {
        super(context, themeResId);
    }

    protected ApplyShopDialog(@NonNull Activity context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_layout_shop_list;
    }

    /**
     * Looks up every view and wires the search box, the three lists, the close, modify and confirm
     * buttons. The adapters created here are used by setProduct and by all later callbacks, so
     * this must run before them.
     */
    @Override
    public void initViews() {
        clearButton = findViewById(R.id.shop_search_clean);
        cancelButton = findViewById(R.id.shop_search_cancel);
        searchEdit = findViewById(R.id.shop_search_edit);
        provinceRecyclerView = findViewById(R.id.recycler_view_province);
        shopRecyclerView = findViewById(R.id.recycler_view_shop);
        searchRecyclerView = findViewById(R.id.recycler_view_search_result);

        // Empties the text and results but leaves the search panel open, showing the no-result
        // view instead of an empty list.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.getText().clear();
                searchAdapter.clearResults();
                findViewById(R.id.no_search_result_view).setVisibility(View.VISIBLE);
            }
        });

        // Closes the search panel entirely: the no-result view and the panel are hidden, then
        // focus and keyboard are dropped.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.getText().clear();
                searchAdapter.clearResults();
                findViewById(R.id.no_search_result_view).setVisibility(View.GONE);
                findViewById(R.id.shop_search_view).setVisibility(View.GONE);
                resetSearch();
            }
        });

        // DONE only drops focus and the keyboard. SEARCH runs the local search on the current
        // text. Any other action is left to the default handling by returning false.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    resetSearch();
                    return true;
                } else if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // searchShops scans only provinces already loaded, so before loadShops
                    // succeeds every search ends in the no-result view.
                    List<ShopSearchResultBean> results = searchShops(v.getText().toString());
                    if(results.size() > 0){
                        findViewById(R.id.no_search_result_view).setVisibility(View.GONE);
                        searchAdapter.setResults(results);
                    }else {
                        searchAdapter.clearResults();
                        findViewById(R.id.no_search_result_view).setVisibility(View.VISIBLE);
                    }
                    // resetSearch hides the cancel button along with the rest, so it is shown
                    // again afterwards to let the user close the result panel.
                    resetSearch();
                    cancelButton.setVisibility(View.VISIBLE);
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Gaining focus opens the search panel and logs the click. Losing focus closes the panel
        // only when no keyword remains, so typed results stay visible after the keyboard goes
        // away.
        searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(searchEdit.length()>0){
                        clearButton.setVisibility(View.VISIBLE);
                    }
                    cancelButton.setVisibility(View.VISIBLE);
                    findViewById(R.id.shop_search_view).setVisibility(View.VISIBLE);
                    StatWrapper.onEvent(getContext(), "product-modApplyShop-search", "修改适用店铺-搜索框点击");
                }else {
                    // keyword is null before any typing, and TextUtils.isEmpty treats null as
                    // empty.
                    if(TextUtils.isEmpty(keyword)){
                        cancelButton.setVisibility(View.GONE);
                        findViewById(R.id.shop_search_view).setVisibility(View.GONE);
                    }
                    clearButton.setVisibility(View.GONE);
                }
            }
        });


        provinceAdapter = new ProvinceListAdapter(getContext());
        // A province tap changes only which province is highlighted and whose shops are listed.
        // Shop selection flags are untouched.
        provinceAdapter.setOnItemClickListener(new OnProvinceClickListener() {
            @Override
            public void onProvinceClick(GetApplyProductShopListResponseBean.Data province) {
                if(province == null) {
                    return;
                }
                provinceAdapter.selectProvince(province.provinceId);
                shopAdapter.setShops(province.provinceId, province.shops);
                shopAdapter.notifyDataSetChanged();
            }
        });
        provinceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        provinceRecyclerView.setAdapter(provinceAdapter);
        provinceRecyclerView.setLoadingMoreEnabled(false);
        provinceRecyclerView.setPullRefreshEnabled(false);

        shopAdapter = new ShopListItemAdapter(getContext());
        // Shops with isOptional 0 ignore taps. showFailShops also sets this value on shops whose
        // submission failed.
        shopAdapter.setOnItemClickListener(new OnShopClickListener() {
            @Override
            public void onShopClick(GetApplyProductShopListResponseBean.ApplyShopInfo shopInfo) {
                if(shopInfo == null || shopInfo.isOptional == 0) {
                    return;
                }

                shopAdapter.toggleShop(shopInfo.shopId);
            }
        });
        // The shop adapter reports whether the current province has checked shops, and the
        // province adapter records it. getSelectedShopIds later skips provinces whose
        // isShopSelected flag is false.
        shopAdapter.setOnHasSelectedShopListener(new OnProvinceCheckListener() {
            @Override
            public void onProvinceChecked(long provinceId, boolean isAllChecked) {
                provinceAdapter.setProvinceShopSelected(provinceId, isAllChecked);
            }
        });
        shopRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        shopRecyclerView.setAdapter(shopAdapter);
        shopRecyclerView.setLoadingMoreEnabled(false);
        shopRecyclerView.setPullRefreshEnabled(false);

        searchAdapter = new SearchResultAdapter(getContext());
        // Tapping a hit first resets the whole search UI, then navigates. A null hit therefore
        // still closes the search.
        searchAdapter.setOnItemClickListener(new OnSearchResultClickListener() {
            @Override
            public void onSearchResultClick(ShopSearchResultBean searchResultBean) {
                searchEdit.getText().clear();
                searchAdapter.clearResults();
                findViewById(R.id.no_search_result_view).setVisibility(View.VISIBLE);
                resetSearch();
                findViewById(R.id.shop_search_view).setVisibility(View.GONE);
                if(searchResultBean==null) {
                    return;
                }

                GetApplyProductShopListResponseBean.Data[] provinces = provinceAdapter.provinces;
                // A province hit only switches to that province; no shop selection changes.
                if(searchResultBean.isProvince) {
                    provinceAdapter.selectProvince(searchResultBean.provinceId);
                    for(GetApplyProductShopListResponseBean.Data province : provinces) {
                        if(province.provinceId == searchResultBean.provinceId) {
                            shopAdapter.setShops(searchResultBean.provinceId, province.shops);
                            break;
                        }
                    }
                } else if(searchResultBean.isShop) {
                    provinceAdapter.selectProvince(searchResultBean.provinceId);
                    for(GetApplyProductShopListResponseBean.Data province : provinces) {
                        if(province.provinceId == searchResultBean.provinceId) {
                            shopAdapter.setShops(searchResultBean.provinceId, province.shops);
                            break;
                        }
                    }
                    shopAdapter.updateShopSelection(searchResultBean.shopId, true);
                    if(shopAdapter.hasSelectedShop()) {
                        provinceAdapter.setProvinceShopSelected(searchResultBean.provinceId, true);
                    } else {
                        provinceAdapter.setProvinceShopSelected(searchResultBean.provinceId, false);
                    }

                    // scroll the shop list to the found shop, or to the top if it is not listed
                    int position = 0;
                    // Linear scan for the shop's row. Position stays 0 when the id is absent, for
                    // example if the province list held no matching province.
                    for(int i = 0; i < shopAdapter.shops.size(); i++) {
                        if(shopAdapter.shops.get(i).shopId == searchResultBean.shopId) {
                            position = i;
                            break;
                        }
                    }
                    ((LinearLayoutManager) shopRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.setLoadingMoreEnabled(false);
        searchRecyclerView.setPullRefreshEnabled(false);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Feeds the read-only shop name list shown in view mode, filled by setProduct.
        shopListAdapter = new ShopListAdapter(getContext());
        ((ListView) findViewById(R.id.shop_list_view)).setAdapter(shopListAdapter);

        // Swaps the view-mode list and bottom buttons for the edit panel and starts loading the
        // selectable shops.
        findViewById(R.id.mod_apply_shop_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.shop_list_view).setVisibility(View.GONE);
                findViewById(R.id.bottom_btn_view).setVisibility(View.GONE);
                findViewById(R.id.shop_apply_view).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.shop_dialog_title)).setText("修改适用店铺");

                loadShops();

                StatWrapper.onEvent(getContext(), "product-applyShop-modApplyShop", "查看适用店铺-修改适用店铺点击");
            }
        });

        // Collects checked shop ids. An empty selection shows a toast instead of submitting, and
        // the click is logged either way.
        findViewById(R.id.shop_apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Long> shops = getSelectedShopIds();
                if(shops.size() == 0) {
                    Utils.showToastYOffSet(getContext(), "请至少选择一个店铺", toastYOffset);
                } else {
                    submitShops(shops);
                }

                StatWrapper.onEvent(getContext(), "product-modApplyShop-ok", "修改适用店铺-确定点击");
            }
        });
    }

    /**
     * Sets the window height to 60 percent of the screen and the toast offset to a fifth of it
     * using integer division. For example, 2005 px gives a 1203 px window and 2005 / 10 * 2 = 400
     * px.
     */
    private void adjustHeight() {
        int screenHeight  = DeviceAttribute.getScreenHeightIntPx();
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = (int) (screenHeight * HEIGHT_RATIO);
        if(window != null) {
            window.setAttributes(params);
        }
        toastYOffset = screenHeight / 10 * 2;
    }

    /**
     * Returns the product's category ids in order, or an empty array for a null product or a null
     * or empty category array. For example, categories with ids 7 and 12 give [7, 12].
     */
    private long[] getCategoryIds(GetProductListResponseBean.Product product) {
        long[] result = new long[0];
        if(product == null || product.category == null || product.category.length <= 0) {
            return result;
        }

        result = new long[product.category.length];
        int counter = 0;
        for(GetProductListResponseBean.Category category : product.category) {
            result[counter] = category.id;
            counter++;
        }

        return result;
    }

    /**
     * Fills the view-mode list and toggles the empty view. A null product yields null items and so
     * the empty view. The product is stored afterwards for loadShops and submitShops.
     * shopListAdapter is created in initViews, so that must have run first.
     */
    public void setProduct(GetProductListResponseBean.Product product) {
        shopListAdapter.setItems(toShopItems(product));
        if (shopListAdapter.items == null || shopListAdapter.items.size() == 0) {
            findViewById(R.id.empty_shop_view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.empty_shop_view).setVisibility(View.GONE);
        }

        this.product = product;
    }


    /**
     * Returns null for a null product and an empty list when applyShopList is null. Only shop
     * names are copied, one item per applied shop in order.
     */
    private List<ShopItem> toShopItems(GetProductListResponseBean.Product product) {
        if(product == null) {
            return null;
        }

        List<ShopItem> data = new ArrayList<>();
        if(product.applyShopList != null) {
            for(GetProductListResponseBean.ApplyShopInfo shop : product.applyShopList) {
                ShopItem shopItem = new ShopItem();
                shopItem.name = shop.name;
                data.add(shopItem);
            }
        }

        return data;
    }

    public void setBottomButtonVisible(boolean visible) {
        if(visible) {
            findViewById(R.id.bottom_btn_view).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.bottom_btn_view).setVisibility(View.GONE);
        }
    }

    /**
     * The listener is called only when a submit reports no failures, just before the dialog
     * dismisses.
     */
    public void setUpdateSuccessListener(UpdateSuccessListener updateSuccessListener) {
        this.updateSuccessListener = updateSuccessListener;
    }

    public interface UpdateSuccessListener {
        void onUpdateSuccess();
    }

    /**
     * Requires both model and product. The loading view is shown here and hidden only in
     * onCompleted. On success the response is preselected, handed to the province adapter, and the
     * first province is shown. The failure callbacks take no action.
     */
    private void loadShops() {
        if(productManageModel == null || product == null) {
            return;
        }

        showLoading();

        long[] categoryIds = getCategoryIds(product);
        productManageModel.getApplyProductShopList(categoryIds, new ApiCallbacks.ResponseCallback<GetApplyProductShopListResponseBean>() {
            @Override
            public void onLoading(String loadingText) {

            }

            @Override
            public void onSuccess(GetApplyProductShopListResponseBean responseBean) {
                if(responseBean == null || responseBean.isEmpty()) {
                    return;
                }

                // markSelectedShops sets isSelected on the response objects in place, and those
                // same objects become the adapter's provinces.
                responseBean = markSelectedShops(responseBean);
                provinceRecyclerView.setVisibility(View.VISIBLE);
                provinceAdapter.setProvinces(responseBean.data);
                // The first province is highlighted and listed by default.
                provinceAdapter.selectProvince(responseBean.data[0].provinceId);
                shopAdapter.setShops(responseBean.data[0].provinceId, responseBean.data[0].shops);
            }

            @Override
            public void onFailure(String errorDetail) {

            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onProgress(int progress, long total) {

            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onHairuoError(BaseHairuoErrorBean errorResponseBean) {

            }
        });

    }

    /**
     * Sends the product spu id, chosen shop ids and category ids. Like loadShops, it shows loading
     * up front and hides it in onCompleted, and it returns early without a model or product.
     */
    private void submitShops(List<Long> shopIds) {
        if(productManageModel == null || product == null) {
            return;
        }
        showLoading();

        long[] categoryIds = getCategoryIds(product);
        productManageModel.updateProductApplyShopList(product.spuId, shopIds, categoryIds, new ApiCallbacks.ResponseCallback<UpdateProductApplyShopListResponseBean>() {
            @Override
            public void onLoading(String loadingText) {

            }

            @Override
            public void onSuccess(UpdateProductApplyShopListResponseBean responseBean) {
                if(responseBean == null || responseBean.isEmpty()) {
                    return;
                }

                // Any failNum above zero keeps the dialog open and switches to the failure display
                // instead of reporting success.
                long failNum = responseBean.data.failNum;
                ViewGroup headerContainer = findViewById(R.id.shop_warning_header_view);
                if(failNum > 0) {
                    // Removing old items keeps repeated failed submissions from stacking reason
                    // rows.
                    headerContainer.removeAllViews();
                    headerContainer.setVisibility(View.VISIBLE);
                    List<String> failReasons = distinctFailReasons(responseBean.data.failShopList);
                    // show at most three distinct failure reasons
                    int counter = 0;
                    for(String failReason : failReasons) {
                        FailReasonItem item = new FailReasonItem(getContext());
                        // Each row is the number of failed shops with that reason followed by the
                        // reason. For example, reasons A, A, B give one row with count 2 for A and
                        // one with count 1 for B.
                        item.setFailReason("有" + countFailShops(failReason, responseBean.data.failShopList) + "个" +failReason);
                        headerContainer.addView(item);
                        counter++;

                        if(counter == 3) {
                            break;
                        }
                    }

                    showFailShops(responseBean.data.failShopList);
                } else {
                    // Full success path: hide any earlier warning header, show a toast, notify the
                    // listener, then dismiss.
                    findViewById(R.id.shop_warning_header_view).setVisibility(View.GONE);
                    Utils.showToastYOffSet(getContext(), "修改适用店铺成功", toastYOffset);
                    if(updateSuccessListener != null) {
                        updateSuccessListener.onUpdateSuccess();
                    }
                    dismiss();
                }
            }

            @Override
            public void onFailure(String errorDetail) {

            }

            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onProgress(int progress, long total) {

            }

            @Override
            public void onCompleted() {
                hideLoading();
            }

            @Override
            public void onHairuoError(BaseHairuoErrorBean errorResponseBean) {

            }
        });
    }

    /**
     * Counts failed shops whose reason equals failReason exactly. For example, reasons A, B, A and
     * failReason A give 2.
     */
    private int countFailShops(String failReason, List<UpdateProductApplyShopListResponseBean.FailShop> failShops) {
        int result = 0;
        for(UpdateProductApplyShopListResponseBean.FailShop shop : failShops) {
            if(shop.reason.equals(failReason)) {
                result ++;
            }
        }

        return result;
    }

    /**
     * Keeps each reason once, in the order of first appearance. For example, B, A, B gives [B, A].
     * It uses List.contains, so the cost grows with the square of the list size.
     */
    private List<String> distinctFailReasons(List<UpdateProductApplyShopListResponseBean.FailShop> failShops) {
        List<String> result = new ArrayList<>();
        for(UpdateProductApplyShopListResponseBean.FailShop shop : failShops) {
            if(result.contains(shop.reason)) {
                continue;
            }

            result.add(shop.reason);
        }

        return result;
    }

    // marks the failed shops as not selectable and refreshes both lists
    private void showFailShops(List<UpdateProductApplyShopListResponseBean.FailShop> shops) {
        if(shops == null || shops.size() == 0) {
            return;
        }

        // Failed entries carry subShopId, which is compared with the shopId of each loaded shop.
        List<Long> shopIds = new ArrayList<>();
        for(UpdateProductApplyShopListResponseBean.FailShop shop : shops) {
            shopIds.add(shop.subShopId);
        }

        GetApplyProductShopListResponseBean.Data[] provinces = provinceAdapter.provinces;

        for(GetApplyProductShopListResponseBean.Data province : provinces) {
            boolean hasFail = false;
            for(GetApplyProductShopListResponseBean.ApplyShopInfo applyShopInfo : province.shops) {
                if(shopIds.contains(applyShopInfo.shopId)) {
                    applyShopInfo.isOptional = 0;
                    applyShopInfo.isSelected = false;
                    applyShopInfo.isShopApplyFail = true;
                    hasFail = true;
                }
            }

            // Assigned for every province, so a province without failures in this submission gets
            // false even if an earlier one had failed.
            province.isShopApplyFail = hasFail;
        }

        // Re-setting the same array refreshes the province list, and the view returns to the first
        // province so the failed marks are redrawn.
        provinceAdapter.setProvinces(provinceAdapter.provinces);
        provinceAdapter.selectProvince(provinceAdapter.provinces[0].provinceId);
        shopAdapter.setShops(provinceAdapter.provinces[0].provinceId, provinceAdapter.provinces[0].shops);
    }


    /**
     * Loads a fresh enter animation on each call and attaches it before making the loading view
     * visible.
     */
    private void showLoading() {
        Animation scaleUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_enter);
        findViewById(R.id.shop_loading).setAnimation(scaleUpAnim);
        findViewById(R.id.shop_loading).setVisibility(View.VISIBLE);
    }

    /**
     * Attaches the exit animation, then hides the loading view.
     */
    private void hideLoading() {
        Animation scaleUpAnim = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_exit);
        findViewById(R.id.shop_loading).setAnimation(scaleUpAnim);
        findViewById(R.id.shop_loading).setVisibility(View.GONE);
    }

    // preselects the shops the product already applies to, if they are still selectable
    private GetApplyProductShopListResponseBean markSelectedShops(GetApplyProductShopListResponseBean data) {
        // Ids of shops the product already applies to. Without a product or an applyShopList
        // nothing is preselected.
        List<Long> selectedShopIds = new ArrayList<>();
        if(product != null && product.applyShopList != null) {
            for(GetProductListResponseBean.ApplyShopInfo shopInfo : product.applyShopList) {
                selectedShopIds.add(shopInfo.shopId);
            }
        }

        for(GetApplyProductShopListResponseBean.Data province : data.data) {
            for(GetApplyProductShopListResponseBean.ApplyShopInfo shop : province.shops) {
                // Shops that are not optional stay unselected even if already applied, and no
                // other flags are changed.
                if(selectedShopIds.contains(shop.shopId) && shop.isOptional == 1) {
                    shop.isSelected = true;
                }
            }
        }

        return data;
    }

    /**
     * Flattens the selection across provinces, skipping any province whose isShopSelected flag is
     * false even if its shops carry isSelected. With no loaded provinces it returns an empty list,
     * which the confirm button turns into a toast.
     */
    private List<Long> getSelectedShopIds() {
        List<Long> result = new ArrayList<>();
        if(provinceAdapter == null || provinceAdapter.provinces == null || provinceAdapter.provinces.length == 0) {
            return result;
        }

        for(GetApplyProductShopListResponseBean.Data province : provinceAdapter.provinces) {
            if(!province.isShopSelected) {
                continue;
            }

            result.addAll(getSelectedShopIdsInProvince(province));
        }

        return result;
    }

    private List<Long> getSelectedShopIdsInProvince(GetApplyProductShopListResponseBean.Data province) {
        List<Long> result = new ArrayList<>();
        for(GetApplyProductShopListResponseBean.ApplyShopInfo shop : province.shops) {
            // Rows flagged isAll are never submitted, even when selected; only individual shop ids
            // go out.
            if(!shop.isSelected || shop.isAll) {
                continue;
            }

            result.add(shop.shopId);
        }

        return result;
    }

    /**
     * Hides the soft keyboard for the given field's window; a null field does nothing.
     */
    private void hideKeyboard(EditText editText) {
        if(editText != null) {
            InputMethodManager imm =
                    (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Forces the soft keyboard open for the given field.
     */
    private void showKeyboard(EditText editText) {
        InputMethodManager imm =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
    }

    /**
     * Case-sensitive substring match over loaded province names and shop names. Each province hit
     * is followed by its matching shops, and isAll rows are excluded. For example, the keyword
     * "an" on province "Hunan" with shops "Anshan" and "Changan" yields the province, then only
     * "Changan".
     */
    private List<ShopSearchResultBean> searchShops(String keyword) {
        List<ShopSearchResultBean> result = new ArrayList<>();
        if(provinceAdapter == null || provinceAdapter.provinces == null || provinceAdapter.provinces.length == 0) {
            return result;
        }

        if(TextUtils.isEmpty(keyword)) {
            return result;
        }

        for(GetApplyProductShopListResponseBean.Data province : provinceAdapter.provinces) {
            if(province.provinceName.contains(keyword)) {
                ShopSearchResultBean searchResultBean = new ShopSearchResultBean();
                searchResultBean.isProvince = true;
                searchResultBean.isShop = false;
                searchResultBean.provinceId = province.provinceId;
                searchResultBean.name = province.provinceName;
                searchResultBean.keyWord = keyword;
                result.add(searchResultBean);
            }

            for(GetApplyProductShopListResponseBean.ApplyShopInfo shop : province.shops) {
                if(shop.shopName.contains(keyword)) {
                    if(shop.isAll) {
                        continue;
                    }

                    ShopSearchResultBean searchResultBean = new ShopSearchResultBean();
                    searchResultBean.isProvince = false;
                    searchResultBean.isShop = true;
                    searchResultBean.shopId = shop.shopId;
                    searchResultBean.provinceId = province.provinceId;
                    searchResultBean.name = shop.shopName;
                    searchResultBean.keyWord = keyword;
                    result.add(searchResultBean);
                }
            }
        }

        return result;
    }

    /**
     * Hides both search buttons, then clears focus. When the field had focus, clearing it runs the
     * focus listener, which closes the panel if no keyword remains. The keyboard is hidden last.
     */
    private void resetSearch() {
        clearButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        searchEdit.clearFocus();
        hideKeyboard(searchEdit);
    }

    /**
     * One row of the view-mode list; only the shop name is kept.
     */
    private static class ShopItem {
        public String name;
    }

    /**
     * Plain ListView adapter over ShopItem, using the view-holder pattern so each recycled row
     * looks up its name view only once.
     */
    private static class ShopListAdapter extends BaseAdapter {
        private final Context context;

        public ShopListAdapter(Context context) {
            this.context = context;
        }

        private List<ShopItem> items;
        public void setItems(List<ShopItem> data) {
            this.items = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when there are no items. getCount is 0 then, so getView is not asked
            // for such a position.
            return items != null ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and tags a holder only for new rows; recycled rows reuse the holder kept in
            // their tag.
            if(convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.layout_product_shop_list_item, null);
                ShopItemViewHolder holder = new ShopItemViewHolder();
                holder.nameView = convertView.findViewById(R.id.name);
                convertView.setTag(holder);
            }

            ShopItemViewHolder holder = (ShopItemViewHolder) convertView.getTag();
            ShopItem data = (ShopItem) getItem(position);
            holder.nameView.setText(ReportMetrics.getLabel(data.name));

            return convertView;
        }
    }

    public static class ShopItemViewHolder {
        private TextView nameView;
    }

    /**
     * Callbacks for the adapters built in initViews: province checked state, shop taps, province
     * taps and search result taps.
     */
    public interface OnProvinceCheckListener {
        void onProvinceChecked(long provinceId, boolean isChecked);
    }

    public interface OnShopClickListener {
        void onShopClick(GetApplyProductShopListResponseBean.ApplyShopInfo shopInfo);
    }

    public interface OnProvinceClickListener {
        void onProvinceClick(GetApplyProductShopListResponseBean.Data province);
    }

    public interface OnSearchResultClickListener {
        void onSearchResultClick(ShopSearchResultBean searchResultBean);
    }
}
