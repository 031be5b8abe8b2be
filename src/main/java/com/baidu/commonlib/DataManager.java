/*
 * Keeps one process-wide DataManager that caches the signed-in account and session values. The
 * account type, UCID and user name are read from MMKV on first use and written back on each set.
 * init must run before anything else, because it supplies the context that every storage call uses
 * and starts tracking live activities for finishAllActivity. logout clears the cached and the
 * stored account values together.
 */
package com.baidu.commonlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.commonlib.util.MMKVUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in account and the app-wide session state. The account type, UCID and user name are
 * kept in the "merchant" MMKV store, so they survive a restart; the rest lives for the process.
 */
public class DataManager {
    private static final String KEY_ACCOUNT_TYPE = "account_type";
    private static final String KEY_UCID = "ucid_key";
    private static final String KEY_USER_NAME = "account_key";
    private static final String KEY_SESSION_ID = "session_id_key";
    private static final String ACTIVITY_QR_CODE = "com.baidu.merchantshop.zxing.activity.ContinuousCaptureActivity";

    /**
     * volatile makes the unlocked null check in getInstance see either null or a fully built
     * object, never a partly initialised one.
     */
    private static volatile DataManager instance;

    private Context context;
    private final List<Activity> activities = new ArrayList<>();
    private String accountType;
    private long ucid;
    private String userName;
    private String uuid;
    private boolean onlyCouponPerm;

    public String serviceId;
    public String optServiceId;
    public int serviceStatus;
    public String shopLogo;
    public boolean startFromPush;

    /**
     * The outer check skips the lock once the instance exists; the inner check stops two threads
     * that both saw null from each creating an instance.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called once by the Application; from then on every activity is tracked so that
     * finishAllActivity can close them.
     */
    public void init(Application application) {
        context = application.getApplicationContext();
        // A new process starts from what is stored, not from what an earlier run held in memory.
        accountType = null;
        ucid = 0;
        userName = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public Context getContext() {
        return context;
    }

    /**
     * "account_type_uc", "account_type_pass" or "account_type_none".
     */
    public String getAccountType() {
        // A null cache means nothing was loaded or set yet, so storage is read once and the result
        // kept; later calls return the cached string.
        if (accountType == null) {
            accountType = MMKVUtils.getSharedPreferencesValue(context, KEY_ACCOUNT_TYPE);
        }
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
        MMKVUtils.saveSharedPreferencesValue(context, KEY_ACCOUNT_TYPE, accountType);
    }

    public long getUCID() {
        // Storage is read again while the cached id is not positive, so after logout each call
        // goes back to storage; an empty stored string gives 0, while a stored "123" gives 123.
        if (ucid <= 0) {
            String stored = MMKVUtils.getSharedPreferencesValue(context, KEY_UCID);
            ucid = TextUtils.isEmpty(stored) ? 0 : Long.parseLong(stored);
        }
        return ucid;
    }

    public void setUCID(long ucid) {
        this.ucid = ucid;
        MMKVUtils.saveSharedPreferencesValue(context, KEY_UCID, String.valueOf(ucid));
    }

    public String getUserName() {
        // Unlike getAccountType, an empty cached name also triggers a read, so a name cleared by
        // logout is looked up in storage again.
        if (TextUtils.isEmpty(userName)) {
            userName = MMKVUtils.getSharedPreferencesValue(context, KEY_USER_NAME);
        }
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
        MMKVUtils.saveSharedPreferencesValue(context, KEY_USER_NAME, userName);
    }

    public String getSessionID() {
        return MMKVUtils.getSharedPreferencesValue(context, KEY_SESSION_ID);
    }

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public boolean hadOnlyCouponPerm() {
        return onlyCouponPerm;
    }

    /**
     * Forgets the signed-in account, in memory and in storage.
     */
    public void logout() {
        // Going through the setter caches and stores the none type; the id and name are reset in
        // memory here and in storage below.
        setAccountType("account_type_none");
        ucid = 0;
        userName = null;
        serviceId = null;
        optServiceId = null;
        // Storing empty strings makes the next getUCID return 0 and leaves the stored name empty.
        MMKVUtils.saveSharedPreferencesValue(context, KEY_UCID, "");
        MMKVUtils.saveSharedPreferencesValue(context, KEY_USER_NAME, "");
        MMKVUtils.saveSharedPreferencesValue(context, KEY_SESSION_ID, "");
    }

    public void finishAllActivity() {
        // Loops over a copy so changes to the list during finish cannot break the iteration;
        // activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once instead of waiting for each onActivityDestroyed; a later remove of an
        // activity no longer listed changes nothing.
        activities.clear();
    }

    /**
     * Opens the code scanner; from tells it which page asked ("use_coupon" for the coupon check).
     */
    public static void getQRCode(Activity activity, String from) {
        Intent intent = new Intent();
        // The component is the named class in the calling activity's package, so no compile-time
        // reference to it is needed here.
        intent.setClassName(activity, ACTIVITY_QR_CODE);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }
}
