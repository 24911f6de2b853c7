/*
 * Runs the authorization records flow against the test server. grant builds AppAuthActivity from
 * the same extras the apps tab sends and confirms it, so the user has records before the list is
 * opened. The main test reaches AuthorizationListActivity through the Myself tab, reads rows from
 * the RecyclerView inside CustomRefreshView, opens one record's detail, revokes it and resumes the
 * list to see it shrink. The other tests start screens directly by Intent to cover an empty list
 * and a revoke the server cannot match.
 */
package com.caldanor.liaoyang.apps;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.activity.AppAuthActivity;
import com.caldanor.liaoyang.city.activity.AuthorizationListActivity;
import com.caldanor.liaoyang.city.activity.UnAuthorizationActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The user's app authorizations: listed from the Myself tab, revoked one by one. */
@RunWith(RobolectricTestRunner.class)
public class AuthorizationTest {

    @Before
    public void setUp() {
        startServer();
    }

    /** Grants the app as the apps tab's authorization screen does (id, title, icon extras). */
    private static void grant(String id, String title) {
        // Grants for whichever user loginAs set last, so it must be called after logging in.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AppAuthActivity.class);
        i.putExtra("id", id);
        i.putExtra("title", title);
        i.putExtra("iconHead", "");
        AppAuthActivity auth = Robolectric.buildActivity(AppAuthActivity.class, i).setup().get();
        ((RadioButton) auth.findViewById(R.id.isAuth)).setChecked(true);
        AppsUi.tap(auth.findViewById(R.id.un_authorization));
        // Finishing shows the server accepted the grant.
        waitFor(auth::isFinishing);
    }

    @Test
    public void recordsFromMyselfThenRevokeOne() {
        loginAs("13800000511");
        grant("301", "公积金查询");
        grant("402", "信用住");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the Myself tab, page index 3, whose authorization_seting button opens the
        // records list.
        AppsUi.tap(main.findViewById(R.id.myself_bar));
        AppsUi.tap(TestSupport.page(main, R.id.homeViewPager, 3).getView().findViewById(R.id.authorization_seting));
        Intent open = AppsUi.nextStarted(main, AuthorizationListActivity.class);
        // A controller is kept so the list can be paused and resumed after the revoke.
        ActivityController<AuthorizationListActivity> c = Robolectric.buildActivity(AuthorizationListActivity.class, open).setup();
        AuthorizationListActivity records = c.get();
        // CustomRefreshView wraps the RecyclerView that holds the record rows.
        RecyclerView rv = ((CustomRefreshView) records.findViewById(R.id.recycler)).getRecyclerView();
        // The two grants above give exactly two records.
        waitFor(() -> TestSupport.count(rv) == 2);
        View root = records.getWindow().getDecorView();
        AppsUi.waitForText(root, "信用住");
        assertTrue(TestSupport.shownTexts(root).contains("公积金查询"));
        // Each row shows its grant time after the 授权时间： label.
        assertTrue(TestSupport.shownTexts(root).stream().anyMatch(t -> t.startsWith("授权时间：")));

        // tapText climbs from the name to its clickable ancestor, the row, which opens that
        // record's detail.
        AppsUi.tapText(rv, "公积金查询");
        Intent detail = AppsUi.nextStarted(records, UnAuthorizationActivity.class);
        assertEquals("公积金查询", detail.getStringExtra("name"));
        assertEquals("授权详情", detail.getStringExtra("title"));
        // Built from the captured Intent, which carries the record's name and title.
        UnAuthorizationActivity revoke = Robolectric.buildActivity(UnAuthorizationActivity.class, detail).setup().get();
        assertTrue(TestSupport.shownTexts(revoke.getWindow().getDecorView()).contains("公积金查询"));
        // Here un_authorization is the revoke button; on success it toasts and finishes.
        AppsUi.tap(revoke.findViewById(R.id.un_authorization));
        waitFor(revoke::isFinishing);
        assertEquals("解除成功", latestToast());

        // back on the list: it reloads page 1 with the one left
        c.pause().resume();
        // After the reload only the other grant remains.
        waitFor(() -> TestSupport.count(rv) == 1);
        // Idles so the shown rows rebind before checking that the revoked name is gone.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TestSupport.shownTexts(root).contains("公积金查询"));
    }

    @Test
    public void noRecordsShowsTheEmptyView() {
        loginAs("13800000512");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AuthorizationListActivity.class);
        i.putExtra("title", "授权管理");
        AuthorizationListActivity records = Robolectric.buildActivity(AuthorizationListActivity.class, i).setup().get();
        // A user with no grants gets the empty view text instead of rows.
        AppsUi.waitForText(records.getWindow().getDecorView(), "暂无数据");
    }

    @Test
    public void revokingARecordThatIsGoneKeepsTheScreenOpen() {
        loginAs("13800000513");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UnAuthorizationActivity.class);
        // An id with no record for this user, so the revoke request cannot succeed.
        i.putExtra("id", "999999");
        i.putExtra("name", "公积金查询");
        i.putExtra("title", "授权详情");
        UnAuthorizationActivity revoke = Robolectric.buildActivity(UnAuthorizationActivity.class, i).setup().get();
        AppsUi.tap(revoke.findViewById(R.id.un_authorization));
        shadowOf(Looper.getMainLooper()).idle();
        // The looper is idled, real time is allowed for the network reply, and the looper is idled
        // again to deliver it; the screen must still be open after all that.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(revoke.isFinishing());
    }
}
