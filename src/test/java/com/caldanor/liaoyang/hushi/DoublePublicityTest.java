/*
 * Robolectric tests of the double-publicity screen, opened from the home grid through
 * Entry.homeGrid, with a licence page at index 0 and a penalty page at index 1 of its view pager.
 * Each test reaches a page fragment by index, reads that page's list out of its CustomRefreshView,
 * optionally types into the page's own search box and taps its button, then taps a row and
 * inspects the HomeItemDetailsActivity that the tap starts. The server is started before every
 * test, so each one opens a fresh screen against the same data.
 */
package com.caldanor.liaoyang.hushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemDetailsActivity;
import com.caldanor.liaoyang.ui.activityhushi.TwoPublicityViewPageActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Double publicity: licences and penalties listed, searched and opened. */
@RunWith(RobolectricTestRunner.class)
public class DoublePublicityTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * getView is null until the fragment has built its view, so this is only called on a page that
     * TestSupport.page has already returned with its view in place.
     */
    private static RecyclerView list(Fragment page) {
        return ((CustomRefreshView) page.getView().findViewById(R.id.rv)).getRecyclerView();
    }

    /**
     * The text is set before the tap, so the query is whatever the box holds at that moment; an
     * empty string is a valid query and clears the filter.
     */
    private static void search(Fragment page, String text) {
        ((EditText) page.getView().findViewById(R.id.et_search)).setText(text);
        Ui.tap(page.getView().findViewById(R.id.btn_search));
    }

    private static TwoPublicityViewPageActivity openFromHome() {
        // The grid entry is matched by its shown label, so this label must match the home grid
        // text exactly.
        return Entry.homeGrid("双公示", TwoPublicityViewPageActivity.class);
    }

    @Test
    public void homeGridLicenceSearchOpensDetail() {
        TwoPublicityViewPageActivity two = openFromHome();
        // Titles are compared in order, and that order fixes the page indexes used below: 0 for
        // licences and 1 for penalties.
        assertEquals(List.of("行政许可", "行政处罚"), Ui.pageTitles(two, R.id.tab_viewpager));
        Fragment licences = TestSupport.page(two, R.id.tab_viewpager, 0);
        search(licences, "瑞丰");
        RecyclerView rv = list(licences);
        Ui.waitCount(rv, 2);
        // the stored name carries its brackets as entities; the row shows them as characters
        Ui.tapText(rv, "瑞丰食品(辽阳)有限公司");

        // The row tap starts the detail from the list screen, so the detail is taken as the next
        // activity started by two.
        HomeItemDetailsActivity detail = TestSupport.startNext(two, HomeItemDetailsActivity.class);
        View root = TestSupport.root(detail);
        Ui.waitText(root, "许可内容");
        List<String> shown = TestSupport.shownTexts(root);
        assertTrue(shown.toString(), shown.contains("行政许可详情"));
        // The detail shows the name with full-width brackets, while the row above was matched with
        // ASCII brackets.
        assertTrue(shown.toString(), shown.contains("瑞丰食品（辽阳）有限公司"));
        // the ID number of the legal representative is shown masked
        Ui.waitText(root, "211003********0022");
    }

    @Test
    public void penaltyTabListsPenaltiesAndOpensPenaltyDetail() {
        TwoPublicityViewPageActivity two = openFromHome();
        Fragment penalties = TestSupport.page(two, R.id.tab_viewpager, 1);
        RecyclerView rv = list(penalties);
        // With nothing typed, the penalty page is expected to list four rows.
        Ui.waitCount(rv, 4);
        Ui.tapText(rv, "宏达物流有限公司");

        HomeItemDetailsActivity detail = TestSupport.startNext(two, HomeItemDetailsActivity.class);
        View root = TestSupport.root(detail);
        Ui.waitText(root, "车辆超限超载运输");
        List<String> shown = TestSupport.shownTexts(root);
        assertTrue(shown.toString(), shown.contains("行政处罚详情"));
        assertTrue(shown.toString(), shown.contains("违法事实"));
        Ui.waitText(root, "罚款人民币3万元");
    }

    @Test
    public void emptySearchMeansNoFilterAndNoMatchShowsEmptyText() {
        TwoPublicityViewPageActivity two = openFromHome();
        Fragment licences = TestSupport.page(two, R.id.tab_viewpager, 0);
        RecyclerView rv = list(licences);
        // 12 licences in all: the first page of 10, the other 2 when the list is scrolled to its end
        Ui.waitCount(rv, 10);
        // The scroll is repeated inside the condition because a single scroll may come before the
        // second page has arrived; the condition holds once 10 + 2 = 12 rows are counted.
        TestSupport.waitFor(() -> {
            Ui.scrollDown(licences.getView());
            return TestSupport.count(rv) == 12;
        });

        search(licences, "明辉");
        // "明辉" narrows the 12 licences to 2.
        Ui.waitCount(rv, 2);

        search(licences, "");
        // Clearing the box gives back the first page of 10, not the 12 loaded earlier, so a new
        // search restarts paging from the first page.
        Ui.waitCount(rv, 10);

        search(licences, "不存在的公司");
        Ui.waitCount(rv, 0);
        // With no match the list is empty and the page shows its empty text rather than stale
        // rows.
        assertNotNull(TestSupport.findShownText(licences.getView(), "暂无数据"));
    }
}
