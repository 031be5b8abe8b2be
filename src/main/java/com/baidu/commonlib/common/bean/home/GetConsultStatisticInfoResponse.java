package com.baidu.commonlib.common.bean.home;

import com.baidu.commonlib.INonProguard;

/**
 * 获取咨询统计信息接口
 */
public class GetConsultStatisticInfoResponse implements INonProguard {
}
