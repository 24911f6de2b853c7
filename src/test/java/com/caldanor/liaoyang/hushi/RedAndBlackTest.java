/*
 * Robolectric tests of the red-and-black screen opened from the home grid, where page 0 is the red
 * list and page 1 the black list, each a fragment with its own CustomRefreshView. A tapped row
 * opens HomeItemDetailsActivity, whose heading and measures section differ by list: the red detail
 * shows "激励措施", the black one "惩戒措施" and not "激励措施". The third test checks name search on the red
 * page: a filtered count, the full list again when the box is empty, and the empty text when
 * nothing matches. list is package-visible because TapViewPageTest reads its red, black and
 * penalty pages the same way.
 */
package com.caldanor.liaoyang.hushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemDetailsActivity;
import com.caldanor.liaoyang.ui.activityhushi.RedAndBlackPageActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Red and black lists: each tab lists its own entries, searched and opened. */
@RunWith(RobolectricTestRunner.class)
public class RedAndBlackTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Not private, as TapViewPageTest reuses it for its own pages; getView must already be
     * non-null.
     */
    static RecyclerView list(Fragment page) {
        return ((CustomRefreshView) page.getView().findViewById(R.id.rv)).getRecyclerView();
    }

    private static RedAndBlackPageActivity openFromHome() {
        return Entry.homeGrid("红黑榜", RedAndBlackPageActivity.class);
    }

    @Test
    public void homeGridRedListOpensRedDetail() {
        RedAndBlackPageActivity page = openFromHome();
        // The title order fixes index 0 as red and index 1 as black.
        assertEquals(List.of("红名单", "黑名单"), Ui.pageTitles(page, R.id.tab_viewpager));
        RecyclerView red = list(TestSupport.page(page, R.id.tab_viewpager, 0));
        Ui.waitCount(red, 3);
        Ui.tapText(red, "安泰药业有限公司");

        HomeItemDetailsActivity detail = TestSupport.startNext(page, HomeItemDetailsActivity.class);
        View root = TestSupport.root(detail);
        Ui.waitText(root, "纳税信用A级纳税人名单");
        List<String> shown = TestSupport.shownTexts(root);
        assertTrue(shown.toString(), shown.contains("红榜详情"));
        // The detail shows the legal representative's ID number masked in the middle.
        Ui.waitText(root, "211006********0055");
        Ui.waitText(root, "激励措施");
    }

    @Test
    public void blackTabHoldsOnlyBlackEntriesAndOpensBlackDetail() {
        RedAndBlackPageActivity page = openFromHome();
        RecyclerView black = list(TestSupport.page(page, R.id.tab_viewpager, 1));
        Ui.waitCount(black, 3);
        assertNotNull(TestSupport.findShownText(black, "宏达物流有限公司"));
        // A red-list company absent from the black tab shows the tab lists only its own entries,
        // not both lists together.
        assertEquals(null, TestSupport.findShownText(black, "安泰药业有限公司"));
        Ui.tapText(black, "宏达物流有限公司");

        HomeItemDetailsActivity detail = TestSupport.startNext(page, HomeItemDetailsActivity.class);
        View root = TestSupport.root(detail);
        Ui.waitText(root, "限制高消费、限制招投标");
        List<String> shown = TestSupport.shownTexts(root);
        assertTrue(shown.toString(), shown.contains("黑榜详情"));
        Ui.waitText(root, "惩戒措施");
        // The texts are read again after the waits, so the absence check runs against the fully
        // loaded detail.
        assertFalse(TestSupport.shownTexts(root).contains("激励措施"));
    }

    @Test
    public void searchFiltersByNameEmptyBoxListsAllNoMatchShowsEmptyText() {
        RedAndBlackPageActivity page = openFromHome();
        Fragment redPage = TestSupport.page(page, R.id.tab_viewpager, 0);
        RecyclerView red = list(redPage);
        Ui.waitCount(red, 3);
        // One box is reused for all three searches; each search replaces its text before the
        // button is tapped.
        EditText box = redPage.getView().findViewById(R.id.et_search);

        box.setText("瑞丰");
        Ui.tap(redPage.getView().findViewById(R.id.btn_search));
        // "瑞丰" matches 1 of the 3 red entries.
        Ui.waitCount(red, 1);

        box.setText("");
        Ui.tap(redPage.getView().findViewById(R.id.btn_search));
        // An empty box is sent as a search with no filter and gives back all 3.
        Ui.waitCount(red, 3);

        box.setText("不存在的公司");
        Ui.tap(redPage.getView().findViewById(R.id.btn_search));
        Ui.waitCount(red, 0);
        // No match leaves zero rows and shows the page's empty text.
        assertNotNull(TestSupport.findShownText(redPage.getView(), "暂无数据"));
    }
}
