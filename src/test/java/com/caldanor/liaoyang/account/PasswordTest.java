/*
 * Exercises three password paths: the forgot-password screen reached from login, and setting then
 * resetting a password from SettingActivity. The third is the SMS-verified change reached through
 * the account settings chain, which ends by logging out. Tests create or log in a user, drive the
 * screens, and then read the result straight from the server's User with checkPasswordPlain. The
 * static openSetting helper is the shared way into SettingActivity and is also used by
 * LogoutAndAppealTest and PhoneTest.
 */
package com.caldanor.liaoyang.account;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.smsCode;
import static com.caldanor.liaoyang.TestSupport.startApp;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.TestSupport.click;
import static com.caldanor.liaoyang.TestSupport.type;
import static com.caldanor.liaoyang.TestSupport.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.ForgetPasswordActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SetPasswordActivity;
import com.caldanor.liaoyang.ui.activity.SettingActivity;
import com.caldanor.liaoyang.ui.activityhushi.SelectPhoneActivity;
import com.caldanor.liaoyang.ui.activityhushi.SetingActivity;
import com.caldanor.liaoyang.ui.activityhushi.UpdatePwdActivity;
import com.caldanor.liaoyang.ui.activityhushi.UpdateSendPwdActivity;
import com.caldanor.liaoyang.ui.activityhushi.UpdateSuccessActivity;
import com.caldanor.liaoyang.ui.activityhushi.WjPwdActivity;
import com.caldanor.standin.StandInServer;
import com.caldanor.standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /** Login -> forgot password (WjPwd): a wrong code changes nothing, the right one sets the new password. */
    @Test
    public void forgotPasswordFromLogin() {
        String phone = "13900000301";
        State.User user = startServer().state.newUser(phone);
        // The known old password lets the test show that a failed reset leaves it in place.
        user.setPasswordPlain("old1234567");
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        LoginActivity login = startNext(main, LoginActivity.class);
        click(login, R.id.wj_pwd);
        WjPwdActivity wj = startNext(login, WjPwdActivity.class);

        type(wj, R.id.et_mobile, phone);
        click(wj, R.id.tv_get_auth);
        // This screen's code-sent toast text differs from the login screen's, so the wait matches
        // its own text.
        waitFor(() -> "发送成功".equals(latestToast()));
        String code = smsCode(phone);
        // This picks whichever fixed string differs from the issued code, so the code is wrong for
        // any generated value.
        type(wj, R.id.yzm, code.equals("000000") ? "111111" : "000000");
        type(wj, R.id.pwd_one, "new1234567");
        type(wj, R.id.pwd_two, "new1234567");
        click(wj, R.id.btn_register);
        // No toast is asserted for the rejection; the test waits for the reply, then checks that
        // the screen stayed open and the old password still works.
        waitForReply();
        assertFalse(wj.isFinishing());
        assertTrue(user.checkPasswordPlain("old1234567"));

        // Both password fields still hold the new password, so only the code is corrected.
        type(wj, R.id.yzm, code);
        click(wj, R.id.btn_register);
        // The screen finishing marks success; the toast and the stored password are checked
        // afterwards.
        waitFor(wj::isFinishing);
        assertEquals("修改成功", latestToast());
        assertTrue(user.checkPasswordPlain("new1234567"));
    }

    /** Settings side: set a first password, then reset it by SMS code on ForgetPassword. */
    @Test
    public void setAndResetPasswordFromSettings() {
        String phone = "13900000302";
        loginAs(phone);
        State.User user = startServer().state.userByPhone(phone);
        SettingActivity setting = openSetting();
        // the row is hidden by the screen (SettingActivity.initView), its click still works
        click(setting, R.id.arl_update_password);
        SetPasswordActivity set = startNext(setting, SetPasswordActivity.class);

        type(set, R.id.et_new_password, "abc12345");
        // This differs from the first entry in its last character; the screen catches that with no
        // request, so the toast is checked at once.
        type(set, R.id.et_confirm_psw, "abc12346");
        click(set, R.id.tv_complete);
        assertEquals("请保持两次输入的新密码一致", latestToast());
        type(set, R.id.et_confirm_psw, "abc12345");
        click(set, R.id.tv_complete);
        waitFor(set::isFinishing);
        assertEquals("设置密码成功", latestToast());
        assertTrue(user.checkPasswordPlain("abc12345"));

        // The same SettingActivity opens the screen a second time; it stays alive under the
        // finished SetPasswordActivity.
        click(setting, R.id.arl_update_password);
        SetPasswordActivity again = startNext(setting, SetPasswordActivity.class);
        click(again, R.id.tv_verify_update);
        ForgetPasswordActivity forget = startNext(again, ForgetPasswordActivity.class);
        // The reset screen shows the logged-in phone instead of asking for one, so the code is
        // requested without typing a number.
        assertEquals(phone, TestSupport.text(forget, R.id.tv_phone_num));
        click(forget, R.id.tv_get_auth);
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(latestToast()));
        type(forget, R.id.et_auth_code, smsCode(phone));
        // Only the confirm field is typed here, and the test expects that to be enough for the
        // reset to succeed.
        type(forget, R.id.et_confirm_psw, "xyz98765");
        click(forget, R.id.tv_complete);
        waitFor(forget::isFinishing);
        assertEquals("密码已重置，下次登录即可使用新密码", latestToast());
        assertTrue(user.checkPasswordPlain("xyz98765"));
    }

    /** Myself -> account settings -> change password by SMS code -> success logs out to Login. */
    @Test
    public void changePasswordChainLogsOut() throws Exception {
        String phone = "13900000303";
        loginAs(phone);
        State.User user = startServer().state.userByPhone(phone);
        // A fresh MainActivity is started after loginAs has stored the session.
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        click(main, R.id.account_seting);
        SetingActivity seting = startNext(main, SetingActivity.class);
        click(seting, R.id.arl_update_password);
        SelectPhoneActivity select = startNext(seting, SelectPhoneActivity.class);
        // SelectPhoneActivity shows the account's phone before the code step.
        assertEquals(phone, TestSupport.text(select, R.id.phone));
        click(select, R.id.btn_register);
        UpdateSendPwdActivity send = startNext(select, UpdateSendPwdActivity.class);

        type(send, R.id.et_mobile, phone);
        click(send, R.id.tv_get_auth);
        waitFor(() -> "发送成功".equals(latestToast()));
        type(send, R.id.et_password, smsCode(phone));
        click(send, R.id.btn_register);
        UpdatePwdActivity update = startNext(send, UpdatePwdActivity.class);
        type(update, R.id.pwd_one, "chg1234567");
        type(update, R.id.pwd_two, "chg1234567");
        // a failed request says so and stays
        StandInServer server = startServer();
        // The port is kept so the server can be restarted on the same port and the retry below
        // reaches it.
        int port = server.port;
        server.stop();
        click(update, R.id.btn_register);
        // The restart sits in finally, so a waitFor timeout still brings the server back.
        try {
            waitFor(() -> "修改密码失败，请重试".equals(latestToast()));
        } finally {
            server.start(port);
        }
        // No screen was started after the failure; the same click is then repeated with the server
        // running again.
        assertNull(Shadows.shadowOf(update).getNextStartedActivity());
        click(update, R.id.btn_register);
        UpdateSuccessActivity success = startNext(update, UpdateSuccessActivity.class);
        assertEquals("密码修改成功", TestSupport.text(success, R.id.text));
        assertTrue(user.checkPasswordPlain("chg1234567"));

        click(success, R.id.imageViewBack);
        // The back arrow finishes the success screen, yet its other button is still clicked
        // afterwards and must still start Login.
        assertTrue(success.isFinishing());
        click(success, R.id.btn_register);
        Intent next = Shadows.shadowOf(success).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Only CLEAR_TASK is checked here, unlike the settings logout, which checks NEW_TASK as
        // well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", KernelApplication.getUserToken());
    }

    /**
     * Each call starts a fresh MainActivity and goes through the Myself tab to the settings entry;
     * it is package-private so the other account tests reuse the same route.
     */
    static SettingActivity openSetting() {
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        click(main, R.id.tv_setting);
        return startNext(main, SettingActivity.class);
    }
}
