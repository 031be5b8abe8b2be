package com.baidu.merchantshop.message.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * A page of inner messages; secondLevelTypeIds is a comma list of type ids.
 */
public class RequestMessageParams extends BaseHairuoParams {
    public String secondLevelTypeIds;
    /**
     * Always sent, unlike ShopMessageParams.Item.ifRead, whose null asks for both.
     */
    public int ifRead;
    public int pageNum;
}
