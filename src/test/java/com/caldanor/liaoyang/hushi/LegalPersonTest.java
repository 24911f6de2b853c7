/*
 * Robolectric tests of the legal-person query screen, reached through Entry.appsTab after a phone
 * number is logged in. One test searches for a company, opens its CompanyDetailsActivity and walks
 * the detail tabs, which all share one RecyclerView. The other test checks the unfiltered list the
 * screen loads on opening, and that a search with no match swaps the list for the empty layout.
 * Each test logs in its own phone number.
 */
package com.caldanor.liaoyang.hushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.ui.activityhushi.CompanyDetailsActivity;
import com.caldanor.liaoyang.ui.activityhushi.LegalPersonActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Legal-person query: search companies, open one, read its detail tabs. */
@RunWith(RobolectricTestRunner.class)
public class LegalPersonTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * The query is the box text at the moment of the tap; an empty box is sent as a search and
     * lists every company.
     */
    private static void search(LegalPersonActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
        Ui.tap(a.findViewById(R.id.btn_search));
    }

    @Test
    public void appsTabSearchOpensCompanyWithItsRecordsByTab() {
        LegalPersonActivity legal = Entry.appsTab("13800000031", "法人查询", LegalPersonActivity.class);
        RecyclerView rv = legal.findViewById(R.id.legal_recyview);
        search(legal, "瑞丰");
        Ui.waitCount(rv, 1);
        // The row shows the credit code with its label prefix, and the match is on that whole
        // string.
        assertNotNull(TestSupport.findShownText(rv, "社会统一信用代码:91211000MA0R0002XB"));
        Ui.tapText(rv, "瑞丰食品（辽阳）有限公司");

        CompanyDetailsActivity detail = TestSupport.startNext(legal, CompanyDetailsActivity.class);
        TabLayout tabs = detail.findViewById(R.id.company_table);
        // Tabs are added only after the detail data loads, so their count must reach five before
        // any tab is read.
        TestSupport.waitFor(() -> tabs.getTabCount() == 5);
        assertEquals("基本信息", tabs.getTabAt(0).getText().toString());
        View root = TestSupport.root(detail);
        // first tab: the basic-info tables, each headed with its row-group count
        Ui.waitText(root, "工商登记信息(数据量:1)");
        Ui.waitText(root, "信用信息汇总(数据量:2)");
        Ui.waitText(root, "1200万元");

        RecyclerView rows = detail.findViewById(R.id.company_recyview);
        tabs.getTabAt(1).select();
        // Every tab fills the same RecyclerView, so it is scrolled back to the top before that
        // tab's first rows are looked for.
        rows.scrollToPosition(0);
        Ui.waitText(root, "第1条");
        Ui.waitText(root, "准予食品生产许可决定书");
        Ui.waitText(root, "第2条");
        Ui.waitText(root, "失效");

        tabs.getTabAt(3).select();
        rows.scrollToPosition(0);
        Ui.waitText(root, "守合同重信用企业名单");
        tabs.getTabAt(4).select();
        // Tab 4 must not show the tab 3 entry; waiting for its absence shows the rows were
        // replaced, not appended.
        TestSupport.waitFor(() -> TestSupport.findShownText(root, "守合同重信用企业名单") == null);
    }

    @Test
    public void emptySearchListsAllCompaniesAndNoMatchShowsEmptyLayout() {
        LegalPersonActivity legal = Entry.appsTab("13800000032", "法人查询", LegalPersonActivity.class);
        RecyclerView rv = legal.findViewById(R.id.legal_recyview);
        // the screen searches once with the empty box when it opens
        Ui.waitCount(rv, 6);

        search(legal, "不存在的公司");
        // A miss hides the list (GONE) and shows null_layout, instead of leaving an empty visible
        // list.
        TestSupport.waitFor(() -> legal.findViewById(R.id.null_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());

        search(legal, "");
        // Both conditions are needed: the list must become visible again and hold all 6 companies.
        TestSupport.waitFor(() -> rv.getVisibility() == View.VISIBLE && TestSupport.count(rv) == 6);
    }
}
