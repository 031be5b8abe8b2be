/*
 * Shows the rule directory for one tab as an expandable list that reloads on pull-to-refresh. A
 * refresh fetches the directory's whole rule tree, keeps the children of two top-level menus
 * chosen by merchant type, and adds one expandable row per child. Tapping a collapsed row with no
 * rules loaded fetches that menu's rule list and expands the row. The directory id comes from the
 * fragment arguments, and returning to the fragment after the selected shop changed starts a new
 * refresh.
 */
package com.baidu.merchantshop.school.rule;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.baidu.commonlib.common.widget.refresh.header.RefreshLayoutTextHeader;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.base.LazyLoadFragment;
import com.baidu.merchantshop.choosemerchant.MerchantNewDataManager;
import com.baidu.merchantshop.databinding.FragmentSchoolRuleBinding;
import com.baidu.merchantshop.home.bean.MerchantItem;
import com.baidu.merchantshop.school.SchoolApi;
import com.baidu.merchantshop.school.SchoolIntentKeys;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.rule.bean.GetRuleAllResponse;
import com.baidu.merchantshop.school.rule.bean.GetRuleListResponse;
import com.baidu.merchantshop.school.rule.bean.RuleMenu;
import com.baidu.merchantshop.school.rule.widget.RuleListItem;

import java.util.ArrayList;
import java.util.List;

public class RuleFragment extends LazyLoadFragment<SchoolModelFactory, FragmentSchoolRuleBinding> {
    /**
     * Shop id seen at the last resume; because it starts at 0, the first resume with a non-zero
     * shop id triggers a refresh.
     */
    private long lastShopId = 0l;
    private Context context;

    /**
     * True for two merchant type names, compared ignoring case; this decides which top-level menus
     * supply the rows.
     */
    final boolean isSpecialMerchant() {
        String type = MerchantNewDataManager.getInstance().getMerchantTypeName();
        return "5_1".equalsIgnoreCase(type) || "5_2".equalsIgnoreCase(type);
    }

    /**
     * Fetches the whole rule tree of the tab's directory and flattens the children of the chosen
     * top-level menus into one list of rows.
     */
    private void loadRuleMenus() {
        ((SchoolApi) viewModel.getRepository()).fetchAllRules(requireArguments().getInt(SchoolIntentKeys.DIRECTORY_ID_KEY), new FragmentCallback<GetRuleAllResponse>() {
            @Override
            public void onSuccess(GetRuleAllResponse entity) {
                // Only the top-level children are scanned; their own children become the rows, so
                // deeper levels are not listed here.
                if (entity != null && entity.children.size() > 0) {
                    List<RuleMenu> allRuleMenuList = new ArrayList<>();
                    for (RuleMenu menu : entity.children) {
                        // Menu 1031 is kept for every merchant; the second kept menu is 1030 for
                        // these merchant types and 1029 for all others.
                        if (isSpecialMerchant()) {
                            if (menu.id == 1031l || menu.id == 1030l) {
                                allRuleMenuList.addAll(menu.children);
                            }
                        } else {
                            if (menu.id == 1031l || menu.id == 1029l) {
                                allRuleMenuList.addAll(menu.children);
                            }
                        }
                    }

                    // Old rows are removed first so that a repeated refresh does not append
                    // duplicates.
                    binding.ruleListView.removeAllViews();
                    if (allRuleMenuList.size() > 0) {
                        for (RuleMenu menu : allRuleMenuList) {
                            RuleListItem item = new RuleListItem(getActivity());
                            item.setMenuId(menu.id);
                            item.setText(menu.menuName);
                            item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping toggles the row: an expanded row collapses, and a
                                    // collapsed row whose rules are already loaded expands without
                                    // a new request.
                                    if (item.isSubItemsVisible()) {
                                        item.setSubItemsVisibility(View.GONE);
                                    } else {
                                        if (!item.isSubItemsVisible() && item.hasNoRuleItems()) {
                                            // 规则列表为空时，再获取一次
                                            loadRuleList(item.getMenuId(), item);
                                        } else {
                                            item.setSubItemsVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            });
                            binding.ruleListView.addView(item);
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Ends the pull-to-refresh animation that was started by autoRefresh or by a pull
                // gesture.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fetches the rules of one menu, hands them to the row and expands it; with a null response
     * the row stays collapsed.
     */
    final void loadRuleList(long menuId, RuleListItem listItem) {
        ((SchoolApi)viewModel.getRepository()).fetchRuleList(menuId, new FragmentCallback<GetRuleListResponse>() {
            @Override
            public void onSuccess(GetRuleListResponse data) {
                if (data != null) {
                    listItem.setRuleItemList(data.list);
                    listItem.setSubItemsVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initView() {
        RefreshLayoutTextHeader header = new RefreshLayoutTextHeader(getActivity());
        binding.refreshLayout.setRefreshHeader(header);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRuleMenus();
            }
        });

        // Starts a refresh immediately, which calls the listener above and so loads the menus
        // without a user pull.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onLazyLoad() {
        context = getContext();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when the selected merchant's shop id differs from the one recorded here, so
        // an ordinary resume does not fetch again.
        String type = MerchantNewDataManager.getInstance().getMerchantTypeName();
        MerchantItem item = MerchantNewDataManager.getInstance().getMerchantByKey(type);
        if (item != null) {
            long shopId = item.getShopId();
            if (this.lastShopId != shopId) {
                this.lastShopId = shopId;
                binding.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_school_rule;
    }
}
