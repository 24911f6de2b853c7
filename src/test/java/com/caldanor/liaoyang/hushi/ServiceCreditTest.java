/*
 * Robolectric tests of the My credit screens, reached through Entry.myselfTab by tapping
 * arl_my_coupon on the Myself tab. On MyCreditActivity, arl_permission_admin opens the objection
 * list and arl_setting the repair list; both are ServiceItemCreditActivity and are told apart only
 * by their title. The tests check that each list holds only its own kind of application for
 * APPLICANT, that an objection row opens ServiceItemCreditDetailsActivity with the applicant's
 * fields, and that a user with no applications sees the empty text.
 */
package com.caldanor.liaoyang.hushi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.ui.activityhushi.MyCreditActivity;
import com.caldanor.liaoyang.ui.activityhushi.ServiceItemCreditActivity;
import com.caldanor.liaoyang.ui.activityhushi.ServiceItemCreditDetailsActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** My credit menu: the user's objection and repair applications and their details. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCreditTest {

    /** The applicant whose applications the stand-in holds. */
    private static final String APPLICANT = "13800000007";

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static RecyclerView list(ServiceItemCreditActivity a) {
        return ((CustomRefreshView) a.findViewById(R.id.rv)).getRecyclerView();
    }

    /**
     * Takes any Activity because both the list and the detail screens carry textViewTitle.
     */
    private static String title(android.app.Activity a) {
        return ((TextView) a.findViewById(R.id.textViewTitle)).getText().toString();
    }

    @Test
    public void myselfMyCreditObjectionListOpensDetail() {
        // The Myself tab entry is the view with id arl_my_coupon, which opens MyCreditActivity.
        MyCreditActivity myCredit = Entry.myselfTab(APPLICANT, R.id.arl_my_coupon, MyCreditActivity.class);
        Ui.tap(myCredit.findViewById(R.id.arl_permission_admin));
        ServiceItemCreditActivity dissent = TestSupport.startNext(myCredit, ServiceItemCreditActivity.class);
        assertEquals("信用异议", title(dissent));
        RecyclerView rv = list(dissent);
        // APPLICANT has exactly one objection.
        Ui.waitCount(rv, 1);
        assertNotNull(TestSupport.findShownText(rv, "处罚决定日期登记有误"));
        Ui.tapText(rv, "恒信建材有限公司");

        ServiceItemCreditDetailsActivity detail = TestSupport.startNext(dissent, ServiceItemCreditDetailsActivity.class);
        View root = TestSupport.root(detail);
        // The applicant name must be shown before the texts are captured, so the snapshot reflects
        // the loaded detail.
        Ui.waitText(root, "周晓");
        List<String> shown = TestSupport.shownTexts(root);
        assertEquals("信用异议详情", title(detail));
        assertTrue(shown.toString(), shown.contains("申请人姓名"));
        Ui.waitText(root, "审批状态");
        Ui.waitText(root, "拒绝");
        // This is checked on the snapshot taken earlier, so the masked ID has to be on screen by
        // the time the applicant name is.
        assertTrue(shown.toString(), shown.contains("211002********0077"));
    }

    @Test
    public void repairRowListsRepairApplicationsNotObjections() {
        MyCreditActivity myCredit = Entry.myselfTab(APPLICANT, R.id.arl_my_coupon, MyCreditActivity.class);
        Ui.tap(myCredit.findViewById(R.id.arl_setting));
        ServiceItemCreditActivity repair = TestSupport.startNext(myCredit, ServiceItemCreditActivity.class);
        assertEquals("信用修复", title(repair));
        RecyclerView rv = list(repair);
        Ui.waitCount(rv, 2);
        assertNotNull(TestSupport.findShownText(rv, "宏达物流有限公司"));
        // The objection's company is absent here, so the repair list does not mix in objections.
        assertNull(TestSupport.findShownText(rv, "恒信建材有限公司"));
    }

    @Test
    public void userWithoutApplicationsSeesEmptyText() {
        // A phone number with no applications of either kind.
        MyCreditActivity myCredit = Entry.myselfTab("13800000041", R.id.arl_my_coupon, MyCreditActivity.class);
        Ui.tap(myCredit.findViewById(R.id.arl_permission_admin));
        ServiceItemCreditActivity dissent = TestSupport.startNext(myCredit, ServiceItemCreditActivity.class);
        // The wait is on the empty text, since a zero row count also holds before loading finishes
        // and would prove nothing.
        TestSupport.waitFor(() -> TestSupport.findShownText(dissent.findViewById(R.id.rv), "暂无数据") != null);
        assertEquals(0, TestSupport.count(list(dissent)));
    }
}
