/*
 * Gives EvaluateListFragment its query through createQueryParams, which returns new default params
 * so that no review level is filtered out.
 */
package com.baidu.merchantshop.comment.fragment;

import com.baidu.merchantshop.comment.EvaluateViewModel;
import com.baidu.merchantshop.comment.bean.QueryEvaluateListParams;
import com.baidu.merchantshop.comment.fragment.base.EvaluateListFragment;
import com.baidu.merchantshop.databinding.FragmentBaseCommentBinding;

/**
 * The 全部 tab: the reviews of every level.
 */
public class AllEvaluateFragment extends EvaluateListFragment<EvaluateViewModel, FragmentBaseCommentBinding> {

    @Override
    public QueryEvaluateListParams createQueryParams() {
        // productEvalScore 0: every level.
        return new QueryEvaluateListParams();
    }
}
