/*
 * Drives the personal-info screens end to end under Robolectric. Each test logs a phone number in,
 * opens the "my" tab so the dictionary is cached, and then builds PersonAllInfoActivity directly.
 * From there it follows the overview's rows into the sub-screens, fills them through the MyselfUi
 * and TestSupport helpers, and leaves each one with the title bar's back arrow, which is what
 * submits the form. A fresh overview or sub-screen is then built to check that the server kept the
 * data and that the section reads "已完善". Each test uses a distinct phone number, so each one works
 * on its own user record.
 */
package com.caldanor.liaoyang.myself;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.myself.MyselfUi.click;
import static com.caldanor.liaoyang.myself.MyselfUi.list;
import static com.caldanor.liaoyang.myself.MyselfUi.openMyselfTab;
import static com.caldanor.liaoyang.myself.MyselfUi.row;
import static com.caldanor.liaoyang.myself.MyselfUi.text;
import static com.caldanor.liaoyang.TestSupport.type;
import static com.caldanor.liaoyang.myself.MyselfUi.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.ChooseHobbyActivity;
import com.caldanor.liaoyang.ui.activity.ConsumeActivity;
import com.caldanor.liaoyang.ui.activity.ContactInfoActivity;
import com.caldanor.liaoyang.ui.activity.DegreeActivity;
import com.caldanor.liaoyang.ui.activity.JobInfoActivity;
import com.caldanor.liaoyang.ui.activity.PersonAllInfoActivity;
import com.caldanor.liaoyang.ui.activity.PersonBasisInfoActivity;
import com.caldanor.liaoyang.ui.view.wheel.WheelView;
import com.caldanor.standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Activities are built with Robolectric.buildActivity, and the main looper is advanced by the
 * helpers, for example through click's idle call.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    /** The overview as the host starts it (nothing in the app does), after the "my" tab loaded the dictionary. */
    static PersonAllInfoActivity openOverview(String phone) {
        loginAs(phone);
        // The tab waits until the dictionary is in SharedPreferences, so the overview is built
        // only once that cache exists.
        openMyselfTab();
        PersonAllInfoActivity all = Robolectric.buildActivity(PersonAllInfoActivity.class).setup().get();
        // The tip view turning visible is the sign that the overview's load has come back, and
        // every test starts from that point.
        waitFor(() -> all.findViewById(R.id.tv_tip_view).getVisibility() == View.VISIBLE);
        return all;
    }

    /** Turns the latest wheel dialog to the entry and confirms it. */
    static void chooseInWheel(int index) {
        // Works on the dialog opened last, so it must come right after the click that shows the
        // wheel.
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.wheelViewType)).setCurrentIndex(index);
        // Setting the index only turns the wheel. The save button is what hands the choice back to
        // the screen, so index 1 of the sex wheel ends up as "女" in the next test.
        click(d.findViewById(R.id.textViewSave));
    }

    /** Basic info (sex from the wheel), hobbies and consumption are saved on leaving and marked done. */
    @Test
    public void basicInfoHobbiesConsumption() {
        String phone = "13900000851";
        PersonAllInfoActivity all = openOverview(phone);
        // A new user has filled nothing in, so the row's value text is empty before any section is
        // saved.
        assertEquals("", value(all, R.id.arl_mine_info));

        click(all, R.id.arl_mine_info);
        PersonBasisInfoActivity basis = startNext(all, PersonBasisInfoActivity.class);
        // as a user behind the progress dialog: typed only once the form's load has filled it
        TestSupport.waitForReply();
        type(basis, R.id.et_name, "王五");
        type(basis, R.id.et_age, "30");
        click(basis, R.id.et_sex);
        chooseInWheel(1);
        assertEquals("女", text(basis, R.id.et_sex));
        type(basis, R.id.et_address, "辽阳市白塔区");
        // The back arrow is what submits the form. A real change makes the screen show a success
        // toast and finish with RESULT_OK.
        click(basis.findViewById(R.id.titleView).findViewById(R.id.backView));
        // The save runs asynchronously, so the test waits for the finish instead of asserting
        // right after the tap.
        waitFor(basis::isFinishing);
        assertEquals("修改信息成功", latestToast());
        // RESULT_OK marks a real save. Leaving without changes, as in unchangedScreensSaveNothing,
        // gives RESULT_CANCELED instead.
        assertEquals(Activity.RESULT_OK, shadowOf(basis).getResultCode());

        click(all, R.id.arl_interest);
        ChooseHobbyActivity hobby = startNext(all, ChooseHobbyActivity.class);
        RecyclerView labels = list(hobby.findViewById(R.id.recyclerView));
        // The label list has ten entries, and positions 0 and 2 are tapped below.
        assertEquals(10, labels.getAdapter().getItemCount());
        click(row(labels, 0));
        click(row(labels, 2));
        // A tapped label keeps its selection on the row view, so isSelected reflects the pick.
        assertTrue(row(labels, 2).isSelected());
        click(hobby.findViewById(R.id.titleView).findViewById(R.id.backView));
        waitFor(hobby::isFinishing);
        assertEquals("提交成功", latestToast());

        click(all, R.id.arl_consume);
        ConsumeActivity consume = startNext(all, ConsumeActivity.class);
        // Row 1 of the type list is tapped, then rows 0 and 4 of the consume list. list() lays
        // each list out again so those rows exist when they are looked up.
        click(row(list(consume.findViewById(R.id.consume_type_recyclerView)), 1));
        click(row(list(consume.findViewById(R.id.consume_recyclerView)), 0));
        click(row(list(consume.findViewById(R.id.consume_recyclerView)), 4));
        click(consume.findViewById(R.id.titleView).findViewById(R.id.backView));
        // No toast is checked for consumption; its save is checked through the rebuilt overview
        // below.
        waitFor(consume::isFinishing);

        // A new overview is built instead of reusing the first one, so its rows come from a fresh
        // load of the saved state.
        PersonAllInfoActivity again = Robolectric.buildActivity(PersonAllInfoActivity.class).setup().get();
        // Only the consumption row is waited for; once it reads "已完善", the other rows are asserted
        // without waiting.
        waitFor(() -> "已完善".equals(value(again, R.id.arl_consume)));
        assertEquals("已完善", value(again, R.id.arl_mine_info));
        assertEquals("已完善", value(again, R.id.arl_interest));
        // Education was never opened in this test, so its row stays empty, which shows the marks
        // are kept per section.
        assertEquals("", value(again, R.id.arl_education));
        assertEquals(View.VISIBLE, again.findViewById(R.id.tv_tip_view).getVisibility());

        // what was saved comes back when the screens open again
        PersonBasisInfoActivity reopened = Robolectric.buildActivity(PersonBasisInfoActivity.class).setup().get();
        // Waiting on the name covers the asynchronous load; sex and age are checked once it has
        // arrived.
        waitFor(() -> "王五".equals(text(reopened, R.id.et_name)));
        assertEquals("女", text(reopened, R.id.et_sex));
        assertEquals("30", text(reopened, R.id.et_age));
        ChooseHobbyActivity hobbies = Robolectric.buildActivity(ChooseHobbyActivity.class).setup().get();
        RecyclerView reLabels = list(hobbies.findViewById(R.id.recyclerView));
        // Row 2 turning selected again marks the end of the load. Row 0 must then be selected as
        // well, and row 1, which was never tapped, must not be.
        waitFor(() -> row(reLabels, 2).isSelected());
        assertTrue(row(reLabels, 0).isSelected());
        assertFalse(row(reLabels, 1).isSelected());
    }

    /** Education (wheel and date picker), job (three wheels), contact; a bad e-mail is refused first. */
    @Test
    public void educationJobContact() throws Exception {
        String phone = "13900000852";
        PersonAllInfoActivity all = openOverview(phone);
        // The user is fetched now so its id can be compared after all the saves.
        State.User u = startServer().state.userByPhone(phone);

        // the degree screen loads without a progress dialog; a late load would reset the choice
        java.util.List<String> replies = new java.util.concurrent.CopyOnWriteArrayList<>();
        // Collects every message logged under "request", which is how the test sees the HTTP
        // replies as they arrive.
        java.util.logging.Handler log = new java.util.logging.Handler() {
            @Override
            public void publish(java.util.logging.LogRecord r) {
                replies.add(r.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Attached before the click, so the degree screen's reply cannot arrive unseen.
        java.util.logging.Logger.getLogger("request").addHandler(log);
        click(all, R.id.arl_education);
        DegreeActivity degree = startNext(all, DegreeActivity.class);
        // Waits for a "<-- 200" line naming getXueliInfo, which is the degree load's successful
        // reply.
        waitFor(() -> replies.stream().anyMatch(m -> m.startsWith("<-- 200") && m.contains("getXueliInfo")));
        // Detached again, so later requests are not collected and the handler is not left on the
        // shared logger after this test.
        java.util.logging.Logger.getLogger("request").removeHandler(log);
        // The reply is logged before the screen has handled it. The short sleep and the idle let
        // that handling finish first, so it cannot reset the wheel choice made next.
        Thread.sleep(100);
        TestSupport.idle();
        click(degree, R.id.arl_education);
        // Index 5 of the education wheel is "本科", the same entry ProfileTest finds at position 5
        // of the dictionary's "xl" list.
        chooseInWheel(5);
        assertEquals("本科", value(degree, R.id.arl_education));
        click(degree, R.id.arl_graduate_time);
        // The date picker is confirmed without being turned, so it keeps its starting day, which
        // is expected to be today.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // yyyy-MM-dd in the default locale is the form the graduate-time row is expected to show.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, value(degree, R.id.arl_graduate_time));
        click(degree.findViewById(R.id.titleView).findViewById(R.id.backView));
        waitFor(degree::isFinishing);
        assertEquals("提交成功", latestToast());

        click(all, R.id.arl_job);
        JobInfoActivity job = startNext(all, JobInfoActivity.class);
        // Waits for the job form's load before choosing, as the basic-info form does, so the
        // load's reply cannot overwrite the wheel choices.
        TestSupport.waitForReply();
        click(job, R.id.arl_industry);
        chooseInWheel(5);
        click(job, R.id.arl_company_type);
        chooseInWheel(1);
        click(job, R.id.arl_job);
        chooseInWheel(2);
        // Indexes 5, 1 and 2 of the three wheels give these labels. Each wheel is its own dialog,
        // so chooseInWheel works on the one the click before it opened.
        assertEquals("信息技术", value(job, R.id.arl_industry));
        assertEquals("民营企业", value(job, R.id.arl_company_type));
        assertEquals("基层管理", value(job, R.id.arl_job));
        click(job.findViewById(R.id.titleView).findViewById(R.id.backView));
        waitFor(job::isFinishing);
        assertEquals("修改成功", latestToast());

        click(all, R.id.arl_contact);
        ContactInfoActivity contact = startNext(all, ContactInfoActivity.class);
        // The contact form starts out filled with the login phone.
        assertEquals(phone, text(contact, R.id.et_mobile));
        // This address is refused on leaving: a toast is shown, the screen stays open and nothing
        // is sent.
        type(contact, R.id.et_email, "wang@example");
        click(contact.findViewById(R.id.titleView).findViewById(R.id.backView));
        assertEquals("请输入正确格式的邮箱", latestToast());
        assertFalse(contact.isFinishing());
        // With a full address and a QQ number, the same back tap saves the form and closes the
        // screen.
        type(contact, R.id.et_email, "wang@example.com");
        type(contact, R.id.et_qq, "123456");
        click(contact.findViewById(R.id.titleView).findViewById(R.id.backView));
        waitFor(contact::isFinishing);

        // In the rebuilt overview, the three sections saved here read "已完善", while basic info,
        // left untouched in this test, stays empty.
        PersonAllInfoActivity again = Robolectric.buildActivity(PersonAllInfoActivity.class).setup().get();
        waitFor(() -> "已完善".equals(value(again, R.id.arl_contact)));
        assertEquals("已完善", value(again, R.id.arl_education));
        assertEquals("已完善", value(again, R.id.arl_job));
        assertEquals("", value(again, R.id.arl_mine_info));
        // The same server id before and after shows that the saves updated the record found by
        // this phone.
        assertEquals(u.id, startServer().state.userByPhone(phone).id);

        JobInfoActivity reopened = Robolectric.buildActivity(JobInfoActivity.class).setup().get();
        waitFor(() -> "信息技术".equals(value(reopened, R.id.arl_industry)));
        assertEquals("基层管理", value(reopened, R.id.arl_job));

        // without the cached dictionary the saved job still opens
        KernelApplication.getAppContext().getSharedPreferences("sp_dictionary", 0).edit().clear().commit();
        // The dictionary preferences are cleared, so this screen has no cached choices to map the
        // saved job with.
        JobInfoActivity bare = Robolectric.buildActivity(JobInfoActivity.class).setup().get();
        TestSupport.waitForReply();
        // The screen not finishing itself is the check that it opens without the dictionary.
        assertFalse(bare.isFinishing());
    }

    /** Leaving untouched screens sends nothing; an empty basic-info form closes without a request. */
    @Test
    public void unchangedScreensSaveNothing() {
        PersonAllInfoActivity all = openOverview("13900000853");
        click(all, R.id.arl_mine_info);
        PersonBasisInfoActivity basis = startNext(all, PersonBasisInfoActivity.class);
        TestSupport.waitForReply();
        // Back is pressed on a form that was loaded but not edited.
        click(basis.findViewById(R.id.titleView).findViewById(R.id.backView));
        // No waitFor is needed here, because the screen closes at once without sending a request.
        assertTrue(basis.isFinishing());
        // RESULT_CANCELED tells the overview that nothing changed, unlike the RESULT_OK of a real
        // save.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(basis).getResultCode());

        click(all, R.id.arl_contact);
        ContactInfoActivity contact = startNext(all, ContactInfoActivity.class);
        TestSupport.waitForReply();
        // The contact form behaves the same way: it is loaded, left untouched, and closes at once.
        click(contact.findViewById(R.id.titleView).findViewById(R.id.backView));
        assertTrue(contact.isFinishing());
        // The result is canceled as well, so the overview sees no change from either screen.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(contact).getResultCode());
    }
}
