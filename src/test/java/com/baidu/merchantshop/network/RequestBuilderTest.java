/*
 * Builds a request bundle with a fixed path and params, passes it through RequestBuilder.build,
 * turns the resulting FormBody into a name-to-value map, and checks the identity fields for two
 * account types. Each test first sets the account type and UCID on the shared DataManager
 * singleton, so the form depends on that global state as well as on the bundle.
 */
package com.baidu.merchantshop.network;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.baidu.commonlib.DataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;

/**
 * The form of a hairuo request: the caller's identity (a UC account's UCID, else "0") as userid
 * and optid, and the bundle's path and params as given.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {
    private static final String PATH = "litchi-b/GET/LitchiShopNoticeService/getShopNoticeDetail";
    private static final String PARAMS = "{\"item\":{\"noticeId\":\"50001\",\"source\":1}}";

    @Test
    public void ucAccountSendsItsUcid() {
        DataManager.getInstance().setAccountType("account_type_uc");
        DataManager.getInstance().setUCID(880001L);

        Map<String, String> form = fields(RequestBuilder.build(request()));

        assertEquals("880001", form.get("userid"));
        assertEquals("880001", form.get("optid"));
        assertEquals(PATH, form.get("path"));
        assertEquals(PARAMS, form.get("params"));
    }

    @Test
    public void otherAccountsSendZero() {
        DataManager.getInstance().setAccountType("account_type_pass");
        // The UCID is still set here, so the test shows that the account type alone makes both
        // identity fields "0", whatever UCID is stored.
        DataManager.getInstance().setUCID(880001L);

        Map<String, String> form = fields(RequestBuilder.build(request()));

        assertEquals("0", form.get("userid"));
        assertEquals("0", form.get("optid"));
        assertEquals(PATH, form.get("path"));
    }

    private static Bundle request() {
        Bundle bundle = new Bundle();
        bundle.putString("path", PATH);
        bundle.putString("params", PARAMS);
        return bundle;
    }

    private static Map<String, String> fields(FormBody body) {
        Map<String, String> form = new HashMap<>();
        for (int i = 0; i < body.size(); i++) {
            form.put(body.name(i), body.value(i));
        }
        // Exactly four fields are expected: userid, optid, path and params. A repeated name would
        // collapse in the map and also fail this count.
        assertEquals(4, form.size());
        return form;
    }
}
