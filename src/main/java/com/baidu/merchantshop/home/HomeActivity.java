/*
 * The feed is a MultiTypeAdapter over five fixed slots, each picked by its item's class. loadFeed
 * fires all the HomeModel requests at once, and each reply updates its own slot independently:
 * slots 0 and 4 by replacement, the others by mutating long-lived beans in place. Shop switches
 * never reload directly. select, the sub-shop popup and the chooser result all send shopChange,
 * whose receiver triggers the refresh that calls loadFeed. Both receivers are registered in
 * initView and removed in onDestroy.
 */
package com.baidu.merchantshop.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.commonlib.common.widget.refresh.header.BlackTextPtrHeader;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.BaseJmyActivity;
import com.baidu.merchantshop.choosemerchant.ChooseMerchantActivity;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.ActivityHomeBinding;
import com.baidu.merchantshop.home.bean.DataReminderBean;
import com.baidu.merchantshop.home.bean.DataReminderResponseBean;
import com.baidu.merchantshop.home.bean.HomeExperienceResponse;
import com.baidu.merchantshop.home.bean.HomeItem;
import com.baidu.merchantshop.home.bean.InitResponseBean;
import com.baidu.merchantshop.home.bean.KingkongBean;
import com.baidu.merchantshop.home.bean.KingkongResponseBean;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.home.bean.OverviewBean;
import com.baidu.merchantshop.home.bean.OverviewResponseBean;
import com.baidu.merchantshop.home.bean.SubShop;
import com.baidu.merchantshop.home.bean.SubShopListParamsBean;
import com.baidu.merchantshop.home.bean.SubShopListResponseBean;
import com.baidu.merchantshop.home.viewbinder.DataReminderViewBinder;
import com.baidu.merchantshop.home.viewbinder.ExperienceViewBinder;
import com.baidu.merchantshop.home.viewbinder.KingkongViewBinder;
import com.baidu.merchantshop.home.viewbinder.NoticeViewBinder;
import com.baidu.merchantshop.home.viewbinder.OverviewViewBinder;
import com.baidu.merchantshop.home.widget.PolicyDialog2;
import com.baidu.merchantshop.home.widget.SubShopSelectPopup;
import com.baidu.merchantshop.model.pop.PopBean;
import com.baidu.merchantshop.model.response.GetPopResponseBean;
import com.baidu.merchantshop.pagerouter.PageRouter;
import com.baidu.merchantshop.receiver.BroadcastActions;
import com.baidu.merchantshop.school.notice.bean.NoticeListResponseBean;
import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The home tab (MainTabActivity's first): the current shop and its sub-shop switch over a feed of
 * the notices, today's overview, the shortcut grid, the to-dos and the experience score, all from
 * HomeModel, which also gives the shop's account (init) that links are checked against; pull to
 * refresh reloads, and an unread pop-up is shown once. A change of shop here is broadcast
 * (BroadcastActions.shopChangeAction) to the other tabs, and that broadcast from any tab reloads
 * the feed; a link that PageRouter holds back for another shop (shopChangeByRouterAction)
 * switches to that stored shop here, then opens.
 */
public class HomeActivity extends BaseJmyActivity<HomeModelFactory, ActivityHomeBinding> {
    /** OverviewViewBinder starts HomeDataEditActivity under this code. */
    public static final int REQUEST_DATA_EDIT = 1002;
    /**
     * A RESULT_OK under this code only sends the shop-change broadcast, and the reload follows
     * from it.
     */
    private static final int REQUEST_CHOOSE_MERCHANT = 1003;

    final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Five fixed slots: 0 notices, 1 overview, 2 shortcuts, 3 to-dos, 4 experience. replaceItem
     * writes indices 0 and 4 directly, so changing the order of initView's adds would put those
     * replies in the wrong row.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * These three beans stay in the list for the activity's life and are updated in place. Their
     * row is looked up with items.indexOf rather than a fixed index.
     */
    private final OverviewBean overviewBean = new OverviewBean();
    private final KingkongBean kingkongBean = new KingkongBean();
    private final DataReminderBean dataReminderBean = new DataReminderBean();
    /**
     * Built on the first tap and reused afterwards, so its selection listener is attached once.
     */
    private SubShopSelectPopup subShopPopup;
    /**
     * Built on the first pop-up and reused for later ones.
     */
    private PolicyDialog2 policyDialog;
    /** Set once the customer-service tab has been opened. */
    private boolean serviceReady;

    /**
     * The stored shops are compared by String.valueOf(getShopId()) against the extra. A null extra
     * or a shop not stored here matches nothing, so the tab neither switches nor opens the held
     * link.
     */
    private final BroadcastReceiver routerShopChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String shopId = intent.getStringExtra(BroadcastActions.extraShopId);
            List<MerchantItem> merchants = MerchantNewDataManager.getInstance().getAllMerchants();
            for (MerchantItem item : merchants != null ? merchants : new ArrayList<MerchantItem>()) {
                if (String.valueOf(item.getShopId()).equals(shopId)) {
                    // select saves the shop synchronously and only queues the shop-change
                    // broadcast. The held link is therefore routed with the new shop already
                    // stored, before the feed reload runs.
                    select(item);
                    PageRouter.route(HomeActivity.this, intent.getStringExtra(BroadcastActions.extraUrlAfterChangeShop));
                    return;
                }
            }
        }
    };

    /** A shop chosen here or on another tab (BroadcastActions.shopChangeAction): the feed reloads for it. */
    private final BroadcastReceiver shopChange = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            kingkongBean.updateDefaultKingkong();
            // The refresh handler set in initView then runs loadFeed, the same path as a manual
            // pull.
            binding.recyclerview.postRefreshAction();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public String getTitleText() {
        return "首页";
    }

    @Override
    public boolean isTitleBarHidden() {
        return true;
    }

    @Override
    protected void initView() {
        // The adapter picks a binder by the item's class, so the list may only hold these five
        // classes.
        adapter.register(NoticeListResponseBean.class, new NoticeViewBinder());
        adapter.register(OverviewBean.class, new OverviewViewBinder());
        adapter.register(KingkongBean.class, new KingkongViewBinder());
        adapter.register(DataReminderBean.class, new DataReminderViewBinder());
        adapter.register(HomeExperienceResponse.class, new ExperienceViewBinder());
        // An empty notice list and an empty experience response hold slots 0 and 4 until their
        // replies replace them.
        items.add(new NoticeListResponseBean());
        items.add(overviewBean);
        items.add(kingkongBean);
        items.add(dataReminderBean);
        items.add(new HomeExperienceResponse());
        adapter.setItems(items);

        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(adapter);
        binding.recyclerview.setPtrHeaderViewHandler(new BlackTextPtrHeader(this));
        binding.recyclerview.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadFeed();
            }
        });
        // The chooser's result comes back in onActivityResult under REQUEST_CHOOSE_MERCHANT.
        binding.shopName.setOnClickListener(v ->
                startActivityForResult(new Intent(this, ChooseMerchantActivity.class), REQUEST_CHOOSE_MERCHANT));
        binding.subShop.setOnClickListener(this::showSubShops);
        // The first load runs through the same refresh path as a pull.
        binding.recyclerview.postRefreshAction();
        // From here until onDestroy, a shop change sent from any tab, this one included, reaches
        // shopChange.
        LocalBroadcastManager.getInstance(this).registerReceiver(routerShopChange,
                new IntentFilter(BroadcastActions.shopChangeByRouterAction));
        LocalBroadcastManager.getInstance(this).registerReceiver(shopChange,
                new IntentFilter(BroadcastActions.shopChangeAction));
    }

    @Override
    protected void onDestroy() {
        // Both receivers are removed here, or LocalBroadcastManager would keep a reference to the
        // destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(routerShopChange);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shopChange);
        super.onDestroy();
    }

    /**
     * The stored shop becomes the current one.
     */
    private void select(MerchantItem item) {
        // The type name is saved first because it is the key that loadFeed and getMerchantByKey
        // read when the reload runs.
        MerchantNewDataManager.getInstance().saveMerchantTypeName(item.appId, item.subAppId);
        MerchantNewDataManager.getInstance().saveSelectedMerchantInfo(item.getAppKey(), item);
        onShopChanged();
    }

    /**
     * Every tab hears of the shop now current; this one reloads its feed (shopChange).
     */
    private void onShopChanged() {
        // This tab also reloads through its own receiver rather than directly, and
        // LocalBroadcastManager delivers the broadcast later on the main thread, not inside this
        // call.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BroadcastActions.shopChangeAction));
    }

    /**
     * Every part of the feed for the current shop; the overview's end ends the pull.
     */
    void loadFeed() {
        HomeModel model = viewModel.getRepository();
        // The key is read once per load. Every callback below saves under this captured key, so a
        // reply that arrives after another shop is chosen is still filed under the shop it was
        // requested for.
        String key = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem merchant = MerchantNewDataManager.getInstance().getMerchantByKey(key);
        binding.shopName.setText(merchant != null ? merchant.getShopName() : "");
        SubShop subShop = MerchantNewDataManager.getInstance().getSubShop(key);
        // With no stored sub-shop, the main shop's name from SubShop.createMainShop is shown.
        binding.subShop.setText(subShop != null ? subShop.getShopFullName() : SubShop.createMainShop().name);

        // With no merchant stored for the key, initApp is skipped, so the launch link is neither
        // routed nor cleared.
        if (merchant != null) {
            model.initApp(merchant.appId, merchant.subAppId, merchant.getShopUcid(), new ActivityCallback<InitResponseBean>() {
                @Override
                public void onSuccess(InitResponseBean account) {
                    // The shop's account, which PageRouter and MainTabActivity check before a link opens.
                    MerchantNewDataManager.getInstance().saveAccountInfo(key, account);
                    // The launch link that MainTabActivity hands on at a cold start opens once, as its later links do.
                    PageRouter.routeWithShopCheck(HomeActivity.this, getIntent().getData());
                    // Clearing the data stops later reloads, from a pull or a shop change, from
                    // routing the same link again.
                    getIntent().setData(null);
                }
            });
        }
        model.loadShopNoticeList(new ActivityCallback<NoticeListResponseBean>() {
            @Override
            public void onSuccess(NoticeListResponseBean notices) {
                // The notice slot is replaced wholesale by the reply object.
                replaceItem(0, notices);
            }
        });
        model.loadGeneralData(new ActivityCallback<OverviewResponseBean>() {
            @Override
            public void onSuccess(OverviewResponseBean overview) {
                // A null data list leaves both the shown overview and the stored home items as
                // they were.
                if (overview.data != null) {
                    // What the shop now shows is what HomeDataEditActivity starts from.
                    MerchantNewDataManager.getInstance().saveHomeItems(key, new Gson().toJson(overview.data));
                    // The copy is made before the add button is appended, so the saved JSON and
                    // the reply's list never contain it. The button is always the last cell; for
                    // example, three figures give four cells.
                    overviewBean.items = new ArrayList<>(overview.data);
                    HomeItem addButton = new HomeItem();
                    addButton.isAddButton = true;
                    overviewBean.items.add(addButton);
                    overviewBean.needUpdate = true;
                    adapter.notifyItemChanged(items.indexOf(overviewBean));
                }
            }

            @Override
            public void onCompleted() {
                // Only this request's completion stops the refresh indicator, while the other
                // requests may still be in flight.
                binding.recyclerview.refreshComplete();
            }
        });
        model.loadKingData(new ActivityCallback<KingkongResponseBean>() {
            @Override
            public void onSuccess(KingkongResponseBean kingkongs) {
                // Unlike the overview and to-dos, a null list here is assigned as it stands.
                kingkongBean.kingkongs = kingkongs.data;
                adapter.notifyItemChanged(items.indexOf(kingkongBean));
            }
        });
        model.loadTopData(new ActivityCallback<DataReminderResponseBean>() {
            @Override
            public void onSuccess(DataReminderResponseBean reminders) {
                if (reminders.data != null) {
                    dataReminderBean.items = reminders.data;
                    adapter.notifyItemChanged(items.indexOf(dataReminderBean));
                }
            }
        });
        model.loadExperienceSummary(new ActivityCallback<HomeExperienceResponse>() {
            @Override
            public void onSuccess(HomeExperienceResponse experience) {
                // The experience slot is replaced by the reply object.
                replaceItem(4, experience);
            }
        });
        model.loadSubShopList(new SubShopListParamsBean(false), new ActivityCallback<SubShopListResponseBean>() {
            @Override
            public void onSuccess(SubShopListResponseBean subShops) {
                MerchantNewDataManager.getInstance().saveOneShop(key, subShops.isOneShop());
                // The sub-shop switch shows only when the list is non-empty and has more than one
                // shop.
                binding.subShop.setVisibility(subShops.isEmpty() || subShops.isOneShop() ? View.GONE : View.VISIBLE);
            }
        });
        model.loadUnreadPopList(new ActivityCallback<GetPopResponseBean>() {
            @Override
            public void onSuccess(GetPopResponseBean pops) {
                // Only the first unread pop-up is shown on each load, and the others in the reply
                // are not shown by it.
                if (pops.data != null && !pops.data.isEmpty()) {
                    showPopup(pops.data.get(0));
                }
            }
        });
    }

    private void replaceItem(int index, Object item) {
        items.set(index, item);
        adapter.notifyItemChanged(index);
    }

    private void showSubShops(View anchor) {
        // The popup and its listener are built once, and later taps only reset its data before
        // showing.
        if (subShopPopup == null) {
            subShopPopup = new SubShopSelectPopup(anchor, viewModel.getRepository());
            subShopPopup.setOnSubShopSelectListener(subShop -> {
                // The choice is saved under the key current at the time of the tap, and the
                // broadcast then reloads the feed for it.
                MerchantNewDataManager.getInstance().saveSubShop(
                        MerchantNewDataManager.getInstance().getMerchantTypeName(), subShop);
                subShopPopup.dismiss();
                onShopChanged();
            });
        }
        String key = MerchantNewDataManager.getInstance().getMerchantTypeName();
        // Data is set on every show, with the sub-shop currently stored for the key.
        subShopPopup.setData("home", MerchantNewDataManager.getInstance().getSubShop(key));
        subShopPopup.show();
    }

    /**
     * Shows the pop-up and reports it shown; either button reports it read and closes it.
     */
    private void showPopup(PopBean popBean) {
        // Built once; later loads reuse the same dialog and its listener with a new pop.
        if (policyDialog == null) {
            policyDialog = new PolicyDialog2(this);
            policyDialog.setListener(new PolicyDialog2.ActionListener() {
                @Override
                public void onNegativeAction(PopBean pop, PopBean.Button button) {
                    closePopup(pop);
                }

                @Override
                public void onPositiveAction(PopBean pop, PopBean.Button button) {
                    closePopup(pop);
                }

                @Override
                public void onLinkClick(PopBean pop, String link) {
                }
            });
        }
        policyDialog.showPopup(popBean);
        // Exposure is reported only when the dialog is actually showing after showPopup, so a pop
        // that the dialog does not show is not reported.
        if (policyDialog.isShowing()) {
            viewModel.getRepository().setPopExposure(popBean.id, popBean.templateId, popBean.recordId, null);
        }
    }

    private void closePopup(PopBean pop) {
        // The read report is sent with a null callback, so its outcome is not handled here, and
        // the dialog closes either way.
        viewModel.getRepository().setPopRead(pop.id, pop.templateId, pop.recordId, null);
        policyDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled choice, changes nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CHOOSE_MERCHANT) {
            onShopChanged();
        } else if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_DATA_EDIT) {
            // The same reload as shopChange, but without a broadcast, so the other tabs do not
            // reload.
            kingkongBean.updateDefaultKingkong();
            binding.recyclerview.postRefreshAction();
        }
    }

    /**
     * Where MainTabActivity's floating AI button may be dragged: the feed on screen.
     */
    public Rect getMessageContainerRect() {
        Rect rect = new Rect();
        // When the feed is not visible, the rect stays as created, with all zeros.
        binding.recyclerview.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * MainTabActivity: the customer-service tab has been opened.
     */
    public void markServiceReady() {
        serviceReady = true;
    }

    /**
     * A home_index deep link's data, {"appId":..,"subAppId":..,"shopId":..}: a stored shop it
     * names becomes the current one; the feed reloads either way.
     */
    public void handleMerchantJson(String json) {
        // A null or empty json skips the match and only reloads.
        if (!TextUtils.isEmpty(json)) {
            try {
                JsonObject target = JsonParser.parseString(json).getAsJsonObject();
                List<MerchantItem> merchants = MerchantNewDataManager.getInstance().getAllMerchants();
                for (MerchantItem item : merchants != null ? merchants : new ArrayList<MerchantItem>()) {
                    // All three ids must match. For example, {"appId":1,"subAppId":2,"shopId":3}
                    // selects the stored item with those values. A missing key makes get return
                    // null and getAsLong throw NullPointerException, which the catch below turns
                    // into the plain reload.
                    if (item.appId == target.get("appId").getAsLong() && item.subAppId == target.get("subAppId").getAsLong()
                            && item.getShopId() == target.get("shopId").getAsLong()) {
                        select(item);
                        // Returning here skips the postRefreshAction below, since select's
                        // broadcast already triggers the reload.
                        return;
                    }
                }
            } catch (RuntimeException e) {
                // Malformed or non-object JSON also lands here, since Gson's parse and
                // getAsJsonObject failures are RuntimeExceptions, and then the reload below still
                // runs.
                e.printStackTrace();
            }
        }
        binding.recyclerview.postRefreshAction();
    }
}
