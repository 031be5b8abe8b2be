package com.baidu.commonlib.common.bean.home;

import com.baidu.commonlib.INonProguard;

/**
 * 设置服务CUID开关接口
 */
public class SetServiceCuidSwitchResponse implements INonProguard {
}
