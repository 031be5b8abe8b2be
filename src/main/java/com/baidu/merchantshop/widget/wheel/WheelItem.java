/*
 * Supplies the display text of one entry through getText.
 */
package com.baidu.merchantshop.widget.wheel;

public interface WheelItem {
    String getText();
}
