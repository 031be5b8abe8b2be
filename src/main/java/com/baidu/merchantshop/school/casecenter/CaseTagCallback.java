/*
 * Receives the case tag lists for CaseCenterFragment, stores all three on it, and builds the tabs
 * only when isTagListReady reports true.
 */
package com.baidu.merchantshop.school.casecenter;

import com.baidu.merchantshop.databinding.SchoolCaseBinding;
import com.baidu.merchantshop.mvvm.BaseMVVMFragment;
import com.baidu.merchantshop.school.SchoolModelFactory;
import com.baidu.merchantshop.school.casecenter.bean.GetCaseTagTobListResponseBean;

class CaseTagCallback extends BaseMVVMFragment<SchoolModelFactory, SchoolCaseBinding>.FragmentCallback<GetCaseTagTobListResponseBean> {
    final CaseCenterFragment fragment;

    CaseTagCallback(final CaseCenterFragment caseCenterFragment){
        caseCenterFragment.super();
        fragment = caseCenterFragment;
    }

    @Override
    public void onSuccess(GetCaseTagTobListResponseBean ret) {
        if (null != ret) {
            fragment.scaleTags = ret.data.scaleTagList;
            fragment.caseTradeTags = ret.data.caseTradeTagList;
            fragment.themeTags = ret.data.themeTagList;
            // setupTabs reads themeTags and caseTradeTags, so it runs only after both fields are
            // assigned above.
            if (ret.isTagListReady()) {
                fragment.setupTabs();
            }
        }
    }

    /**
     * Left empty with no super call, unlike CaseListCallback.
     */
    @Override
    public void onCompleted() {

    }
}
