/*
 * Exercises the app-authorization dialog and CategoryFragment against the test server, checking
 * results both on screen and through a direct HTTP query. authorizations posts for page 1 of the
 * user's authorization records with the logged-in token, so a test can confirm a grant reached the
 * server. dialogOf picks out the shown ChooseDialog that belongs to a given activity. Events are
 * posted on BusManager's bus and the main looper is idled, so subscribers on the screen under test
 * react before the assertions.
 */
package com.caldanor.liaoyang.apps;

import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.rxbus.BusManager;
import com.caldanor.liaoyang.model.rxbus.event.EventAuthApp;
import com.caldanor.liaoyang.model.rxbus.event.EventCategoryRefresh;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.SearchActivity;
import com.caldanor.liaoyang.ui.activity.SearchResultActivity;
import com.caldanor.liaoyang.ui.fragment.CategoryFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app-authorization dialog: a screen asked to authorize an app by EventAuthApp shows it; its
 * confirm posts the grant, the presenter authorizes the app and the app's page opens. Also
 * CategoryFragment, which no screen hosts: it is added to a bare activity here.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthDialogTest {

    @Before
    public void setUp() {
        // Each test needs the server running before it logs in.
        startServer();
    }

    /** The logged-in user's authorization records, as the records screen asks for them. */
    private static String authorizations() throws Exception {
        // A plain OkHttpClient outside the app reads the server's records directly, independent of
        // the app's own network code.
        okhttp3.OkHttpClient c = new okhttp3.OkHttpClient();
        // The base address comes from the app's R.string.url resource so the request reaches the
        // same server the app uses; the token goes in the app_token header, and the body asks for
        // page 1 of size 10, so only the first ten records are seen.
        okhttp3.Request r = new okhttp3.Request.Builder()
                .url(RuntimeEnvironment.getApplication().getString(R.string.url) + "app/authManage/queryAppAuthList")
                .header("app_token", KernelApplication.getUserToken())
                .post(new okhttp3.FormBody.Builder().add("pageNum", "1").add("pageSize", "10").build()).build();
        // try-with-resources closes the response after its body is read whole as one string for
        // contains checks.
        try (okhttp3.Response resp = c.newCall(r).execute()) {
            return resp.body().string();
        }
    }

    /** The dialog the activity shows, or null. */
    private static Dialog dialogOf(android.app.Activity a) {
        // ShadowDialog lists every dialog shown during the test, including those of other
        // activities, so each one is matched to its owner.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            // A dialog's context may be a wrapper around the activity, so wrappers are unwrapped
            // until an Activity is reached or a context is not a wrapper.
            while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            // Only a showing ChooseDialog whose owner is exactly the given activity counts; the
            // first match is returned.
            if (d instanceof com.caldanor.liaoyang.ui.widget.ChooseDialog && d.isShowing() && c == a) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void dialogOnASearchScreenAuthorizesAndOpensTheApp() throws Exception {
        loginAs("13800000551");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class);
        i.putExtra("keyWord", "信用");
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
        // events for other screens are not this one's
        BusManager.getBus().post(new EventAuthApp("402", false, 5));
        // The event's last argument selects which screen reacts: with 5 this search screen shows
        // no dialog, while the post with 4 below does.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogOf(result));

        BusManager.getBus().post(new EventAuthApp("402", false, 4));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = dialogOf(result);
        assertNotNull(dialog);
        assertTrue(TestSupport.shownTexts(dialog.getWindow().getDecorView()).contains("使用此服务需要将要使用你的信息，请您授权"));
        // right_btn is the dialog's confirm; it posts the grant, and the app's page opens after
        // the authorization.
        AppsUi.tap(dialog.findViewById(R.id.right_btn));
        Intent web = AppsUi.nextStarted(result, AppWebViewActivity.class);
        // endsWith checks only the app-id path, leaving the server address free.
        assertTrue(web.getStringExtra("url").endsWith("/static/apps/402.html"));
        // The server's records now list the app by name, so the grant was stored and not only the
        // page opened.
        assertTrue(authorizations().contains("信用住"));
    }

    @Test
    public void hostlessCategoryFragmentLoadsAndAuthorizes() throws Exception {
        loginAs("13800000552");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Applies the app theme to the host before the fragment inflates its layout.
        host.setTheme(R.style.AppTheme);
        CategoryFragment f = new CategoryFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // the recently used group (empty) and the four categories
        waitFor(() -> TestSupport.count(rv) == 5);
        AppsUi.waitForText(f.getView(), "最近使用");
        assertTrue(TestSupport.shownTexts(f.getView()).contains("行政服务"));
        // a refresh loads the groups again in place of the old ones
        int[] changes = {0};
        // onChanged counts whole-list notifications, which a refresh that replaces the groups
        // triggers.
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        BusManager.getBus().post(new EventCategoryRefresh());
        waitFor(() -> changes[0] > 0);
        // Once a change arrives, a count still at 5 shows the old groups were replaced, not
        // appended to.
        assertEquals(5, TestSupport.count(rv));

        AppsUi.tap(f.getView().findViewById(R.id.iv_ok));
        Intent search = AppsUi.nextStarted(host, SearchActivity.class);
        // The search screen started from this fragment carries searchType 2.
        assertEquals("2", search.getStringExtra("searchType"));

        // With true as the second argument the fragment authorizes and opens the app directly,
        // without any dialog being tapped.
        BusManager.getBus().post(new EventAuthApp("302", true, 2));
        Intent web = AppsUi.nextStarted(host, AppWebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/static/apps/302.html"));
        assertTrue(authorizations().contains("社保查询"));
    }
}
