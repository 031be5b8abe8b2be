package com.baidu.merchantshop.activity;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import com.baidu.commonlib.common.bean.home.GetServiceStatusResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.merchantshop.R;
import com.baidu.merchantshop.bean.home.GetServiceStatusRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.shop.presenter.ServiceStatusPresenter;

/**
 * Job 3: the main tab opens the console from a timeout push and asks for the warning at once; the
 * warning the server holds for the agent shows once the service is known, and 我知道了 clears it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeoutOfflineWarningTest {

    /**
     * Consoles opened by a test are closed after it, so none carries into the next test.
     */
    @After
    public void close() {
        Console.closeAll();
    }

    @Test
    public void warningShowsAndIsConfirmed() throws Exception {
        Console.select(880002L, 880102L, 2L, 10002L);
        IMActivity console = Console.open(IMActivity.class);
        // This is called directly, as a timeout push would call it. The dialog appears only once
        // the service status comes back, hence the wait below.
        console.checkShowTimeoutOfflineWarningDialog();

        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertEquals("您超过10分钟未回复顾客消息，已被系统置为离线，请及时上线接待顾客",
                ((TextView) warning.findViewById(R.id.message)).getText().toString());
        warning.findViewById(R.id.positive).performClick();

        assertFalse(warning.isShowing());
        // the confirm and the next look may cross on their way to the server
        int pending = 1;
        // This polls up to 20 times. A reply of 1 may have been read before the confirm reached
        // the server, and any other value ends the loop and must be 0.
        for (int i = 0; i < 20 && pending == 1; i++) {
            pending = warningPending();
        }
        assertEquals(0, pending);
    }

    /**
     * Asks the server, as the console does, whether the warning is still to be shown.
     */
    private static int warningPending() throws InterruptedException {
        GetServiceStatusResponse[] asked = new GetServiceStatusResponse[1];
        GetServiceStatusRequest request = new GetServiceStatusRequest();
        request.serviceId = "9010002";
        // optServiceId joins the serviceId with the second id given to Console.select.
        request.optServiceId = "9010002_880102";
        // The query flag asks for the reply to answer whether the warning is still to be shown,
        // which is the field returned below.
        request.queryOfflineWarningPop = true;
        new ServiceStatusPresenter(new NetCallBack<GetServiceStatusResponse>() {
            @Override
            public void onReceivedData(GetServiceStatusResponse data) {
                asked[0] = data;
            }

            // Failures are ignored, so a failed request leaves asked[0] null and the wait below
            // decides the outcome.
            @Override
            public void onReceivedDataFailed(long errorCode, String errorMessage) {
            }
        }).sendRequest(request, 4);
        waitFor(() -> asked[0] != null);
        return asked[0].showOfflineWarningPop;
    }
}
