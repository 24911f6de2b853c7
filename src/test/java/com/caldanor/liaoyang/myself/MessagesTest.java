/*
 * Tests the message list: reading a note, deleting one, the note that appears after certification,
 * and opening the list from a push notification. The list screens are built through an
 * ActivityController the test keeps, so pause() then resume() can force the reload done on resume
 * and the rows can be checked again. The server's per-user state from startServer().state is
 * changed directly to make a new note appear. The push test calls JPushReceiver.onReceive itself
 * and follows the intents it starts.
 */
package com.caldanor.liaoyang.myself;

import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.myself.MyselfUi.click;
import static com.caldanor.liaoyang.myself.MyselfUi.list;
import static com.caldanor.liaoyang.myself.MyselfUi.openMyselfTab;
import static com.caldanor.liaoyang.myself.MyselfUi.row;
import static com.caldanor.liaoyang.myself.MyselfUi.stateText;
import static com.caldanor.liaoyang.myself.MyselfUi.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.MsgListActivity;
import com.caldanor.liaoyang.ui.activity.MsgListDetailActivity;
import com.caldanor.liaoyang.utils.AppStackManager;
import com.caldanor.liaoyang.utils.JPushReceiver;
import com.caldanor.standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** Messages from the bell: the unread welcome note, read in the detail, then shown as read. */
    @Test
    public void readAMessage() {
        String phone = "13900000811";
        loginAs(phone);
        MainActivity main = openMyselfTab();
        click(main, R.id.tv_more);
        // The bell's intent is taken from the shadow and built with its extras, so the list sees
        // what the main screen sent.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MsgListActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<MsgListActivity> list = Robolectric.buildActivity(MsgListActivity.class, open).setup();
        MsgListActivity msgs = list.get();
        RecyclerView rv = list(msgs.findViewById(R.id.recyclerView));
        // A new user has exactly one message; messageWei is visible while that message is unread.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        View first = row(rv, 0);
        assertEquals("欢迎使用", text(first, R.id.textViewMsgTitle));
        assertEquals(View.VISIBLE, first.findViewById(R.id.messageWei).getVisibility());

        click(first.findViewById(R.id.xiangqing));
        MsgListDetailActivity detail = startNext(msgs, MsgListDetailActivity.class);
        // The detail loads its content from the server, so the title is awaited before the three
        // fields are read.
        waitFor(() -> !text(detail, R.id.msgby_title).isEmpty());
        assertEquals("欢迎使用", text(detail, R.id.msgby_title));
        assertTrue(text(detail, R.id.msgby_value).startsWith("欢迎注册"));
        assertTrue(text(detail, R.id.msgby_time).length() > 0);

        // back on the list: reloaded on resume, the note is read now
        detail.finish();
        list.pause().resume();
        waitFor(() -> row(rv, 0).findViewById(R.id.messageWei).getVisibility() == View.GONE);
    }

    /** Delete: the row goes away on the server and in the list; an event (certification) adds a note. */
    @Test
    public void deleteMessagesAndEventNotes() {
        String phone = "13900000812";
        loginAs(phone);
        // startServer returns the running server, whose state holds the user record this test
        // changes below.
        State.User u = startServer().state.userByPhone(phone);
        ActivityController<MsgListActivity> screen = Robolectric.buildActivity(MsgListActivity.class).setup();
        MsgListActivity msgs = screen.get();
        RecyclerView rv = list(msgs.findViewById(R.id.recyclerView));
        waitFor(() -> rv.getAdapter().getItemCount() == 1);

        // delect is the row's delete button; the list must drop to zero rows and show its
        // empty-state text.
        click(row(rv, 0).findViewById(R.id.delect));
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("暂无数据", stateText(msgs.findViewById(R.id.recyclerView)));

        // certified meanwhile: the next reload brings the note about it, unread
        u.isAttestation = 1;
        u.name = "李四";
        screen.pause().resume();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("实名认证成功", text(row(rv, 0), R.id.textViewMsgTitle));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.messageWei).getVisibility());
    }

    /** From a push: opening the notification starts the app with "jsonData", which opens the messages. */
    @Test
    public void openedNotificationShowsMessages() {
        loginAs("13900000813");
        // All app activities are closed first, so the receiver has to start MainActivity itself.
        AppStackManager.getAppStackManager().AppExit();
        Application app = RuntimeEnvironment.getApplication();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.ALERT", "您有一条新消息")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "通知");
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts are not the receiver's
        }
        new JPushReceiver().onReceive(app, push);

        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(String.valueOf(start), MainActivity.class.getName(), start.getComponent().getClassName());
        // The notification's alert text travels to the main screen as the jsonData extra.
        assertEquals("您有一条新消息", start.getStringExtra("jsonData"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // the main screen also asks for permissions; among what it starts is the message list
        boolean opened = false;
        // Drains every intent the main screen started and sets opened if any one names
        // MsgListActivity; intents with no component are passed over.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            opened |= next.getComponent() != null && MsgListActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(opened);
    }
}
