/*
 * Robolectric tests of TapViewPageActivity, a pager screen whose title and page set depend on how
 * it is opened. From the home grid it shows five pages, from the service menu two, and from three
 * apps-tab entries a single page with the tab strip hidden. Red, black and penalty pages are read
 * with RedAndBlackTest.list, since they use the same CustomRefreshView layout. Each test checks
 * the title, the page titles in order, and what the pages show.
 */
package com.caldanor.liaoyang.hushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemDetailsActivity;
import com.caldanor.liaoyang.ui.activityhushi.TapViewPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Credit publicity (TapViewPageActivity): the pages of each type. */
@RunWith(RobolectricTestRunner.class)
public class TapViewPageTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static String title(TapViewPageActivity a) {
        return ((TextView) a.findViewById(R.id.textViewTitle)).getText().toString();
    }

    @Test
    public void homeGridCreditPublicityShowsFivePagesAndRedRowOpensRedDetail() {
        TapViewPageActivity tap = Entry.homeGrid("信用公示", TapViewPageActivity.class);
        assertEquals("信用公示", title(tap));
        // This order fixes the indexes used below: 2 red, 3 black, 4 the dishonest-executee page.
        assertEquals(List.of("行政许可", "行政处罚", "红名单", "黑名单", "失信被执行人"), Ui.pageTitles(tap, R.id.tab_viewpager));
        RecyclerView red = RedAndBlackTest.list(TestSupport.page(tap, R.id.tab_viewpager, 2));
        RecyclerView black = RedAndBlackTest.list(TestSupport.page(tap, R.id.tab_viewpager, 3));
        // Both pages load their data independently, so both counts are awaited in one condition.
        TestSupport.waitFor(() -> TestSupport.count(red) == 3 && TestSupport.count(black) == 3);
        assertNotNull(TestSupport.findShownText(red, "瑞丰食品（辽阳）有限公司"));
        assertNotNull(TestSupport.findShownText(black, "明辉商贸有限公司"));
        // the dishonest-executee page has no data source: it shows its empty text
        assertNotNull(TestSupport.findShownText(TestSupport.page(tap, R.id.tab_viewpager, 4).getView(), "暂无数据"));

        // Tapping a red row starts the same detail activity as the red-and-black screen, with the
        // red heading.
        Ui.tapText(red, "瑞丰食品（辽阳）有限公司");
        HomeItemDetailsActivity detail = TestSupport.startNext(tap, HomeItemDetailsActivity.class);
        View root = TestSupport.root(detail);
        Ui.waitText(root, "守合同重信用企业名单");
        assertTrue(TestSupport.shownTexts(root).contains("红榜详情"));
    }

    @Test
    public void serviceMenuDoublePublicityIsTypeZeroWithTwoPages() {
        TapViewPageActivity tap = Entry.serviceMenu("双公示", TapViewPageActivity.class);
        assertEquals("双公示", title(tap));
        assertEquals(List.of("行政许可", "行政处罚"), Ui.pageTitles(tap, R.id.tab_viewpager));
        RecyclerView penalties = RedAndBlackTest.list(TestSupport.page(tap, R.id.tab_viewpager, 1));
        // The service-menu variant shows the same four penalties as the double-publicity screen.
        Ui.waitCount(penalties, 4);
    }

    @Test
    public void appsTabSinglePageTypesHideTheTabStrip() {
        // Each case is {apps-tab entry, expected title, expected single page title}; the first
        // case's page title differs from its screen title.
        String[][] cases = {{"经营异常", "企业经营异常名录", "企业异常名录"}, {"失信被执行", "失信被执行人", "失信被执行人"},
                {"企业信息", "失信企业名单", "失信企业名单"}};
        for (String[] c : cases) {
            TapViewPageActivity tap = Entry.appsTab("13800000021", c[0], TapViewPageActivity.class);
            assertEquals(c[1], title(tap));
            // With one page, the tab strip is hidden (GONE) and only the pager is left.
            assertEquals(View.GONE, tap.findViewById(R.id.tablayout).getVisibility());
            assertEquals(List.of(c[2]), Ui.pageTitles(tap, R.id.tab_viewpager));
            // Each single page ends up with no rows and shows its empty text.
            assertNotNull(TestSupport.findShownText(TestSupport.page(tap, R.id.tab_viewpager, 0).getView(), "暂无数据"));
        }
    }
}
