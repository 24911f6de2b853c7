/*
 * Checks the two real-name certification screens: AutonymActivity reached from the Myself tab, and
 * the wallet-side AuthIdentificationActivity opened from IdentificationActivity. Each test logs in
 * and types a name and an ID number. It checks what the screen refuses, and what the server User's
 * isAttestation and name and the app's KernelApplication values become. The second test keeps the
 * status screen alive, so its label can be read after the auth screen finishes.
 */
package com.caldanor.liaoyang.account;

import static com.caldanor.liaoyang.TestSupport.latestToast;
import static com.caldanor.liaoyang.TestSupport.loginAs;
import static com.caldanor.liaoyang.TestSupport.startApp;
import static com.caldanor.liaoyang.TestSupport.startNext;
import static com.caldanor.liaoyang.TestSupport.startServer;
import static com.caldanor.liaoyang.TestSupport.waitFor;
import static com.caldanor.liaoyang.TestSupport.click;
import static com.caldanor.liaoyang.TestSupport.type;
import static com.caldanor.liaoyang.TestSupport.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.CheckBox;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.ui.activity.AuthIdentificationActivity;
import com.caldanor.liaoyang.ui.activity.IdentificationActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activityhushi.AutonymActivity;
import com.caldanor.standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    /** Myself -> real-name certification; a wrong check digit is refused, a valid ID certifies the user. */
    @Test
    public void autonymFromMyselfTab() {
        String phone = "13900000501";
        loginAs(phone);
        State.User user = startServer().state.userByPhone(phone);
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        click(main, R.id.autonym);
        AutonymActivity autonym = startNext(main, AutonymActivity.class);

        type(autonym, R.id.pwd_one, "张三");
        // This number differs from the one accepted below only in its last character, and the test
        // expects it to be refused.
        type(autonym, R.id.pwd_two, "210102198001011233");
        click(autonym, R.id.btn_register);
        // Nothing is sent until the agreement box is ticked.
        assertEquals("请阅读并同意认证用户协议", latestToast());
        ((CheckBox) autonym.findViewById(R.id.radio)).setChecked(true);
        click(autonym, R.id.btn_register);
        waitForReply();
        // The refusal shows only in state: isAttestation stays 0 and the screen stays open.
        assertEquals(0, user.isAttestation);
        assertFalse(autonym.isFinishing());

        type(autonym, R.id.pwd_two, "210102198001011232");
        click(autonym, R.id.btn_register);
        waitFor(autonym::isFinishing);
        assertEquals(1, user.isAttestation);
        assertEquals("张三", user.name);
        // The app's cached certification flag and name follow the server's values.
        assertEquals(1, KernelApplication.getIsCertification());
        assertEquals("张三", KernelApplication.getUserName());
    }

    /** Wallet check: an ID in use is refused; a valid one posts IdentifyEvent, which marks the status screen. */
    @Test
    public void identificationWithIdentifyEvent() {
        // Another account is already certified with this ID, so using it again must be refused.
        State.User other = startServer().state.newUser("13900000512");
        other.idCard = "210102199002024566";
        other.isAttestation = 1;
        String phone = "13900000502";
        loginAs(phone);
        State.User user = startServer().state.userByPhone(phone);
        IdentificationActivity status = Robolectric.buildActivity(IdentificationActivity.class).setup().get();
        assertEquals("未认证", TestSupport.text(status, R.id.tv_realName_auth_status));
        click(status, R.id.rl_second_auth);
        AuthIdentificationActivity auth = startNext(status, AuthIdentificationActivity.class);

        type(auth, R.id.et_real_name, "李四");
        // This differs from the other account's ID only in the last character; the screen refuses
        // its format before any request, so the toast is checked at once.
        type(auth, R.id.et_identify_code, "210102199002024567");
        click(auth, R.id.tv_save);
        assertEquals("请检查您的身份证号码格式", latestToast());

        type(auth, R.id.et_identify_code, "210102199002024566");
        click(auth, R.id.tv_save);
        // This number passes the format check, so the refusal comes from the server.
        waitFor(() -> "该身份证已被注册".equals(latestToast()));
        assertEquals(0, user.isAttestation);

        type(auth, R.id.et_identify_code, "210102198503037897");
        click(auth, R.id.tv_save);
        waitFor(auth::isFinishing);
        assertEquals("认证成功", latestToast());
        // The auth screen returns RESULT_OK to IdentificationActivity when it finishes.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(auth).getResultCode());
        // The status screen was not recreated, so its label changed on the instance that stayed
        // open.
        assertEquals("已认证", TestSupport.text(status, R.id.tv_realName_auth_status));
        assertEquals(1, user.isAttestation);
    }
}
