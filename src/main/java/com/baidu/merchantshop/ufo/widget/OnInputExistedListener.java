/*
 * Callback with a non-empty flag; ResearchDialog rechecks its confirm button on each call.
 */
package com.baidu.merchantshop.ufo.widget;

public interface OnInputExistedListener {
    void onInputExisted(boolean notEmpty);
}
