package com.caldanor.liaoyang.credit;

import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.credit.CreditInfoTest.click;
import static com.caldanor.liaoyang.credit.CreditInfoTest.hasText;
import static com.caldanor.liaoyang.credit.CreditInfoTest.row;
import static com.caldanor.liaoyang.credit.CreditInfoTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.standin.Credit;
import com.caldanor.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The paged credit news lists (DissentRepairControllerActivity), opened with the extras its
 * callers give: title, columnCode (the interfaceName) and, for getNewData, newType.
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

    /** Opens the list as CategoryCityFragment and HomeFragment do (goActivity with a bundle). */
    static DissentRepairControllerActivity open(String title, String columnCode, String newType) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("columnCode", columnCode);
        if (newType != null) {
            bundle.putString("newType", newType);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DissentRepairControllerActivity.class);
        intent.putExtras(bundle);
        return Robolectric.buildActivity(DissentRepairControllerActivity.class, intent).setup().get();
    }

    static String title(RecyclerView rv, int pos) {
        return ((TextView) row(rv, pos).findViewById(R.id.textViewTitle)).getText().toString();
    }

    @Test
    public void policies_pageThroughAndOpenOne() {
        DissentRepairControllerActivity a = open("政策法规", "getNewData", "3");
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
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("政策法规第14条", web.getStringExtra("title"));
        assertEquals("3", web.getStringExtra("newtype"));
        assertTrue(!web.getStringExtra("id").isEmpty());
    }

    @Test
    public void listsOpenedWithoutNewType_stillLoad() {
        // Notices, standards and the top_* lists are opened with no newType extra.
        DissentRepairControllerActivity a = open("通知公告", "noticeAnnouncement", null);
        RecyclerView rv = ((CustomRefreshView) a.findViewById(R.id.rv)).getRecyclerView();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("通知公告第1条", title(rv, 0));
    }

    @Test
    public void emptyList_showsNoData() {
        for (Credit.News n : Credit.store(server).news) {
            if (n.interfaceName.equals("standardSpecification")) removed.add(n);
        }
        Credit.store(server).news.removeAll(removed);
        DissentRepairControllerActivity a = open("标准规范", "standardSpecification", null);
        CustomRefreshView crv = a.findViewById(R.id.rv);
        waitFor(() -> hasText(crv, "暂无数据"));
        assertEquals(0, crv.getRecyclerView().getAdapter().getItemCount());
        assertTrue(crv.isNoMore());
    }
}
