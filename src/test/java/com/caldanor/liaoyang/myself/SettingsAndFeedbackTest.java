/*
 * Tests the settings screen and the two feedback forms. openSetting logs in, opens the "my" tab so
 * the dictionary is cached, and follows the settings entry. feedback() reads the server's stored
 * feedback rows, so each test can compare counts before and after submitting. The
 * CityFeedBackActivity test walks through the validation toasts, adds a photo through the album
 * and crop results, waits for its upload and then submits. The FeedBackActivity tests hand
 * ImagePicker results straight to onActivityResult. They check either that both pictures were
 * uploaded and linked in the feedback row, or that an unreadable picture stops the send.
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
import static com.caldanor.liaoyang.myself.MyselfUi.pickInButtomDialog;
import static com.caldanor.liaoyang.myself.MyselfUi.png;
import static com.caldanor.liaoyang.myself.MyselfUi.row;
import static com.caldanor.liaoyang.myself.MyselfUi.text;
import static com.caldanor.liaoyang.TestSupport.type;
import static com.caldanor.liaoyang.myself.MyselfUi.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.activity.CityFeedBackActivity;
import com.caldanor.liaoyang.city.activity.WebHtmlActivity;
import com.caldanor.liaoyang.ui.activity.FeedBackActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SettingActivity;
import com.caldanor.standin.State;
import com.kyleduo.switchbutton.SwitchButton;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndFeedbackTest {

    /**
     * The tab is opened first because the settings screen's service-phone row reads the cached
     * dictionary.
     */
    static SettingActivity openSetting(String phone) {
        loginAs(phone);
        MainActivity main = openMyselfTab();
        click(main, R.id.tv_setting);
        return startNext(main, SettingActivity.class);
    }

    /**
     * The server's "feedback" rows in stored order; after a submit, the new row sits at the index
     * of the count taken before it.
     */
    static List<Map<String, Object>> feedback() {
        return startServer().state.list("feedback");
    }

    /** The settings rows: service phone from the dictionary, notification switch, feedback, about, help. */
    @Test
    public void settingsRows() {
        SettingActivity setting = openSetting("13900000821");
        // The phone shown is the single "service_phone" entry of the dictionary.
        assertEquals("024-00000000", value(setting, R.id.arl_server));
        assertTrue(value(setting, R.id.arl_about).startsWith("当前版本V"));
        // The notification switch starts out checked.
        assertTrue(((SwitchButton) setting.findViewById(R.id.switchBtn)).isChecked());

        // Tapping the switch opens the system's app-details page for this package, checked through
        // the intent it starts.
        click(setting, R.id.switchBtn);
        Intent system = shadowOf(setting).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", system.getAction());
        assertEquals("package:" + setting.getPackageName(), system.getDataString());

        click(setting, R.id.arl_feedback);
        // Feedback from settings opens CityFeedBackActivity, not FeedBackActivity.
        startNext(setting, CityFeedBackActivity.class);
        click(setting, R.id.arl_help);
        // Help goes to the web-page screen, which is told what to show by the "type" and "title"
        // extras.
        Intent help = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebHtmlActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("help", help.getStringExtra("type"));
        assertEquals("使用帮助", help.getStringExtra("title"));
    }

    /** Settings -> feedback with a photo from the album; empty content and a bad phone are refused first. */
    @Test
    public void cityFeedbackWithPhoto() throws Exception {
        String phone = "13900000822";
        SettingActivity setting = openSetting(phone);
        click(setting, R.id.arl_feedback);
        // Built from the started intent and kept as a controller, so the test can later pause,
        // stop and destroy it.
        ActivityController<CityFeedBackActivity> screen =
                Robolectric.buildActivity(CityFeedBackActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
        CityFeedBackActivity fb = screen.get();

        // The checks run in order: empty content is refused first, then a missing contact, then a
        // seven-digit contact that does not pass as a phone number.
        click(fb, R.id.btn_submit);
        assertEquals("请您详细描述一下反馈内容", latestToast());
        type(fb, R.id.et_feed_back, "首页加载太慢");
        click(fb, R.id.btn_submit);
        assertEquals("请输入您的联系方式", latestToast());
        type(fb, R.id.et_contact, "1390000");
        click(fb, R.id.btn_submit);
        assertEquals("请检查您的手机号码", latestToast());
        assertFalse(fb.isFinishing());

        // Tapping the image view opens the bottom dialog, where entry 1 is the album.
        click(fb, R.id.image_recyclerView);
        pickInButtomDialog(1);
        Intent album = shadowOf(fb).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());
        File picked = png(new File(fb.getCacheDir(), "shot.png"));
        // Request code 1 returns the picked file. The screen answers with a crop intent, whose
        // output file is written next.
        fb.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(fb).getNextStartedActivity();
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        int files = startServer().state.files.size();
        // Request code 3 starts the upload of the cropped picture.
        fb.onActivityResult(3, Activity.RESULT_OK, new Intent());
        // One more stored file on the server marks that the upload is done.
        waitFor(() -> startServer().state.files.size() == files + 1);
        TestSupport.waitForReply();
        // the thumbnail shows the uploaded photo, not the default picture
        android.widget.ImageView thumb = fb.findViewById(R.id.image_recyclerView);
        waitFor(() -> thumb.getDrawable() != null
                && shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.drawable.selector_image_add);
        // -1 means the drawable was not created from a resource, so it is the loaded picture and
        // not the add placeholder.
        assertEquals(-1, shadowOf(thumb.getDrawable()).getCreatedFromResId());

        // The login phone replaces the rejected contact.
        type(fb, R.id.et_contact, phone);
        int before = feedback().size();
        // the system destroys a finishing screen, here right after the tap: the reply has to
        // have come before the screen closes
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // performClick is called directly instead of click(), so the looper is not idled here; the
        // finish is waited for below.
        fb.findViewById(R.id.btn_submit).performClick();
        if (!fb.isFinishing()) {
            waitFor(fb::isFinishing);
        }
        // The screen is torn down right away. The asserts that follow show that the toast and the
        // server row were in place anyway.
        screen.pause().stop().destroy();
        assertEquals("我们已收到您的反馈", latestToast());
        waitFor(() -> feedback().size() == before + 1);
        // The new row sits at the index of the count taken before submitting.
        Map<String, Object> row = feedback().get(before);
        assertEquals("首页加载太慢", row.get("text"));
        assertEquals(phone, row.get("contact"));
        String url = (String) row.get("imageUrl");
        // The file is looked up by the url's last segment, and it must belong to this user.
        State.StoredFile file = startServer().state.files.get(url.substring(url.lastIndexOf('/') + 1));
        assertEquals(startServer().state.userByPhone(phone).id, file.userId);
    }

    /** FeedBackActivity with two pictures from the picker: uploaded ("3"), then sent with their urls. */
    @Test
    public void feedbackWithPickedImages() throws Exception {
        String phone = "13900000823";
        loginAs(phone);
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView grid = list(fb.findViewById(R.id.image_recyclerView));
        // The grid starts with only the add tile.
        assertEquals(1, grid.getAdapter().getItemCount());

        // the add tile opens the picture dialog; the album opens the picker grid
        click(row(grid, 0).findViewById(R.id.iv_img));
        Dialog choose = ShadowDialog.getLatestDialog();
        // btn_two is the album button of this screen's own picture dialog, which is why it differs
        // from the ids used by pickInButtomDialog.
        click(choose.findViewById(R.id.btn_two));
        Intent pick = shadowOf(fb).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());

        ArrayList<ImageItem> picked = new ArrayList<>();
        for (String name : new String[]{"a.png", "b.png"}) {
            ImageItem item = new ImageItem();
            item.path = png(new File(fb.getCacheDir(), name)).getPath();
            picked.add(item);
        }
        // The picker result is passed in directly, with the screen's request code and
        // ImagePicker's result code and extra.
        fb.onActivityResult(FeedBackActivity.REQUEST_CODE_SELECT, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // Two pictures plus the add tile make three cells.
        assertEquals(3, grid.getAdapter().getItemCount());

        // a picture opens the preview with the picked list
        click(row(grid, 1).findViewById(R.id.iv_img));
        Intent preview = shadowOf(fb).getNextStartedActivity();
        assertEquals(ImagePreviewDelActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped position and gets only the two pictures, not the add
        // tile.
        assertEquals(1, preview.getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, -1));
        assertEquals(2, ((List<?>) preview.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS)).size());

        type(fb, R.id.et_feed_back, "希望增加夜间模式");
        type(fb, R.id.et_contact, phone);
        int before = feedback().size();
        click(fb, R.id.btn_submit);
        // The submit uploads both pictures before sending the feedback, and the screen finishes
        // once the reply is in.
        waitFor(fb::isFinishing);
        assertEquals("我们已收到您的反馈", latestToast());
        Map<String, Object> row = feedback().get(before);
        assertEquals("希望增加夜间模式", row.get("text"));
        // imageUrl holds one url per picture, joined by commas.
        String[] urls = ((String) row.get("imageUrl")).split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Each url's last segment is a key in the server's stored files, so both uploads were
            // kept.
            assertTrue(startServer().state.files.containsKey(url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    /** A picture that cannot be read fails the upload: no feedback is sent and the form stays open. */
    @Test
    public void failedUploadSendsNoFeedback() throws Exception {
        loginAs("13900000824");
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ImageItem gone = new ImageItem();
        // The path points at a file that is never written, so reading it for the upload fails.
        gone.path = new File(fb.getCacheDir(), "deleted.png").getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(gone);
        fb.onActivityResult(FeedBackActivity.REQUEST_CODE_SELECT, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));

        type(fb, R.id.et_feed_back, "图片丢了");
        type(fb, R.id.et_contact, "13900000824");
        int before = feedback().size();
        click(fb, R.id.btn_submit);
        // The failed reply is logged under "http", which marks the end of the upload attempt.
        waitFor(() -> !ShadowLog.getLogsForTag("http").isEmpty());
        TestSupport.waitForReply();
        assertFalse(fb.isFinishing());
        // No feedback row was added.
        assertEquals(before, feedback().size());
        // Passes only when no dialog is left showing after the failure, for example a progress
        // dialog; null is the expected value.
        assertNull(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "dialog open" : null);
    }
}
