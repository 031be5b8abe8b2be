/*
 * Request parameters for submitting questionnaire answers. It carries the survey enum, target type
 * id and answer options built by the question widgets, plus the device CUID. The start and end
 * times arrive as epoch milliseconds and are stored as formatted strings.
 */
package com.baidu.merchantshop.ufo.model;

import com.baidu.android.common.util.DeviceId;
import com.baidu.commonlib.DataManager;
import com.baidu.merchantshop.bean.BaseHairuoParams;
import com.baidu.merchantshop.ufo.bean.NpsOption;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @description: 提交问卷接口请求参数
 */
public class SubmitResearchParamsBean extends BaseHairuoParams {


    public int npsEnum;
    public String targetTypeId;
    public List<NpsOption> list;
    public String cuid;
    public String osType = "1";
    public String startTime;
    public String endTime;

    public SubmitResearchParamsBean(int npsEnum, String targetTypeId, List<NpsOption> list, long startTime, long endTime) {
        this.npsEnum = npsEnum;
        this.list = list;
        this.targetTypeId = targetTypeId;
        // Formats in the device's default time zone, so 0L becomes the epoch rendered in local
        // time, not necessarily 1970-01-01 00:00:00.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.startTime = dateFormat.format(new Date(startTime));
        this.endTime = dateFormat.format(new Date(endTime));
        cuid = DeviceId.getCUID(DataManager.getInstance().getContext());
    }

}
