/*
 * Models the coupon-detail response: a data wrapper holds a list of coupons, and getCouponInfo
 * returns its first entry once isEmpty confirms the wrapper, the list and at least one element
 * exist. Each coupon maps its numeric status to a display label and text color, and offers checks
 * for the used and unused states.
 */
package com.baidu.merchantshop.coupon.bean;

import android.util.Pair;

import com.baidu.commonlib.INonProguard;
import com.baidu.merchantshop.bean.BaseHairuoBean;

import java.util.List;

public class QueryCouponDetailResponseBean extends BaseHairuoBean {
    public Data data;


    public static class Data implements INonProguard{
        public List<Coupon> list;
    }

    public static class Coupon implements INonProguard{
        //电子券码状态：1未核销 2退款中 3已核销 4已退款 5已过期
        public int status;
        public String code;
        public String productName;
        public String skuDesc;
        public String receiver;
        public String receiverMobile;
        public String startTime;
        public String endTime;
        public String useTime;
        public String orderId;
        public String userName;
        public int idCardType;
        public String userIdCardNum;
        public String userStudentCardNum;
        public String subShopName;
        public long subShopId;


        /**
         * @return Pair(状态文案, 文字color)
         */
        public Pair<String, String> getStatusNameAndColor() {
            // Status 1 gets #2D55FF while statuses 2 to 5 share #FD771E; any other value, such as
            // 0 or 6, falls through to null, so callers must null-check the pair.
            if (status == 1) {
                return new Pair<>("未核销", "#2D55FF");
            } else if (status == 2) {
                return new Pair<>("退款中", "#FD771E");
            } else if (status == 3) {
                return new Pair<>("已核销", "#FD771E");
            } else if (status == 4) {
                return new Pair<>("已退款", "#FD771E");
            } else if (status == 5) {
                return new Pair<>("已过期", "#FD771E");
            }
            return null;
        }

        public boolean hadUsed() {
            return status == 3;
        }

        public boolean isUnUse() {
            return status == 1;
        }

    }


    public Coupon getCouponInfo() {
        // Guarding first means get(0) never throws on a missing or empty list; callers get null
        // instead.
        if (isEmpty()) {
            return null;
        }
        return data.list.get(0);
    }


    public boolean isEmpty() {
        // Checks run in this order so each dereference is reached only after its owner is known
        // non-null; a null data short-circuits before data.list is read.
        return data == null || data.list == null || data.list.size() == 0;
    }
}
