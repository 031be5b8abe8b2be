/*
 * Session list query body. queryType chooses which user group is listed, and it sits beside the
 * service ids, a boxed shop id and a sort setting.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.JmyBaseRequest;

public class GetSessionListRequest extends JmyBaseRequest implements INonProguard {

    // 当查看正在服务时， 参数值为 1
    // 当查看查看排队用户时， 参数值为0
    // 当查看待接待用户时 ， 参数值为 -1
    public int queryType;
    public String serviceId;

    public String optServiceId;

    /**
     * This is a boxed Long, so it can stay null when no shop is set, unlike the primitive shopId
     * in the sibling requests.
     */
    public Long shopId;

    public SortVo sortVo;

    /**
     * There is no no-argument constructor, so code creating a SortVo must supply both sort type
     * and sort order.
     */
    public static class SortVo implements INonProguard {
        private int sortType;
        private int sortOrder;

        public SortVo(int sortType, int sortOrder) {
            this.sortType = sortType;
            this.sortOrder = sortOrder;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public int getSortType() {
            return sortType;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }
    }

}
