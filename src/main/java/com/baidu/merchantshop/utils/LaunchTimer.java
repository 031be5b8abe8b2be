/*
 * Measures startup durations. markStart records the current time under a key in a static map, and
 * elapsedSince reads it back once.
 */
package com.baidu.merchantshop.utils;

import java.util.HashMap;

/**
 * 记录启动时间
 */
public class LaunchTimer {

    public static final String COLD_START_KEY = "cold_start";
    public static final String HOT_START_KEY = "hot_start";

    private static final HashMap<String, Long> startTimes = new HashMap<>();

    public static void markStart(String startKey) {
        long startTime = System.currentTimeMillis();
        startTimes.put(startKey, startTime);
    }

    /**
     * Removes only the two predefined keys; any other key stays in the map.
     */
    public static void clearAll() {
        clearStart(HOT_START_KEY);
        clearStart(COLD_START_KEY);
    }

    public static void clearStart(String startKey) {
        startTimes.remove(startKey);
    }

    /**
     * 返回毫秒，未记录开始时间时返回-1
     */
    public static long elapsedSince(String startKey) {
        long endTime = System.currentTimeMillis();
        Long cachedStartTime = startTimes.get(startKey);
        if (cachedStartTime == null) {
            return -1;
        }

        // The entry is removed when read, so a second call for the same key returns -1 until
        // markStart runs again.
        startTimes.remove(startKey);

        return endTime - cachedStartTime;
    }

}
