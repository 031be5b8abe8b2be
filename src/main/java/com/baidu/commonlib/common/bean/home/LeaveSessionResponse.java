package com.baidu.commonlib.common.bean.home;

import com.baidu.commonlib.INonProguard;

/**
 * 离开会话接口
 */
public class LeaveSessionResponse implements INonProguard {
}
