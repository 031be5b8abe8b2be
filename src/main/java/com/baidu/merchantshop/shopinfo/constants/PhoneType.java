package com.baidu.merchantshop.shopinfo.constants;

/**
 * Kind of a shop phone. value is the server's phone type code; an AI phone is sent as contact
 * type "2" with its consult instead, so it has no code.
 */
public enum PhoneType {
    MOBILE("手机号", "1"),
    FOUR_00("400电话", "2"),
    EIGHT_00("800电话", "3"),
    TEL("固话", "4"),
    AI_PHONE("智能电话", null);

    /**
     * label is the text shown for the kind; value is null only for AI_PHONE.
     */
    public final String label;
    public final String value;

    PhoneType(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
