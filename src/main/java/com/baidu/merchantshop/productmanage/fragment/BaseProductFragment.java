/*
 * Drives a paged product list inside ProductManageActivity: subclasses supply the list type, the
 * first request and the adapter, and this class wires an LRecyclerView for pull-to-refresh and
 * load-more. Each load copies the activity's filter into the shared listRequest and asks the view
 * model's repository for a page. ProductListCallback then clears or appends adapter rows and sets
 * the no-more state. Row action clicks go to ProductActionHandler, which confirms through reused
 * MessageDialogs, calls repository operations and refreshes the list on success. initView must run
 * before onLazyLoad, which creates listRequest and starts the first refresh.
 */
package com.baidu.merchantshop.productmanage.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.merchantshop.network.ApiCallbacks;

import com.baidu.commonlib.util.DoubleClickUtils;
import com.baidu.commonlib.util.StatWrapper;
import com.baidu.commonlib.util.Utils;
import com.baidu.merchantshop.MerchantApplication;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.bean.BaseHairuoErrorBean;
import com.baidu.merchantshop.databinding.FragmentBaseProductManageBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.pagerouter.PageUrls;
import com.baidu.merchantshop.productmanage.ProductAppealActivity;
import com.baidu.merchantshop.productmanage.ProductListAdapter;
import com.baidu.merchantshop.productmanage.ProductListType;
import com.baidu.merchantshop.productmanage.ProductListViewModel;
import com.baidu.merchantshop.productmanage.ProductManageActivity;
import com.baidu.merchantshop.productmanage.ProductOnlineState;
import com.baidu.merchantshop.productmanage.ProductPriceActivity;
import com.baidu.merchantshop.productmanage.ProductStockActivity;
import com.baidu.merchantshop.productmanage.bean.CancelAuditResponseBean;
import com.baidu.merchantshop.productmanage.bean.CheckSpuInCouponOrPromotionResponseBean;
import com.baidu.merchantshop.productmanage.bean.DeleteProductResponseBean;
import com.baidu.merchantshop.productmanage.bean.GetProductListRequest;
import com.baidu.merchantshop.productmanage.bean.GetProductListResponseBean;
import com.baidu.merchantshop.productmanage.bean.ModOnlineStatusResponseBean;
import com.baidu.merchantshop.productmanage.bean.ProductFilter;
import com.baidu.merchantshop.productmanage.widget.ApplyShopDialog;
import com.baidu.merchantshop.ubc.EventUtil;
import com.baidu.merchantshop.utils.MerchantShopUtils;
import com.baidu.merchantshop.utils.ToastUtil;
import com.baidu.merchantshop.widget.MessageDialog;
import com.baidu.wolf.sdk.common.util.DensityUtil;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.view.ArrowRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;
import com.github.jdsjlzx.view.SimpleViewSwitcher;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VM and VDB are bounded by ProductListViewModel and the shared binding, yet the nested callbacks
 * and handlers take this fragment as BaseProductFragment<ProductListViewModel,
 * FragmentBaseProductManageBinding>. The unchecked cast that produces it works because generic
 * types are erased at run time.
 */
