/*
 * Robolectric tests drive the mine tab and the settings, safety, profile, password, email, phone
 * and certification screens against the stub server in ServerTest. Each test starts the main
 * activity before it runs and closes it afterwards. logIn seeds a user in server.store and writes
 * the login preferences. The other helpers click view ids and fetch the started screen with open
 * or next. Assertions check both what the screens show (text, toasts, enabled state, intent
 * extras) and what changed on the store's user record or in the preferences.
 */
package com.zenvania.xingshanle.ui.mine;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.ui.helper.AuthenticationActivity;
import com.zenvania.xingshanle.ui.home.HomeFragment;
import com.zenvania.xingshanle.ui.helper.HelperListActivity;
import com.zenvania.xingshanle.ui.helper.HelperOrderStateActivity;
import com.zenvania.xingshanle.ui.helper.HelperUserInfoActivity;
import com.zenvania.xingshanle.ui.index.LoginActivity;
import com.zenvania.xingshanle.ui.index.MainActivity;
import com.zenvania.xingshanle.ui.manage.FreeOrderListActivity;
import com.zenvania.xingshanle.ui.manage.MallAllOrderActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.MainApi;
import stubserver.Store;
import xingshanle.juai.com.xingshanle.R;

import static com.zenvania.xingshanle.ui.index.MainTest.click;
import static com.zenvania.xingshanle.ui.index.MainTest.closeMain;
import static com.zenvania.xingshanle.ui.index.MainTest.confirm;
import static com.zenvania.xingshanle.ui.index.MainTest.next;
import static com.zenvania.xingshanle.ui.index.MainTest.open;
import static com.zenvania.xingshanle.ui.index.MainTest.resumeMain;
import static com.zenvania.xingshanle.ui.index.MainTest.sMain;
import static com.zenvania.xingshanle.ui.index.MainTest.startMain;
import static com.zenvania.xingshanle.ui.index.MainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MineTest extends ServerTest {
    /**
     * All PreferencesUtil reads and writes here use the application context, and the asserts on
     * nickname and islogin expect the screens to change those same values.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void before() {
        main = startMain();
    }

    @After
    public void after() {
        closeMain();
    }

    /** A new member, logged in as UserModel.saveLoginPreferences would store it; back on the main screen. */
    private Store.User logIn() {
        // A fresh username from nextId makes each call add a distinct user. The stored hash of
        // "secret1" is what changeThePassword later types as the old password.
        Store.User u = new Store.User();
        u.username = "mine" + server.store.nextId();
        u.nickname = u.username;
        u.password = Store.hash("secret1");
        server.store.addUser(u);
        PreferencesUtil.put(ctx, "islogin", true);
        PreferencesUtil.put(ctx, "usertoken", server.store.issueUserToken(u));
        PreferencesUtil.put(ctx, "nickname", u.nickname);
        // Both id and uid hold the user's id, and identity holds its group id.
        PreferencesUtil.put(ctx, "id", u.id);
        PreferencesUtil.put(ctx, "uid", u.id);
        PreferencesUtil.put(ctx, "identity", u.groupid);
        // Resuming main after the preferences are written lets it show the logged-in state, as
        // openEachMineEntry then checks through userName.
        resumeMain();
        return u;
    }

    /** Mine tab, then the toolbar's "设置". */
    private Activity settings() {
        click(main, R.id.mine);
        click(main, R.id.toolbar_right);
        return open(main, SettingActivity.class);
    }

    /** Opens a row of the safety screen, reached from the settings screen. */
    private static Activity safetyRow(Activity settings, int row, Class<? extends Activity> screen) {
        click(settings, R.id.safety);
        Activity safety = open(settings, SafetyActivity.class);
        click(safety, row);
        return open(safety, screen);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toast(String text) {
        // This polls until the latest toast matches, because toasts shown after a server reply
        // come later. Checks made straight after a click only cover messages raised before any
        // request.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void editTheProfileKeepsWhatWasNotTouched() {
        Store.User u = logIn();
        // The extra fields go straight onto the store record, so the form can only show them by
        // loading them from the server.
        u.more.addProperty("family_name", "张");
        u.more.addProperty("marriage", "已婚");
        u.more.addProperty("education", "本科");
        Activity form = safetyRow(settings(), R.id.up_personal, UserUpPersonalActivity.class);
        assertEquals(u.nickname, text(form, R.id.up_nickname));
        // The nickname is asserted at once, while the family name has to be waited for.
        waitFor(() -> text(form, R.id.up_family_name).equals("张"));
        assertEquals("已婚 本科", text(form, R.id.up_marriage) + " " + text(form, R.id.up_education));
        type(form, R.id.up_nickname, "新昵称");
        click(form, R.id.id_sub_btn);
        toast("修改资料成功！");
        assertTrue(form.isFinishing());
        assertEquals("新昵称", u.nickname);
        // The exact string checks both the values and the key order of more, so the submit changed
        // only the nickname.
        assertEquals("{\"family_name\":\"张\",\"marriage\":\"已婚\",\"education\":\"本科\"}", u.more.toString());
        assertEquals("新昵称", PreferencesUtil.get(ctx, "nickname", ""));
    }

    @Test
    public void changeThePassword() {
        Store.User u = logIn();
        Activity settings = settings();
        Activity form = safetyRow(settings, R.id.up_pwd, UpPwdActivity.class);
        type(form, R.id.id_update_pwd_old_edtv, "secret1");
        click(form, R.id.id_sub_btn);
        // Leaving the new password empty fails at once, with a toast and no dialog.
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        type(form, R.id.id_update_pwd_new_edtv, "secret2");
        click(form, R.id.id_sub_btn);
        toast("修改密码成功！");
        assertEquals(Store.hash("secret2"), u.password);
        // A successful change also clears islogin, and the app then goes to a new main screen and
        // on to login.
        assertFalse((Boolean) PreferencesUtil.get(ctx, "islogin", false));
        next(form, MainActivity.class);
        next(form, LoginActivity.class);
        assertTrue(form.isFinishing() && settings.isFinishing() && main.isFinishing());
        // The new main screen opens before the finished one goes, and shows the home tab of its own logged out.
        ActivityController<MainActivity> old = sMain;
        old.pause();
        MainActivity fresh = startMain();
        old.stop().destroy();
        // hot_title getting children shows the home content has loaded before the tabs are
        // switched.
        waitFor(() -> ((ViewGroup) fresh.findViewById(R.id.hot_title)).getChildCount() > 0);
        click(fresh, R.id.mine);
        click(fresh, R.id.home);
        assertTrue(HomeFragment.newInstance().isVisible());
        // Visiting mine and then home leaves two fragments in the new activity's manager.
        assertEquals(2, fresh.getSupportFragmentManager().getFragments().size());
        assertEquals("登录/注册", text(fresh, R.id.toolbar_right));
    }

    @Test
    public void changeTheEmailWithItsCode() {
        Store.User u = logIn();
        u.email = "old@example.com";
        // No screen opens UpEmailActivity.
        Activity form = Robolectric.buildActivity(UpEmailActivity.class).setup().get();
        type(form, R.id.id_update_email_old_edtv, "old@example.com");
        click(form, R.id.id_send_email_btn);
        toast("验证码已发送至邮箱");
        type(form, R.id.id_update_email_new_edtv, "new@example.com");
        click(form, R.id.id_sub_btn);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        // The stub keeps email codes keyed as "<user id>/<old email>", and that key matches the
        // address typed as the old email.
        type(form, R.id.id_update_email_code_edtv, MainApi.emailCodes(server.store).get(u.id + "/old@example.com"));
        click(form, R.id.id_sub_btn);
        toast("邮箱修改成功");
        assertEquals("new@example.com", u.email);
    }

    @Test
    public void logOut() {
        logIn();
        Activity settings = settings();
        click(settings, R.id.exit_btn);
        confirm("退出登录");
        assertTrue(settings.isFinishing());
        assertFalse((Boolean) PreferencesUtil.get(ctx, "islogin", false));
        resumeMain();
        assertEquals("登录/注册", text(main, R.id.toolbar_right));
    }

    @Test
    public void openCertification() {
        Store.User u = logIn();
        Activity settings = settings();
        click(settings, R.id.renzheng);
        Activity renzheng = open(settings, RenzhengActivity.class);
        // Opening the screen stores Attest as "-1" for this fresh user, and the test waits for it
        // before clicking the disabled-person entry.
        waitFor(() -> "-1".equals(PreferencesUtil.get(ctx, "Attest", "")));
        click(renzheng, R.id.attest_cjr);
        next(renzheng, AuthenticationActivity.class);
        assertTrue(renzheng.isFinishing());

        // With group "2" and MemberInfo.is_attest "0", a new certification screen shows the entry
        // as under review and disables it.
        u.groupid = "2";
        JsonObject info = new JsonObject();
        info.addProperty("is_attest", "0");
        u.more.add("MemberInfo", info);
        Activity again = Robolectric.buildActivity(RenzhengActivity.class).setup().get();
        waitFor(() -> text(again, R.id.attest_cjr).equals("残疾人认证正在审核"));
        assertFalse(again.findViewById(R.id.attest_cjr).isEnabled());

        // A poor-student group member whose reply carries no MemberPoor keeps the entries as they are.
        u.groupid = "4";
        Activity poor = Robolectric.buildActivity(RenzhengActivity.class).setup().get();
        // Waiting for identity to become "4" shows the reply has been handled before the
        // poor-student entry is checked.
        waitFor(() -> "4".equals(PreferencesUtil.get(ctx, "identity", "")));
        assertEquals(ctx.getString(R.string.main_attest_poor), text(poor, R.id.attest_poor_student));
    }

    @Test
    public void changePhoneSendsACodeToTheNewNumber() {
        logIn();
        Activity form = safetyRow(settings(), R.id.up_phone, UpPhoneActivity.class);
        type(form, R.id.new_phone, "13900001234");
        click(form, R.id.isend_email_btn);
        // The send button is disabled as soon as it is clicked, and the code is then filed under
        // the new number with the "register" suffix.
        assertFalse(form.findViewById(R.id.isend_email_btn).isEnabled());
        waitFor(() -> server.store.smsCodes.containsKey("13900001234/register"));
    }

    @Test
    public void openEachMineEntry() {
        click(main, R.id.mine);
        // Before logIn, the order list entry leads to LoginActivity instead of the order screen.
        click(main, R.id.orderlist);
        next(main, LoginActivity.class);

        Store.User u = logIn();
        assertEquals(u.nickname, text(main, R.id.userName));
        click(main, R.id.head_icon);
        // The avatar opens the user-info screen with the logged-in id as its uid extra.
        assertEquals(u.id, next(main, HelperUserInfoActivity.class).getStringExtra("uid"));
        click(main, R.id.helperlist);
        next(main, HelperListActivity.class);
        click(main, R.id.orderlist);
        assertEquals("0", next(main, MallAllOrderActivity.class).getStringExtra("type"));
        click(main, R.id.freelist);
        assertEquals("0", next(main, FreeOrderListActivity.class).getStringExtra("type"));
        // Grid positions map to type extras in order, so gv2's fourth cell (index 3) sends "5" and
        // not "4".
        entries(R.id.gv, HelperOrderStateActivity.class, "0", "1", "2");
        entries(R.id.gv2, MallAllOrderActivity.class, "1", "2", "3", "5");
        entries(R.id.gv3, FreeOrderListActivity.class, "2", "3", "4");
    }

    private void entries(int grid, Class<?> cls, String... types) {
        GridView gv = (GridView) MineFragment.newInstance().getView().findViewById(grid);
        for (int i = 0; i < types.length; i++) {
            // The click passes a null view, with position i and id i. Each opened screen is
            // consumed by next before the following click.
            gv.performItemClick(null, i, i);
            assertEquals(types[i], next(main, cls).getStringExtra("type"));
        }
    }
}
