/*
 * Covers registration, the forgotten-password and change-password flows, and the two-step password
 * screens, each driven against the test server. Codes the app requests are read back from
 * server.state under smsCodes, keyed by phone and a type ("1" for registration, "2" for a reset),
 * and then typed in as a user would. Results are checked on screen, mostly through toasts, and in
 * the stored aunt the server looks up by phone.
 */
package com.elvalix.nurse.android.aunt.view.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.util.StringUtil;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.login.LoginActivity;
import com.elvalix.nurse.android.aunt.view.my.MyActivity;
import com.elvalix.nurse.android.aunt.view.user.forgetpwd.ForgetPwdActivity;
import com.elvalix.nurse.android.aunt.view.user.modifypwd.ModifyPwdActivity;
import com.elvalix.nurse.android.aunt.view.user.password.FindPasswordActivity2;
import com.elvalix.nurse.android.aunt.view.user.password.SetPasswordActivity;
import com.elvalix.nurse.android.aunt.view.user.register.RegisterActivity;
import com.elvalix.nurse.android.aunt.view.user.register.RegisterSuccessActivity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PasswordAndRegisterTest extends AppDriver {

    /**
     * The key is phone, slash, type, for example "<phone>/1" for the registration code sent to
     * that phone.
     */
    private String smsCode(String phone, String type) {
        return server.state.path("smsCodes").path(phone + "/" + type).asText();
    }

    /**
     * Returns once the city row shows the first city, so the list has loaded and a default city is
     * set before a test picks or submits.
     */
    private RegisterActivity registerScreen() {
        click(loginScreen(), R.id.activity_login_toolbar_registerTv);
        RegisterActivity register = next(RegisterActivity.class);
        waitFor("the cities", () -> texts(register.findViewById(R.id.activity_register_cityTV)).contains("北京市"));
        return register;
    }

    /**
     * Always types the valid phone first; a caller that needs a different phone overwrites it
     * afterwards.
     */
    private void fillRegistration(RegisterActivity register, String code, String password, String confirmation) {
        type(register, R.id.activity_register_phoneEdit, "13500135000");
        type(register, R.id.activity_register_codeEdit, code);
        type(register, R.id.activity_register_nameEdit, "钱玉芬");
        type(register, R.id.activity_register_newPwdEdit, password);
        type(register, R.id.activity_register_surePwdEdit, confirmation);
        type(register, R.id.activity_register_inviteCodeEdit, "WXY1001");
    }

    /**
     * Clicks the list item by index, then closes the dialog with the given button, so passing the
     * negative button checks that the pick is thrown away.
     */
    private void pickCity(RegisterActivity register, int index, int button) {
        click(register, R.id.activity_register_cityTV);
        ((AlertDialog) dialog()).getListView().performItemClick(null, index, index);
        answer(button);
    }

    @Test
    public void registeringSendsTheCodeAndTheChosenCityThenTheSuccessScreenDialsServiceAndBackGoesToLogin() {
        RegisterActivity register = registerScreen();
        pickCity(register, 1, DialogInterface.BUTTON_POSITIVE);
        assertEquals("上海市", ((TextView) register.findViewById(R.id.activity_register_cityTV)).getText().toString());
        type(register, R.id.activity_register_phoneEdit, "13500135000");
        // After a code request the button counts down as digits followed by " 秒" and takes no
        // taps.
        assertEquals("验证码发送成功", toastOf(register, R.id.activity_register_getCodeBtn));
        Button getCode = (Button) register.findViewById(R.id.activity_register_getCodeBtn);
        assertTrue(getCode.getText().toString().matches("\\d+ 秒"));
        assertFalse(getCode.isClickable());

        fillRegistration(register, smsCode("13500135000", "1"), "qyf2026", "qyf2026");
        click(register, R.id.activity_register_sureBtn);
        RegisterSuccessActivity success = waitForNext(RegisterSuccessActivity.class);
        JsonNode aunt = server.auntByPhone("13500135000");
        assertEquals("钱玉芬", aunt.path("name").asText());
        // The city picked at index 1 is stored as 310100; the next test leaves the default first
        // city, which is stored as 110100.
        assertEquals("310100", aunt.path("cityId").asText());
        assertEquals(StringUtil.md5("qyf2026"), aunt.path("password").asText());
        assertEquals("WXY1001", aunt.path("invitedBy").asText());

        click(success, R.id.activity_register_success_contactTV);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent dial = started();
        assertEquals("tel:4008001234", dial.getDataString());
        // Back from the success screen closes it together with the registration form, leaving the
        // login screen that opened them; started() being null shows that no new screen was
        // launched.
        success.onBackPressed();
        idle();
        assertTrue(success.isDestroyed() && register.isDestroyed());
        assertNull(started());
    }

    @Test
    public void registrationChecksRefuseInTheCodesOrderAndTheServerRefusesAWrongCode() {
        RegisterActivity register = registerScreen();
        // Columns are phone, code, password, confirmation and the expected toast. Each row breaks
        // one field while all earlier fields are valid, in the order the app checks them; for
        // example, the second row's phone has ten digits, and the last row pairs two valid
        // passwords that differ.
        String[][] cases = {
                {"", "1234", "abc123", "abc123", "请输入手机号"},
                {"1350013500", "1234", "abc123", "abc123", "手机格式不正确"},
                {"13500135000", "", "abc123", "abc123", "请输入验证码"},
                {"13500135000", "12a4", "abc123", "abc123", "验证码格式不正确"},
                {"13500135000", "1234", "", "abc123", "请输入密码"},
                {"13500135000", "1234", "abc", "abc123", "密码格式不正确"},
                {"13500135000", "1234", "abc123", "", "请确认密码"},
                {"13500135000", "1234", "abc123", "abc", "确认密码格式不正确"},
                {"13500135000", "1234", "abc123", "abc124", "您输入的密码信息不相同"}};
        for (String[] c : cases) {
            fillRegistration(register, c[1], c[2], c[3]);
            // Typed after fillRegistration because that method always enters the valid phone,
            // which would otherwise replace c[0].
            type(register, R.id.activity_register_phoneEdit, c[0]);
            assertEquals(c[4], toastOf(register, R.id.activity_register_sureBtn));
        }
        fillRegistration(register, "1234", "abc123", "abc123");
        // With every other field valid, an empty name on its own brings up its message.
        type(register, R.id.activity_register_nameEdit, "");
        assertEquals("请输入姓名", toastOf(register, R.id.activity_register_sureBtn));

        // Cancelling the dialog after clicking index 2 keeps the default city.
        pickCity(register, 2, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("北京市", ((TextView) register.findViewById(R.id.activity_register_cityTV)).getText().toString());
        assertEquals("验证码发送成功", toastOf(register, R.id.activity_register_getCodeBtn));
        String code = smsCode("13500135000", "1");
        // Picks a code sure to differ from the one sent: "0000", or "1111" when the sent code is
        // "0000".
        fillRegistration(register, code.equals("0000") ? "1111" : "0000", "abc123", "abc123");
        assertEquals("验证码错误", toastOf(register, R.id.activity_register_sureBtn));
        // The refused attempt must not create the aunt, so the later submit with the right code is
        // the one that registers.
        assertNull(server.auntByPhone("13500135000"));
        fillRegistration(register, code, "abc123", "abc123");
        click(register, R.id.activity_register_sureBtn);
        waitForNext(RegisterSuccessActivity.class);
        assertEquals("110100", server.auntByPhone("13500135000").path("cityId").asText());
    }

    @Test
    public void submittingTheRegistrationLeavesTheCodeButtonAlone() {
        RegisterActivity register = registerScreen();
        fillRegistration(register, "1234", "abc123", "abc123");
        // A submit refused by the server leaves the code button idle, with its first label and
        // still tappable, because no countdown starts.
        assertEquals("验证码错误", toastOf(register, R.id.activity_register_sureBtn));
        Button getCode = (Button) register.findViewById(R.id.activity_register_getCodeBtn);
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndOnlyTheNewOneLogsIn() {
        LoginActivity login = loginScreen();
        click(login, R.id.activity_login_forgetPwdTV);
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget, R.id.activity_forget_pwd_phoneEdit, "13800138000");
        assertEquals("验证码发送成功", toastOf(forget, R.id.activity_forget_pwd_getCodeBtn));
        // Reset codes are stored under type "2".
        type(forget, R.id.activity_forget_pwd_codeEdit, smsCode("13800138000", "2"));
        type(forget, R.id.activity_forget_pwd_newPwdEdit, "new2026");
        assertEquals("密码设置成功", toastOf(forget, R.id.activity_forget_pwd_sureBtn));
        // idle lets the forget screen finish after its success toast.
        idle();
        assertTrue(forget.isDestroyed());

        type(login, R.id.activity_login_phoneEdit, "13800138000");
        // The password from before the reset is now refused, and only the new one reaches the home
        // screen.
        type(login, R.id.activity_login_pwdEdit, "abc123");
        assertEquals("手机号或密码错误", toastOf(login, R.id.activity_login_btnLogin));
        type(login, R.id.activity_login_pwdEdit, "new2026");
        click(login, R.id.activity_login_btnLogin);
        waitForNext(FirstActivity.class);
    }

    @Test
    public void changingThePasswordChecksTheOldOneAndLogsOut() {
        FirstActivity first = logIn();
        click(first, R.id.activity_first_myInfoLayout);
        MyActivity my = next(MyActivity.class);
        click(my, R.id.activity_my_modifyPwdLayout);
        ModifyPwdActivity modify = next(ModifyPwdActivity.class);
        type(modify, R.id.activity_modify_pwd_oldEdit, "abc999");
        type(modify, R.id.activity_modify_pwd_newEdit, "xyz789");
        // A wrong old password is refused; the correct one ends the session and returns to login
        // with the home, profile and change screens all closed, and the new password then logs in.
        assertEquals("原密码错误", toastOf(modify, R.id.activity_modify_pwd_submitBtn));
        type(modify, R.id.activity_modify_pwd_oldEdit, "abc123");
        assertEquals("密码修改成功", toastOf(modify, R.id.activity_modify_pwd_submitBtn));
        waitForNext(LoginActivity.class);
        assertTrue(first.isDestroyed() && my.isDestroyed() && modify.isDestroyed());

        LoginActivity login = loginScreen();
        type(login, R.id.activity_login_phoneEdit, "13800138000");
        type(login, R.id.activity_login_pwdEdit, "xyz789");
        click(login, R.id.activity_login_btnLogin);
        waitForNext(FirstActivity.class);
    }

    @Test
    public void theTwoStepPasswordScreensCheckWhatIsTypedAndGoToLogin() {
        Intent intent = new Intent().putExtra("phone", "13800138000");
        FindPasswordActivity2 find = launch(FindPasswordActivity2.class, intent);
        assertEquals("验证码短信已经发送到: 13800138000",
                ((TextView) find.findViewById(R.id.activity_find_password2_phoneTv)).getText().toString());
        // A two-digit code fails the format check; four digits pass it and lead to login.
        type(find, R.id.activity_find_password2_code_edit, "12");
        assertEquals("验证码格式不正确", toastOf(find, R.id.activity_find_password2_btnSub));
        type(find, R.id.activity_find_password2_code_edit, "1234");
        click(find, R.id.activity_find_password2_btnSub);
        next(LoginActivity.class);
        assertTrue(find.isDestroyed());

        SetPasswordActivity set = launch(SetPasswordActivity.class, new Intent().putExtra("JumpLogin", true));
        assertEquals(View.GONE, set.findViewById(R.id.activity_set_password_toolbar_loginTv).getVisibility());
        type(set, R.id.activity_set_password_password_edit, "abc123");
        type(set, R.id.activity_set_password_password_repeat_edit, "abc124");
        // Mismatched passwords are refused on this screen too, and cancel closes it.
        assertEquals("两次输入的密码不相同", toastOf(set, R.id.activity_set_password_sureBtn));
        click(set, R.id.activity_set_password_toolbar_cancelTv);
        assertTrue(set.isDestroyed());
    }
}
