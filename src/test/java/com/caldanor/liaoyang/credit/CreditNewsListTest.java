package com.caldanor.liaoyang.credit;

import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.credit.CreditInfoTest.click;
import static com.caldanor.liaoyang.TestSupport.findVisibleText;
import static com.caldanor.liaoyang.credit.CreditInfoTest.hasText;
import static com.caldanor.liaoyang.credit.CreditInfoTest.row;
import static com.caldanor.liaoyang.credit.CreditInfoTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.standin.Credit;
import com.caldanor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged credit news lists (DissentRepairControllerActivity), opened from the home grid's
 * named entries: title, columnCode (the interfaceName) and, for getNewData, newType.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditNewsListTest {

    private StandInServer server;
    private final List<Credit.News> removed = new ArrayList<>();

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void restore() {
        Credit.store(server).news.addAll(removed);
    }

    /** Starts the app and taps the home grid entry that opens the list. */
    static DissentRepairControllerActivity open(String entry) {
        MainActivity main = CreditInfoTest.launch();
        View home = main.findViewById(R.id.homeViewPager);
        waitFor(() -> {
            // Tall enough for every home section to be bound.
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            home.layout(0, 0, 1080, 20000);
            return findVisibleText(home, entry) != null;
        });
        View cell = findVisibleText(home, entry);
        while (!cell.hasOnClickListeners() && cell.getParent() instanceof View) {
            cell = (View) cell.getParent();
        }
        // Tapped at once: click()'s wait would let a late home reply rebind the grid, and this
        // row could then belong to another entry. The app run's first tap passes the guard.
        cell.performClick();
        return TestSupport.startNext(main, DissentRepairControllerActivity.class);
    }

    static String title(RecyclerView rv, int pos) {
        return ((TextView) row(rv, pos).findViewById(R.id.textViewTitle)).getText().toString();
    }

    @Test
    public void policies_pageThroughAndOpenOne() {
        DissentRepairControllerActivity a = open("政策法规");
        assertEquals("政策法规", ((TextView) a.findViewById(R.id.textViewTitle)).getText().toString());
        CustomRefreshView crv = a.findViewById(R.id.rv);
        RecyclerView rv = crv.getRecyclerView();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("政策法规第1条", title(rv, 0));
        assertEquals("发展改革委", ((TextView) row(rv, 0).findViewById(R.id.textViewLocation)).getText().toString());

        // 14 policies: the second page brings 4 and ends paging.
        scrollToEnd(rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
        assertTrue(crv.isNoMore());
        assertEquals("政策法规第14条", title(rv, 13));

        click(row(rv, 13));
        WebActivity web = TestSupport.startNext(a, WebActivity.class);
        assertEquals("政策法规第14条", web.getIntent().getStringExtra("title"));
        assertEquals("3", web.getIntent().getStringExtra("newtype"));
        // The page asks for the detail by id and newtype and shows its text.
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.mWebView));
        waitFor(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("政策法规第14条：政策法规正文"));
    }

    @Test
    public void listsOpenedWithoutNewType_stillLoad() {
        // Standards (standardSpecification) come with no newType extra.
        DissentRepairControllerActivity a = open("标准规范");
        RecyclerView rv = ((CustomRefreshView) a.findViewById(R.id.rv)).getRecyclerView();
        waitFor(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("标准规范第1条", title(rv, 0));

        // Without a newtype the row's page is asked for by id alone.
        click(row(rv, 0));
        WebActivity web = TestSupport.startNext(a, WebActivity.class);
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.mWebView));
        waitFor(() -> page.getLastLoadDataWithBaseURL() != null);
        assertTrue(page.getLastLoadDataWithBaseURL().data.contains("标准规范第1条：标准规范正文"));
    }

    @Test
    public void emptyList_showsNoData() {
        for (Credit.News n : Credit.store(server).news) {
            if (n.interfaceName.equals("standardSpecification")) removed.add(n);
        }
        Credit.store(server).news.removeAll(removed);
        DissentRepairControllerActivity a = open("标准规范");
        CustomRefreshView crv = a.findViewById(R.id.rv);
        waitFor(() -> hasText(crv, "暂无数据"));
        assertEquals(0, crv.getRecyclerView().getAdapter().getItemCount());
        assertTrue(crv.isNoMore());
    }
}
