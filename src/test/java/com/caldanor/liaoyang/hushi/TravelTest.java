/*
 * Drives the travel service screens against the local test server. Each test opens the service
 * menu entry through Entry.serviceMenu and taps one of the icon screen's text views, which starts
 * ServiceXinyiyouActivity. It then waits for that screen's RecyclerView to fill, taps a row by its
 * text and checks the detail activity that TestSupport.startNext picks up. The agency list shows
 * the lxs_title header and the other two lists hide it, while spots and hotels share
 * DravelDetailsActivity, each with one section hidden.
 */
package com.caldanor.liaoyang.hushi;

import static com.caldanor.liaoyang.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.ui.activityhushi.DravelDetailsActivity;
import com.caldanor.liaoyang.ui.activityhushi.IconActivity;
import com.caldanor.liaoyang.ui.activityhushi.LvXingSheDetailsActivity;
import com.caldanor.liaoyang.ui.activityhushi.ServiceXinyiyouActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Travel: agencies, scenic spots and hotels listed from the outside host (the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    @Before
    public void setUp() {
        // This runs before each test so the lists below have a server to load their rows from.
        TestSupport.startServer();
    }

    @Test
    public void travelAgenciesListOpensAgencyDetail() {
        IconActivity icon = Entry.serviceMenu("信易游", IconActivity.class);
        // text2 is the icon that leads to the agency list; in the second test text1 and text3 lead
        // to spots and hotels.
        Ui.tap(icon.findViewById(R.id.text2));
        ServiceXinyiyouActivity agencies = TestSupport.startNext(icon, ServiceXinyiyouActivity.class);
        assertEquals("旅行社", text(agencies, R.id.textViewTitle));
        assertEquals(View.VISIBLE, agencies.findViewById(R.id.lxs_title).getVisibility());
        RecyclerView rv = agencies.findViewById(R.id.rv);
        // waitCount polls until exactly three rows are bound, so a different count fails with the
        // texts the list had.
        Ui.waitCount(rv, 3);
        Ui.tapText(rv, "青山假日旅行社有限公司");

        LvXingSheDetailsActivity detail = TestSupport.startNext(agencies, LvXingSheDetailsActivity.class);
        // shownTexts gathers the visible texts of the whole detail tree, so the licence label and
        // numbers are checked without their view ids; the list is the failure message.
        List<String> shown = TestSupport.shownTexts(TestSupport.root(detail));
        assertEquals("旅行社详情", text(detail, R.id.textViewTitle));
        assertTrue(shown.toString(), shown.contains("经营许可证号") && shown.contains("L-LN-00102"));
        assertTrue(shown.toString(), shown.contains("91211000MA0L0012XH"));
    }

    @Test
    public void scenicSpotsAndHotelsOpenTheirOwnDetailLayouts() {
        IconActivity icon = Entry.serviceMenu("信易游", IconActivity.class);
        Ui.tap(icon.findViewById(R.id.text1));
        ServiceXinyiyouActivity spots = TestSupport.startNext(icon, ServiceXinyiyouActivity.class);
        // Unlike the agency list, this list hides the lxs_title header.
        assertEquals(View.GONE, spots.findViewById(R.id.lxs_title).getVisibility());
        RecyclerView rv = spots.findViewById(R.id.rv);
        Ui.waitCount(rv, 3);
        Ui.tapText(rv, "龙峰山风景区");
        DravelDetailsActivity spot = TestSupport.startNext(spots, DravelDetailsActivity.class);
        assertEquals("A级旅游景区详情", text(spot, R.id.textViewTitle));
        assertEquals("龙峰山风景区", text(spot, R.id.tv_name));
        assertEquals("门票40元", text(spot, R.id.expense));
        // DravelDetailsActivity serves both kinds of detail: a spot hides the jiudian section, and
        // the hotel below hides lvyou instead.
        assertEquals(View.GONE, spot.findViewById(R.id.jiudian).getVisibility());

        // The icon screen is still the one the spot list came from, so tapping text3 starts a
        // second ServiceXinyiyouActivity from it.
        Ui.tap(icon.findViewById(R.id.text3));
        ServiceXinyiyouActivity hotels = TestSupport.startNext(icon, ServiceXinyiyouActivity.class);
        RecyclerView hrv = hotels.findViewById(R.id.rv);
        Ui.waitCount(hrv, 2);
        Ui.tapText(hrv, "温泉山庄酒店");
        DravelDetailsActivity hotel = TestSupport.startNext(hotels, DravelDetailsActivity.class);
        assertEquals("星级酒店详情", text(hotel, R.id.textViewTitle));
        assertEquals("320间", text(hotel, R.id.jd_fang_content));
        assertEquals(View.GONE, hotel.findViewById(R.id.lvyou).getVisibility());
    }
}
