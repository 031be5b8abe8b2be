/*
 * Caps the length of an input field's text: filter works out how many characters of the incoming
 * edit still fit. When none fit it shows a toast and rejects the edit; when all fit it passes the
 * edit through unchanged; otherwise it cuts the edit short without splitting a surrogate pair.
 */
package com.baidu.merchantshop.ufo.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.baidu.commonlib.util.Utils;

/**
 * Desc   ：long类型的字符串中的 emoji 表情 如果截取会产生bug  这里手动处理一下
 */
class LengthLimitFilter implements InputFilter {
  private final int maxLength;
  private Context context;


  public LengthLimitFilter(int maxLength,Context context) {
    this.maxLength = maxLength;
    this.context = context;
  }

  public int getMaxLength() {
    return maxLength;
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    // Example: with maxLength 10, dest length 8 and 2 characters being replaced, keep is 10 - (8 -
    // 2) = 4 characters of source.
    int keep = maxLength - (dest.length() - (dend - dstart));
    if (keep <= 0) {
      Utils.showToast(context, "字数超出限制", Toast.LENGTH_SHORT);
      return "";
    } else if (keep >= end - start) {
      return null; // keep original
    } else {
      keep += start;
      // 如果长度切割到最后位置是emoji表情 剔除该位置即可
      if (Character.isHighSurrogate(source.charAt(keep - 1))) {
       --keep;
       if(keep == start){
         return "";
       }
      }
      return source.subSequence(start, keep);
    }
  }

}
