/*
 * Drives four search screens under Robolectric against a local server started before every test.
 * Each test logs in as its own phone number, so each has its own saved search history. A test
 * starts its screen by Intent through start, types into the search box via AppsUi, and uses
 * waitFor to poll until the asynchronous reply shows. It then checks view visibility, list counts,
 * toasts, the history SPUtil stores under the user's id, and the Intent each tap starts. The first
 * test builds on its own state: the grant made after the first tap changes what the second tap on
 * the same row opens, and its keywords become the history a new screen shows.
 */
package com.caldanor.liaoyang.apps;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.root;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.city.activity.AppAuthActivity;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.CategoryAppSearchActivity;
import com.caldanor.liaoyang.ui.activity.CreditNewsSearchActivity;
import com.caldanor.liaoyang.ui.activity.SearchActivity;
import com.caldanor.liaoyang.ui.activity.SearchResultActivity;
import com.caldanor.liaoyang.ui.activityhushi.RedAndBlackPageActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.liaoyang.utils.SPUtil;
import com.google.android.flexbox.FlexboxLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Search: apps with a per-user history (SearchActivity), apps and news (SearchResultActivity),
 * more apps (CategoryAppSearchActivity) and credit news (CreditNewsSearchActivity). Nothing in
 * the app starts these screens, so they are started by Intent as their callers would.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs before each test so that every screen's requests have a server to answer them.
     */
    @Before
    public void setUp() {
        startServer();
    }

    /**
     * Builds an Intent for the given activity class and adds one String extra only when key is
     * non-null. The credit news screen passes null and gets none. setup() then takes the activity
     * through create, start and resume before it is returned.
     */
    private static <T extends android.app.Activity> T start(Class<T> c, String key, String value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        if (key != null) {
            i.putExtra(key, value);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void searchAppsKeepsHistoryAndOpensAnAppThroughItsAuthorization() {
        // A separate login per test keeps this test's history key, from getUserId_2, apart from
        // the other tests'.
        loginAs("13800000521");
        SearchActivity search = start(SearchActivity.class, "searchType", "1");
        RecyclerView grid = search.findViewById(R.id.recycler_app);
        AppsUi.search(search.findViewById(R.id.editTextSearch), "查询");
        // The search is asynchronous; waitFor polls until the grid holds the four matches this
        // keyword returns.
        waitFor(() -> TestSupport.count(grid) == 4);
        assertEquals(View.VISIBLE, search.findViewById(R.id.app_linear).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.linSearchHistory).getVisibility());
        // History is stored as a list's string form under the user's id, so after one search it
        // holds just that keyword.
        assertEquals("[查询]", SPUtil.getStringForDefault(KernelApplication.getUserId_2()));

        // not authorized yet: the authorization screen
        AppsUi.tapText(grid, "公积金查询");
        // The row's id, 301, reaches the authorization screen in the "id" extra.
        Intent ask = AppsUi.nextStarted(search, AppAuthActivity.class);
        assertEquals("301", ask.getStringExtra("id"));
        AppAuthActivity auth = Robolectric.buildActivity(AppAuthActivity.class, ask).setup().get();
        ((RadioButton) auth.findViewById(R.id.isAuth)).setChecked(true);
        AppsUi.tap(auth.findViewById(R.id.un_authorization));
        waitFor(auth::isFinishing);

        // authorized: the app's page
        AppsUi.tapText(grid, "公积金查询");
        // Once granted, the same row starts WebUrlActivity with the app's static page instead of
        // asking again.
        Intent web = AppsUi.nextStarted(search, WebUrlActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/static/apps/301.html"));

        // an app that needs no authorization opens its own screen at once
        AppsUi.search(search.findViewById(R.id.editTextSearch), "红黑榜");
        // This keyword matches a single row, which opens its own native screen with no
        // authorization step.
        waitFor(() -> TestSupport.count(grid) == 1);
        AppsUi.tapText(grid, "红黑榜");
        AppsUi.nextStarted(search, RedAndBlackPageActivity.class);

        // the same keyword again is not added twice; a new one is
        AppsUi.search(search.findViewById(R.id.editTextSearch), "查询");
        AppsUi.search(search.findViewById(R.id.editTextSearch), "信用");
        assertEquals("[查询, 红黑榜, 信用]", SPUtil.getStringForDefault(KernelApplication.getUserId_2()));

        // a new visit shows the history; the trash clears it, the cancel closes
        SearchActivity again = start(SearchActivity.class, "searchType", "1");
        // A new screen reads the saved history: three keywords, one chip each in the flexbox.
        assertEquals(View.VISIBLE, again.findViewById(R.id.linSearchHistory).getVisibility());
        assertEquals(3, ((FlexboxLayout) again.findViewById(R.id.flexHistory)).getChildCount());
        AppsUi.tap(again.findViewById(R.id.textViewDel));
        assertEquals(View.GONE, again.findViewById(R.id.linSearchHistory).getVisibility());
        // After the trash tap the stored value reads back as an empty string.
        assertEquals("", SPUtil.getStringForDefault(KernelApplication.getUserId_2()));
        // An empty search afterwards puts no chip back, so the history stays empty.
        AppsUi.search(again.findViewById(R.id.editTextSearch), "");
        assertEquals(0, ((FlexboxLayout) again.findViewById(R.id.flexHistory)).getChildCount());
        AppsUi.tap(again.findViewById(R.id.texViewCancel));
        assertTrue(again.isFinishing());
    }

    @Test
    public void emptyAndUnmatchedSearchesShowTheHistory() {
        loginAs("13800000522");
        SearchActivity search = start(SearchActivity.class, "searchType", "1");
        // Whitespace-only input is treated as empty: a toast, and the app results area stays
        // hidden.
        AppsUi.search(search.findViewById(R.id.editTextSearch), "   ");
        assertEquals("请输入搜索内容", latestToast());
        assertEquals(View.GONE, search.findViewById(R.id.app_linear).getVisibility());

        AppsUi.search(search.findViewById(R.id.editTextSearch), "无此应用");
        // An unmatched keyword is answered by a toast after the reply. The history panel stays in
        // place of the results.
        waitFor(() -> "暂无数据".equals(latestToast()));
        assertEquals(View.GONE, search.findViewById(R.id.app_linear).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.linSearchHistory).getVisibility());
        // the clear button empties the box
        AppsUi.tap(search.findViewById(R.id.imgViewDel));
        assertEquals("", ((EditText) search.findViewById(R.id.editTextSearch)).getText().toString());
    }

    @Test
    public void resultPageListsAppsAndNewsAndLeadsToMoreApps() {
        loginAs("13800000523");
        SearchResultActivity result = start(SearchResultActivity.class, "keyWord", "信用");
        RecyclerView rv = result.findViewById(R.id.recyclerView);
        // The apps section header shows first; waiting for it shows that the reply has been
        // rendered.
        AppsUi.waitForText(root(result), "相关服务");
        assertEquals(View.GONE, result.findViewById(R.id.relNoData).getVisibility());
        assertTrue(TestSupport.shownTexts(root(result)).contains("信用修复"));
        // 4 apps: header + 4 rows + "more"; 8 articles: header + 8 rows + footer
        AppsUi.waitForText(root(result), "相关文章");
        // Both sections share one adapter: 1 + 4 + 1 = 6 app items plus 1 + 8 + 1 = 10 article
        // items gives 16.
        assertEquals(16, TestSupport.count(rv));

        AppsUi.tapText(rv, "查看更多");
        // The "more" row forwards the same keyword to the more-apps screen.
        Intent more = AppsUi.nextStarted(result, CategoryAppSearchActivity.class);
        assertEquals("信用", more.getStringExtra("keyWord"));

        AppsUi.tap(result.findViewById(R.id.imageViewLeft));
        assertTrue(result.isFinishing());
    }

    @Test
    public void resultPageWithoutMatchesShowsTheEmptyPage() {
        loginAs("13800000524");
        SearchResultActivity result = start(SearchResultActivity.class, "keyWord", "无此内容");
        // The wait is on the empty page itself, since that view is what the reply switches on; the
        // list is hidden at the same time.
        waitFor(() -> result.findViewById(R.id.relNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, result.findViewById(R.id.recyclerView).getVisibility());
        AppsUi.tap(result.findViewById(R.id.texViewCancel));
        assertTrue(result.isFinishing());
    }

    @Test
    public void moreAppsListsTheMatchesAndOpensOne() {
        loginAs("13800000525");
        CategoryAppSearchActivity apps = start(CategoryAppSearchActivity.class, "keyWord", "信用");
        // CustomRefreshView wraps the real RecyclerView, so counts and taps must use the inner
        // view it returns.
        RecyclerView rv = ((CustomRefreshView) apps.findViewById(R.id.recyclerView)).getRecyclerView();
        waitFor(() -> TestSupport.count(rv) == 4);
        assertEquals(View.VISIBLE, apps.findViewById(R.id.textViewTopTitle).getVisibility());
        AppsUi.tapText(rv, "信用住");
        // The first tapped row passes its code, 402, in the "code" extra.
        assertEquals("402", AppsUi.nextStarted(apps, AppWebViewActivity.class).getStringExtra("code"));

        // a native app opens its page in the web view
        AppsUi.search(apps.findViewById(R.id.editTextSearch), "双公示");
        waitFor(() -> TestSupport.count(rv) == 1);
        AppsUi.tapText(rv, "双公示");
        Intent open = AppsUi.nextStarted(apps, AppWebViewActivity.class);
        // Building the web view screen from the started Intent makes it load the app page. The URL
        // is recorded asynchronously, so the shadow is polled until one appears.
        android.webkit.WebView page = Robolectric.buildActivity(AppWebViewActivity.class, open).setup().get().findViewById(R.id.mWebView);
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/static/apps/202.html"));

        // No match shows the not-found text and hides the top title.
        AppsUi.search(apps.findViewById(R.id.editTextSearch), "无此应用");
        AppsUi.waitForText(root(apps), "未查询到相关信息");
        assertEquals(View.GONE, apps.findViewById(R.id.textViewTopTitle).getVisibility());
    }

    @Test
    public void creditNewsSearchListsArticlesAndOpensOne() {
        loginAs("13800000526");
        CreditNewsSearchActivity news = start(CreditNewsSearchActivity.class, null, null);
        RecyclerView rv = ((CustomRefreshView) news.findViewById(R.id.recyclerView)).getRecyclerView();
        AppsUi.search(news.findViewById(R.id.editTextSearch), "");
        assertEquals("请输入搜索内容", latestToast());
        // one hit, the last page: the next search must still page
        AppsUi.search(news.findViewById(R.id.editTextSearch), "信用修复");
        waitFor(() -> TestSupport.count(rv) == 1);
        AppsUi.tapText(rv, "信用修复办理指南");
        assertTrue(AppsUi.nextStarted(news, AppWebViewActivity.class).getStringExtra("url").endsWith("/static/news/2.html"));

        // 11 hits: a full page of 10, then scrolling to the end loads the 11th
        AppsUi.search(news.findViewById(R.id.editTextSearch), "信");
        // The first page holds exactly 10 rows, one short of all 11 matches.
        waitFor(() -> TestSupport.count(rv) == 10);
        View screen = root(news);
        // Robolectric does not lay views out on its own. Measuring and laying out the root at 1080
        // by 1200 gives the RecyclerView a real size, so a scroll can reach its end and trigger
        // the next page.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1200);
        // The very large offset scrolls past the last row, whatever each row's height.
        rv.scrollBy(0, 100000);
        waitFor(() -> TestSupport.count(rv) == 11);

        AppsUi.search(news.findViewById(R.id.editTextSearch), "无此内容");
        AppsUi.waitForText(root(news), "未查询到相关信息");
        // A new search replaces the list, so the earlier article must no longer be shown.
        assertNull(TestSupport.findShownText(root(news), "信用修复办理指南"));
    }
}
