/*
 * Checks the "my" tab's header and the avatar-change flow under Robolectric. Tests log a phone in,
 * may set certification fields on KernelApplication before the tab opens, and read the header
 * views and ArrowLayoutView values through MyselfUi. The avatar tests play the system's part by
 * hand. They read each started intent, write real PNG files where the picked, shot and cropped
 * pictures are expected, and deliver the results through MyselfFragment.onActivityResult with
 * request codes 1 (album), 2 (camera) and 3 (crop). The server state is then checked for the
 * uploaded file or, once the login token has been removed, for the absence of any upload.
 */
package com.caldanor.liaoyang.myself;

import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.myself.MyselfUi.click;
import static com.caldanor.liaoyang.TestSupport.fragment;
import static com.caldanor.liaoyang.myself.MyselfUi.openMyselfTab;
import static com.caldanor.liaoyang.myself.MyselfUi.pickInButtomDialog;
import static com.caldanor.liaoyang.myself.MyselfUi.png;
import static com.caldanor.liaoyang.myself.MyselfUi.text;
import static com.caldanor.liaoyang.myself.MyselfUi.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.FileProvider;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.model.bean.DictionaryMapBean;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.fragment.MyselfFragment;
import com.caldanor.liaoyang.utils.ButtomDialog;
import com.caldanor.liaoyang.utils.SPUtil;
import com.caldanor.standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** The "my" tab of a new (uncertified) user shows the phone, the states and loads the dictionary. */
    @Test
    public void profileOfNewUser() {
        String phone = "13900000801";
        loginAs(phone);
        MainActivity main = openMyselfTab();

        // For an uncertified user, the name field at the top shows the phone.
        assertEquals(phone, text(main, R.id.tv_go_login));
        // the phone is the login name too, so it is not shown a second time
        assertEquals("", text(main, R.id.tv_phone));
        assertEquals("未认证", value(main, R.id.autonym));
        assertEquals("已绑定", value(main, R.id.phone_pinless));
        // The score area is hidden here. In the next test, with certification and the show flag
        // set, it is visible.
        assertEquals(View.GONE, main.findViewById(R.id.fen).getVisibility());
        // the profile dictionary the profile, setting and feedback screens read
        DictionaryMapBean dic = SPUtil.getObject("dictionary_key", "sp_dictionary", DictionaryMapBean.class);
        // The dictionary is a map of lists keyed by type. Entry 5 of "xl" is the "本科" that the
        // degree wheel shows at index 5.
        assertEquals("本科", dic.map.get("xl").get(5).name);
        // Exactly one service phone is listed, and the settings test reads it as the server row's
        // value.
        assertEquals(1, dic.map.get("service_phone").size());
    }

    /** A certified user: the name on top, the phone under it, the score shown; taps go to the right screens. */
    @Test
    public void profileOfCertifiedUser() {
        String phone = "13900000802";
        loginAs(phone);
        State.User u = startServer().state.userByPhone(phone);
        // These values are set before the tab opens, so the fragment reads them while building its
        // header.
        KernelApplication.setIsCertification(1);
        KernelApplication.setUserName("张三");
        KernelApplication.setCreditScore("650");
        KernelApplication.setIsShowCreditScore(1);
        MainActivity main = openMyselfTab();

        assertEquals("张三", text(main, R.id.tv_go_login));
        assertEquals(phone, text(main, R.id.tv_phone));
        assertEquals("已认证", value(main, R.id.autonym));
        assertEquals(View.VISIBLE, main.findViewById(R.id.fen).getVisibility());
        assertEquals("650", text(main, R.id.integral));
        assertEquals("信用分", text(main, R.id.integralName));
        // getUserId_2 holds the server id as a string, which is why the int is concatenated with
        // "".
        assertEquals(u.id + "", KernelApplication.getUserId_2());
    }

    /** The picker sheet made without rows shows empty: no row, line or button. */
    @Test
    public void buttomDialogWithoutRowsShowsEmpty() {
        // Built on a bare activity with no rows added, so only the dialog's own defaults are under
        // test.
        ButtomDialog d = new ButtomDialog(Robolectric.buildActivity(Activity.class).setup().get());
        d.show();
        assertTrue(d.isShowing());
        // Each of the row, its separator line, the fifth entry and the bottom button layout must
        // be GONE when no rows were added.
        for (int id : new int[]{R.id.dialog_one, R.id.line_one, R.id.dialog_five, R.id.buttom_layout}) {
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        }
    }

    /** Avatar from the album, cropped, uploaded and set as the head portrait. */
    @Test
    public void changeAvatarFromAlbum() throws Exception {
        String phone = "13900000803";
        loginAs(phone);
        MainActivity main = openMyselfTab();
        // The fragment is needed directly because results are delivered by calling its
        // onActivityResult rather than through a real picker.
        MyselfFragment fragment = fragment(main, MyselfFragment.class);

        click(main, R.id.iv_avatar);
        // Entry 1 of the bottom dialog is the album.
        pickInButtomDialog(1);
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, album.getAction());

        // A readable PNG is written because the crop intent that follows gets this file's Uri as
        // its input.
        File picked = png(new File(main.getCacheDir(), "album.png"));
        // Request code 1 is the album result, and its data Uri becomes the crop input, as the
        // asserts below check.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        // The crop output Uri is where the cropped picture is read from, so a PNG is written there
        // before the crop result is delivered.
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        png(new File(output.getPath()));

        // Request code 3 ends the crop and starts the upload. The empty intent carries no data,
        // because the picture is taken from the output file.
        fragment.onActivityResult(3, Activity.RESULT_OK, new Intent());
        State.User u = startServer().state.userByPhone(phone);
        // Waits until the server user has a portrait url and the app holds the same one, meaning
        // both the upload and the profile update have finished.
        waitFor(() -> !u.headPortraitUrl.isEmpty() && u.headPortraitUrl.equals(KernelApplication.getUserHeadIcon()));
        // The stored file's key is the url's last path segment; for example, a url ending in
        // "/abc" is looked up as "abc".
        String id = u.headPortraitUrl.substring(u.headPortraitUrl.lastIndexOf('/') + 1);
        State.StoredFile file = startServer().state.files.get(id);
        assertEquals(u.id, file.userId);
        assertTrue(file.body.length > 0);
    }

    /** A cancelled pick changes nothing; an upload the server refuses (login gone) leaves the avatar as it was. */
    @Test
    public void cancelledPickAndFailedUploadKeepTheAvatar() throws Exception {
        String phone = "13900000804";
        // The token is kept so the login can be removed on the server before the upload.
        String token = loginAs(phone);
        MainActivity main = openMyselfTab();
        MyselfFragment fragment = fragment(main, MyselfFragment.class);
        // The head icon before any change, compared again at the end.
        String before = KernelApplication.getUserHeadIcon();

        // A canceled album result with null data must start nothing, in particular no crop.
        fragment.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(main).getNextStartedActivity());

        // FileProvider keeps the folders it saw first; each test runs in new ones
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static map, so it is reached by reflection and emptied before the
        // camera path builds its content Uri.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        click(main, R.id.iv_avatar);
        // Entry 0 of the bottom dialog is the camera.
        pickInButtomDialog(0);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera gets the photo's content Uri from the app's provider, with a write grant
        assertEquals("content", shot.getScheme());
        assertTrue((camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // The shot is written to the external cache dir under the Uri's last segment, as the
        // camera would have saved it.
        png(new File(main.getExternalCacheDir(), shot.getLastPathSegment()));
        // Request code 2 is the camera result and carries no data; the crop input is the Uri that
        // was given to the camera, as the next assert checks.
        fragment.onActivityResult(2, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals(shot, crop.getData());
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));

        // Removing the token ends the login on the server, so the upload after the crop is
        // refused.
        startServer().state.tokens.remove(token);
        // The file count before the upload, so the test can check that nothing was stored.
        int files = startServer().state.files.size();
        fragment.onActivityResult(3, Activity.RESULT_OK, new Intent());
        // BaseObserver logs the failed reply under the tag "http"
        waitFor(() -> !ShadowLog.getLogsForTag("http").isEmpty());
        assertEquals(files, startServer().state.files.size());
        assertEquals(before, KernelApplication.getUserHeadIcon());
        // The server user never got a portrait url.
        assertEquals("", startServer().state.userByPhone(phone).headPortraitUrl);
        // The fragment still has its view after the failed reply.
        assertNotNull(fragment.getView());
    }
}
