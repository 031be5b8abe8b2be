/*
 * Empty subclass of BaseHairuoParams that adds no fields or behavior.
 */
package com.baidu.merchantshop.home.clue;

import com.baidu.merchantshop.bean.BaseHairuoParams;

public class GetClueDataRequestParams extends BaseHairuoParams {
}
