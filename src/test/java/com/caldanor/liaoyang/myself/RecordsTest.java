/*
 * Covers the record lists of the "my" area: bills with paging, the bill list's empty state, the
 * break-permission screens, and the authorized-apps list with revoking. Screens are built directly
 * with Robolectric, and their RecyclerViews are laid out through MyselfUi.list so rows exist; the
 * tests then wait on the adapter counts. Authorizations are set up by posting straight to the
 * server's HTTP endpoint with OkHttp before the manager screen is opened.
 */
package com.caldanor.liaoyang.myself;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.myself.MyselfUi.click;
import static com.caldanor.liaoyang.myself.MyselfUi.list;
import static com.caldanor.liaoyang.myself.MyselfUi.row;
import static com.caldanor.liaoyang.myself.MyselfUi.stateText;
import static com.caldanor.liaoyang.myself.MyselfUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.BreakPermissionActivity;
import com.caldanor.liaoyang.ui.activity.BreakPermissionDetailActivity;
import com.caldanor.liaoyang.ui.activity.MyBillListActivity;
import com.caldanor.liaoyang.ui.activity.PermissionDetailActivity;
import com.caldanor.liaoyang.ui.activity.PermissionManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /** The user authorizes the app on the stand-in, as AppAuthActivity's button does. */
    static void authorize(String token, int appId) throws IOException {
        // The base url comes from the app's own string resource, so the request reaches the same
        // server the screens use.
        String base = RuntimeEnvironment.getApplication().getString(R.string.url);
        // The request is a form post with app_token in the header. The two apps authorized this
        // way are the two rows the manager list shows later.
        Request r = new Request.Builder().url(base + "app/authManage/appAuth").header("app_token", token)
                .post(new FormBody.Builder().add("appId", appId + "").add("isAuth", "0").build()).build();
        // The call runs synchronously on the test thread, and try-with-resources closes the
        // response.
        try (Response resp = new OkHttpClient().newCall(r).execute()) {
            assertTrue(resp.isSuccessful());
        }
    }

    /** Scrolls the list to its end, which asks for the next page. */
    static void scrollToEnd(RecyclerView rv) {
        // A short 300-pixel viewport, unlike list()'s 4000, leaves rows below the visible area so
        // that scrolling can reach the end.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
        // Scrolls far past any content. RecyclerView stops at the last row, which is what asks for
        // the next page.
        rv.scrollBy(0, 100000);
    }

    /** My bills, ten a page; scrolling to the end loads the other two. */
    @Test
    public void billsPageByPage() {
        loginAs("13900000841");
        MyBillListActivity bills = Robolectric.buildActivity(MyBillListActivity.class).setup().get();
        RecyclerView rv = list(bills.findViewById(R.id.recyclerView));
        // The first page holds ten rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(text(row(rv, 0), R.id.tv_app_name).startsWith("APP支付-1 | 停车缴费(订单编号："));
        scrollToEnd(rv);
        // Twelve rows after the second page: the first ten plus the remaining two.
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
    }

    /** Without a login the bill list shows its empty state. */
    @Test
    public void billsWithoutLogin() {
        // Only the server is started and no one is logged in, so the bill request has no login
        // behind it.
        startServer();
        MyBillListActivity bills = Robolectric.buildActivity(MyBillListActivity.class).setup().get();
        waitFor(() -> "暂无数据".equals(stateText(bills.findViewById(R.id.recyclerView))));
        assertEquals(0, list(bills.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Break-permission records: five rows (the screen loads no records); the back arrow closes it. */
    @Test
    public void breakPermissionRecords() {
        startServer();
        BreakPermissionActivity records = Robolectric.buildActivity(BreakPermissionActivity.class).setup().get();
        RecyclerView rv = list(records.findViewById(R.id.recyclerView));
        assertEquals(5, rv.getAdapter().getItemCount());
        // The row names are empty because the rows carry no record data.
        assertEquals("", text(row(rv, 0), R.id.tv_name));
        click(records.findViewById(R.id.titleView).findViewById(R.id.backView));
        assertTrue(records.isFinishing());
        // Back only finishes the screen; no other screen is started.
        assertEquals(null, shadowOf(records).getNextStartedActivity());
        BreakPermissionDetailActivity detail = Robolectric.buildActivity(BreakPermissionDetailActivity.class).setup().get();
        // The detail screen also builds without any extras and shows its title.
        assertEquals("违约详情", text(detail.findViewById(R.id.titleView), R.id.title_text));
    }

    /** The authorized apps, newest first; one opened and revoked disappears from the list. */
    @Test
    public void permissionsListOpenRevoke() throws IOException {
        String token = loginAs("13900000842");
        // Apps 101 and then 102 are authorized. The list shows the newest first, so row 0 is app
        // 102.
        authorize(token, 101);
        authorize(token, 102);
        PermissionManagerActivity manager = Robolectric.buildActivity(PermissionManagerActivity.class).setup().get();
        RecyclerView rv = list(manager.findViewById(R.id.recyclerView));
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("政策法规", text(row(rv, 0), R.id.tv_app_name));
        // Only the "授权时间：20" prefix is checked, so the exact time of the authorization does not
        // matter.
        assertTrue(text(row(rv, 0), R.id.tv_time).startsWith("授权时间：20"));

        click(row(rv, 0));
        // The intent the row tap started is reused to build the detail screen, so the detail gets
        // the same extras.
        Intent open = shadowOf(manager).getNextStartedActivity();
        PermissionDetailActivity detail = Robolectric.buildActivity(PermissionDetailActivity.class, open).setup().get();
        assertEquals("政策法规", text(detail, R.id.tv_app_name));
        click(detail, R.id.tv_delete);
        waitFor(detail::isFinishing);
        assertEquals("已取消授权", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // The manager never receives a real result, so it is delivered by hand. RESULT_OK makes
        // the list reload, and the revoked row drops out.
        shadowOf(manager).receiveResult(open, Activity.RESULT_OK, null);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("信用动态", text(row(rv, 0), R.id.tv_app_name));

        // revoking the same one again is refused and the screen stays
        PermissionDetailActivity again = Robolectric.buildActivity(PermissionDetailActivity.class, open).setup().get();
        click(again, R.id.tv_delete);
        // The server no longer holds the record, so the second revoke gets this toast instead of
        // closing the screen.
        waitFor(() -> "授权记录不存在".equals(latestToast()));
        assertTrue(!again.isFinishing());
    }
}
