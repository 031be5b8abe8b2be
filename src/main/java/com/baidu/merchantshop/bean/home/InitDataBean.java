/*
 * Plain data holder that groups customer, shop, service, small-flow values, header values and
 * client details into one object. Every field is public and left at the Java default until whoever
 * fills it sets it; there is no logic and there are no initial values.
 */
package com.baidu.merchantshop.bean.home;

import com.baidu.commonlib.INonProguard;

public class InitDataBean implements INonProguard {

    public Customer customer;
    public Shop shop;
    public Service service;
    public SmallFlow smallFlow;
    public Header header;
    public Client client;

    /**
     * Snapshot of a customer and the latest session: identity, online state, session id and
     * status, last message time, content and type, and unread count.
     */
    public static class Customer implements INonProguard {
        public int online;
        public String nickName;
        public int conversationType;
        public String customerId;
        public String encryptCostumerId;
        public String customerType;
        public long sessionId;
        public int sessionStatus;
        public String latestMessageTime;
        public String latestMessageContent;
        public int lastestMessageType;
        public long unReadNum;
        public String avatar;
    }

    public static class Shop implements INonProguard {
        public String avatar;
        public String name;
    }

    public static class Service implements INonProguard {
        public String avatar;
        public int status;
    }

    public static class SmallFlow implements INonProguard {
        public int imSmallFlow;
        public int localSmallFlow;
    }

    /**
     * String values named after request header and auth fields, such as the bearer token, client
     * id, ucid, device code, pass user id, pass BDUSS and cuid.
     */
    public static class Header implements INonProguard {
        public String ucbearerToken;
        public String contentType;
        public String passUserId;
        public String passBduss;
        public String validate;
        public String optServiceId;
        public String ucbearerClientid;
        public String serviceId;
        public String ucbearerUcid;
        public String ucbearerDevicecode;
        public String cuid;
    }

    /**
     * Client device and app details, all kept as strings, including OS, app version and phone
     * model.
     */
    public static class Client implements INonProguard {
        public String osVersion;
        public String os;
        public String appVersion;
        public String phoneManuFacture;
        public String appType;
        public String jsBridgeVersion;
        public String appName;
        public String phoneModel;
    }
}
