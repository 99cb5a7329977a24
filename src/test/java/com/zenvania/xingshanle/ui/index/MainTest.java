/*
 * Tests MainActivity against the stub server: app token storage, filling of the home page, the
 * update offer and UpdateService download, tab switching, toolbar log-in and leaving with two back
 * presses. startMain keeps the screen's controller in the static sMain, and after() closes it when
 * each test ends. Every test must therefore start the main screen first. A test that closes it
 * itself has to call startMain again so that after() closes the new one. The public helpers click
 * with a main-looper idle, read the next started intent checked against a class, build that screen
 * from it, and tap the confirm button of the newest SweetAlertDialog.
 */
package com.zenvania.xingshanle.ui.index;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.common.Constants;
import com.zenvania.xingshanle.service.UpdateService;
import com.zenvania.xingshanle.ui.home.HomeCollectionNewActivity;
import com.zenvania.xingshanle.ui.home.HomeCompanionLinkActivity;
import com.zenvania.xingshanle.ui.home.HomeFragment;
import com.zenvania.xingshanle.ui.manage.ManageFragment;
import com.zenvania.xingshanle.ui.mine.MineFragment;
import com.zenvania.xingshanle.ui.shopcar.DonationFragment;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import xingshanle.juai.com.xingshanle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTest extends ServerTest {
    /**
     * Controller of the main screen from the last startMain call, shared by closeMain and
     * resumeMain.
     */
    public static ActivityController<MainActivity> sMain;

    public static MainActivity startMain() {
        sMain = Robolectric.buildActivity(MainActivity.class).setup();
        return sMain.get();
    }

    @After
    public void after() {
        closeMain();
    }

    public static void closeMain() {
        // Walks the lifecycle down to destroy in order. tabsSwitch relies on this to drop the tab
        // fragments.
        sMain.pause().stop().destroy();
    }

    /** Back on the main screen from another one. */
    public static void resumeMain() {
        // Walks the full path from resumed through restart back to resumed, as happens when
        // another screen on top closes. This lets the main screen pick up a login made elsewhere.
        sMain.pause().stop().restart().start().resume();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs whatever the click posted to the main looper, so that the caller's checks see its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen last started from a, checked to be cls. */
    public static Intent next(Activity a, Class<?> cls) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be read only once. If nothing was started it returns null and the next line
        // throws.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    public static Activity open(Activity a, Class<? extends Activity> cls) {
        return Robolectric.buildActivity(cls, next(a, cls)).setup().get();
    }

    /** Waits for a new SweetAlertDialog with this title and taps its confirm button. */
    public static void confirm(String title) {
        // Unlike dialogText in AccountTest, there is no memory of earlier dialogs here: the newest
        // one must be showing, and its title is asserted instead.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) d.findViewById(R.id.title_text)).getText().toString());
        d.findViewById(R.id.confirm_button).performClick();
    }

    @Test
    public void appTokenIsStoredAndHomePageFilled() {
        MainActivity main = startMain();
        assertEquals("行善了", text(main, R.id.title));
        // The token the app saved must be one the server issued, which shows the token request ran
        // and its reply was stored.
        waitFor(() -> server.store.appTokens.contains((String) PreferencesUtil.get(main, "APPTOKEN", "APPTOKEN", "")));
        // The home lists arrive asynchronously; all four must be filled before any of them is
        // tapped.
        waitFor(() -> ((GridView) main.findViewById(R.id.gv3)).getCount() >= 3 && ((GridView) main.findViewById(R.id.gv4)).getCount() >= 6
                && ((ViewGroup) main.findViewById(R.id.hot_title)).getChildCount() > 0 && featured(main) > 0);
        assertTrue(((TextView) ((ViewGroup) main.findViewById(R.id.hot_title)).getChildAt(0)).getText().length() > 0);
        RecyclerView featured = (RecyclerView) main.findViewById(R.id.recyclerview);
        // The RecyclerView gets no size on its own here. Measuring and laying it out by hand makes
        // the view holder for position 0 exist.
        featured.measure(0, 0);
        featured.layout(0, 0, 1000, 200);
        featured.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://touch.charity.example/about.html", next(main, HomeCollectionNewActivity.class).getStringExtra("url"));
        GridView menu = (GridView) main.findViewById(R.id.gv);
        // Menu position 1 needs a login, and none is stored, so it starts LoginActivity.
        menu.performItemClick(null, 1, 1);
        next(main, LoginActivity.class);
        menu.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        // The check relies on ManageFragment.newInstance handing back the instance the main screen
        // added.
        assertTrue(ManageFragment.newInstance().isVisible());
        // The "more" link opens the companion list, which loads four entries from the server.
        click(main, R.id.tv_more1);
        Activity companions = open(main, HomeCompanionLinkActivity.class);
        waitFor(() -> ((RecyclerView) companions.findViewById(R.id.xrecyclerView)).getAdapter().getItemCount() == 4);
    }

    @Test
    public void newerVersionOffersTheUpdateAndTheServiceDownloadsIt() {
        // Raising version_code in the server's seed makes it report a newer version. The finally
        // block puts "1" back even when the dialog never comes, so later tests see the usual seed.
        JsonObject version = server.store.seed.getAsJsonObject("app").getAsJsonObject("version");
        version.addProperty("version_code", "2");
        MainActivity main = startMain();
        try {
            confirm("版本更新");
        } finally {
            version.addProperty("version_code", "1");
        }
        // Accepting the update finishes the main screen and starts UpdateService.
        assertTrue(main.isFinishing());
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
        // The service writes the download to Constants.savePath, so external storage is reported
        // mounted and the parent folder is created first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Constants.savePath).getParentFile().mkdirs();
        // The service is built from the very intent the main screen started, so it gets the same
        // extras.
        Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
        NotificationManager manager = main.getSystemService(NotificationManager.class);
        Context ctx = RuntimeEnvironment.getApplication();
        waitFor(() -> {
            // Notification 1001 is rebuilt from its RemoteViews so the progress bar and status
            // text can be read.
            View n = shadowOf(manager).getNotification(1001).contentView.apply(ctx, null);
            // The file arrived whole (bar at 100) but is not a package signed like this app.
            return ((ProgressBar) n.findViewById(R.id.pb)).getProgress() == 100
                    && ((TextView) n.findViewById(R.id.text)).getText().toString().equals("下载失败！");
        });
    }

    @Test
    public void tabsSwitch() {
        MainActivity main = startMain();
        // Each tab shows its own fragment and hides the one before. The title bar goes INVISIBLE
        // on the mine tab and returns on home.
        click(main, R.id.manage);
        assertTrue(ManageFragment.newInstance().isVisible() && !HomeFragment.newInstance().isVisible());
        click(main, R.id.shopcart);
        assertTrue(DonationFragment.newInstance().isVisible() && !ManageFragment.newInstance().isVisible());
        click(main, R.id.mine);
        assertTrue(MineFragment.newInstance().isVisible() && !DonationFragment.newInstance().isVisible());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.title).getVisibility());
        click(main, R.id.home);
        assertTrue(HomeFragment.newInstance().isVisible() && !MineFragment.newInstance().isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.title).getVisibility());

        // Closed, the main screen lets its tabs go: opened again, it has new ones.
        Fragment[] old = {HomeFragment.newInstance(), ManageFragment.newInstance(), DonationFragment.newInstance(), MineFragment.newInstance()};
        closeMain();
        MainActivity again = startMain();
        // Home is added at start; the other three tabs are added only once they are clicked, so
        // each is clicked before comparing.
        for (int tab : new int[]{R.id.manage, R.id.shopcart, R.id.mine}) click(again, tab);
        Fragment[] now = {HomeFragment.newInstance(), ManageFragment.newInstance(), DonationFragment.newInstance(), MineFragment.newInstance()};
        // Each tab must be added to the new screen and be a different object from before the
        // close.
        for (int i = 0; i < old.length; i++) assertTrue(now[i].isAdded() && now[i] != old[i]);
    }

    @Test
    public void logInFromTheToolbarAndSeeTheMineHeader() {
        MainActivity main = startMain();
        // With no login stored, the toolbar offers login/register; after logging in it reads
        // settings.
        assertEquals("登录/注册", text(main, R.id.toolbar_right));
        click(main, R.id.toolbar_right);
        Activity login = open(main, LoginActivity.class);
        ((EditText) login.findViewById(R.id.id_phone_et)).setText("member01");
        ((EditText) login.findViewById(R.id.id_pwd_et)).setText("member01");
        click(login, R.id.id_login_btn);
        // Confirming the success dialog finishes the login screen.
        confirm("提示信息");
        assertTrue(login.isFinishing());
        // The stored user token maps on the server to user "1", the account for member01.
        assertEquals("1", server.store.userByToken((String) PreferencesUtil.get(main, "usertoken", "")).id);
        // The main screen reads the new login state only once it resumes.
        resumeMain();
        assertEquals("设置", text(main, R.id.toolbar_right));
        click(main, R.id.mine);
        assertEquals("爱心会员", text(main, R.id.userName));
        // The mine header shows the member's name and member type from the server.
        assertEquals("普通会员", text(main, R.id.id_user_type_img));
    }

    @Test
    public void backTwiceLeavesAndOpeningAgainLoadsTheHomeListsAfresh() {
        MainActivity main = startMain();
        // The home list must have loaded its three featured items before the back presses, and the
        // second half compares against that.
        waitFor(() -> featured(main) == 3);
        // Each pass asserts the screen is still open before pressing and the exit hint after. The
        // first press shows the hint and keeps the screen; the second press finishes it.
        for (int i = 0; i < 2; i++) {
            assertFalse(main.isFinishing());
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(main.isFinishing());
        closeMain();
        JsonArray items = server.store.seed.getAsJsonObject("home").getAsJsonArray("topandcom");
        // Removing the third featured item from the seed shows whether a reopened screen asks the
        // server again. The finally block puts the item back at the end.
        JsonElement last = items.remove(2);
        try {
            MainActivity again = startMain();
            waitFor(() -> featured(again) == 2);
            // The hot titles come from the same featured data, so they also drop from three to
            // two.
            assertEquals(2, ((ViewGroup) again.findViewById(R.id.hot_title)).getChildCount());
        } finally {
            items.add(last);
        }
    }

    private static int featured(MainActivity main) {
        // Reads the adapter's item count; it throws until the adapter has been set, which is why
        // callers poll it inside waitFor.
        return ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }
}
