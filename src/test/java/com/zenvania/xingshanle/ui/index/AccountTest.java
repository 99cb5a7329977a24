/*
 * Drives the account screens through Robolectric against the stub server from ServerTest:
 * registration, log-in, QQ sign-in with phone binding, the two-step password reset and the
 * agreement page. Each test checks the dialogs and toasts it sees, the login state kept by
 * PreferencesUtil, and the records in the server's Store. The helpers build fully set-up
 * activities, fill and tap views by id, and read SMS codes the server recorded. dialogText reads
 * the message of the newest SweetAlertDialog. It remembers the last dialog it read in the static
 * sRead, so each call waits for a dialog it has not read before.
 */
package com.zenvania.xingshanle.ui.index;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.ui.common.CommonAgreementActivity;
import com.zenvania.xingshanle.ui.mine.BindPhoneActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import xingshanle.juai.com.xingshanle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Extends ServerTest, which supplies the running stub server as server and the polling helper
 * waitFor used throughout.
 */
public class AccountTest extends ServerTest {

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume, so its views exist and its
        // first requests are sent before the test types anything; callers pass null when the
        // screen needs no extras.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Last dialog returned by dialogText; because it is static, it keeps its value between calls
     * and between tests in the same run.
     */
    private static Dialog sRead;

    /** Waits for a new SweetAlertDialog on this screen and returns its message. */
    private static String dialogText(Activity a) {
        // Both conditions are needed: right after a tap, the newest dialog can still be the one
        // already read, and it only changes once the server's reply has been handled.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog() != sRead);
        sRead = ShadowDialog.getLatestDialog();
        // Ties the dialog to the screen under test: its context wraps the activity, so a dialog
        // raised by an earlier screen, such as a previous LoginActivity, fails here instead of
        // being read by mistake.
        assertEquals(a, ((ContextWrapper) sRead.getContext()).getBaseContext());
        return ((TextView) sRead.findViewById(R.id.content_text)).getText().toString();
    }

    /** Taps "get code" and waits until the server has sent the SMS; returns the code. */
    private static String getCode(Activity a, String phone) {
        type(a, R.id.id_phone_tv, phone);
        click(a, R.id.id_get_phone_code_tv);
        // The code request is answered asynchronously, and lastSms stays null for that number
        // until the server has sent its SMS.
        waitFor(() -> server.store.lastSms(phone) != null);
        return server.store.lastSms(phone);
    }

    private static LoginActivity logIn(String name, String password) {
        LoginActivity a = open(LoginActivity.class, null);
        type(a, R.id.id_phone_et, name);
        type(a, R.id.id_pwd_et, password);
        click(a, R.id.id_login_btn);
        return a;
    }

    private static boolean loggedIn(Context ctx) {
        // A flag that was never written reads as false, so a fresh install counts as logged out.
        return (Boolean) PreferencesUtil.get(ctx, "islogin", false);
    }

    @Test
    public void registerWithCodeThenLogIn() {
        RegisterActivity a = open(RegisterActivity.class, null);
        ((CheckBox) a.findViewById(R.id.id_agreed_cb)).setChecked(true);
        // The agreement box is ticked first; without it the code request is refused by a toast, as
        // registerRefusals shows.
        String code = getCode(a, "13900000011");
        type(a, R.id.id_name_tv, "newuser01");
        type(a, R.id.id_pwd_tv, "secret01");
        type(a, R.id.id_repwd_tv, "secret01");
        type(a, R.id.id_phone_cossde_tv, code);
        click(a, R.id.id_register_btn);
        // A successful registration closes the screen; the success dialog is checked only after
        // that, and registering must not store a login.
        waitFor(a::isFinishing);
        assertEquals("注册成功！", dialogText(a));
        assertFalse(loggedIn(a));

        // The account just created on the server accepts the same name and password from a new
        // LoginActivity.
        LoginActivity login = logIn("newuser01", "secret01");
        assertEquals("登录成功", dialogText(login));
    }

