/*
 * A status code plus start and end times, kept as strings and sent unchanged.
 */
package com.baidu.merchantshop.pushsubscribe.bean;

import com.baidu.commonlib.INonProguard;

public class DndConfig implements INonProguard {
    public int dndStatus;
    public String dndStartTime;
    public String dndEndTime;
}
