/*
 * Tests the settings about list, AboutActivity, the help list and the share dialog for a logged-in
 * user. Each test either walks from the myself tab with the MyselfUi helpers and
 * TestSupport.startNext, or builds a screen directly with Robolectric. It then reads the next
 * started intent from the activity's shadow to check its target class and extras. The sharing test
 * opens ShareDialogActivity from the QR code screen twice: once for a platform, whose send intent
 * is wrapped in a chooser, and once to save the picture to the public pictures folder.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.WebUrlActivity;
import com.caldanor.liaoyang.city.activity.TwoCodeActivity;
import com.caldanor.liaoyang.city.activity.WebHtmlActivity;
import com.caldanor.liaoyang.model.bean.ShareBean;
import com.caldanor.liaoyang.ui.activity.AboutActivity;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SettingActivity;
import com.caldanor.liaoyang.ui.activity.ShareDialogActivity;
import com.caldanor.liaoyang.ui.activity.UserHelperActivity;
import com.caldanor.liaoyang.ui.view.ArrowLayoutView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AboutHelpShareTest {

    /**
     * These rows hold a labelled view whose own tv_tag child carries the visible text, so tag
     * looks up id inside the row first, then tv_tag inside that.
     */
    static String tag(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id).findViewById(R.id.tv_tag)).getText().toString();
    }

    /** Settings -> about lists the about pages; a page opens in the web screen. */
    @Test
    public void aboutPagesFromSettings() {
        loginAs("13900000831");
        MainActivity main = openMyselfTab();
        click(main, R.id.tv_setting);
        SettingActivity setting = startNext(main, SettingActivity.class);
        click(setting, R.id.arl_about);
        WebHtmlActivity about = startNext(setting, WebHtmlActivity.class);
        assertEquals("关于", text(about, R.id.textViewTitle));
        RecyclerView rv = list(about.findViewById(R.id.recycler));
        // The about list must hold three entries; row 1 is the second.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("用户协议", tag(row(rv, 1), R.id.title));

        click(row(rv, 1));
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("用户协议", page.getStringExtra("title"));
        // Only the end of the URL is checked, leaving host and port free; row index 1 maps to page
        // 2.html.
        assertTrue(page.getStringExtra("url").endsWith("/static/myself/about/2.html"));
    }

    /** AboutActivity's protocol row and UserHelperActivity's help list open the app web view. */
    @Test
    public void aboutScreenAndUserHelp() {
        loginAs("13900000832");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about, R.id.arl_user_protocol);
        Intent protocol = shadowOf(about).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), protocol.getComponent().getClassName());
        // target 1 selects the protocol page; a missing extra would read as the default 0 and
        // fail.
        assertEquals(1, protocol.getIntExtra("target", 0));

        UserHelperActivity help = Robolectric.buildActivity(UserHelperActivity.class).setup().get();
        RecyclerView rv = list(help.findViewById(R.id.recyclerView));
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        // Row index 2 is the third of four help items and maps to page 3.html, just as about row 1
        // maps to 2.html.
        assertEquals("如何修改头像", tag(row(rv, 2), R.id.arlView));
        click(row(rv, 2));
        Intent page = shadowOf(help).getNextStartedActivity();
        assertEquals(AppWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/static/myself/help/3.html"));
    }

    /** My QR code -> share -> QQ: the link goes to the device's share sheet and the dialog reports success. */
    @Test
    public void shareQrCode() {
        loginAs("13900000833");
        MainActivity main = openMyselfTab();
        click(main, R.id.two_code);
        TwoCodeActivity code = startNext(main, TwoCodeActivity.class);
        assertEquals("我的信用二维码", text(code, R.id.textViewTitle));
        // the QR picture comes from the stand-in, not the error picture
        android.widget.ImageView qr = code.findViewById(R.id.content_image);
        // getCreatedFromResId gives -1 for a drawable not built from a resource, which tells the
        // downloaded QR picture apart from one set from resources.
        waitFor(() -> qr.getDrawable() != null && shadowOf(qr.getDrawable()).getCreatedFromResId() == -1);
        click(code, R.id.share);
        ShareDialogActivity share = startNext(code, ShareDialogActivity.class);
        // Opened from the QR screen, all five platform buttons must be visible.
        for (int id : new int[]{R.id.linWeiXin, R.id.linWeiXinQun, R.id.linWeiBo, R.id.linQQFriend, R.id.linQQZone}) {
            assertEquals(View.VISIBLE, share.findViewById(id).getVisibility());
        }

        click(share, R.id.linQQFriend);
        Intent sheet = shadowOf(share).getNextStartedActivity();
        // The platform tap sends an ACTION_CHOOSER intent that carries the actual send intent in
        // EXTRA_INTENT, and the shared text must contain the link.
        assertEquals(Intent.ACTION_CHOOSER, sheet.getAction());
        Intent send = sheet.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("http://www.baidu.com"));
        // Success is reported three ways: a toast, RESULT_OK and the dialog finishing.
        assertEquals("分享成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());

        // "save image" stores the QR picture in the shared pictures folder
        click(code, R.id.share);
        ShareDialogActivity save = startNext(code, ShareDialogActivity.class);
        click(save, R.id.share_Image);
        // Saving ends by finishing the dialog, so the wait is for that before the file is checked;
        // a non-empty file shows bytes were written.
        waitFor(save::isFinishing);
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "信用辽阳icon.jpg").length() > 0);
    }

    /** A bean's platforms choose the buttons; cancel returns RESULT_CANCELED. */
    @Test
    public void sharePlatformsAndCancel() {
        // Unlike the other tests, this one does not call loginAs, so it starts the server itself
        // for the page and picture URLs in the bean.
        startServer();
        ShareBean bean = new ShareBean();
        bean.title = "标题";
        bean.content = "内容";
        bean.h5Url = "http://127.0.0.1:18089/city-credit-liaoyang/static/myself/about/1.html";
        bean.imgUrl = "http://127.0.0.1:18089/city-credit-liaoyang/app/myself/icon/welcome.png";
        // With sharePlatform "3", the QQ friend button must be gone while the Weibo button stays.
        bean.sharePlatform = "3";
        Intent intent = new Intent().putExtra("shareBean", bean);
        ShareDialogActivity share = Robolectric.buildActivity(ShareDialogActivity.class, intent).setup().get();
        assertEquals(View.GONE, share.findViewById(R.id.linQQFriend).getVisibility());
        assertEquals(View.VISIBLE, share.findViewById(R.id.linWeiBo).getVisibility());

        // Cancel must finish the dialog with RESULT_CANCELED, not RESULT_OK as a share does.
        click(share, R.id.textViewCancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(share).getResultCode());
        assertTrue(share.isFinishing());
    }
}
