package com.baidu.merchantshop.message.bean;

import com.baidu.commonlib.INonProguard;

/**
 * A message's extJson: the phone its call button dials.
 */
public class ExtJson implements INonProguard {
    /**
     * Filled from the message's extJson string; kept as text so leading zeros and signs survive.
     */
    public String phone;
}
