package com.baidu.merchantshop.bean;

import com.baidu.commonlib.INonProguard;

/**
 * 基础表述基类
 */
public class JmyBaseRequest implements INonProguard {
}
