/*
 * Checks that DataManager.init rereads the account type, the UCID and the user name from storage.
 * The UCID is saved through MMKVUtils as the string "880001" under "ucid_key" and comes back as
 * the long 880001.
 */
package com.baidu.commonlib;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.baidu.commonlib.util.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void accountSurvivesRestartUntilLogout() {
        Application app = RuntimeEnvironment.getApplication();
        DataManager dataManager = DataManager.getInstance();
        dataManager.setAccountType("account_type_uc");
        MMKVUtils.saveSharedPreferencesValue(app, "ucid_key", "880001");
        dataManager.setUserName("chenguang_shop");

        dataManager.init(app);
        assertEquals("account_type_uc", dataManager.getAccountType());
        assertEquals(880001L, dataManager.getUCID());
        assertEquals("chenguang_shop", dataManager.getUserName());

        // Because init runs again afterwards, the account type "account_type_none" and UCID 0 show
        // that logout clears the stored values, not only the in-memory ones.
        dataManager.logout();
        dataManager.init(app);
        assertEquals("account_type_none", dataManager.getAccountType());
        assertEquals(0L, dataManager.getUCID());
    }
}
