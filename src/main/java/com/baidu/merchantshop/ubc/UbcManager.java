package com.baidu.merchantshop.ubc;

/**
 * Holds the moments UBC timing events are measured from.
 */
public class UbcManager {

    /**
     * Start times set when a web page or an IM chat is opened.
     */
    public static class UbcTracker {

        /**
         * Static, so there is one value per process, overwritten each time a page or chat opens.
         */
        private static long startTime;
        private static long chatEnterTime;

        /**
         * 打开网页的时间
         */
        public static void setStartTime(long time) {
            startTime = time;
        }

        /**
         * 进入聊天页的时间
         */
        public static void setChatEnterTime(long time) {
            chatEnterTime = time;
        }
    }
}
