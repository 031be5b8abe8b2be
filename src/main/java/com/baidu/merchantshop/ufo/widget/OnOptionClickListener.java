/*
 * Callback for a tapped option with its text, selection and index; ResearchDialog uses the index
 * to pick sub questions.
 */
package com.baidu.merchantshop.ufo.widget;

public interface OnOptionClickListener {

    void onOptionClick(String option, boolean select, int index);
}
