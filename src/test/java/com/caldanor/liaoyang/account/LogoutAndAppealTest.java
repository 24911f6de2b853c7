/*
 * Covers two flows that start from the settings screen of a logged-in user. The first is logging
 * out through a confirmation dialog. The second is the phone-change appeal, which needs an SMS
 * code for the new number plus an ID photo. Both tests log in with loginAs, open settings through
 * PasswordTest.openSetting and drive the screens with click and type. Logout is checked on the
 * started intent and on the cleared KernelApplication session. The appeal is checked on the newest
 * appeal row and on the stored file in the server state.
 */
package com.caldanor.liaoyang.account;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.smsCode;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.TestSupport.click;
import static com.caldanor.liaoyang.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.AppealActivity;
import com.caldanor.liaoyang.ui.activity.AppealSuccessActivity;
import com.caldanor.liaoyang.ui.activity.IdentityVerificationActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.SettingActivity;
import com.caldanor.standin.State;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LogoutAndAppealTest {

    /** Myself -> settings -> log out, confirmed: the user data is cleared and Login opens as a new task. */
    @Test
    public void logoutFromSettings() {
        loginAs("13900000601");
        SettingActivity setting = PasswordTest.openSetting();
        click(setting, R.id.Login_out);
        // The logout click opens a dialog instead of logging out at once; the test takes the
        // latest dialog and presses its confirm button directly.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_refund_dialog_confirm).performClick();
        // This runs the work the confirm click queued on the main looper, so the started intent
        // and the cleared session are visible below.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are masked down to these two bits, so other flags on the intent do not fail
        // the check, but both bits must be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(setting.isFinishing());
        assertEquals("", KernelApplication.getUserToken());
        assertEquals("", KernelApplication.getUserPhone());
        // Login data becomes null, while the token and phone become empty strings.
        assertNull(KernelApplication.getLoginData());
    }

    /** Settings -> change phone -> appeal with a new phone's code and an uploaded photo. */
    @Test
    public void appealWithUploadedImage() throws Exception {
        String phone = "13900000602";
        String newPhone = "13900000612";
        loginAs(phone);
        // the user has allowed the photo access the appeal screen asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity setting = PasswordTest.openSetting();
        click(setting, R.id.arl_update_mobile);
        IdentityVerificationActivity verify = startNext(setting, IdentityVerificationActivity.class);
        click(verify, R.id.tv_appeal);
        AppealActivity appeal = startNext(verify, AppealActivity.class);

        // The code is requested for the new phone, not for the one the user logged in with.
        type(appeal, R.id.et_mobile, newPhone);
        click(appeal, R.id.tv_getAuthCode);
        waitFor(() -> "我们已将验证码已发送到您的手机，请注意查收".equals(latestToast()));
        type(appeal, R.id.et_authCode, smsCode(newPhone));
        click(appeal, R.id.tv_ok);
        // The first submit has a valid code but no photo; the screen refuses it with a prompt to
        // upload one, checked without waiting.
        assertEquals("请手持身份证拍照上传", latestToast());

        // the album picker returns one photo
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id-photo.png");
        // Writes a real 40 by 30 PNG into the cache dir, so the upload has a non-empty file body
        // to send.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        Intent result = new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked);
        // onActivityResult is called directly with the request and result codes the picker would
        // use, handing the screen the one picked item without opening the album.
        appeal.onActivityResult(AppealActivity.REQUEST_CODE_SELECT, ImagePicker.RESULT_CODE_ITEMS, result);

        click(appeal, R.id.tv_ok);
        startNext(appeal, AppealSuccessActivity.class);
        assertEquals("申诉成功", latestToast());

        List<Map<String, Object>> appeals = startServer().state.list("appeals");
        // The newest appeal is the last row of the list.
        Map<String, Object> row = appeals.get(appeals.size() - 1);
        assertEquals(newPhone, row.get("phone"));
        String url = (String) row.get("img_url");
        // The file map is keyed by the part of img_url after its last slash: for a url ending in
        // /x.png the key is x.png.
        State.StoredFile file = startServer().state.files.get(url.substring(url.lastIndexOf('/') + 1));
        // The file is owned by the logged-in user found by the old phone, not by the new phone
        // named in the appeal.
        assertEquals(startServer().state.userByPhone(phone).id, file.userId);
        assertTrue(file.body.length > 0);
    }
}
