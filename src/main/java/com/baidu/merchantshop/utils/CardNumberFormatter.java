/*
 * Helpers for a card-number EditText. formatWithSpaces builds the grouped text, and
 * formatCardNumberInput writes that text back and moves the selection past the spaces that were
 * added. Its arguments follow TextWatcher.onTextChanged.
 */
package com.baidu.merchantshop.utils;

import android.widget.EditText;

public class CardNumberFormatter {
    // 设置格式化后的卡号文本，并按插入的空格调整光标位置
    public static void formatCardNumberInput(EditText et, CharSequence s, int start, int before,
                                             int count) {
        int index = et.getSelectionStart();
        int end = et.getSelectionEnd();
        // A multi-character insert with nothing removed gains one space for each group boundary it
        // crosses. An insert starting at index 4 or earlier and reaching index 9 crosses two
        // boundaries, so the selection moves by 2.
        if (0 == before && count>=2){
            if (start<=4){
                if (start+count>=9){
                    index=index+2;
                    end=end+2;
                }
                else{
                    index=index+1;
                    end=end+1;
                }
            }
            else if (start<=9){
                index=index+1;
                end=end+1;
            }
        }
        et.setText(s.toString());
        index=(index>s.toString().length()?s.toString().length():index);
        index=(index<0?0:index);
        end=(end>s.toString().length()?s.toString().length():end);
        end=(end<0?0:end);
        et.setSelection(index, end);
        // After a single typed character, a cursor that lands just after a space steps one place
        // further, but only while the text is under 14 characters.
        if (0 == before && count == 1){
            if (et.getSelectionEnd()>0 && s.length()<14){
                if (s.charAt(et.getSelectionEnd()-1)==' ')
                    et.setSelection(et.getSelectionEnd()+1);
            }
        }
    }

    // 每4个字符插入一个空格，len位置除外
    public static String formatWithSpaces(CharSequence s, int len) {
        StringBuffer tempStr = new StringBuffer();
        // Spaces go before indices 4, 8, 12 and so on, except at index len. "12345678" with len -1
        // gives "1234 5678", and with len 8 it stays "12345678".
        for (int i = 0; i < s.length(); i++) {
            if (i != 0 && i != len) {
                if (i % 4 == 0) {
                    tempStr.append(' ');
                }
            }
            tempStr.append(s.charAt(i));
        }
        return tempStr.toString();
    }
}
