/*
 * Plain region entry holding a type, a display name and a value.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;

public class Region implements INonProguard {
    public String type;
    public String name;
    public String value;
}
