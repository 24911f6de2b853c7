/*
 * Runs the city activity flows under Robolectric against a local server that is kept in a field,
 * so one test can stop and restart it. Each test enters from MainActivity through openList, then
 * opens each next screen (detail, form, editor) by building it from the Intent the previous screen
 * started. Form rows are filled through the editor screen, and its result is handed back to the
 * form by hand. The pending request Intent is held in a static map between openEditor and
 * finishEditor. Outcomes are checked on screen and also on the server, by posting the app's own
 * city calls with the current user's token and reading the JSON reply.
 */
package com.caldanor.liaoyang.city;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.TestSupport.click;
import static com.caldanor.liaoyang.city.CityUi.clickText;
import static com.caldanor.liaoyang.TestSupport.fragment;
import static com.caldanor.liaoyang.TestSupport.idle;
import static com.caldanor.liaoyang.city.CityUi.launchToMain;
import static com.caldanor.liaoyang.city.CityUi.layout;
import static com.caldanor.liaoyang.city.CityUi.newCertifiedUser;
import static com.caldanor.liaoyang.city.CityUi.newUser;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.post;
import static com.caldanor.liaoyang.TestSupport.root;
import static com.caldanor.liaoyang.TestSupport.text;
import static com.caldanor.liaoyang.city.CityUi.texts;
import static com.caldanor.liaoyang.TestSupport.type;
import static com.caldanor.liaoyang.city.CityUi.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.activity.ActivityDetails;
import com.caldanor.liaoyang.city.activity.ApplyActivity;
import com.caldanor.liaoyang.city.activity.CityActivityActivity;
import com.caldanor.liaoyang.city.activity.CityActivityDetailsActivity;
import com.caldanor.liaoyang.city.activity.CityActivityMyDetailsActivity;
import com.caldanor.liaoyang.city.activity.UpdataApplyActivity;
import com.caldanor.liaoyang.city.activity.UpdataUserDataActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.fragment.HomeFragment;
import com.caldanor.liaoyang.ui.fragment.MyselfFragment;
import com.caldanor.liaoyang.ui.view.refreshview.CustomRefreshView;
import com.caldanor.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The city activity jobs against the stand-in, each from the app's start (home channel
 * "诚信活动", Myself's activity row): browse, detail, sign up, view/edit/cancel, my sign-ups;
 * then the branches of the detail button and of the form.
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivitiesTest {
    /**
     * Held so signUpWithoutTheFormDoesNothing can stop it and restart it on the same port.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Started before each test; the returned handle is what the field keeps.
        server = startServer();
    }

    // ---- jobs ----

    /** The home channel opens the activity list, ten a page; scrolling loads the rest; back reloads. */
    @Test
    public void homeChannelListsActivitiesPageByPage() {
        // openList returns only after the first page of 10 rows has arrived.
        CityActivityActivity list = openList();
        assertEquals("诚信活动", text(list, R.id.textViewTitle));
        RecyclerView rv = recycler(list);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(texts(root(list)).contains("市民广场"));

        // layout gives the root a height of 1920, so the scroll can reach the end and load page 2.
        // Page 2 brings the count from 10 to 12, after which the view reports there is no more.
        layout(root(list), 1920);
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 12);
        // Lets any reply still pending settle before the no-more flag and the row texts are
        // checked.
        waitForReply();
        assertTrue(((CustomRefreshView) list.findViewById(R.id.recycler_list)).isNoMore());
        assertTrue(texts(root(list)).contains("诚信知识竞赛"));

        // back from a row: the list reloads from page 1 and repeats no row
        android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming through Instrumentation triggers the reload. The count dropping
        // back to 10 shows the list was replaced rather than appended to.
        host.callActivityOnPause(list);
        host.callActivityOnResume(list);
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        waitForReply();
        // Checked again after the reply settles, so a late second load that appends rows would
        // show here.
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    /** A row opens its detail: times, address, poster, the HTML on the setting's base URL. */
    @Test
    public void rowOpensDetailWithTimesPosterAndHtml() {
        // A certified, logged-in user is needed for the button to offer sign-up.
        newCertifiedUser();
        CityActivityDetailsActivity detail = openDetail(openList(), "诚信志愿服务日");
        assertEquals("诚信志愿服务日", text(detail, R.id.textViewTitle));
        assertEquals("市民广场", text(detail, R.id.object_address));
        assertFalse(text(detail, R.id.start_time).isEmpty());
        // Start and end are filled separately, so equal text would mean one time was used for
        // both.
        assertNotEquals(text(detail, R.id.start_time), text(detail, R.id.end_time));
        assertEquals("立即报名", text(detail, R.id.baoming));
        WebView web = detail.findViewById(R.id.mWebView);
        // The HTML's base URL must start with R.string.url, the same prefix call() uses for the
        // API.
        String base = shadowOf(web).getLastLoadDataWithBaseURL().baseUrl;
        assertTrue(base, base.startsWith(detail.getString(R.string.url)));
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("欢迎市民参加"));
        android.widget.ImageView poster = detail.findViewById(R.id.content_image);
        // The poster loads asynchronously, so its drawable is polled for.
        waitFor(() -> poster.getDrawable() != null);
    }

    /** Sign up: the form's rows, the editor (a bad phone refused), the sex choice, submit. */
    @Test
    public void signUpFillsTheFormAndSubmits() {
        String phone = newCertifiedUser();
        CityActivityDetailsActivity detail = openDetail(openList(), "信用知识讲座");
        click(detail, R.id.baoming);
        ApplyActivity apply = startNext(detail, ApplyActivity.class);
        LinearLayout rows = apply.findViewById(R.id.add_user_data);
        // The form loads its five rows from the server. Row 0 shows the required marker and row 4
        // does not.
        waitFor(() -> rows.getChildCount() == 5);
        assertEquals("姓名", rowText(rows, 0, R.id.key));
        assertEquals("单选", rowText(rows, 1, R.id.vlaue));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.bitian).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(4).findViewById(R.id.bitian).getVisibility());

        // Submitting before any row is filled is refused with a toast.
        click(apply, R.id.baoming);
        assertEquals("请填写个人信息", latestToast());

        edit(apply, rows, 0, "王五");
        // Row 3 is the phone row. The editor rejects a malformed number, shows a toast and stays
        // open.
        UpdataUserDataActivity editor = openEditor(apply, rows, 3);
        type(editor, R.id.vlaue, "2380000000");
        click(editor, R.id.baoming);
        assertEquals("请输入合法手机号", latestToast());
        assertFalse(editor.isFinishing());
        // A valid number goes back to the form through the activity-result path.
        finishEditor(apply, editor, "13912345678");
        edit(apply, rows, 2, "30");
        // Row 1 opens a choice dialog rather than the editor; dialog_one sets its value.
        click(rows.getChildAt(1));
        Dialog sex = ShadowDialog.getLatestDialog();
        click(sex.findViewById(R.id.dialog_one));
        assertEquals("男", rowText(rows, 1, R.id.vlaue));
        assertEquals("13912345678", rowText(rows, 3, R.id.vlaue));

        click(apply, R.id.baoming);
        waitForReply();
        assertEquals("报名成功", latestToast());
        // After success the form starts the list screen, which holds the one new sign-up.
        CityActivityActivity mine = startNext(apply, CityActivityActivity.class);
        RecyclerView rv = recycler(mine);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        assertTrue(texts(root(mine)).contains("信用知识讲座"));
        // A fresh submission is stored on the server with audit status 1.
        assertEquals(1, auditStatusOf(phone, "信用知识讲座"));
    }

    /** A not-passed sign-up shows its reason, is edited and sent again, then cancelled. */
    @Test
    public void mySignUpIsViewedEditedAndCancelled() {
        String phone = newCertifiedUser();
        // Signing up directly over HTTP for activity 4 makes the detail button show the
        // view-sign-up label instead.
        enrol(4, "30");
        ActivityController<CityActivityDetailsActivity> c = detailController(openList(), "守信企业开放日");
        CityActivityDetailsActivity detail = c.get();
        assertEquals("查看报名信息", text(detail, R.id.baoming));
        click(detail, R.id.baoming);
        UpdataApplyActivity view = startNext(detail, UpdataApplyActivity.class);
        LinearLayout rows = view.findViewById(R.id.add_user_data);
        waitFor(() -> rows.getChildCount() == 5);
        // The server's rejection reason for this record is shown in the nopass view.
        assertEquals("不通过原因:  信用分低于700", text(view, R.id.nopass));
        assertEquals("修改信息", text(view, R.id.baoming));
        assertEquals("男", rowText(rows, 1, R.id.vlaue));
        assertEquals("30", rowText(rows, 2, R.id.vlaue));

        edit(view, rows, 2, "41");
        click(view, R.id.baoming);
        waitForReply();
        assertEquals("报名成功", latestToast());
        // The resubmission stores age 41 and moves the record to audit status 3.
        assertEquals("41", valueOf(phone, "守信企业开放日", "age"));
        assertEquals(3, auditStatusOf(phone, "守信企业开放日"));
        // Resubmitting starts the list screen with TYPE "my".
        Intent my = shadowOf(view).getNextStartedActivity();
        assertEquals("my", my.getStringExtra("TYPE"));

        // Pausing and resuming the detail refreshes it, so the button again opens the record
        // before it is cancelled.
        c.pause().resume();
        waitForReply();
        click(detail, R.id.baoming);
        UpdataApplyActivity again = startNext(detail, UpdataApplyActivity.class);
        waitFor(() -> ((LinearLayout) again.findViewById(R.id.add_user_data)).getChildCount() == 5);
        click(again, R.id.quxiao);
        waitForReply();
        assertEquals("取消报名成功", latestToast());
        // Cancelling moves the record to audit status 4.
        assertEquals(4, auditStatusOf(phone, "守信企业开放日"));
    }

    /** Myself's activity row lists my sign-ups; one opens its record, its text, and cancels. */
    @Test
    public void mySignUpsFromMyselfShowRecordTextAndCancel() {
        String phone = newCertifiedUser();
        enrol(1, "28");
        // Showing the Myself tab can start an Intent of its own. One started Intent is discarded
        // here so startNext picks up the one from person_info.
        MainActivity main = launchToMain();
        click(main, R.id.myself_bar);
        View me = fragment(main, MyselfFragment.class).getView();
        shadowOf(main).getNextStartedActivity();
        click(me.findViewById(R.id.person_info));
        CityActivityActivity mine = startNext(main, CityActivityActivity.class);
        // The sign-ups list tells itself apart from the browse list by TYPE "my".
        assertEquals("my", mine.getIntent().getStringExtra("TYPE"));
        RecyclerView rv = recycler(mine);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        waitForReply();

        clickText(root(mine), "诚信志愿服务日");
        CityActivityMyDetailsActivity record = startNext(mine, CityActivityMyDetailsActivity.class);
        LinearLayout rows = record.findViewById(R.id.add_user_data);
        waitFor(() -> rows.getChildCount() == 5);
        waitForReply();
        assertEquals("市民广场", text(record, R.id.object_address));
        assertEquals("28", rowText(rows, 2, R.id.vlaue));
        // For an existing record the screen offers cancel and hides the submit button.
        assertEquals(View.VISIBLE, record.findViewById(R.id.quxiao).getVisibility());
        assertEquals(View.GONE, record.findViewById(R.id.baoming).getVisibility());

        click(record, R.id.xiangqing);
        // The text button hands the HTML and a poster URL carrying the activity id to
        // ActivityDetails in extras.
        Intent text = shadowOf(record).getNextStartedActivity();
        assertEquals(ActivityDetails.class.getName(), text.getComponent().getClassName());
        assertTrue(text.getStringExtra("html").contains("欢迎市民参加"));
        assertTrue(text.getStringExtra("image").contains("activityId=1"));

        click(record, R.id.quxiao);
        waitForReply();
        assertEquals("取消报名成功", latestToast());
        // A successful cancel closes the record screen and sets audit status 4 on the server.
        assertTrue(record.isFinishing());
        assertEquals(4, auditStatusOf(phone, "诚信志愿服务日"));
    }

    // ---- branches ----

    /** Not logged in: the button opens login; once logged in (and back), it opens the form. */
    @Test
    public void signUpAsksForLoginAndWorksAfterIt() {
        // No user is logged in here, so the button starts LoginActivity.
        ActivityController<CityActivityDetailsActivity> c = detailController(openList(), "诚信志愿服务日");
        click(c.get(), R.id.baoming);
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());

        // Logging in and then pausing and resuming makes the detail read the login state again, so
        // the same button now opens the form.
        newCertifiedUser();
        c.pause().resume();
        waitForReply();
        click(c.get(), R.id.baoming);
        assertEquals(ApplyActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A logged-in user without real-name certification is told to certify first. */
    @Test
    public void uncertifiedUserIsAskedToCertify() {
        // Logged in but not certified: the tap gives a toast and starts nothing.
        newUser();
        CityActivityDetailsActivity detail = openDetail(openList(), "诚信志愿服务日");
        click(detail, R.id.baoming);
        assertEquals("请先实名认证", latestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** An ended activity and one whose sign-up has closed say so on the button and on a tap. */
    @Test
    public void endedActivityAndClosedSignUpRefuse() {
        newCertifiedUser();
        CityActivityActivity list = openList();
        // The button label and the tap toast both come from the activity's state, checked first
        // for an ended one and then for a closed sign-up.
        CityActivityDetailsActivity ended = openDetail(list, "诚信企业评选");
        assertEquals("活动已结束", text(ended, R.id.baoming));
        click(ended, R.id.baoming);
        assertEquals("活动已结束", latestToast());
        assertNull(shadowOf(ended).getNextStartedActivity());

        CityActivityDetailsActivity closed = openDetail(list, "信用宣传周");
        assertEquals("报名已结束", text(closed, R.id.baoming));
        click(closed, R.id.baoming);
        assertEquals("报名已结束", latestToast());
        assertNull(shadowOf(closed).getNextStartedActivity());
    }

    /** When the form fails to load, the sign-up button does nothing. */
    @Test
    public void signUpWithoutTheFormDoesNothing() throws Exception {
        newCertifiedUser();
        CityActivityDetailsActivity detail = openDetail(openList(), "信用知识讲座");
        click(detail, R.id.baoming);
        // The server stops after the tap but before the form activity is built, so the form
        // request fails. The finally restarts it on the same port even when an assertion fails.
        int port = server.port;
        server.stop();
        try {
            ApplyActivity apply = startNext(detail, ApplyActivity.class);
            waitForReply();
            // With no rows loaded, submit neither succeeds nor closes the form.
            click(apply, R.id.baoming);
            assertFalse(apply.isFinishing());
        } finally {
            server.start(port);
        }
    }

    /** An age the server cannot take is refused: no success, no record. */
    @Test
    public void badAgeIsRefused() {
        String phone = newCertifiedUser();
        CityActivityDetailsActivity detail = openDetail(openList(), "信用知识讲座");
        click(detail, R.id.baoming);
        ApplyActivity apply = startNext(detail, ApplyActivity.class);
        LinearLayout rows = apply.findViewById(R.id.add_user_data);
        waitFor(() -> rows.getChildCount() == 5);
        edit(apply, rows, 0, "赵六");
        click(rows.getChildAt(1));
        // dialog_tow picks the second option in the choice dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tow));
        // 200 is the age value the server does not accept.
        edit(apply, rows, 2, "200");
        edit(apply, rows, 3, "13912345679");
        click(apply, R.id.baoming);
        waitForReply();
        assertNotEquals("报名成功", latestToast());
        assertFalse(apply.isFinishing());
        // -1 means the server holds no record of this user's sign-up for the activity.
        assertEquals(-1, auditStatusOf(phone, "信用知识讲座"));
    }

    // ---- helpers ----

    private CityActivityActivity openList() {
        // Starting the app can start other screens first. The loop drains and idles until none
        // remain, so startNext after the channel tap picks up the list screen.
        MainActivity main = launchToMain();
        View home = fragment(main, HomeFragment.class).getView();
        waitFor(() -> texts(home).contains("诚信活动"));
        ShadowActivity shadow = shadowOf(main);
        while (shadow.getNextStartedActivity() != null) {
            idle();
        }
        clickText(home, "诚信活动");
        CityActivityActivity list = startNext(main, CityActivityActivity.class);
        RecyclerView rv = recycler(list);
        // Returns only when the adapter exists and holds the first page of ten, so callers can tap
        // rows right away.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        waitForReply();
        return list;
    }

    private static RecyclerView recycler(CityActivityActivity list) {
        // The list's refresh view wraps the RecyclerView that holds the rows.
        return ((CustomRefreshView) list.findViewById(R.id.recycler_list)).getRecyclerView();
    }

    private CityActivityDetailsActivity openDetail(CityActivityActivity list, String title) {
        return detailController(list, title).get();
    }

    private ActivityController<CityActivityDetailsActivity> detailController(CityActivityActivity list, String title) {
        // The tapped row must start an Intent. The detail built from it counts as loaded once
        // start_time has text. The controller is returned so tests can pause and resume it.
        clickText(root(list), title);
        Intent i = shadowOf(list).getNextStartedActivity();
        assertNotNull(i);
        ActivityController<CityActivityDetailsActivity> c = Robolectric.buildActivity(CityActivityDetailsActivity.class, i).setup();
        waitFor(() -> !text(c.get(), R.id.start_time).isEmpty());
        waitForReply();
        return c;
    }

    private static String rowText(LinearLayout rows, int pos, int id) {
        // Reads one view from the row at pos in the form's row container; pos is the child index.
        return ((TextView) rows.getChildAt(pos).findViewById(id)).getText().toString();
    }

    private static UpdataUserDataActivity openEditor(Activity form, LinearLayout rows, int pos) {
        // A row tap starts the editor for a result, and the "pos" extra carries the row index as a
        // string, e.g. "3" for the phone row. The request is kept per form for finishEditor.
        click(rows.getChildAt(pos));
        ShadowActivity.IntentForResult sent = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull(sent);
        assertEquals(String.valueOf(pos), sent.intent.getStringExtra("pos"));
        editorRequests.put(form, sent.intent);
        return Robolectric.buildActivity(UpdataUserDataActivity.class, sent.intent).setup().get();
    }

    /**
     * An entry lives from openEditor until finishEditor removes it. A second openEditor on the
     * same form before finishing replaces the first.
     */
    private static final java.util.Map<Activity, Intent> editorRequests = new java.util.HashMap<>();

    /** Types the value in the opened editor, confirms it and hands its result to the form. */
    private static void finishEditor(Activity form, UpdataUserDataActivity editor, String value) {
        // The editor must finish with result code 2. receiveResult then delivers its result
        // Intent, paired with the stored request, to the form. idle runs the posted work so the
        // row shows the new value.
        type(editor, R.id.vlaue, value);
        click(editor, R.id.baoming);
        assertTrue(editor.isFinishing());
        assertEquals(2, shadowOf(editor).getResultCode());
        shadowOf(form).receiveResult(editorRequests.remove(form), 2, shadowOf(editor).getResultIntent());
        idle();
    }

    private static void edit(Activity form, LinearLayout rows, int pos, String value) {
        // One row edit: opens the editor for pos, then types, confirms and returns the value.
        finishEditor(form, openEditor(form, rows, pos), value);
    }

    /** Signs the current user up for an activity through the stand-in (sex 男). */
    private static void enrol(int activityId, String age) {
        // Posts the sign-up with the current token, sex "1" and an ID number that CityUi derives
        // from the user's phone. Only the HTTP status is asserted.
        assertEquals(200, post("app/activity/enrollActivity", KernelApplication.getUserToken(),
                "activityId", String.valueOf(activityId), "name", "钱七", "sex", "1", "age", age,
                "phone", "13911112222", "idcard", CityUi.idCard(KernelApplication.getUserPhone())));
    }

    /** The audit state of the user's newest sign-up for the titled activity, -1 without one. */
    private int auditStatusOf(String phone, String title) {
        // myRecord returns null when no entry matches, which becomes -1; otherwise this reads
        // audit_status from the entry.
        com.google.gson.JsonObject r = myRecord(phone, title);
        return r == null ? -1 : r.get("audit_status").getAsInt();
    }

    private String valueOf(String phone, String title, String code) {
        com.google.gson.JsonObject r = myRecord(phone, title);
        // The record details come back with data[0] as an array of field objects, each with a code
        // and a value. The loop returns the value whose code matches, e.g. "age" gives "41", or
        // null when none does.
        com.google.gson.JsonObject info = call("app/activity/queryActivityEnrollRecordInfo",
                "activityId", r.get("activity_id").getAsString(), "enrollRecordId", r.get("id").getAsString());
        for (com.google.gson.JsonElement e : info.getAsJsonArray("data").get(0).getAsJsonArray()) {
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    private com.google.gson.JsonObject myRecord(String phone, String title) {
        // call uses the current token, so this guards that the records read belong to the expected
        // user.
        assertEquals(phone, KernelApplication.getUserPhone());
        // Reads one page of up to 50 records and returns the first entry with the title, in the
        // reply's order.
        com.google.gson.JsonObject list = call("app/activity/queryMyActivityEnrollerRecordList", "pageNum", "1", "pageSize", "50");
        for (com.google.gson.JsonElement e : list.getAsJsonArray("data")) {
            if (title.equals(e.getAsJsonObject().get("title").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A city call as the current user, its JSON reply. */
    private static com.google.gson.JsonObject call(String path, String... kv) {
        okhttp3.FormBody.Builder form = new okhttp3.FormBody.Builder();
        // Keys and values alternate; a trailing key without a value is dropped.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // The URL is the app's R.string.url plus the path, and the token travels in the app_token
        // header, as the app sends it.
        okhttp3.Request req = new okhttp3.Request.Builder()
                .url(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.url) + path)
                .header("app_token", KernelApplication.getUserToken()).post(form.build()).build();
        // The response is closed after use. A non-200 status fails the assertion, and an
        // IOException becomes an AssertionError named by the path.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(req).execute()) {
            assertEquals(200, r.code());
            return new com.google.gson.Gson().fromJson(r.body().string(), com.google.gson.JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(path, e);
        }
    }
}
