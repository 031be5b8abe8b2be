/*
 * Gives EvaluateListFragment its query through createQueryParams; it differs from the other level
 * tabs only in the score it sends.
 */
package com.baidu.merchantshop.comment.fragment;

import com.baidu.merchantshop.comment.EvaluateViewModel;
import com.baidu.merchantshop.comment.bean.QueryEvaluateListParams;
import com.baidu.merchantshop.comment.constants.ProductScoreLevel;
import com.baidu.merchantshop.comment.fragment.base.EvaluateListFragment;
import com.baidu.merchantshop.databinding.FragmentBaseCommentBinding;

/**
 * The 好评 tab: the reviews of its level, asked for by the level's score.
 */
public class GoodEvaluateFragment extends EvaluateListFragment<EvaluateViewModel, FragmentBaseCommentBinding> {

    @Override
    public QueryEvaluateListParams createQueryParams() {
        QueryEvaluateListParams params = new QueryEvaluateListParams();
        // A new params object on each call, with only productEvalScore changed from its defaults,
        // here 5.
        params.productEvalScore = ProductScoreLevel.PRODUCT_GOOD.score;
        return params;
    }
}
