/*
 * Tests registration started from the login screen. The agreement link opens a web page served by
 * the server, and a valid phone with matching passwords creates the user and logs in. The rules
 * test tries a mismatched pair, a six-character pair and a bad phone, each refused with a toast
 * checked straight after the click. It then tries a phone that already has an account, which the
 * server refuses without changing that account or storing a token.
 */
package com.caldanor.liaoyang.account;

import static com.caldanor.liaoyang.TestSupport.latestToast;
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

import android.webkit.WebView;

import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.AppWebViewActivity;
import com.caldanor.liaoyang.ui.activity.LoginActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.RegisterActivity;
import com.caldanor.standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Login -> register; the agreement link shows the stand-in's agreement page; phone and password register and log in. */
    @Test
    public void registerWithAgreementLink() {
        String phone = "13900000201";
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        LoginActivity login = startNext(main, LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = startNext(login, RegisterActivity.class);

        click(register, R.id.tv_protocol);
        AppWebViewActivity web = startNext(register, AppWebViewActivity.class);
        WebView page = web.findViewById(R.id.mWebView);
        // The test polls until the web view has loaded some URL before it checks the path.
        waitFor(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/static/agreement.html"));

        // The web view opened on top, but the fields are typed into the register activity the test
        // still holds.
        type(register, R.id.et_mobile, phone);
        type(register, R.id.pwd_one, "abcd12345");
        type(register, R.id.pwd_two, "abcd12345");
        click(register, R.id.btn_register);
        startNext(register, MainActivity.class);

        State.User user = startServer().state.userByPhone(phone);
        assertTrue(user.checkPasswordPlain("abcd12345"));
        // assertSame ties the stored token to this exact server user.
        assertSame(user, startServer().state.tokens.get(KernelApplication.getUserToken()));
        assertEquals(phone, KernelApplication.getUserPhone());
    }

    /** Mismatched or short passwords and bad phones register nobody; a registered phone cannot register again. */
    @Test
    public void registerRules() {
        startServer();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();

        type(register, R.id.et_mobile, "13900000202");
        type(register, R.id.pwd_one, "abcd12345");
        type(register, R.id.pwd_two, "abcd12346");
        click(register, R.id.btn_register);
        assertEquals("密码不一致，请确认，后重新输入", latestToast());

        // This is six characters, under the eight-character minimum; both entries match, so only
        // the length rule can fail.
        type(register, R.id.pwd_one, "abc123");
        type(register, R.id.pwd_two, "abc123");
        click(register, R.id.btn_register);
        assertEquals("密码不能小于8位", latestToast());

        // This number starts with 2, so the phone check fails even though the passwords now match
        // and are long enough.
        type(register, R.id.et_mobile, "23900000202");
        type(register, R.id.pwd_one, "abcd12345");
        type(register, R.id.pwd_two, "abcd12345");
        click(register, R.id.btn_register);
        assertEquals("请检查手机号码格式", latestToast());
        // None of the three refused attempts created the account.
        assertNull(startServer().state.userByPhone("13900000202"));

        startServer().state.newUser("13900000203").setPasswordPlain("other12345");
        // The password fields still hold abcd12345 from the previous attempt, which is not this
        // account's password.
        type(register, R.id.et_mobile, "13900000203");
        click(register, R.id.btn_register);
        waitForReply();
        assertNull(shadowOf(register).getNextStartedActivity());
        // The existing account keeps its own password, so registration did not overwrite it.
        assertTrue(startServer().state.userByPhone("13900000203").checkPasswordPlain("other12345"));
        assertEquals("", KernelApplication.getUserToken());
    }
}
