/*
 * Tests the ways a logged-in user's phone number is changed or bound. One is the account-settings
 * chain, which verifies the old phone and then the new one. Another is the SettingActivity route
 * through IdentityVerification and UpdateMobile, which also refuses a malformed or already used
 * number. The last is PinlessPhone binding. Each test logs in and drives the screens. It then
 * compares the server User's telephone field with the new number, and where checked,
 * KernelApplication's stored phone too.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.caldanor.liaoyang.TestSupport;
import com.caldanor.liaoyang.KernelApplication;
import com.caldanor.liaoyang.R;
import com.caldanor.liaoyang.city.activity.PinlessPhoneActivity;
import com.caldanor.liaoyang.city.activity.UpdatePhoneActivity;
import com.caldanor.liaoyang.ui.activity.IdentityVerificationActivity;
import com.caldanor.liaoyang.ui.activity.MainActivity;
import com.caldanor.liaoyang.ui.activity.SettingActivity;
import com.caldanor.liaoyang.ui.activity.UpdateMobileActivity;
import com.caldanor.liaoyang.ui.activityhushi.SelectPhoneActivity;
import com.caldanor.liaoyang.ui.activityhushi.SetingActivity;
import com.caldanor.liaoyang.ui.activityhushi.UpdateSendPwdActivity;
import com.caldanor.liaoyang.ui.activityhushi.UpdateSuccessActivity;
import com.caldanor.standin.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    /** Myself -> account settings -> change phone: old phone's code, then the new phone's code. */
    @Test
    public void changePhoneChain() {
        String phone = "13900000401";
        String newPhone = "13900000411";
        loginAs(phone);
        State.User user = startServer().state.userByPhone(phone);
        MainActivity main = startApp();
        click(main, R.id.myself_bar);
        click(main, R.id.account_seting);
        SetingActivity seting = startNext(main, SetingActivity.class);
        click(seting, R.id.update_phone);
        SelectPhoneActivity select = startNext(seting, SelectPhoneActivity.class);
        click(select, R.id.btn_register);
        UpdateSendPwdActivity send = startNext(select, UpdateSendPwdActivity.class);
        // The first code step is for the current phone, typed in again on this screen.
        type(send, R.id.et_mobile, phone);
        click(send, R.id.tv_get_auth);
        waitFor(() -> "发送成功".equals(latestToast()));
        type(send, R.id.et_password, smsCode(phone));
        click(send, R.id.btn_register);

        UpdatePhoneActivity update = startNext(send, UpdatePhoneActivity.class);
        type(update, R.id.et_mobile, newPhone);
        click(update, R.id.tv_get_auth);
        // The same success toast was already shown on the previous screen, so waiting on the toast
        // alone could pass at once; the new phone's code must also exist on the server.
        waitFor(() -> startServer().state.latestCode(newPhone) != null && "发送成功".equals(latestToast()));
        type(update, R.id.et_password, smsCode(newPhone));
        click(update, R.id.btn_register);
        UpdateSuccessActivity success = startNext(update, UpdateSuccessActivity.class);
        assertEquals("手机号修改成功", TestSupport.text(success, R.id.text));
        // Both the server record and the app's stored phone switch to the new number.
        assertEquals(newPhone, user.telephone);
        assertEquals(newPhone, KernelApplication.getUserPhone());
        click(success, R.id.btn_register);
        // Here the success screen's button leads back to MainActivity, while in the password chain
        // the same id leads to Login.
        startNext(success, MainActivity.class);
    }

    /** Settings side: IdentityVerification checks the old phone's code, UpdateMobile sets the new phone; a taken or bad number is refused. */
    @Test
    public void changePhoneFromSettings() {
        String phone = "13900000402";
        String taken = "13900000412";
        String newPhone = "13900000422";
        // A second account owns this number before the test starts, so changing to it must be
        // refused.
        startServer().state.newUser(taken);
        loginAs(phone);
        State.User user = startServer().state.userByPhone(phone);
        SettingActivity setting = PasswordTest.openSetting();
        // the row is hidden by the screen (SettingActivity.initView), its click still works
        click(setting, R.id.arl_update_mobile);
        IdentityVerificationActivity verify = startNext(setting, IdentityVerificationActivity.class);
        // No phone is typed, because the code goes to the logged-in phone.
        click(verify, R.id.tv_getAuthCode);
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(latestToast()));
        type(verify, R.id.et_authCode, smsCode(phone));
        click(verify, R.id.tv_save);
        UpdateMobileActivity mobile = startNext(verify, UpdateMobileActivity.class);

        // This has ten digits, and the screen refuses it before any request, so the toast is
        // checked at once.
        type(mobile, R.id.et_mobile, "1390000042");
        click(mobile, R.id.tv_getAuthCode);
        assertEquals("请检查您的手机号码", latestToast());

        type(mobile, R.id.et_mobile, taken);
        click(mobile, R.id.tv_getAuthCode);
        // The code-sent toast is the same one IdentityVerification already showed, so the test
        // first waits until the server holds a code for this number.
        waitFor(() -> startServer().state.latestCode(taken) != null);
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(latestToast()));
        type(mobile, R.id.et_authCode, smsCode(taken));
        click(mobile, R.id.tv_save);
        // The server refuses the used number only on save, after the code step has succeeded.
        waitFor(() -> "该手机号已被使用".equals(latestToast()));
        assertEquals(phone, user.telephone);

        type(mobile, R.id.et_mobile, newPhone);
        click(mobile, R.id.tv_getAuthCode);
        waitFor(() -> startServer().state.latestCode(newPhone) != null);
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(latestToast()));
        type(mobile, R.id.et_authCode, smsCode(newPhone));
        click(mobile, R.id.tv_save);
        waitFor(() -> "手机号修改成功，下次登录可以使用新手机号登录".equals(latestToast()));
        assertEquals(newPhone, user.telephone);
        // No user is found by the old number any more, so the account moved rather than gained a
        // second number.
        assertNull(startServer().state.userByPhone(phone));
    }

    /** Bind: PinlessPhone binds a phone to the logged-in account with the SMS code. */
    @Test
    public void bindPhone() {
        String phone = "13900000403";
        String bound = "13900000413";
        loginAs(phone);
        State.User user = startServer().state.userByPhone(phone);
        // The bind screen is built directly rather than reached by navigation.
        PinlessPhoneActivity bind = Robolectric.buildActivity(PinlessPhoneActivity.class).setup().get();
        type(bind, R.id.et_mobile, bound);
        click(bind, R.id.tv_get_auth);
        waitFor(() -> "验证码已发送到您的手机，请注意查收".equals(latestToast()));
        type(bind, R.id.et_password, smsCode(bound));
        click(bind, R.id.btn_register);
        waitFor(bind::isFinishing);
        assertEquals("手机号绑定成功", latestToast());
        assertEquals(bound, user.telephone);
        assertEquals(bound, KernelApplication.getUserPhone());
    }
}
