/*
 * Consult lookup response whose data payload holds an id and company names.
 */
package com.baidu.merchantshop.bean.im;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

public class GetConsultResponseBean extends BaseHairuoBean {

    public Data data;

    public boolean hasPermission() {
        // Returns true only when data is present and its id is positive; a missing payload or an
        // id of 0 gives false.
        return data != null && data.id > 0;
    }

    public static class Data implements INonProguard {
        public long id;
        public String compEn;
        public String compName;
    }

}
