/*
 * Reply of the service-status update; hasError is true only when the error list exists and holds
 * at least one entry.
 */
package com.baidu.commonlib.common.bean.home;

import com.baidu.commonlib.INonProguard;

import java.util.List;

/**
 * 更新服务状态接口
 */
public class UpdateServiceStatusResponse implements INonProguard {
    public List<ErrorInfo> errorInfos;

    public boolean hasError() {
        return errorInfos != null && !errorInfos.isEmpty();
    }

    public static class ErrorInfo implements INonProguard {
        public String errorMessage;
    }
}
