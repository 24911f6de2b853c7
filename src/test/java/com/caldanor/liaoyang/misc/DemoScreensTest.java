package com.caldanor.liaoyang.misc;

import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.ChooseDateActivity;
import com.caldanor.liaoyang.ui.activity.CoordinatorActivity;
import com.caldanor.liaoyang.ui.activity.FourActivity;
import com.caldanor.liaoyang.ui.activity.RecyclerTestActivity;
import com.caldanor.liaoyang.ui.activity.ThirdActivity;
import com.caldanor.liaoyang.wxapi.WXEntryActivity;
import com.haibin.calendarview.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


/**
 * Screens nothing in the app starts, opened by Intent as their host would: the WeChat callback,
 * the date and demo screens with their requests to the stand-in (named by absolute URL in the
 * app, reached through the base-URL setting).
 */
@RunWith(RobolectricTestRunner.class)
public class DemoScreensTest {

    @Before
    public void setUp() {
        startServer();
    }

    /** WeChat's callback screen takes the result intent and closes. */
    @Test
    public void weChatCallbackCloses() {
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 2)).setup().get();
        assertTrue(wx.isFinishing());
    }

    /** The third screen loads the passenger flow, picks a date and opens the fourth. */
    @Test
    public void thirdScreenLoadsFlowPicksDateAndOpensFourth() {
        ThirdActivity third = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        TextView text = third.findViewById(R.id.text);
        waitFor(() -> text.getText().length() > 0);
        assertTrue(text.getText().toString(), text.getText().toString().matches("BaseBean\\{code=0, .*itemId=182.*"));

        third.findViewById(R.id.buttonPanel).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(third).getNextStartedActivityForResult();
        assertEquals(ChooseDateActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(ThirdActivity.CHOOSE_SIGN_DATE_REQUEST_CODE, pick.requestCode);
        ChooseDateActivity date = Robolectric.buildActivity(ChooseDateActivity.class, pick.intent).setup().get();
        TextView current = date.findViewById(R.id.tv_current_date);
        View calendar = date.findViewById(R.id.calendarView);
        View day15 = findText(calendar, "15");
        assertNotNull(day15);
        day15.performClick();
        assertTrue(current.getText().toString().endsWith("月15日"));
        findText(date.getWindow().getDecorView(), "确定").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(date).getResultCode());
        Intent result = shadowOf(date).getResultIntent();
        assertTrue(result.getStringExtra("call_back").endsWith("-15"));
        assertEquals(15, ((Calendar) result.getSerializableExtra("object_back")).getDay());

        third.findViewById(R.id.button).performClick();
        assertEquals(FourActivity.class.getName(), shadowOf(third).getNextStartedActivity().getComponent().getClassName());
    }

    /** A chosen date given back to the date screen is shown selected again. */
    @Test
    public void dateScreenRestoresTheGivenDate() {
        Calendar given = new Calendar();
        given.setYear(2024);
        given.setMonth(3);
        given.setDay(5);
        Intent i = new Intent().putExtra("calendar", given);
        ChooseDateActivity date = Robolectric.buildActivity(ChooseDateActivity.class, i).setup().get();
        assertEquals("2024年3月5日", ((TextView) date.findViewById(R.id.tv_current_date)).getText().toString());
    }

    /** The fourth screen's request button (debounced) asks the stand-in on the main thread. */
    @Test
    public void fourthScreenRequestRunsAfterTheDebounce() {
        // Not made visible: its keyboard listener asks for a new layout on every layout pass.
        FourActivity four = Robolectric.buildActivity(FourActivity.class).create().start().resume().get();
        four.findViewById(R.id.btn).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog d = ShadowDialog.getLatestDialog();
        waitFor(() -> !d.isShowing());
        assertFalse(four.isFinishing());
    }

    /** The image strip and the coordinator demo open. */
    @Test
    public void recyclerAndCoordinatorDemosOpen() {
        RecyclerTestActivity strip = Robolectric.buildActivity(RecyclerTestActivity.class).setup().get();
        RecyclerView rv = strip.findViewById(R.id.recyclerView);
        assertEquals(9, rv.getAdapter().getItemCount());
        CoordinatorActivity coordinator = Robolectric.buildActivity(CoordinatorActivity.class).setup().get();
        assertFalse(coordinator.isFinishing());
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = findText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
