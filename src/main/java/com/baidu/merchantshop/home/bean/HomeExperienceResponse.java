package com.baidu.merchantshop.home.bean;

import com.baidu.merchantshop.bean.BaseHairuoBean;

/**
 * Reply of the home page experience summary.
 */
public class HomeExperienceResponse extends BaseHairuoBean {
    /**
     * The placeholder in HomeActivity's feed keeps this null until the reply arrives.
     */
    private HomeExperience data;

    public HomeExperience getData() {
        return data;
    }
}
