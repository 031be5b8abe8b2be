/*
 * Plain data holder for an IM tool entry, with its id, site and group ids, and names.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.commonlib.INonProguard;

public class ImTool implements INonProguard {
    public String id;
    public String siteId;
    public String groupId;
    public String groupName;
    public String siteName;
}
