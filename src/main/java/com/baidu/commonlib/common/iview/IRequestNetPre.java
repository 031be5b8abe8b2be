package com.baidu.commonlib.common.iview;

/**
 * Wraps the caller's request JSON into the body the JSON API expects.
 */
public interface IRequestNetPre {
    /**
     * Returns the full body to post, with params being the caller's own JSON.
     */
    String setRequestParams(String params);

    String getHeartServiceMethodsName();
}
