/*
 * One overview cell; DataDSROverviewBean sets compareValue, up as the sign of the change, and
 * isDSR.
 */
package com.baidu.merchantshop.datacenter.bean;

import com.baidu.commonlib.INonProguard;

public class DataOverViewItem implements INonProguard
{
    public String propName;
    public String propValue;
    public String propExplain;
    public String compareValue;
    public int up = 0;
    public boolean isDSR;
}