public abstract class BaseProductFragment<VM extends ProductListViewModel, VDB extends FragmentBaseProductManageBinding>
        extends LazyLoadFragment<VM, VDB> {

    /**
     * Request code shared by the appeal, price and stock editors; onActivityResult reacts only to
     * this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_EDIT = 1000;
    /**
     * Server total for the list, written only when a non-empty page arrives and getListType() is
     * ALL; otherwise it stays 0.
     */
    long totalCount = 0;
    /**
     * Pull-to-refresh header; refreshList resets its visible height, so initView must create it
     * before any refresh runs.
     */
    private com.baidu.merchantshop.widget.recyclerview.TextRefreshHeader refreshHeader;
    /**
     * Local snapshot of the activity's filter; never reassigned, only updated through its setters
     * in applyFilterToRequest, and compared with the activity's filterBean in setUserVisibleHint.
     */
    private ProductFilter filter = new ProductFilter();
    /**
     * spuId of the product whose editor was last opened for a result; onActivityResult uses it to
     * find the row to update.
     */
    String selectedSpuId;

    /**
     * One mutable request reused for every load; created in onLazyLoad, and its index is rewritten
     * by the refresh and load-more listeners before each call.
     */
    GetProductListRequest listRequest;
    /**
     * Created by the subclass in initView and shared with the nested callbacks, which clear,
     * append and remove its products.
     */
    ProductListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_product_manage;
    }

    /**
     * Lets ProductListCallback decide whether to record totalCount; only ProductListType.ALL does.
     */
    public abstract ProductListType getListType();

    /**
     * Called on each onLazyLoad to build the request that later loads mutate in place.
     */
    public abstract GetProductListRequest createRequest();

    /**
     * Called once in initView; the result is wrapped in an LRecyclerViewAdapter before being
     * attached.
     */
    public abstract ProductListAdapter createAdapter();

    public long getTotalCount() {
        return totalCount;
    }

    /**
     * Opens the edit web page with a title bar, passing the product's spuId as a query parameter
     * and appending the current shop parameters to the URL.
     */
    private void openProductPage(Context context, GetProductListResponseBean.Product product) {
        MerchantShopUtils.openWebViewWithTitleBar(context, MerchantShopUtils.appendCurrentShopParams(
                PageUrls.PRODUCT_EDIT_URL + "?spuId=" + product.spuId), false);
    }

    /**
     * Maps the same action codes that ProductActionHandler.onActionClick switches on to event
     * names and reports a click with the product's shop id, spuId and name. For example action 3
     * reports change_inventory with spuid set to product.spuId; a code outside 0 to 8 reports the
     * default name. A JSONException while building attrs skips the report.
     */
    final void reportAction(GetProductListResponseBean.Product product, int action) {
        JSONObject attrs = new JSONObject();
        String actionName = "";
        switch (action) {
            case 0:
                actionName = "delete";
                break;
            case 1:
                actionName = "withdraw";
                break;
            case 2:
                actionName = "applicable_shop";
                break;
            case 3:
                actionName = "change_inventory";
                break;
            case 4:
                actionName = "edit";
                break;
            case 5:
                actionName = "remove_shelves";
                break;
            case 6:
                actionName = "on_shelves";
                break;
            case 7:
                actionName = "change_price";
                break;
            case 8:
                actionName = "appeal_reiterat";
                break;
            default:
                actionName = "unknow";
                break;
        }
        if (!TextUtils.isEmpty(actionName)) {
            try {
                attrs.put("spu_shopid", String.valueOf(product.shopId));
                attrs.put("spuid", product.spuId);
                attrs.put("spuname", product.name);
                attrs.put("spu_rankNo", "-2");
                attrs.put("spu_url", "-2");
                EventUtil.onEventWithKeys("6955", "4029__", "click", "click",
                        "spu_manage", "spucard", actionName, new String[]{"spuid"},
                        new String[]{product.spuId}, "spucard_info", attrs);
            } catch (JSONException e) {
                // ignore to report
            }
        }
    }

    /**
     * Copies the activity's filterBean into the local filter, then turns it into listRequest
     * fields. It must run before each getProductList call because the activity's filter can change
     * between loads.
     */
    private void applyFilterToRequest() {
        // Outside ProductManageActivity the local filter keeps whatever values it last held.
        if (getActivity() instanceof ProductManageActivity) {
            ProductFilter productFilter = ((ProductManageActivity) getActivity()).filterBean;
            filter.setKeyword(productFilter.getKeyword());
            filter.setTypeIndex(productFilter.getTypeIndex());
            filter.setMinSale(productFilter.getMinSale());
            filter.setMaxSale(productFilter.getMaxSale());
            filter.setStartDate(productFilter.getStartDate());
            filter.setEndDate(productFilter.getEndDate());
        }
        if (filter != null) {
            // A type index of 0 or below means no type filter, which the request carries as -1.
            if (filter.getTypeIndex() > 0) {
                listRequest.type = filter.getType();
            } else {
                listRequest.type = -1;
            }
            // Both search fields are cleared first so switching the keyword between digits and
            // text leaves no stale value in the other field.
            listRequest.name = null;
            listRequest.spuId = null;
            // An all-digit keyword is sent as a spuId and anything else as a name. For example
            // 12345 fills spuId while shoe fills name; an empty or null keyword lands in name.
            if (!TextUtils.isEmpty(filter.getKeyword()) && TextUtils.isDigitsOnly(filter.getKeyword())) {
                listRequest.spuId = filter.getKeyword();
            } else {
                listRequest.name = filter.getKeyword();
            }

            listRequest.minSale = filter.getMinSale();
            listRequest.maxSale = filter.getMaxSale();

            // Dates are widened to whole-day bounds: the start gets 00:00:00 and the end 23:59:59,
            // so picking the same day for both covers that entire day. An empty date clears that
            // bound.
            if (!TextUtils.isEmpty(filter.getStartDate())) {
                listRequest.updateStartTime = filter.getStartDate() + " 00:00:00";
            } else {
                listRequest.updateStartTime = null;
            }
            if (!TextUtils.isEmpty(filter.getEndDate())) {
                listRequest.updateEndTime = filter.getEndDate() + " 23:59:59";
            } else {
                listRequest.updateEndTime = null;
            }
        }
    }

    /**
     * Asks the repository whether the product is in a coupon or promotion before editing. A true
     * data flag shows a single-button notice and blocks editing; false opens the edit page. A null
     * product returns before any loading dialog appears.
     */
    final void checkThenEdit(GetProductListResponseBean.Product product) {
        if (product == null) {
            return;
        }
        ((ProductManageActivity) getActivity()).showLoadingDialog("请稍后", false);
        viewModel.getRepository().checkSpuInCouponOrPromotion(product.spuId,
                new ApiCallbacks.ResponseCallback<CheckSpuInCouponOrPromotionResponseBean>() {

                    @Override
                    public void onLoading(String message) {
                    }

                    @Override
                    public void onSuccess(CheckSpuInCouponOrPromotionResponseBean responseBean) {
                        // A null response opens nothing and leaves closing the loading dialog to
                        // onCompleted.
                        if (responseBean == null) {
                            return;
                        }
                        // data is a boolean flag; true means the product takes part in an
                        // activity.
                        if (responseBean.data) {
                            //在活动中，不允许编辑
                            MessageDialog dialog = new MessageDialog(getContext());
                            dialog.setMessageText("商品正在参加活动中，不可编辑。").setTitleText("").setSingle(true)
                                    .setPositiveText("我知道了")
                                    .setClickListener(new MessageDialog.DialogClickListener() {
                                        @Override
                                        public void onPositiveClick() {
                                            // The dialog is single-button, so both handlers only
                                            // dismiss it.
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onNegativeClick() {
                                            dialog.dismiss();
                                        }
                                    }).setSingle(true).show();

                        } else {
                            openProductPage(getContext(), product);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        ((ProductManageActivity) getActivity()).dismissLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
                    }

                    @Override
                    public void onFailure(String errorBean) {
                    }

                    @Override
                    public void onProgress(int progress, long totalSize) {
                    }
                });
    }

    /**
     * Applies the current filter and fetches the page at listRequest.index; the caller sets index
     * first, 0 on refresh and the adapter's item count on load-more.
     */
    private void loadProducts() {
        applyFilterToRequest();
        viewModel.getRepository().getProductList(listRequest,
                new ProductListCallback((BaseProductFragment<ProductListViewModel, FragmentBaseProductManageBinding>) this));
    }

    /**
     * Creates two dialogs kept for the life of the adapter: dialog serves delete, recall and
     * offline confirmations and their error messages, and dialogEdit serves on-shelf failures.
     */
    private void bindAdapterCallbacks() {
        MessageDialog dialog = new MessageDialog(getContext());
        MessageDialog dialogEdit = new MessageDialog(getContext());

        adapter.setActionClickListener(new ProductActionHandler((BaseProductFragment<ProductListViewModel, FragmentBaseProductManageBinding>) this, dialogEdit, dialog));
    }

    /**
     * Ends the running refresh or load-more and installs a reload listener. reload calls
     * loadProducts without changing index, so it retries the same page.
     */
    final void showNetworkErrorRetry() {
        binding.recyclerView.refreshComplete(20);
        binding.recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
            @Override
            public void reload() {
                loadProducts();
            }
        });
    }

    /**
     * Opens the applicable-shop dialog unless the activity is gone or the click comes too soon
     * after the last one. spuState 5 hides its bottom button, and a successful update refreshes
     * the list.
     */
    final void showProductMenu(Activity activity, GetProductListResponseBean.Product product) {
        if (activity != null && !DoubleClickUtils.isFastDoubleClick()) {
            ApplyShopDialog applyShopDialog = new ApplyShopDialog(activity,
                    viewModel.getRepository());
            applyShopDialog.getWindow().setWindowAnimations(R.style.dialog_bootm_up_anim);
            applyShopDialog.setProduct(product);
            applyShopDialog.setBottomButtonVisible(product.spuState != 5);
            applyShopDialog.setUpdateSuccessListener(new ApplyShopDialog.UpdateSuccessListener() {
                @Override
                public void onUpdateSuccess() {
                    refreshList();
                }
            });
            applyShopDialog.show();
        }
    }

    /**
     * Scrolls to the top, collapses the header and starts a pull-to-refresh, which the
     * OnRefreshListener from initView handles by setting index 0 and loading. It needs listRequest
     * and refreshHeader, so it must follow initView and createRequest. It also asks the activity
     * to reload its product counts.
     */
    public void refreshList() {
        // Completing first clears any refresh or load-more still in progress so refresh() can
        // start a new one.
        binding.recyclerView.refreshComplete(20);
        binding.recyclerView.scrollToPosition(0);
        refreshHeader.setVisibleHeight(0);
        binding.recyclerView.refresh();
        // reload numbers
        if (getActivity() instanceof ProductManageActivity) {
            ((ProductManageActivity) getActivity()).loadProductNums();
        }
    }

    /**
     * Subclasses can override this; ProductListCallback sets emptyText visibility directly instead
     * of calling it.
     */
    protected void showEmptyView() {
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up layout, listeners, header, adapter and footer. listRequest is not created here, so
     * the listeners depend on onLazyLoad having run first.
     */
    @Override
    protected void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Index 0 marks the next page as a refresh that replaces the list.
                listRequest.index = 0;
                loadProducts();
            }
        });

        binding.recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page starts after the rows already shown; with 20 rows loaded the index
                // becomes 20.
                listRequest.index = adapter.getItemCount();
                loadProducts();
            }
        });
        // The fully qualified name picks the widget package's header class over the private nested
        // TextRefreshHeader of the same simple name.
        refreshHeader = new com.baidu.merchantshop.widget.recyclerview.TextRefreshHeader(getContext());
        binding.recyclerView.setRefreshHeader(refreshHeader);
        adapter = createAdapter();
        // Needs adapter assigned first, since it installs the adapter's action listener.
        bindAdapterCallbacks();
        binding.recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // The fully qualified name picks the widget package's footer class over the private nested
        // TextLoadingFooter.
        com.baidu.merchantshop.widget.recyclerview.TextLoadingFooter textLoadingFooter = new com.baidu.merchantshop.widget.recyclerview.TextLoadingFooter(getContext());
        binding.recyclerView.setLoadMoreFooter(textLoadingFooter, true);
    }

    @Override
    public void onLazyLoad() {
        // A fresh request is built on each lazy load, so any paging index from before is discarded
        // before refreshList.
        listRequest = createRequest();
        refreshList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All three editors launched with REQUEST_CODE_EDIT land here; total_stock defaults to 0
        // when the extra is absent.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_EDIT) {
            int currentTotal = data.getIntExtra("total_stock", 0);
            if (adapter != null && adapter.products != null && adapter.products.size() > 0) {
                //更新商品剩余库存
                for (GetProductListResponseBean.Product product : adapter.products) {
                    // Only the first row with the selected spuId is updated, then the loop stops.
                    if (product.spuId.equals(selectedSpuId)) {
                        product.restStock = currentTotal;
                        break;
                    }
                }
                // The whole list is redrawn because the changed row's position is not tracked.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Once lazy load has created listRequest, becoming visible refreshes the list if the local
     * filter no longer equals the activity's filterBean by Objects.equals. Outside
     * ProductManageActivity customerFilter stays null while the local filter never is, so each
     * time the page becomes visible it refreshes.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && listRequest != null) {
            String customerKeyword = listRequest.name;
            ProductFilter customerFilter = null;
            if (getActivity() instanceof ProductManageActivity) {
                String pageKeyword = ((ProductManageActivity) getActivity()).searchKeyword;
                customerFilter = ((ProductManageActivity) getActivity()).filterBean;
            }
            if (!Objects.equals(filter, customerFilter)) {
                refreshList();
            }
        }
    }

    /**
     * Loading footer with fixed hint texts for loading, end of list and network failure; it hides
     * the progress bar while loading so only the text shows.
     */
    private static class TextLoadingFooter extends LoadingFooter {

        public TextLoadingFooter(Context context) {
            super(context);
            setHints();
        }

        public TextLoadingFooter(Context context, AttributeSet attrs) {
            super(context, attrs);
            setHints();
        }

        public TextLoadingFooter(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            setHints();
        }

        @Override
        public void setState(State status) {
            super.setState(status);
            // The progress bar is looked up by id after the base class applies the state; a
            // missing view is ignored.
            if (status == State.Loading) {
                View progressBar = this.findViewById(R.id.loading_progressbar);
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }

        private void setHints() {
            setLoadingHint("加载中...");
            setNoMoreHint("没有更多了");
            setNoNetWorkHint("网络不给力，请重试");
        }
    }

    /**
     * Applies a product list page to the fragment it was built with, on both refresh and
     * load-more.
     */
    static class ProductListCallback
            extends BaseMVVMFragment<ProductListViewModel, FragmentBaseProductManageBinding>.FragmentCallback<GetProductListResponseBean> {
        final BaseProductFragment<ProductListViewModel, FragmentBaseProductManageBinding> fragment;

        ProductListCallback(final BaseProductFragment<ProductListViewModel, FragmentBaseProductManageBinding> fragment) {
            // Qualified superclass constructor call: FragmentCallback is an inner class of
            // BaseMVVMFragment, so the fragment becomes its enclosing instance.
            fragment.super();
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(GetProductListResponseBean data) {
            // On a refresh the old rows are cleared before new ones are added, and the empty text
            // shows exactly when this page has no data.
            if (fragment.listRequest.isRefresh()) {
                fragment.adapter.clearProducts();
                if (data == null || data.isEmpty()) {
                    fragment.binding.emptyText.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.emptyText.setVisibility(View.GONE);
                }
            }
            // Null or empty data adds nothing. On a load-more page it ends paging.
            if (data != null && !data.isEmpty()) {
                // Only the ALL list records the server total, which getTotalCount exposes.
                if (fragment.getListType() == ProductListType.ALL) {
                    fragment.totalCount = data.data.totalNum;
                }
                fragment.adapter.addProducts(data.data.list);
                // Fewer than 20 items on this page ends paging. For example, a page of 15 sets
                // no-more, while a full page of 20 keeps load-more active.
                fragment.binding.recyclerView
                        .setNoMore(data.getTotalNum() < 20);
            } else if (!fragment.listRequest.isRefresh()) {
                fragment.binding.recyclerView.setNoMore(true);
            }
            // Runs on every success path so the header or footer leaves its loading state; 20 is
            // passed as the page size.
            fragment.binding.recyclerView.refreshComplete(20);
        }

        @Override
        public void onError(Throwable throwable) {
            // The base error handling runs first, then the list switches to retry mode.
            super.onError(throwable);
            fragment.showNetworkErrorRetry();
        }

        @Override
        public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
            super.onHairuoError(baseHairuoErrorBean);
            fragment.showNetworkErrorRetry();
        }
    }

    /**
     * Refresh header that shows neither arrow nor spinner: the arrow becomes a transparent shape
     * and the progress switcher holds an empty View.
     */
    private static class TextRefreshHeader extends ArrowRefreshHeader {

        public TextRefreshHeader(Context context) {
            super(context);
            setupHeader();
        }

        private void setupHeader() {
            ((ImageView) findViewById(R.id.listview_header_arrow))
                    .setImageResource(R.drawable.transparent_shape);
            SimpleViewSwitcher progressBar = findViewById(
                    R.id.listview_header_progressbar);
            View progressBarView = new View(getContext());
            progressBar.setView(progressBarView);
            View contentLayout = findViewById(R.id.listview_header_content);
            // The content height and mMeasuredHeight are both fixed at 48dp so the header expands
            // to exactly the resized content.
            contentLayout.getLayoutParams().height = DensityUtil.dip2px(getContext(), 48f);
            mMeasuredHeight = DensityUtil.dip2px(getContext(), 48f);
        }

        public TextRefreshHeader(Context context, AttributeSet attrs) {
            super(context, attrs);
            setupHeader();
        }
    }

    /**
     * Turns the adapter's row action codes into confirmations, editor launches and repository
     * calls. The two dialogs it holds are shared, so each use resets message, title, button mode
     * and click listener before show.
     */
    static class ProductActionHandler implements ProductListAdapter.ActionClickListener {
        final BaseProductFragment<ProductListViewModel, FragmentBaseProductManageBinding> fragment;
        /**
         * Used only for the on-shelf failure dialog, whose buttons can lead into editing.
         */
        final MessageDialog dialogEdit;
        /**
         * Shared by delete, recall and offline confirmations and by their error messages.
         */
        final MessageDialog dialog;

        ProductActionHandler(final BaseProductFragment<ProductListViewModel, FragmentBaseProductManageBinding> fragment, final MessageDialog dialogEdit,
                final MessageDialog dialog) {
            this.fragment = fragment;
            this.dialogEdit = dialogEdit;
            this.dialog = dialog;
        }

        /**
         * Records selectedSpuId before launching so onActivityResult can find the row when the
         * editor returns.
         */
        private void openAppeal(GetProductListResponseBean.Product product) {
            fragment.selectedSpuId = product.spuId;
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), ProductAppealActivity.class);
            intent.putExtra("spuId", product.spuId);
            intent.putExtra("spuName", product.name);
            fragment.startActivityForResult(intent, REQUEST_CODE_EDIT);
        }

        /**
         * Two-button confirmation; DeleteDialogListener performs the delete on the positive
         * button.
         */
        private void confirmDelete(GetProductListResponseBean.Product product) {
            dialog.setMessageText(
                    "删除商品将导致商品生成的商品详情页失效，如正在广告推广中则会导致广告推广失效，删除商品后将无法召回，确定要删除该商品吗？")
                    .setTitleText("删除商品")
                    .setSingle(false)
                    .setClickListener(new DeleteDialogListener(this, product))
                    .show();
        }

        /**
         * Two-button confirmation; OfflineDialogListener sets the product offline on the positive
         * button.
         */
        private void confirmOffline(GetProductListResponseBean.Product product) {
            dialog.setMessageText("下架商品会导致商品关联的H5页面失效、如正在广告推广中会导致推广无效；同时店铺中将不会再展示该商品，确认下架此商品？")
                    .setTitleText("下架商品")
                    .setSingle(false)
                    .setClickListener(new OfflineDialogListener(this, product))
                    .show();
        }

        /**
         * Lets the activity check whether creating or editing is allowed; only after its
         * confirmation does checkThenEdit run the promotion check. Throws if the fragment is
         * detached.
         */
        final void openEdit(GetProductListResponseBean.Product product) {
            ((ProductManageActivity) Objects.requireNonNull(fragment.getActivity()))
                    .checkAndCreateProduct(new EditPermissionListener(this, product));
        }

        private void showActionMenu(GetProductListResponseBean.Product product) {
            fragment.showProductMenu(fragment.getActivity(), product);
        }

        /**
         * Two-button confirmation; RecallDialogListener cancels the audit on the positive button.
         */
        private void confirmRecall(GetProductListResponseBean.Product product) {
            dialog.setMessageText("撤回商品后会变更为待发布状态,确认撤回商品？")
                    .setTitleText("撤回商品")
                    .setSingle(false)
                    .setClickListener(new RecallDialogListener(this, product))
                    .show();
        }

        /**
         * Sends the online status change at once with no confirmation; OnShelfCallback closes the
         * loading dialog and reports the result.
         */
        private void putOnShelf(GetProductListResponseBean.Product product) {
            ((ProductManageActivity) fragment.getActivity()).showLoadingDialog("上架中", false);
            fragment.viewModel.getRepository().modOnlineStatus(product.spuId,
                    ProductOnlineState.ONLINE, new OnShelfCallback(this, product));
        }

        /**
         * Records selectedSpuId, then opens the price editor for a result under the shared request
         * code.
         */
        private void openPriceEditor(GetProductListResponseBean.Product product) {
            fragment.selectedSpuId = product.spuId;
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), ProductPriceActivity.class);
            intent.putExtra("spuId", product.spuId);
            fragment.startActivityForResult(intent, REQUEST_CODE_EDIT);
        }

        /**
         * Records selectedSpuId, then opens the stock editor whose result updates restStock in
         * onActivityResult.
         */
        private void openStockEditor(GetProductListResponseBean.Product product) {
            fragment.selectedSpuId = product.spuId;
            Intent intent = new Intent();
            intent.setClass(fragment.getContext(), ProductStockActivity.class);
            intent.putExtra("spuId", product.spuId);
            fragment.startActivityForResult(intent, REQUEST_CODE_EDIT);
        }

        @Override
        public void onActionClick(int actionType, GetProductListResponseBean.Product product) {
            switch (actionType) {
                case 0:
                    confirmDelete(product);
                    StatWrapper.onEvent(fragment.getContext(), "product-del", "商品列表-删除");
                    break;
                case 1:
                    confirmRecall(product);
                    StatWrapper.onEvent(fragment.getContext(), "product-recall", "商品列表-撤回");
                    break;
                case 2:
                    showActionMenu(product);
                    StatWrapper.onEvent(fragment.getContext(), "product-applyShop",
                            "商品列表-适用店铺点击");
                    break;
                case 3:
                    openStockEditor(product);
                    StatWrapper.onEvent(fragment.getContext(), "product-update-stock", "商品列表-改库存");
                    break;
                case 4:
                    openEdit(product);
                    StatWrapper.onEvent(fragment.getContext(), "product-edit", "商品列表-编辑");
                    break;
                case 5:
                    confirmOffline(product);
                    StatWrapper.onEvent(fragment.getContext(), "product-offline", "商品列表-下架");
                    break;
                case 6:
                    putOnShelf(product);
                    StatWrapper.onEvent(fragment.getContext(), "product-online", "商品列表-上架");
                    break;
                case 7:
                    openPriceEditor(product);
                    break;
                case 8:
                    // A product with isRepeatAudit equal to 1 gets a toast instead of the appeal
                    // screen.
                    if (product.isRepeatAudit == 1){
                        Utils.showToast(MerchantApplication.getInstance(),"审核拒绝后仅有一次申诉重审的机会");
                        break;
                    }
                    openAppeal(product);
                    break;
                default:
                    break;
            }
            fragment.reportAction(product, actionType);
        }

        /**
         * Bridges the activity's permission check to checkThenEdit for the captured product.
         */
        static class EditPermissionListener implements ProductManageActivity.ProceedCallback {
            final ProductActionHandler handler;
            final GetProductListResponseBean.Product product;

            EditPermissionListener(final ProductActionHandler handler,
                    final GetProductListResponseBean.Product product) {
                this.handler = handler;
                this.product = product;
            }

            @Override
            public void onConfirmed() {
                handler.fragment.checkThenEdit(product);
            }
        }

        static class RecallDialogListener implements MessageDialog.DialogClickListener {
            final ProductActionHandler handler;
            final GetProductListResponseBean.Product product;

            RecallDialogListener(final ProductActionHandler handler,
                    final GetProductListResponseBean.Product product) {
                this.handler = handler;
                this.product = product;
            }

            /**
             * Shows loading, starts cancelAudit and dismisses the confirmation at once; the same
             * dialog may later reopen with an error message.
             */
            @Override
            public void onPositiveClick() {
                ((ProductManageActivity) handler.fragment.getActivity())
                        .showLoadingDialog("撤回中", false);
                handler.fragment.viewModel.getRepository()
                        .cancelAudit(product.spuId, new RecallCallback(this));
                handler.dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                handler.dialog.dismiss();
            }

            /**
             * Both buttons only close the shared dialog while it shows the recall error.
             */
            static class RecallErrorListener implements MessageDialog.DialogClickListener {
                final RecallCallback callback;

                RecallErrorListener(final RecallCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onPositiveClick() {
                    callback.listener.handler.dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    callback.listener.handler.dialog.dismiss();
                }
            }

            static class RecallCallback
                    extends BaseMVVMFragment<ProductListViewModel, FragmentBaseProductManageBinding>.FragmentCallback<CancelAuditResponseBean> {
                final RecallDialogListener listener;

                RecallCallback(final RecallDialogListener listener) {
                    // Qualified super call makes the handler's fragment the enclosing instance of
                    // this callback.
                    listener.handler.fragment.super();
                    this.listener = listener;
                }

                @Override
                public void onSuccess(CancelAuditResponseBean data) {
                    // Refreshing reloads the list so the product shows its new state, and also
                    // reloads the activity's counts.
                    ToastUtil.showSuccessToast(listener.handler.fragment.getContext(), "撤回成功");
                    listener.handler.fragment.refreshList();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    ((ProductManageActivity) listener.handler.fragment.getActivity())
                            .dismissLoading();
                }

                @Override
                public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
                    // Shows the first error's message in the shared dialog when there is a
                    // non-empty one. This override does not call super, so nothing else reacts to
                    // the error.
                    if (baseHairuoErrorBean != null && baseHairuoErrorBean.errors.size() > 0
                            && !TextUtils.isEmpty(baseHairuoErrorBean.errors.get(0).message)) {
                        listener.handler.dialog
                                .setMessageText(baseHairuoErrorBean.errors.get(0).message)
                                .setClickListener(new RecallErrorListener(this))
                                .setTitleText("撤回失败")
                                .setSingle(true)
                                .show();
                    }
                }
            }
        }

        static class OfflineDialogListener implements MessageDialog.DialogClickListener {
            final ProductActionHandler handler;
            final GetProductListResponseBean.Product product;

            OfflineDialogListener(final ProductActionHandler handler,
                    final GetProductListResponseBean.Product product) {
                this.handler = handler;
                this.product = product;
            }

            /**
             * Shows loading, requests OFFLINE status and dismisses the confirmation at once; the
             * dialog may reopen with an error.
             */
            @Override
            public void onPositiveClick() {
                ((ProductManageActivity) handler.fragment.getActivity())
                        .showLoadingDialog("下架中", false);
                handler.fragment.viewModel.getRepository()
                        .modOnlineStatus(product.spuId, ProductOnlineState.OFFLINE,
                                new OfflineCallback(this));
                handler.dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                handler.dialog.dismiss();
            }

            /**
             * Both buttons only close the shared dialog while it shows the offline error.
             */
            static class OfflineErrorListener implements MessageDialog.DialogClickListener {
                final OfflineCallback callback;

                OfflineErrorListener(final OfflineCallback callback) {
                    this.callback = callback;
                }

                @Override
                public void onPositiveClick() {
                    callback.listener.handler.dialog.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    callback.listener.handler.dialog.dismiss();
                }
            }

            static class OfflineCallback
                    extends BaseMVVMFragment<ProductListViewModel, FragmentBaseProductManageBinding>.FragmentCallback<ModOnlineStatusResponseBean> {
                final OfflineDialogListener listener;

                OfflineCallback(final OfflineDialogListener listener) {
                    // Qualified super call makes the handler's fragment the enclosing instance of
                    // this callback.
                    listener.handler.fragment.super();
                    this.listener = listener;
                }

                @Override
                public void onSuccess(ModOnlineStatusResponseBean data) {
                    // A successful offline change refreshes the list and the activity's counts.
                    ToastUtil.showSuccessToast(listener.handler.fragment.getContext(), "下架成功");
                    listener.handler.fragment.refreshList();
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    ((ProductManageActivity) listener.handler.fragment.getActivity())
                            .dismissLoading();
                }

                @Override
                public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
                    // Only a non-empty first error message is shown, and super is not called, so
                    // other failures show nothing here.
                    if (baseHairuoErrorBean != null && baseHairuoErrorBean.errors.size() > 0
                            && !TextUtils.isEmpty(baseHairuoErrorBean.errors.get(0).message)) {
                        listener.handler.dialog
                                .setMessageText(baseHairuoErrorBean.errors.get(0).message)
                                .setClickListener(new OfflineErrorListener(this))
                                .setTitleText("下架失败")
                                .setSingle(true)
                                .show();
                    }
                }
            }
        }

        /**
         * Callback for the on-shelf request; keeps the product so a failure can lead straight into
         * editing it.
         */
        static class OnShelfCallback
                extends BaseMVVMFragment<ProductListViewModel, FragmentBaseProductManageBinding>.FragmentCallback<ModOnlineStatusResponseBean> {
            final ProductActionHandler handler;
            final GetProductListResponseBean.Product product;

            OnShelfCallback(final ProductActionHandler handler,
                    final GetProductListResponseBean.Product product) {
                // Qualified super call makes the handler's fragment the enclosing instance of this
                // callback.
                handler.fragment.super();
                this.handler = handler;
                this.product = product;
            }

            @Override
            public void onSuccess(ModOnlineStatusResponseBean data) {
                ToastUtil.showSuccessToast(handler.fragment.getContext(), "上架成功");
                handler.fragment.refreshList();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ((ProductManageActivity) handler.fragment.getActivity()).dismissLoading();
            }

            @Override
            public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
                // When the first error's code equals the fixed string, the dialog gets two buttons
                // with the negative one labeled for editing; any other code gets one confirm
                // button. Shown in dialogEdit, not the shared confirmation dialog.
                if (baseHairuoErrorBean != null && baseHairuoErrorBean.errors.size() > 0
                        && !TextUtils.isEmpty(baseHairuoErrorBean.errors.get(0).message)) {
                    final String errorCode = "16040";
                    boolean isSkuErr = errorCode.equals(baseHairuoErrorBean.errors.get(0).code);
                    handler.dialogEdit.setMessageText(baseHairuoErrorBean.errors.get(0).message)
                            .setTitleText("上架失败")
                            .setNegativeText(isSkuErr ? "商品编辑" : "取消")
                            .setPositiveText(!isSkuErr ? "确定" : "取消")
                            .setClickListener(new EditConfirmListener(this, isSkuErr))
                            .setSingle(!isSkuErr)
                            .show();
                    // The show event is logged with the fixed code string for either dialog form.
                    EventUtil.onTechEvent("event.app.show.dialog", "dialog_type", "up_product_tips",
                            "err_code", errorCode);
                }
            }

            /**
             * needEdit is true only for the matching error code; the negative button then calls
             * openEdit, which repeats the permission and promotion checks.
             */
            static class EditConfirmListener implements MessageDialog.DialogClickListener {
                final OnShelfCallback callback;
                final boolean needEdit;

                EditConfirmListener(final OnShelfCallback callback, final boolean needEdit) {
                    this.callback = callback;
                    this.needEdit = needEdit;
                }

                @Override
                public void onPositiveClick() {
                    callback.handler.dialogEdit.dismiss();
                }

                @Override
                public void onNegativeClick() {
                    if (needEdit) {
                        callback.handler.openEdit(callback.product);
                    }
                    callback.handler.dialogEdit.dismiss();
                }
            }
        }

        /**
         * Both buttons only close the shared dialog while it shows the delete error.
         */
        static class DeleteErrorListener implements MessageDialog.DialogClickListener {
            final DeleteCallback callback;

            DeleteErrorListener(final DeleteCallback callback) {
                this.callback = callback;
            }

            @Override
            public void onPositiveClick() {
                callback.listener.handler.dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                callback.listener.handler.dialog.dismiss();
            }
        }

        /**
         * Handles the delete request; unlike the other operations it updates the list locally.
         */
        static class DeleteCallback
                extends BaseMVVMFragment<ProductListViewModel, FragmentBaseProductManageBinding>.FragmentCallback<DeleteProductResponseBean> {
            final DeleteDialogListener listener;

            DeleteCallback(final DeleteDialogListener listener) {
                // Qualified super call makes the handler's fragment the enclosing instance of this
                // callback.
                listener.handler.fragment.super();
                this.listener = listener;
            }

            @Override
            public void onSuccess(DeleteProductResponseBean data) {
                ToastUtil.showSuccessToast(listener.handler.fragment.getContext(), "删除成功");
                // Removes the row by equals instead of reloading, so totalCount and the activity's
                // counts are not reloaded here.
                listener.handler.fragment.adapter.products.remove(listener.product);
                listener.handler.fragment.adapter.notifyDataSetChanged();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ((ProductManageActivity) listener.handler.fragment.getActivity()).dismissLoading();
            }

            @Override
            public void onHairuoError(BaseHairuoErrorBean baseHairuoErrorBean) {
                // Only a non-empty first error message is shown, and super is not called.
                if (baseHairuoErrorBean != null && baseHairuoErrorBean.errors.size() > 0
                        && !TextUtils.isEmpty(baseHairuoErrorBean.errors.get(0).message)) {
                    listener.handler.dialog
                            .setMessageText(baseHairuoErrorBean.errors.get(0).message)
                            .setTitleText("删除失败")
                            .setClickListener(new DeleteErrorListener(this))
                            .setSingle(true)
                            .show();
                }
            }
        }

        static class DeleteDialogListener implements MessageDialog.DialogClickListener {
            final ProductActionHandler handler;
            final GetProductListResponseBean.Product product;

            DeleteDialogListener(final ProductActionHandler handler,
                    final GetProductListResponseBean.Product product) {
                this.handler = handler;
                this.product = product;
            }

            /**
             * Shows loading, starts the delete and dismisses the confirmation at once; the same
             * dialog may reopen with the error.
             */
            @Override
            public void onPositiveClick() {
                ((ProductManageActivity) handler.fragment.getActivity())
                        .showLoadingDialog("删除中", false);
                handler.fragment.viewModel.getRepository()
                        .deleteProduct(product.spuId, new DeleteCallback(this));
                handler.dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                handler.dialog.dismiss();
            }
        }
    }
}