    @Test
    public void registerRefusals() {
        RegisterActivity a = open(RegisterActivity.class, null);
        type(a, R.id.id_phone_tv, "13900000012");
        click(a, R.id.id_get_phone_code_tv);
        // The agreement checkbox is checked before the phone number is sent: with it unticked, the
        // refusal is a toast and no request goes out.
        assertEquals("请先阅读《行善了服务标准及违约责任约定》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.id_agreed_cb)).setChecked(true);
        type(a, R.id.id_phone_tv, "13800000001");
        click(a, R.id.id_get_phone_code_tv);
        // This number already belongs to a seeded user, so the server refuses to send a code.
        assertEquals("该手机号已注册", dialogText(a));
        // Dismissed so that the refusal dialog does not remain over the form for the following
        // steps.
        ShadowDialog.getLatestDialog().dismiss();

        // A real code is sent, but the form is filled with a wrong one to reach the server's code
        // check.
        getCode(a, "13900000012");
        type(a, R.id.id_name_tv, "newuser02");
        type(a, R.id.id_pwd_tv, "secret02");
        type(a, R.id.id_repwd_tv, "secret03");
        type(a, R.id.id_phone_cossde_tv, "000000x");
        click(a, R.id.id_register_btn);
        // Mismatched passwords are caught on the device by a toast, before the code is checked.
        assertEquals("两次密码输入不一致！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.id_repwd_tv, "secret02");
        click(a, R.id.id_register_btn);
        // With matching passwords the request reaches the server, which rejects the code; the
        // screen stays open for a retry.
        assertEquals("验证码错误", dialogText(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void logInRefusals() {
        LoginActivity a = logIn("member01", "wrongpass");
        // A wrong password and a volunteer account are both refused by a dialog. Neither stores
        // the login flag nor closes its screen.
        assertEquals("用户名或密码错误", dialogText(a));
        LoginActivity volunteer = logIn("volunteer01", "volunteer01");
        assertEquals("您当前的身份为志愿者，请下载行善了志愿者版", dialogText(volunteer));
        assertFalse(loggedIn(a));
        assertFalse(a.isFinishing() || volunteer.isFinishing());
    }

    @Test
    public void qqSignInBindsPhoneThenLogsIn() {
        LoginActivity a = open(LoginActivity.class, null);
        // This QQ id is not yet bound to any user, so the sign-in closes the login screen and
        // starts BindPhoneActivity instead of logging in.
        click(a, R.id.login_qq);
        waitFor(a::isFinishing);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(loggedIn(a));

        // The started intent carries the QQ openid extra, which the binding request sends with the
        // phone and code.
        BindPhoneActivity bind = open(BindPhoneActivity.class, intent);
        type(bind, R.id.id_phone_tv, "13900000031");
        click(bind, R.id.id_get_phone_code_tv);
        assertEquals("请先阅读《行善了服务标准及违约责任约定》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) bind.findViewById(R.id.id_agreed_cb)).setChecked(true);
        // getCode runs before the outer type call, so the phone is typed and the code fetched
        // before the code field is filled.
        type(bind, R.id.id_phone_cossde_tv, getCode(bind, "13900000031"));
        click(bind, R.id.id_bind_btn);
        waitFor(bind::isFinishing);
        // Binding logs the user in, stores the uid of the user now holding this mobile, and
        // records the openid under "qq" in that user's openids.
        assertTrue(loggedIn(bind));
        Store.User user = server.store.findUser(u -> "13900000031".equals(u.mobile));
        assertEquals(user.id, PreferencesUtil.get(bind, "uid", ""));
        assertEquals(intent.getStringExtra("openid"), user.openids.get("qq"));

        // The id is bound now: the next QQ sign-in logs straight in.
        PreferencesUtil.clear(bind);
        // The cleared preferences mean the uid read below can only come from this second sign-in.
        LoginActivity again = open(LoginActivity.class, null);
        click(again, R.id.login_qq);
        waitFor(again::isFinishing);
        // No screen was started, so no binding was asked for; the bound openid resolved straight
        // to the same user id.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(user.id, PreferencesUtil.get(again, "uid", ""));
    }

    @Test
    public void resetPasswordInTwoStepsThenLogIn() {
        // The user is added directly to the Store with a hashed password, so the old password can
        // be checked to fail after the reset.
        Store.User u = new Store.User();
        u.username = "forget01";
        u.password = Store.hash("oldpass01");
        u.mobile = "13900000041";
        server.store.addUser(u);
        ForgetPwdOneActivity one = open(ForgetPwdOneActivity.class, null);
        type(one, R.id.id_phone_cossde_tv, getCode(one, "13900000041"));
        click(one, R.id.id_register_btn);
        waitFor(one::isFinishing);
        // The first step passes an int "id" that the server keyed in resetTickets as a string; a
        // missing extra reads as 0 and fails the check.
        Intent intent = shadowOf(one).getNextStartedActivity();
        assertTrue(server.store.resetTickets.containsKey(String.valueOf(intent.getIntExtra("id", 0))));

        ForgetPwdTwoActivity two = open(ForgetPwdTwoActivity.class, intent);
        type(two, R.id.id_phone_tv, "13900000041");
        type(two, R.id.id_pwd_tv, "newpass01");
        click(two, R.id.id_register_btn);
        waitFor(two::isFinishing);
        // The second step sets the new password and hands over to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        // After the reset the old password is refused and the new one accepted, each checked in
        // its own LoginActivity.
        assertEquals("用户名或密码错误", dialogText(logIn("forget01", "oldpass01")));
        assertEquals("登录成功", dialogText(logIn("forget01", "newpass01")));
    }

    @Test
    public void resetPasswordRefusals() {
        ForgetPwdOneActivity one = open(ForgetPwdOneActivity.class, null);
        type(one, R.id.id_phone_tv, "13900000049");
        click(one, R.id.id_get_phone_code_tv);
        // An unregistered number is refused when the code is asked for, not at submission.
        assertEquals("该手机号未注册", dialogText(one));
        ShadowDialog.getLatestDialog().dismiss();
        type(one, R.id.id_phone_tv, "13800000001");
        type(one, R.id.id_phone_cossde_tv, "000000x");
        // No code was sent to this registered number, so the entered code fails on the server and
        // the first step stays open.
        click(one, R.id.id_register_btn);
        assertEquals("验证码错误", dialogText(one));
        assertFalse(one.isFinishing());
    }

    @Test
    public void agreementOpensAsWebPage() {
        RegisterActivity a = open(RegisterActivity.class, null);
        click(a, R.id.id_convention_tv);
        // The agreement screen is built from the intent the register screen started, so its title
        // and URL come from that intent's extras.
        CommonAgreementActivity page = open(CommonAgreementActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("用户注册会员协议约定", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The WebView id lives in a library's R class, not the app's.
        WebView web = page.findViewById(cc.welbevia.openweb.R.id.open_webview);
        assertEquals("http://touch.example/agreement/accept.html", shadowOf(web).getLastLoadedUrl());
    }
}
