package com.baidu.merchantshop.activity;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.commonlib.common.bean.JmyBaseResponse;
import com.baidu.commonlib.common.bean.home.UpdateServiceStatusResponse;
import com.baidu.commonlib.common.iview.NetCallBack;
import com.baidu.commonlib.net.JmyResponseFunction;
import com.baidu.commonlib.util.JacksonUtil;
import com.baidu.merchantshop.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.shop.presenter.UpdateServiceStatusPresenter;
import io.reactivex.Observable;

/**
 * Job 1, the service console: the shop's service is initialised and its info and the agent's
 * status come from the stand-in; the status changes through the dialogs and reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class IMActivityTest {

    @After
    public void close() {
        Console.closeAll();
    }

    @Test
    public void consoleShowsServiceInfoAndStatus() throws Exception {
        Console.select(880001L, 0L, 1L, 10001L);
        IMActivity console = Console.open(IMActivity.class);
        TextView status = console.findViewById(R.id.status_text);
        waitFor(() -> "在线".equals(status.getText().toString()) && console.getShopInfo(10001L) != null);
        assertEquals("晨光文具旗舰店", console.getShopInfo(10001L).name);
        waitFor(() -> "(2)".equals(((TextView) console.findViewById(R.id.cur_conversation_num_text)).getText().toString()));
        assertEquals("2", ((TextView) console.findViewById(R.id.served_num_text)).getText().toString());
        assertEquals("1", ((TextView) console.findViewById(R.id.queue_num_text)).getText().toString());
    }

    /**
     * A sub-account's first console makes its agent, offline; 在线 from the status list and then
     * 离线, confirmed, each come back from the server as the status shown.
     */
    @Test
    public void statusChangeRoundTrip() throws Exception {
        Console.select(880001L, 880201L, 1L, 10001L);
        IMActivity console = Console.open(IMActivity.class);
        TextView status = console.findViewById(R.id.status_text);
        waitFor(() -> "离线".equals(status.getText().toString()) && console.getShopInfo(10001L) != null);

        chooseStatus(console, "在线");
        waitFor(() -> "在线".equals(status.getText().toString()));

        chooseStatus(console, "离线");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(console.getString(R.string.offline_title_confirm_dialog),
                ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.positive).performClick();
        waitFor(() -> "离线".equals(status.getText().toString()));
    }

    /**
     * A status change that the server accepts without data reaches the console as a success (with
     * no response), as NetWorkManager passes it on, and not as an error.
     */
    @Test
    public void aSuccessWithoutDataIsASuccess() throws Exception {
        Object data = ((Observable<Object>) new JmyResponseFunction<Object>().apply(new JmyBaseResponse<>())).blockingFirst();
        boolean[] succeeded = new boolean[1];
        new UpdateServiceStatusPresenter(new NetCallBack<UpdateServiceStatusResponse>() {
            @Override
            public void onReceivedData(UpdateServiceStatusResponse response) {
                succeeded[0] = response == null;
            }

            @Override
            public void onReceivedDataFailed(long errorCode, String errorMessage) {
            }
        }).onSuccess(1, JacksonUtil.obj2Str(data));
        assertTrue(succeeded[0]);
    }

    private static void chooseStatus(IMActivity console, String desc) throws Exception {
        console.findViewById(R.id.status_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_status_list);
        waitFor(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (desc.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_status)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
    }
}
