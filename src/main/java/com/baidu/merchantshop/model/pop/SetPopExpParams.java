package com.baidu.merchantshop.model.pop;

import com.baidu.merchantshop.bean.BaseHairuoParams;

/**
 * Names one shown pop-up, for its exposure or read report.
 */
public class SetPopExpParams extends BaseHairuoParams {
    /**
     * The three ids copied from the shown PopBean's id, templateId and recordId.
     */
    public long popId;
    public long templateId;
    public long recordId;

    public void setPopId(long popId) {
        this.popId = popId;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setRecordId(long recordId) {
        this.recordId = recordId;
    }
}
