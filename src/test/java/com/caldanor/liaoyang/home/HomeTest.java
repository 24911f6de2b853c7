package com.caldanor.liaoyang.home;

import static com.caldanor.liaoyang.TestSupport.findVisibleText;
import static com.caldanor.liaoyang.TestSupport.fragment;
import static com.caldanor.liaoyang.TestSupport.idle;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.post;
import static com.caldanor.liaoyang.TestSupport.startApp;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.visibleTexts;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebActivity;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.city.activity.CityActivityActivity;
import com.caldanor.liaoyang.city.activity.DissentRepairControllerActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activityhushi.HomeItemActivity;
import com.caldanor.liaoyang.ui.activityhushi.IconActivity;
import com.caldanor.liaoyang.ui.activityhushi.RedAndBlackPageActivity;
import com.caldanor.liaoyang.ui.activityhushi.TapViewPageActivity;
import com.caldanor.liaoyang.ui.activityhushi.TwoPublicityViewPageActivity;
import com.caldanor.liaoyang.ui.fragment.HomeFragment;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.standin.Credit;
import com.caldanor.standin.Home;
import com.caldanor.standin.StandInServer;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;


/**
 * The home tab's jobs, each from the app's start (Splash, then Main on the home tab), against the
 * stand-in: the sections, the grid routing, reading banners, news and dynamics, the credit score
 * page, the scan button and the dynamic news list; then the branches the page rests on. The
 * screen is made tall enough for every home section to be laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h20000dp-mdpi")
public class HomeTest {
    /**
     * Static and never reset, so every nextPhone call in the run gives a number not used before.
     * The first call gives 13900044001.
     */
    private static final AtomicLong PHONE = new AtomicLong(13900044000L);
    private StandInServer server;

    @Before
    public void setUp() {
        // Every home module is switched on (value 1), so a test sees the full page unless it turns
        // modules off itself.
        server = startServer();
        for (String m : Home.MODULES) {
            Home.setModule(server, m, 1);
        }
        // A test that sets down to true would otherwise make the home requests of later tests
        // fail.
        Home.store(server).down = false;
    }

    @After
    public void tearDown() {
        // The same reset as in setUp runs again after each test. Tests that switch modules off
        // therefore leave the store as they found it, even when an assertion fails.
        for (String m : Home.MODULES) {
            Home.setModule(server, m, 1);
        }
        Home.store(server).down = false;
    }

    // ---- jobs ----

    /** A certified user sees the score header and every section with the stand-in's data. */
    @Test
    public void homePageShowsEachSectionForACertifiedUser() {
        // The user is certified before launch, so the app starts with a logged-in, certified user.
        String phone = newCertifiedUser();
        MainActivity main = launchToMain();
        HomeFragment home = fragment(main, HomeFragment.class);
        View root = home.getView();

        String hotNews = main.getString(R.string.home_hot_news);
        // The shop, the good and the hot-news header arrive by different requests, so all three
        // are awaited. texts() lays the tree out again on each poll.
        waitFor(() -> texts(root).contains("老街面馆") && texts(root).contains("保温水杯") && texts(root).contains(hotNews));
        List<String> texts = texts(root);
        // header: the score of the logged-in, certified user
        assertEquals(View.VISIBLE, root.findViewById(R.id.fen_f).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.renzheng).getVisibility());
        // The header shows the score string exactly as KernelApplication stores it.
        assertEquals(KernelApplication.getCreditScore(), ((TextView) root.findViewById(R.id.integral_num)).getText().toString());
        assertEquals(phone, server.state.userByPhone(phone).telephone);
        // banner pages from the roll news
        UltraViewPager banner = find(root, UltraViewPager.class);
        assertNotNull(banner);
        // A count above zero shows that the banner got pages from the roll news, not just an empty
        // adapter.
        assertTrue(banner.getAdapter().getCount() > 0);
        // recommended apps, credit dynamics marquee, credit services, shops by type, goods, hot news
        assertTrue(texts.contains("政策法规"));
        assertTrue(texts.contains("诚信商户评选结果公示"));
        assertTrue(texts.contains("行政服务"));
        assertTrue(texts.contains("餐饮") && texts.contains("零售"));
        assertTrue(texts.contains("ViP特价：45"));
        assertFalse("a withdrawn good is not offered", texts.contains("旧款雨伞"));
        assertEquals(View.GONE, root.findViewById(R.id.viewError).getVisibility());

        // a tab of the shops strip shows that type's shops
        clickText(root, "零售");
        // After the tab tap the tree is laid out again so the strip's new rows are bound before
        // texts are read.
        layout(root);
        assertTrue(texts(root).toString(), texts(root).contains("惠民超市"));
        assertFalse(texts(root).contains("老街面馆"));

        // "all" of the credit services goes to tab 1
        click(root.findViewById(R.id.home_addService_All));
        // The "all" button only switches the home ViewPager, so the test waits for its current
        // item to reach 1.
        waitFor(() -> ((ViewPager) main.findViewById(R.id.homeViewPager)).getCurrentItem() == 1);
    }

    /** With no shop to recommend the page shows its other sections and no shop strip. */
    @Test
    public void noShopsLeavesOutTheStrip() {
        // A copy is taken before clearing. The finally block puts the shops back even if an
        // assertion fails, so later tests still have them.
        List<Home.Shop> shops = new ArrayList<>(Home.store(server).shops);
        Home.store(server).shops.clear();
        try {
            newCertifiedUser();
            MainActivity main = launchToMain();
            View root = fragment(main, HomeFragment.class).getView();
            // The goods text shows the page has loaded, so the missing shop-type tab is not just
            // an unfinished reply.
            waitFor(() -> texts(root).contains("保温水杯"));
            layout(root);
            assertFalse(texts(root).contains("餐饮"));
        } finally {
            Home.store(server).shops.addAll(shops);
        }
    }

    /** The named grid entries open their screens. */
    @Test
    public void gridEntriesOpenTheirScreens() {
        MainActivity main = launchToMain();
        View root = fragment(main, HomeFragment.class).getView();
        waitFor(() -> texts(root).contains("诚信活动"));
        ShadowActivity shadow = shadowOf(main);
        // Any intent started during launch is drained first, so each clickAndNext below reads only
        // the intent from its own tap.
        shadow.getNextStartedActivity();

        // Each entry is tapped and checked in turn. An entry that opens nothing fails inside
        // clickAndNext instead of picking up an older intent.
        Intent policy = clickAndNext(main, root, "政策法规");
        assertEquals(DissentRepairControllerActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("getNewData", policy.getStringExtra("columnCode"));
        assertEquals("3", policy.getStringExtra("newType"));
        Intent dynamic = clickAndNext(main, root, "信用动态");
        assertEquals("2", dynamic.getStringExtra("newType"));
        Intent standard = clickAndNext(main, root, "标准规范");
        assertEquals("standardSpecification", standard.getStringExtra("columnCode"));
        Intent publicity = clickAndNext(main, root, "信用公示");
        assertEquals(TapViewPageActivity.class.getName(), publicity.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is missing, so a missing "type" fails this check
        // for 1.
        assertEquals(1, publicity.getIntExtra("type", 0));
        assertEquals(RedAndBlackPageActivity.class.getName(), clickAndNext(main, root, "红黑榜").getComponent().getClassName());
        assertEquals(TwoPublicityViewPageActivity.class.getName(), clickAndNext(main, root, "双公示").getComponent().getClassName());
        Intent active = clickAndNext(main, root, "诚信活动");
        assertEquals(CityActivityActivity.class.getName(), active.getComponent().getClassName());
        assertEquals("home", active.getStringExtra("TYPE"));
    }

    /** A banner opens its article; a hot news item opens its page; a dynamic opens its text. */
    @Test
    public void bannerNewsAndDynamicsOpenTheirArticles() {
        MainActivity main = launchToMain();
        View root = fragment(main, HomeFragment.class).getView();
        // The banner view and its adapter come in separately, and the marquee text comes from
        // another reply, so all are awaited together.
        waitFor(() -> find(root, UltraViewPager.class) != null && find(root, UltraViewPager.class).getAdapter() != null
                && texts(root).contains("诚信商户评选结果公示"));

        UltraViewPager banner = find(root, UltraViewPager.class);
        ViewGroup page = (ViewGroup) banner.getViewPager().getChildAt(0);
        String title = ((TextView) page.findViewById(R.id.textViewTitle)).getText().toString();
        // Intents already queued are dropped, so startNext returns the article opened by the
        // banner tap.
        shadowOf(main).getNextStartedActivity();
        click(page.findViewById(R.id.imageViewBanner));
        WebActivity article = startNext(main, WebActivity.class);
        assertEquals("2", article.getIntent().getStringExtra("newtype"));
        assertEquals(title, ((TextView) article.findViewById(R.id.textViewTitle)).getText().toString());
        WebView web = article.findViewById(R.id.mWebView);
        // The article text is fetched after the activity opens, so the test waits for
        // loadDataWithBaseURL.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.length() > 0);

        // hot news without a video: the article's static page
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The hot news header is itself a list row, so the first item is the row laid out right
        // after it.
        View hot = rowAfterText(root, main.getString(R.string.home_hot_news));
        assertNotNull(hot);
        String hotTitle = ((TextView) hot.findViewById(R.id.shop_fen)).getText().toString();
        click(hot);
        WebUrlActivity pageView = startNext(main, WebUrlActivity.class);
        assertEquals("热点新闻详情", ((TextView) pageView.findViewById(R.id.textViewTitle)).getText().toString());
        String url = shadowOf((WebView) pageView.findViewById(R.id.mWebView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        assertFalse(hotTitle.isEmpty());
        assertNotNull(list);

        // hot news with a video: its text in the article view
        Credit.Item video = null;
        // No break: the last item in the store that is hot, has a video and is not an ad is the
        // one used.
        for (Credit.Item it : Credit.store(server).items) {
            if (it.hot && it.withVideo && !it.ad) {
                video = it;
            }
        }
        assertNotNull(video);
        clickText(root, video.title);
        WebActivity videoText = startNext(main, WebActivity.class);
        assertEquals(video.content, videoText.getIntent().getStringExtra("content"));
        // For a hot item with a video, the content extra is loaded into the WebView unchanged as
        // data.
        assertEquals(video.content, shadowOf((WebView) videoText.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data);

        // the marquee: the dynamic shown opens with its content
        SimpleMarqueeView marquee = find(root, SimpleMarqueeView.class);
        // Tapping the marquee opens the dynamic it is showing, which here is the one with the
        // awaited title.
        click(marquee);
        WebActivity dynamic = startNext(main, WebActivity.class);
        assertEquals("诚信商户评选结果公示", dynamic.getIntent().getStringExtra("title"));
        String html = shadowOf((WebView) dynamic.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("二十家商户"));
    }

    /** The score header opens the credit score page with score and level. */
    @Test
    public void scoreHeaderOpensMyCreditScore() {
        newCertifiedUser();
        MainActivity main = launchToMain();
        View root = fragment(main, HomeFragment.class).getView();
        // Intents already queued are dropped, so startNext finds the score page opened by the
        // header tap.
        shadowOf(main).getNextStartedActivity();
        click(root.findViewById(R.id.fen_f));
        IconActivity icon = startNext(main, IconActivity.class);
        // All three texts on the score page are built from the values KernelApplication holds
        // after the certified login.
        assertEquals(KernelApplication.getCreditScoreName(), ((TextView) icon.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("您的信用分: " + KernelApplication.getCreditScore(), ((TextView) icon.findViewById(R.id.creditScore)).getText().toString());
        assertEquals("您的信用状况: " + KernelApplication.getCreditLevelName(), ((TextView) icon.findViewById(R.id.grade)).getText().toString());
    }

    /** The first scan tap asks for the permissions; once granted, the next opens the camera. */
    @Test
    public void scanAsksPermissionsThenOpensTheCamera() {
        MainActivity main = launchToMain();
        View root = fragment(main, HomeFragment.class).getView();
        shadowOf(main).getNextStartedActivity();
        // With nothing granted yet, the first tap only asks for permissions.
        click(root.findViewById(R.id.scan));
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);
        List<String> names = java.util.Arrays.asList(asked.requestedPermissions);
        assertTrue(names.contains(Manifest.permission.CAMERA));
        Intent first = shadowOf(main).getNextStartedActivity();
        // Any intent started before the answer may be null or something else, but it must not be
        // the camera capture action.
        assertTrue("no camera before the answer", first == null || !"android.media.action.IMAGE_CAPTURE".equals(first.getAction()));

        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted on the shadow application, so later permission checks pass.
        // Robolectric records the request but never answers it, so the result is then delivered by
        // hand with every permission granted.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // The results array must have the same length as the requested permissions, one
        // PERMISSION_GRANTED each.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        idle();

        // With permissions held, the second tap goes straight to the camera intent.
        click(root.findViewById(R.id.scan));
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertNotNull(camera);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
    }

    /** The dynamics list pages through every dynamic and opens one. */
    @Test
    public void dynamicNewsListPagesAndOpensAnItem() {
        MainActivity main = launchToMain();
        View root = fragment(main, HomeFragment.class).getView();
        // The entry view is awaited before the queue is drained and the entry is tapped.
        waitFor(() -> root.findViewById(R.id.XinYongD) != null);
        shadowOf(main).getNextStartedActivity();
        click(root.findViewById(R.id.XinYongD));
        HomeItemActivity list = startNext(main, HomeItemActivity.class);
        assertEquals("信用动态", ((TextView) list.findViewById(R.id.textViewTitle)).getText().toString());
        CustomRefreshView rv = list.findViewById(R.id.rv);
        RecyclerView recycler = rv.getRecyclerView();
        // The first page holds ten dynamics.
        waitFor(() -> recycler.getAdapter().getItemCount() == 10);
        int total = Home.store(server).dynamics.size();
        // At 800 pixels only part of the list fits, so the large scroll reaches the end and asks
        // for the next page. A 20000-pixel layout would show every row with nothing left to
        // scroll.
        layout(list.getWindow().getDecorView(), 800);
        recycler.scrollBy(0, 100000);
        waitFor(() -> recycler.getAdapter().getItemCount() == total);
        assertTrue(rv.isNoMore());

        // Laying out, scrolling to the top and laying out again attaches position 0.
        // findViewByPosition returns null for a row that is not laid out.
        layout(list.getWindow().getDecorView(), 800);
        recycler.scrollToPosition(0);
        layout(list.getWindow().getDecorView(), 800);
        View first = recycler.getLayoutManager().findViewByPosition(0);
        String firstTitle = ((TextView) first.findViewById(R.id.textViewTitle)).getText().toString();
        click(first);
        WebActivity article = startNext(list, WebActivity.class);
        assertEquals(firstTitle, article.getIntent().getStringExtra("title"));
        assertNotNull(shadowOf((WebView) article.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL());
    }

    // ---- branches ----

    /** Sections the server switches off are not shown; credit_score off hides the score entry. */
    @Test
    public void switchedOffSectionsAreLeftOut() {
        newCertifiedUser();
        // These four modules are switched off before launch, so the first home load already leaves
        // those sections out.
        Home.setModule(server, "banner", 0);
        Home.setModule(server, "hotNews", 0);
        Home.setModule(server, "recommend_shop", 0);
        Home.setModule(server, "credit_score", 0);
        MainActivity main = launchToMain();
        View root = fragment(main, HomeFragment.class).getView();
        // goods and recommended apps come by separate requests: wait for both replies
        waitFor(() -> texts(root).contains("保温水杯") && texts(root).contains("政策法规"));
        UltraViewPager banner = find(root, UltraViewPager.class);
        // The banner is either not added at all or added with no adapter. Both count as not shown.
        assertTrue(banner == null || banner.getAdapter() == null);
        assertFalse(texts(root).contains(main.getString(R.string.home_hot_news)));
        assertFalse(texts(root).contains("老街面馆"));
        assertEquals(View.GONE, root.findViewById(R.id.fen_f).getVisibility());
        // Switching credit_score off also stores 0 as the show-score flag.
        assertEquals(0, KernelApplication.getIsShowCreditScore());
    }

    /** A logged-in user without real-name certification: avatar only, no shops or goods. */
    @Test
    public void uncertifiedUserSeesNoScoreShopsOrGoods() {
        // The user is logged in but never sent through the real-name endpoint, so stays
        // uncertified.
        loginAs(nextPhone());
        MainActivity main = launchToMain();
        View root = fragment(main, HomeFragment.class).getView();
        waitFor(() -> texts(root).contains("政策法规") && texts(root).contains("行政服务"));
        // Half a second of real time lets late replies arrive, so the checks below for missing
        // shops and goods are not passed just because those replies were still pending.
        idleFor(500);
        assertEquals(View.VISIBLE, root.findViewById(R.id.user_data).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.fen_f).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.renzheng).getVisibility());
        assertFalse(texts(root).contains("老街面馆"));
        assertFalse(texts(root).contains("保温水杯"));
    }

    /** The stand-in refuses shops and goods to a user who is not certified. */
    @Test
    public void shopsAndGoodsNeedACertifiedUser() throws Exception {
        String token = loginAs(nextPhone());
        // Direct posts: an uncertified token gets 400 from both endpoints, and no token at all
        // gets 401.
        assertEquals(400, post("app/home/queryRecommendShopList", token));
        assertEquals(400, post("app/home/getRecommendGoodsList", token));
        assertEquals(401, post("app/home/queryRecommendShopList", null));
    }

    /** A failed home request shows the retry view; a tap once the server is back loads the page. */
    @Test
    public void failedRequestShowsRetryThatReloads() {
        // The server is set down before launch, so the very first home request fails.
        Home.store(server).down = true;
        MainActivity main = launchToMain();
        View root = fragment(main, HomeFragment.class).getView();
        View error = root.findViewById(R.id.viewError);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertFalse(texts(root).contains("政策法规"));

        // The server is brought back before the tap, so the retry's request succeeds and the error
        // view is hidden.
        Home.store(server).down = false;
        click(error);
        waitFor(() -> texts(root).contains("政策法规"));
        assertEquals(View.GONE, error.getVisibility());
    }

    // ---- helpers ----

    private static String nextPhone() {
        // incrementAndGet gives each caller a distinct number even if tests run on several
        // threads.
        return String.valueOf(PHONE.incrementAndGet());
    }

    /** A new user, logged in, certified through the real-name endpoint, and logged in again. */
    private String newCertifiedUser() {
        String phone = nextPhone();
        String token = loginAs(phone);
        // The real-name endpoint must answer 200. The second login follows, and after it
        // KernelApplication must report certification 1.
        assertEquals(200, post("app/account/realNameAuthentication", token, "name", "张三", "identityCard", idCard(phone)));
        loginAs(phone);
        assertEquals(1, KernelApplication.getIsCertification());
        return phone;
    }

    /** A well-formed ID card number (with its check character) that differs per phone. */
    private static String idCard(String phone) {
        // 6 + 8 + 3 = 17 digits. The last three digits of the phone make the number differ for
        // each user, up to 1000 users.
        String body = "211002" + "19900101" + phone.substring(phone.length() - 3);
        // There is one weight for each of the 17 body digits. Each digit is multiplied by its
        // weight and the products are summed.
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * w[i];
        }
        // The sum mod 11 picks the check character from the string. For example, remainder 0 gives
        // '1', 2 gives 'X' and 10 gives '2'.
        return body + "10X98765432".charAt(sum % 11);
    }

    /** From the launcher: Splash, then Main on the home tab. */
    private static MainActivity launchToMain() {
        // The app starts from the launcher, and idling then runs the pending main-thread work so
        // the home tab is set up.
        MainActivity main = startApp();
        idle();
        return main;
    }

    private static void idleFor(long ms) {
        // This loop uses wall-clock time, not Robolectric's clock, so replies from other threads
        // can arrive. Idling every 20 ms runs the callbacks they post.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is set again, so an interrupted wait is still visible to the
                // caller.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Clicks after the fast-click window, as a user would. */
    private static void click(View v) {
        // Moving the Robolectric clock on by a second clears the app's fast-click guard.
        // performClick returns false when there is no listener, which the assertion reports.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue("not clickable: " + v, v.performClick());
        // Idling runs any work posted by the click, so the started activity or state change can be
        // seen at once.
        idle();
    }

    private static Intent clickAndNext(Activity from, View root, String text) {
        clickText(root, text);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing opened by " + text, next);
        return next;
    }

    private static void clickText(View root, String text) {
        layout(root);
        View v = findVisibleText(root, text);
        assertNotNull("no view shows " + text, v);
        // The text view may not have a listener itself, so the climb stops at the nearest ancestor
        // that does, or at the root.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Lays the tree out tall enough for every home section to be bound. */
    private static void layout(View root) {
        layout(root, 20000);
    }

    private static void layout(View root, int heightPx) {
        idle();
        // Exact specs force a size of 1080 by heightPx, whatever the configured screen is.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, heightPx);
    }

    private static List<String> texts(View root) {
        layout(root);
        return visibleTexts(root);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search in child order. It returns the first view of the type, the root
        // included, or null when there is none.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T hit = find(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The first list row after the one showing the text (the hot news header). */
    private static View rowAfterText(View root, String text) {
        layout(root);
        RecyclerView list = root.findViewById(R.id.recyclerView);
        // The loop stops one before the last child, so i + 1 always exists. If the header is the
        // last attached row, the method returns null.
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            if (findVisibleText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i + 1);
            }
        }
        return null;
    }
}
