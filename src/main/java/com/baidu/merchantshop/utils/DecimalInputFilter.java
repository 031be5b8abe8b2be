/*
 * Input filter for an amount field: digits and at most one point, two decimals, and no value above
 * MAX_AMOUNT. It keeps the InputFilter contract: null accepts the edit, "" drops the inserted
 * text, and any other value replaces it.
 */
package com.baidu.merchantshop.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter{
    //最大金额数值
    public static final double MAX_AMOUNT = 9999999.99d;
    //最小金额数值
    public static final double MIN_AMOUNT = 0.00d;
    //小数点后位数
    public static final int MAX_DECIMAL_DIGITS = 2;

    //小数点符号
    private static final String DECIMAL_POINT = ".";
    /**
     * Matches any run of digits and points, including the empty string. Only the inserted text is
     * tested against it.
     */
    Pattern numberPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String oldTxt = dest.toString();

        //删除和退格的不做拦截
        if (TextUtils.isEmpty(sourceText)) {
            // 删除小数点前的首位数字时补0
            if (dstart == 0 && oldTxt.indexOf(DECIMAL_POINT) == 1) {
                // Deleting the first digit of "5.25" returns "0", so the field becomes "0.25" and
                // not ".25".
                return "0";
            }
            return "";
        }

        Matcher matcher = numberPattern.matcher(source);

        if (oldTxt.contains(DECIMAL_POINT)) {
            //旧字段当中包含小数点
            //如果输入了非法字符， 拦截
            if (!matcher.matches()) {
                return "";
            }

            //新的字段 不能输入小数点
            if (DECIMAL_POINT.equals(sourceText)) {
                return "";
            }

            int index = oldTxt.indexOf(DECIMAL_POINT);

            // Counts the point plus the digits after it: for "12.34", index is 2 and len is 3.
            int len = oldTxt.trim().length() - index;

            // Blocks a third decimal only when typing after the dot; digits before the dot, or over
            // a selected decimal, are still allowed.
            if (len - (dend - dstart) > 2 && dstart > index) {
                //超过2位小数，停止键入
                return "";
            }

        } else {
            //不包含小数点
            if (!matcher.matches()) {
                //如果输入了非法字符， 拦截
                return "";
            }

            // A point typed at the very start is replaced with "0.", giving "0.5" and not ".5".
            if (DECIMAL_POINT.equals(sourceText) && dstart == 0) {
                //进来了第一个小数点
                return "0.";
            }
        }

        //模拟一下之后的字符串
        String newTxt = oldTxt.substring(0, dstart) + sourceText + oldTxt.substring(dend, oldTxt.length());

        // If newTxt does not parse, the value stays 0 and the edit passes the range checks below.
        double currentValue = 0;
        try {
           currentValue = Double.parseDouble(newTxt);
        }
        catch (Exception e) {
            // 解析失败时按0处理
        }

        //如果新的字符串转换成的数字大于最大金额， 拦截
        if (currentValue > MAX_AMOUNT) {
            // Returning the replaced slice of dest keeps the old characters, which undoes the
            // edit. For example, typing "9" after "9999999" would give 99999999, so it is refused.
            return dest.subSequence(dstart, dend);
        }

        if (currentValue < MIN_AMOUNT) {
            return dest.subSequence(dstart, dend);
        }

        //放行
        return null;
    }

}
