/*
 * Request parameters carrying several product IDs, a reason text and two integer codes for a
 * repeat audit.
 */
package com.baidu.merchantshop.productmanage.bean;

import com.baidu.merchantshop.bean.BaseHairuoParams;

import java.util.List;

public class RepeatAuditParams extends BaseHairuoParams {
    public List<String> spuIds;

    public String reason;

    public int repeatType;

    public int auditReason;
}
