/*
 * Numbers the three answered-call filter choices (all, connected, not connected), starting from 1.
 */
package com.baidu.merchantshop.clue.fragment;

public enum ConnectFilter {
    ALL(1),//全部
    CONNECTED(2),
    NOT_CONNECTED(3),
    ;

    public int value;

    ConnectFilter(int value) {
        this.value = value;
    }
}
