/*
 * Covers the login screen and what follows from it: input checks and server refusals, session
 * storage, the service phone dialog, the update offer and the apk download, logout, and the web
 * pages. Tests change `server.state` before launching or acting, then read the toasts, dialogs,
 * started intents and UserSession. Because the update check runs when LoginActivity starts, tests
 * that change the version data launch a fresh LoginActivity afterwards.
 */
package com.elvalix.nurse.android.aunt.view.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elvalix.nurse.android.aunt.AppDriver;
import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.data.UserSession;
import com.elvalix.nurse.android.aunt.util.CommonTools;
import com.elvalix.nurse.android.aunt.view.first.FirstActivity;
import com.elvalix.nurse.android.aunt.view.my.MyActivity;
import com.elvalix.nurse.android.aunt.view.my.SetActivity;
import com.elvalix.nurse.android.aunt.view.my.VersionActivity;
import com.elvalix.nurse.android.aunt.view.splash.SplashActivity;
import com.elvalix.nurse.android.aunt.view.user.register.RegisterActivity;
import com.elvalix.nurse.android.aunt.view.web.WebActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppDriver {

    /**
     * Fills both fields and returns the toast that the login button produces, so each call checks
     * one refusal.
     */
    private String tryLogin(LoginActivity login, String phone, String password) {
        type(login, R.id.activity_login_phoneEdit, phone);
        type(login, R.id.activity_login_pwdEdit, password);
        return toastOf(login, R.id.activity_login_btnLogin);
    }

    /**
     * The release notes that the update dialog must show; tests find the offer by this text.
     */
    private static final String UPDATE_LOG = "1. 抢单列表支持按工种筛选\n2. 修复已知问题";

    /**
     * The latest Android aunt release that the server advertises, edited in place to make the
     * offer mandatory or no longer newer.
     */
    private ObjectNode latestVersion() {
        return (ObjectNode) server.state.path("system").path("versions").path("androidAunt");
    }

    /**
     * Local checks come first, in this order: empty phone, a phone that fails the format (the
     * 10-digit number starting with 2), empty password, and a password that is not 6 to 10 letters
     * and digits. Then come the server's answers for an unknown phone, a wrong password, a
     * disabled account and no network.
     */
    @Test
    public void loginChecksRefuseInTheCodesOrderAndTheServersRefusalsAreShown() {
        LoginActivity login = loginScreen();
        assertEquals("请输入手机号", tryLogin(login, "", "abc123"));
        assertEquals("请输入正确手机号码", tryLogin(login, "2380013800", "abc123"));
        assertEquals("请输入密码", tryLogin(login, "13800138000", ""));
        assertEquals("密码格式为数字和字母6~10位", tryLogin(login, "13800138000", "abc"));
        assertEquals("该手机号未注册", tryLogin(login, "13800138999", "abc123"));
        assertEquals("手机号或密码错误", tryLogin(login, "13800138000", "abc124"));
        assertEquals("您的账号未启用", tryLogin(login, "13900139000", "abc123"));
        offline(() -> assertEquals("请检查您的网络状态", tryLogin(login, "13800138000", "abc123")));
        assertNull(UserSession.getInstance().getUser());
        // No refusal may store a user or start any screen.
        assertNull(started());
    }

    @Test
    public void loggingInKeepsTheSessionAndSendsThePushId() {
        logIn();
        assertEquals("A1001", UserSession.getInstance().getUser().auntId);
        assertEquals("13800138000", UserSession.getInstance().getPhone());
        // The push registration id that JPush reports on the device must be saved on the server
        // record of the aunt who logs in.
        assertEquals(JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()),
                server.auntByPhone("13800138000").path("registrationId").asText());
    }

    @Test
    public void contactServiceDialsThePhoneTheServerGives() {
        // The phone is set before the login screen opens, so the configuration the app fetches at
        // start carries it.
        server.state.with("system").put("customerServicePhone", "4006667777");
        LoginActivity login = loginScreen();
        waitFor("the configuration", () -> "4006667777".equals(UserSession.getInstance().getServicePhone()));
        click(login, R.id.activity_login_contactTV);
        dialogSaying("4006667777");
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4006667777", dial.getDataString());
        assertEquals("4006667777", UserSession.getInstance().getServicePhone());
    }

    /**
     * The version screen shows 1.0.17-17 as the installed build, so the advertised release is
     * offered only while its versionCode is above 17.
     */
    @Test
    public void theUpdateIsOfferedOnlyWhenNewerAndCancellableOnlyWhenNotMandatory() {
        loginScreen();
        dialogSaying(UPDATE_LOG);
        assertEquals(View.VISIBLE, button(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog().dismiss();

        // With mandatory set to 1, the cancel button is hidden, and a fresh LoginActivity reruns
        // the check with the changed release.
        latestVersion().put("mandatory", 1);
        launch(LoginActivity.class, null);
        dialogSaying(UPDATE_LOG);
        assertEquals(View.GONE, button(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog().dismiss();

        // Version code 17 matches the installed build, so no offer may appear; waiting for the
        // service phone makes the check run after the start-up configuration has arrived.
        latestVersion().put("versionCode", 17);
        server.state.with("system").put("customerServicePhone", "4006667777");
        launch(LoginActivity.class, null);
        waitFor("the configuration", () -> "4006667777".equals(UserSession.getInstance().getServicePhone()));
        assertFalse(dialog().isShowing());
    }

    /**
     * The installer must open a file named after release 1.0.18 in the app directory, and its
     * bytes must equal those of the given apk file.
     */
    private void assertInstalls(File apk) throws Exception {
        waitFor("the installer", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File saved = new File(install.getData().getPath());
        assertEquals(new File(CommonTools.getAppDirectory(), "aunt-1.0.18.apk"), saved);
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void withStoragePermissionTheUpdateDownloadsTheApkAndStartsTheInstaller() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loginScreen();
        dialogSaying(UPDATE_LOG);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertInstalls(new File("stubs/aunt-1.0.18.apk"));
    }

    /**
     * Without storage permission, accepting the update leads to a second dialog explaining the
     * need; its positive button opens the app settings, and returning with the permission granted
     * starts the download even though the result is cancelled.
     */
    @Test
    public void withoutStoragePermissionTheSettingsOpenAndTheDownloadStartsOnReturnWithIt() throws Exception {
        LoginActivity login = loginScreen();
        dialogSaying(UPDATE_LOG);
        answer(DialogInterface.BUTTON_POSITIVE);
        dialogSaying("家政助手升级需要存储卡读写权限.");
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent settings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(login).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertInstalls(new File("stubs/aunt-1.0.18.apk"));
    }

    /**
     * Logout opened from Home, My and Settings destroys all three screens, clears the user and the
     * push alias, and keeps the phone in the login field.
     */
    @Test
    public void loggingOutClosesEveryScreenAndTheNextStartAsksToLogIn() {
        FirstActivity first = logIn();
        click(first, R.id.activity_first_myInfoLayout);
        MyActivity my = next(MyActivity.class);
        shadowOf(my).clickMenuItem(R.id.my_info_set);
        SetActivity set = next(SetActivity.class);
        click(set, R.id.activity_set_btnLogout);
        LoginActivity login = next(LoginActivity.class);

        assertTrue(first.isDestroyed() && my.isDestroyed() && set.isDestroyed());
        assertNull(UserSession.getInstance().getUser());
        assertFalse(UserSession.getInstance().isAliasSet());
        assertEquals("13800138000", ((TextView) login.findViewById(R.id.activity_login_phoneEdit)).getText().toString());
        // A new start from SplashActivity must land on login, since no session is left.
        launch(SplashActivity.class, null);
        next(LoginActivity.class);
    }

    /**
     * Checks that the next screen is the web page with the given title and last loaded URL, then
     * leaves it with back.
     */
    private void assertPage(String title, String url) {
        WebActivity web = next(WebActivity.class);
        assertEquals(title, web.getSupportActionBar().getTitle().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.activity_web_webView)).getLastLoadedUrl());
        web.onBackPressed();
        idle();
    }

    /**
     * The registration agreement is reached from the register screen before login; help, about and
     * the version screen are reached after it.
     */
    @Test
    public void theVersionAndTheAboutHelpAndAgreementPagesShow() {
        LoginActivity login = loginScreen();
        click(login, R.id.activity_login_toolbar_registerTv);
        RegisterActivity register = next(RegisterActivity.class);
        click(register, R.id.activity_register_protocolTV);
        assertPage("注册协议", "http://www.service.example/auntRegistrationAgreement");

        FirstActivity first = logIn();
        click(first, R.id.activity_first_toolbar_helpTV);
        assertPage("帮助", "http://www.help.example/auntHelp");
        click(first, R.id.activity_first_myInfoLayout);
        MyActivity my = next(MyActivity.class);
        shadowOf(my).clickMenuItem(R.id.my_info_set);
        SetActivity set = next(SetActivity.class);
        click(set, R.id.activity_set_aboutAppLayout);
        assertPage("关于示例应用", "http://www.sampleapp.example/about");
        click(set, R.id.activity_set_versionLayout);
        VersionActivity version = next(VersionActivity.class);
        assertTrue(texts(version.getWindow().getDecorView()).contains("示例阿姨端1.0.17-17"));

    }

    /**
     * Removing the first aunt record leaves the logged-in session unknown to the server; the next
     * request, made when home returns from help, must log out with the expiry toast.
     */
    @Test
    public void aSessionTheServerNoLongerKnowsLogsOutToTheLoginScreen() {
        FirstActivity first = logIn();
        server.state.withArray("aunts").remove(0);
        click(first, R.id.activity_first_toolbar_helpTV);
        next(WebActivity.class).onBackPressed();
        idle();
        // Login is started asynchronously after the failing reply, so the test waits for any
        // started activity.
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        next(LoginActivity.class);
        assertTrue(first.isDestroyed());
        assertNull(UserSession.getInstance().getUser());
    }
}
