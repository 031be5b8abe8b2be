/*
 * Opens OnlineConsultationActivity with shop 10001 selected and waits for the loaded name and
 * switch. It turns the switch off in edit mode, submits, then reads the stored contact info back
 * through ContactInfoRequest. btn_positive both opens and submits the edit, so the toggle click
 * must fall between its two clicks.
 */
package com.baidu.merchantshop.shopinfo;

import static com.baidu.merchantshop.shopinfo.UiWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.baidu.merchantshop.R;
import com.baidu.merchantshop.StandIn;
import com.baidu.merchantshop.shopinfo.bean.GetContactInfoResponseBean;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 2: the online consult switch and name load from the stand-in; 修改, switching it off and
 * 提交 saves it.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineConsultationActivityTest {

    @BeforeClass
    public static void server() {
        // StandIn is started once for the class.
        StandIn.start();
    }

    @Before
    public void shop() {
        // The consult settings loaded and saved are those of the shop selected here.
        CurrentShop.select();
    }

    @Test
    public void switchingConsultOffIsSaved() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OnlineConsultationActivity.class);
        OnlineConsultationActivity activity = Robolectric.buildActivity(OnlineConsultationActivity.class, intent).setup().get();
        ToggleButton toggle = activity.findViewById(R.id.toggle_btn);
        TextView name = activity.findViewById(R.id.consultation_name);
        TextView positive = activity.findViewById(R.id.btn_positive);
        // The name and the switch are each awaited on their own, rather than taking one as proof
        // of the other.
        waitFor(() -> "晨光文具在线客服".equals(name.getText().toString()));
        waitFor(toggle::isChecked);
        // Outside edit mode the switch is disabled, so it is clicked only after the first
        // btn_positive click.
        assertFalse(toggle.isEnabled());

        positive.performClick();
        toggle.performClick();
        positive.performClick();
        // The button text going back to 修改 marks the submit as done.
        waitFor(() -> "修改".equals(positive.getText().toString()));

        StandIn.Recorder<GetContactInfoResponseBean> stored = new StandIn.Recorder<>();
        new ContactInfoRequest().fetchContactInfo(stored);
        // switcher 0 is the stored off state; CurrentShop seeds the shop with switcher 1.
        assertEquals(0, stored.await().success.getCommonConsultVo().switcher);
        // The toggle must also end up unchecked on screen.
        waitFor(() -> !toggle.isChecked());
    }
}
