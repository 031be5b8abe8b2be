/*
 * Mutable holder for a contact being edited: recipient name, phone and its type (mobile by
 * default), region, street address and two sale consult settings.
 */
package com.baidu.merchantshop.shopinfo.bean;

import com.baidu.merchantshop.shopinfo.constants.PhoneType;

public class ContactDraft {
    public PhoneType defaultPhoneType = PhoneType.MOBILE;
    public PhoneType phoneType = defaultPhoneType;

    public String name;
    public String phone;
    public String province;
    public String city;
    // 区县名称
    public String area;
    public String address;

    public SaleConsult consult = new SaleConsult();
    public SaleConsult secondConsult = new SaleConsult();
}
