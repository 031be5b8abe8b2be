/*
 * Empty common supertype, so opened and unopened merchant entries can share one list.
 */
package com.baidu.merchantshop.choosemerchant.bean;

import com.baidu.commonlib.INonProguard;

public class MerchantBean implements INonProguard {
}
