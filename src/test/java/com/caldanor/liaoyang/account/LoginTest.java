/*
 * Drives the SMS and password login screens through Robolectric and checks both the app's stored
 * session and the server state afterwards. Each test moves between screens by clicking view ids
 * and typing into fields with the TestSupport helpers. Where a server reply is involved, it waits
 * on toast text. It then compares the token, phone and ids saved in KernelApplication with the
 * user and token map held in the server state, which it reads through startServer(). Each test
 * uses its own phone number.
 */
package com.caldanor.liaoyang.account;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.smsCode;
import static com.caldanor.liaoyang.TestSupport.startApp;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.TestSupport.click;
import static com.caldanor.liaoyang.TestSupport.type;
import static com.caldanor.liaoyang.TestSupport.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.PasswordLoginActivity;
import com.caldanor.standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The Myself tab without a token opens the SMS login; the code logs in and stores the user. */
    @Test
    public void smsLoginFromMyselfTab() {
        String phone = "13900000101";
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        LoginActivity login = startNext(main, LoginActivity.class);

        type(login, R.id.et_mobile, phone);
        click(login, R.id.tv_get_auth);
        // The toast appears only once the code request has been answered, so the test polls for it
        // before it reads this phone's issued code with smsCode.
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(latestToast()));
        type(login, R.id.et_password, smsCode(phone));
        click(login, R.id.btn_login);
        // Reaching MainActivity is the sign that login succeeded; the assertions below then check
        // what was stored on both sides.
        startNext(login, MainActivity.class);

        State.User user = startServer().state.userByPhone(phone);
        // assertSame rather than assertEquals: the token the app saved must map to the very user
        // object the server holds for this phone.
        assertSame(user, startServer().state.tokens.get(KernelApplication.getUserToken()));
        assertEquals(phone, KernelApplication.getUserPhone());
        // user.id + "" gives the string form that the app's getter is compared against.
        assertEquals(user.id + "", KernelApplication.getUserId_2());
        // the login data RequestParamsUtil reads for the wallet envelope
        assertEquals(user.id + "", KernelApplication.getLoginData().app_user_id);
        assertEquals(user.userkey, KernelApplication.getLoginData().userkey);
    }

    /** From the SMS login to the password login; a wrong password fails, the right one logs in. */
    @Test
    public void passwordLogin() {
        String phone = "13900000102";
        // The account exists with a known password before the app starts, so this test never goes
        // through SMS login.
        startServer().state.newUser(phone).setPasswordPlain("secret1234");
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        LoginActivity login = startNext(main, LoginActivity.class);
        click(login, R.id.tv_password_login);
        PasswordLoginActivity pwd = startNext(login, PasswordLoginActivity.class);

        type(pwd, R.id.et_mobile, phone);
        // This is the right password with one extra character, so the server must reject it.
        type(pwd, R.id.et_password, "secret12345");
        click(pwd, R.id.btn_login);
        waitFor(() -> "登录失败，请检查账号和密码".equals(latestToast()));
        // After a failed login the token is the empty string, not null.
        assertEquals("", KernelApplication.getUserToken());

        // Only the password is retyped; the phone typed above stays in its field.
        type(pwd, R.id.et_password, "secret1234");
        click(pwd, R.id.btn_login);
        startNext(pwd, MainActivity.class);
        assertSame(startServer().state.userByPhone(phone), startServer().state.tokens.get(KernelApplication.getUserToken()));
    }

    /** A malformed phone asks for no code; a wrong code logs nobody in; a code is bound to its phone. */
    @Test
    public void badPhoneAndWrongCodeAreRejected() {
        startServer();
        // The login screen is built directly rather than reached from MainActivity, with the
        // server started first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // This has ten digits, one short of the eleven in a valid number, so it is refused before
        // any code is requested.
        type(login, R.id.et_mobile, "1390000010");
        click(login, R.id.tv_get_auth);
        // The toast is asserted right after the click with no wait: the format check answers
        // without a reply, and the server holds no code for the bad number.
        assertEquals("请检查手机号码格式", latestToast());
        assertNull(startServer().state.latestCode("1390000010"));

        String phone = "13900000103";
        type(login, R.id.et_mobile, phone);
        click(login, R.id.tv_get_auth);
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(latestToast()));
        String code = smsCode(phone);
        // This picks whichever of two fixed six-digit strings differs from the issued code, so the
        // typed code is wrong whatever the server generated.
        type(login, R.id.et_password, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_login);
        waitFor(() -> "登录失败，请再试一次".equals(latestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", KernelApplication.getUserToken());
        // A failed SMS login must not create the account either.
        assertNull(startServer().state.userByPhone(phone));

        // the number changed after the code was sent
        type(login, R.id.et_mobile, "13900000104");
        // The correct code for the first phone is now paired with a different number; the screen
        // refuses it by itself, which is why the toast is checked without waiting.
        type(login, R.id.et_password, code);
        click(login, R.id.btn_login);
        assertEquals("手机号已更改，请重新获取验证码", latestToast());

        // the right code still works once
        type(login, R.id.et_mobile, phone);
        // The code field still holds the correct code typed before, so restoring the phone is all
        // that is needed.
        click(login, R.id.btn_login);
        startNext(login, MainActivity.class);
        // containsKey is enough here, because the stored token only has to be one the server
        // issued.
        assertTrue(startServer().state.tokens.containsKey(KernelApplication.getUserToken()));
    }
}
