/*
 * Holds a service-status result as public int and string fields, plus a TipText pair of content
 * type and description.
 */
package com.baidu.commonlib.common.bean.home;

import com.baidu.commonlib.INonProguard;

/**
 * 获取服务状态接口
 */
public class GetServiceStatusResponse implements INonProguard {
    /**
     * 服务状态
     */
    public int serviceStatus;
    /**
     * 离线时展示文字
     */
    public String offlineText;
    /**
     * 操作类型
     */
    public int operateType;
    /**
     * 操作终端类型
     */
    public int operateTerminalType;
    /**
     * 是否需要弹离线提醒
     */
    public int showOfflineWarningPop;

    public static class TipText implements INonProguard {
        public int contentType;
        public String contentDesc;

        /**
         * Sets both fields in one step without checking either value.
         */
        public TipText(int type, String desc) {
            contentType = type;
            contentDesc = desc;
        }
    }
}
