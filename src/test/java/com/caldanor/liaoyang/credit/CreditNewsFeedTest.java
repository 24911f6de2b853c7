package com.caldanor.liaoyang.credit;

import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.credit.CreditInfoTest.click;
import static com.caldanor.liaoyang.credit.CreditInfoTest.row;
import static com.caldanor.liaoyang.credit.CreditInfoTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.UserHomeInfoBean;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.SearchActivity;
import com.caldanor.liaoyang.ui.fragment.CreditNewsFragment;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The city news feed (CreditNewsFragment with MessagePresenter and CreditNewsAdapter). Nothing in
 * the app hosts this fragment, so the test hosts it in a bare activity, with the city chosen as
 * CityChoiceActivity stores it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditNewsFeedTest {

    @Test
    public void feed_pagesThroughTheCityNews_andOpensAnItem() {
        startServer();
        UserHomeInfoBean user = KernelApplication.getmUserInfo();
        user.city_id = "5";
        KernelApplication.setUserInfo(user);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreditNewsFragment feed = new CreditNewsFragment();
        // commitNow attaches the fragment synchronously, so getView() is available right after.
        // Idling the main looper then runs any work the attach posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Page 1: the hot items as a banner row, then 10 news; page 2 brings the last 2.
        CustomRefreshView crv = feed.getView().findViewById(R.id.recyclerView);
        // CustomRefreshView wraps the RecyclerView, so rows and the adapter are read through
        // getRecyclerView.
        RecyclerView rv = crv.getRecyclerView();
        // 11 = the single banner row plus the ten news of page one. That puts the first news at
        // position 1.
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals(View.VISIBLE, feed.getView().findViewById(R.id.relTopHeader).getVisibility());
        assertEquals("辽阳信用资讯第3条", ((TextView) row(rv, 1).findViewById(R.id.textViewInfo)).getText().toString());
        scrollToEnd(rv);
        // 13 = 11 rows from page one plus the two news of page two. isNoMore then shows that
        // paging has stopped.
        waitFor(() -> rv.getAdapter().getItemCount() == 13);
        assertTrue(crv.isNoMore());

        // Position 1 is the first news row, so its page request ends with that row's id 3,
        // matching the text checked above.
        click(row(rv, 1));
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("select/page?id=3"));

        // The search bar opens SearchActivity with searchType "3".
        click(feed.getView().findViewById(R.id.relSearch));
        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("3", search.getStringExtra("searchType"));
    }
}
