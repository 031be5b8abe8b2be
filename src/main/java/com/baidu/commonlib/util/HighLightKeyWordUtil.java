/*
 * Wraps the text, with null treated as empty, in a SpannableString and colours each
 * non-overlapping match of the keyword; an empty keyword leaves the text unstyled.
 */
package com.baidu.commonlib.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword in a text.
 */
public class HighLightKeyWordUtil {

    public static SpannableString getHighLightKeyWord(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (!TextUtils.isEmpty(keyword)) {
            // Each search resumes after the end of the last match, so matches never overlap: the
            // keyword "aa" in "aaa" colours only 0 to 2.
            for (int start = spannable.toString().indexOf(keyword); start >= 0;
                    start = spannable.toString().indexOf(keyword, start + keyword.length())) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }
}
