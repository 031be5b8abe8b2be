/*
 * Keeps login state in MMKV key-value storage through MMKVUtils and mirrors it into the
 * DataManager singleton. The current account lives under "account_key" (username) and "ucid_key"
 * (ucid as decimal text). A login history lives under "login_success_ucid_username_list" as
 * records of the form "ucid,username,time" joined by ";". saveLoginData first rewrites the
 * history, then the current keys, then DataManager; logout blanks only the current keys, so the
 * history survives. Every reader re-splits the stored history string and keeps only records that
 * split into exactly three comma-separated fields.
 */
package com.baidu.commonlib.util;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.commonlib.DataManager;
import com.baidu.commonlib.common.bean.AccountItem;
import com.baidu.ucopen.bean.config.ConfigUserInfo;
import com.baidu.ucopen.bean.net.BdLoginResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 账户信息工具类，封装了所有与“账号信息”有关的方法
 *
 * 1）登录成功后服务器返回的UCID和用户名的存取。
 * 2）获取UUID，是Client手机的唯一标识。
 */
public class AccountUtils {

    private static final String TAG = "AccountUtils";

    public static final String KEY_PASS_TPL = "jmyapp";

    /**
     * 从登录成功的账号列表（ucid,username,time;...）中删除指定用户名的记录
     */
    public static void deleteAccountByUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return;
        }

        String strOld = MMKVUtils.getSharedPreferencesValue(DataManager.getInstance().getContext(), "login_success_ucid_username_list");
        if (TextUtils.isEmpty(strOld)) {
            return;
        }
        String[] strList = strOld.split(";");
        if (strList.length == 0) {
            return;
        }
        StringBuilder result = new StringBuilder("");
        for (String str : strList) {
            if (!TextUtils.isEmpty(str)) {
                String[] array = str.split(",");
                // Records that do not split into exactly three fields are left out of the
                // rewritten string, so any call here also drops malformed entries from storage.
                // For example, a record with an empty time such as "1,a," splits to two fields,
                // because split drops trailing empty strings.
                if (array.length == 3) {
                    // Only the middle field is compared, and every record carrying this username
                    // is removed, not just the first.
                    if (!userName.equals(array[1])) {
                        result.append(str).append(";");
                    }
                }
            }
        }

        String strResult = result.toString();
        // The trailing separator is trimmed so the stored text has the same shape that
        // saveUcidUserNameByLoginSuccess writes. For example, "1,a,5;2,b,6;" becomes
        // "1,a,5;2,b,6". If every record is removed, an empty string is stored.
        if (strResult.endsWith(";")) {
            strResult = result.substring(0, result.length() - 1);
        }

        LogUtil.D(TAG, "deleteAccountByUserName: " + userName + " result: " + strResult);
        MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(), "login_success_ucid_username_list", strResult);
    }

    /**
     * 删除当前账号的缓存数据
     */
    public static void delteCurrentAccount() {
        // Uses the in-memory username; if it is empty, deleteAccountByUserName returns without
        // touching storage.
        String username = DataManager.getInstance().getUserName();
        deleteAccountByUserName(username);
    }

    /**
     * 获取登陆成功 （UCID， username， time）
     */
    public static List<AccountItem> getAccountList() {
        List<AccountItem> accountItemList = new ArrayList<>();

        String strOld = MMKVUtils.getSharedPreferencesValue(DataManager.getInstance().getContext(), "login_success_ucid_username_list");
        if (TextUtils.isEmpty(strOld)) {
            return accountItemList;
        }
        String[] strList = strOld.split(";");
        if (strList == null || strList.length == 0) {
            return accountItemList;
        }
        for (int i = 0; i < strList.length; i++) {
            if (!TextUtils.isEmpty(strList[i])) {
                String[] array = strList[i].split(",");
                if (array != null && array.length == 3) {
                    AccountItem userInfo = new AccountItem();
                    // If the ucid field is not numeric, the exception also skips the time parse
                    // that follows. The item is still added with its username, and its ucid and
                    // dateTime keep their defaults.
                    try {
                        userInfo.setUcid(Long.valueOf(array[0]));
                        userInfo.dateTime = Long.valueOf(array[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    userInfo.setUsername(array[1]);
                    accountItemList.add(userInfo);
                }
            }
        }
        return accountItemList;
    }

    /**
     * 获取账号列表
     */
    public static List<ConfigUserInfo> getAccountNameList() {
        String strOld = MMKVUtils.getSharedPreferencesValue(DataManager.getInstance().getContext(), "login_success_ucid_username_list");
        // Returns null rather than an empty list when nothing is stored, unlike getAccountList, so
        // callers must check for null.
        if (TextUtils.isEmpty(strOld)) {
            return null;
        }
        String[] strList = strOld.split(";");
        if (strList.length == 0) {
            return null;
        }
        List<ConfigUserInfo> result = new ArrayList<>();
        for (String str : strList) {
            if (!TextUtils.isEmpty(str)) {
                String[] array = str.split(",");
                if (array.length == 3) {
                    ConfigUserInfo info = new ConfigUserInfo();
                    info.username = array[1];
                    result.add(info);
                }
            }
        }
        return result;
    }

    /**
     * 获取存储的登录信息，从手机存储中读取，没有用内存。
     *
     * @return 如果没有存储过登录信息，返回null;
     */
    public static BdLoginResponse getLoginData() {
        Context context = DataManager.getInstance().getContext();
        BdLoginResponse user = new BdLoginResponse();
        user.username = MMKVUtils.getSharedPreferencesValue(context, "account_key");
        String ucid = MMKVUtils.getSharedPreferencesValue(context, "ucid_key");
        try {
            user.ucid = TextUtils.isEmpty(ucid) ? 0 : Long.parseLong(ucid);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // After logout both current keys hold "", so this returns null. An unparseable ucid also
        // ends here unless the new object's ucid field is non-zero.
        if (TextUtils.isEmpty(user.username) || user.ucid == 0) {
            return null;
        }
        return user;
    }

    /**
     * 获取手机的唯一识别码(UUID)。
     * <p>
     * 内存中没有时从设备属性获取并缓存。
     *
     * @return String
     */
    public static String getUuid(Context context) {
        String uuid = DataManager.getInstance().getUUID();
        // A null or empty cached value triggers the DeviceAttribute lookup. Its result is cached
        // in DataManager, so later calls skip the lookup.
        if (uuid == null || uuid.equals("")) {
            DeviceAttribute deviceAttribute = new DeviceAttribute();
            uuid = deviceAttribute.getUuid(context);
            DataManager.getInstance().setUUID(uuid);
        }
        return uuid;
    }

    /**
     * 读取当前手机的ucid
     *
     * @return 如果没有，返回0
     */
    public static long getUcid(Context context) {
        long ucid = 0;
        // Only a positive in-memory ucid is trusted; otherwise the stored text is parsed. After
        // logout the stored value is "", the parse throws, the exception is caught, and 0 is
        // returned.
        if (DataManager.getInstance().getUCID() > 0) {
            ucid = DataManager.getInstance().getUCID();
            LogUtil.D(TAG, "getUcid: mem:" + ucid);
        } else {
            try {
                ucid = Long.parseLong(MMKVUtils.getSharedPreferencesValue(context, "ucid_key"));
                LogUtil.D(TAG, "getUcid: kv:" + ucid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ucid;
    }

    /**
     * 存储登录成功后，服务器返回的ucid和username
     *
     * 存在变量中备用。
     *
     * @param user 登录成功后，服务器返回的ucid和username
     */
    public static void saveLoginData(BdLoginResponse user) {
        if (user == null) {
            return;
        }
        Context context = DataManager.getInstance().getContext();

        // The history is updated before the current-account keys and memory, so the history
        // already holds this login when they change.
        saveUcidUserNameByLoginSuccess(user);
        MMKVUtils.saveSharedPreferencesValue(context, "account_key", user.username);
        // The ucid is written as decimal text because getLoginData and getUcid read it back with
        // Long.parseLong.
        MMKVUtils.saveSharedPreferencesValue(context, "ucid_key", "" + user.ucid);
        DataManager.getInstance().setUCID(user.ucid);
        DataManager.getInstance().setUserName(user.username);
        LogUtil.D(TAG, "saveLoginData: " + user.ucid + "," + user.username);
    }

    public static void saveUcidUserNameByLoginSuccess(BdLoginResponse bdLoginAdmin) {
        if (bdLoginAdmin == null) {
            return;
        }

        // Removes earlier records with the same username first, so a username appears at most once
        // after this save.
        deleteAccountByUserName(bdLoginAdmin.username);

        String strOld = MMKVUtils.getSharedPreferencesValue(DataManager.getInstance().getContext(),
                "login_success_ucid_username_list");
        String strUcid = bdLoginAdmin.ucid + ",";
        String strUsernName = bdLoginAdmin.username == null ? "" : bdLoginAdmin.username;
        String strTime = "" + System.currentTimeMillis();
        // Builds the new record; a null username becomes an empty middle field. For example, ucid
        // 42 and username "a" give "42,a,<current millis>".
        String strNew = strUcid + strUsernName + "," + strTime;

        if (!TextUtils.isEmpty(strOld)) {
            // This is a plain substring test on the whole stored text. When no record contains
            // "42,", the new record is put in front, so the history stays newest first: "7,b,T1"
            // becomes "42,a,T2;7,b,T1".
            if (!strOld.contains(bdLoginAdmin.ucid + ",")) {
                strNew += (";" + strOld);
            } else {
                StringBuilder sbTemp = new StringBuilder("");
                String[] strList = strOld.split(";");
                if (strList.length == 0) {
                    strNew += (";" + strOld);
                } else {
                    for (String temp : strList) {
                        if (!TextUtils.isEmpty(temp)) {
                            // Otherwise each record containing "<ucid>," is replaced in place by
                            // the new record, keeping its position. Other non-empty records are
                            // copied unchanged, and empty ones are dropped.
                            if (temp.contains(bdLoginAdmin.ucid + ",")) {
                                sbTemp.append(strNew).append(";");
                            } else {
                                sbTemp.append(temp).append(";");
                            }
                        }
                    }
                    String strTemp = sbTemp.toString();
                    if (strTemp.endsWith(";")) {
                        strNew = sbTemp.substring(0, sbTemp.length() - 1).toString();
                    } else {
                        strNew = sbTemp.toString();
                    }
                }
            }
        }

        LogUtil.D(TAG, "saveUcidUserNameByLoginSuccess: " + strNew);

        MMKVUtils.saveSharedPreferencesValue(DataManager.getInstance().getContext(),
                "login_success_ucid_username_list", strNew);
    }

    /**
     * 退出登录：清除当前账号的存储（登录账号列表保留），并清空内存中的登录信息
     */
    public static void logout(Context context) {
        // The keys are blanked rather than removed; both readers treat "" as having no login.
        MMKVUtils.saveSharedPreferencesValue(context, "account_key", "");
        MMKVUtils.saveSharedPreferencesValue(context, "ucid_key", "");
        DataManager.getInstance().logout();
        LogUtil.D(TAG, "logout");
    }
}
