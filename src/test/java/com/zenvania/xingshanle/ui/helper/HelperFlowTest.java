/*
 * Robolectric tests of the employer side of help requests against the stub server: publishing,
 * lists by state, editing, cancelling, agreeing to and starting with a volunteer, renegotiating
 * fees, and rating. The @Before step writes user 501's token, uid and login flag into preferences,
 * so every screen opened acts as that user. Screens are chained by taking the intent an activity
 * started (next), checking its target and building it (follow, open). Trip screens' results are
 * fed back by hand. Rows are read by binding adapter holders directly from position 1, and dialog
 * pickers are driven by searching the view tree.
 */
package com.zenvania.xingshanle.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The employer's jobs, logged in as the seed's employer01 (uid 501), whose requests volunteers 511 and 512 joined. */
public class HelperFlowTest extends ServerTest {
    /**
     * The five fee fields shared by the publishing, details and renegotiation screens, in the
     * order that form's picks and fees() both follow.
     */
    private static final int[] FEES = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void employer() {
        PreferencesUtil.put(ctx, "usertoken", server.store.issueUserToken(server.store.users.get("501")));
        PreferencesUtil.put(ctx, "uid", "501");
        PreferencesUtil.put(ctx, "islogin", true);
    }

    @Test
    public void publishesARequestWithTwoTripsAndFees() {
        // A start one year ahead and an end two years ahead is a valid range; the title is then
        // cleared so the release button's title check can be seen before any request is sent.
        HelperActivity a = form("陪同买菜", 1, 2);
        ((EditText) a.findViewById(R.id.title_ed)).setText("");
        a.findViewById(R.id.id_release_btn).performClick();
        assertEquals("请输入任务标题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.title_ed)).setText("陪同买菜");
        a.findViewById(R.id.id_release_btn).performClick();
        // The release is answered asynchronously, so success is recognised by the toast text
        // rather than checked at once.
        waitFor(() -> "任务发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());

        // After publishing, the form starts the request list, where the new row shows as underway
        // with nobody joined yet.
        HelperListActivity list = follow(a, HelperListActivity.class);
        View row = row(list.findViewById(R.id.xrecyclerView), R.id.id_task_content_tiltle_tv, "陪同买菜");
        assertEquals("进行中... 暂无义工接单", text(row, R.id.id_state_tv) + " " + text(row, R.id.id_task_people_tv));
        row.performClick();
        OrderDetailsActivity d = follow(list, OrderDetailsActivity.class);
        waitFor(() -> text(d, R.id.title_tv).equals("陪同买菜"));
        // fees() joins the five fee fields in FEES order; the expected texts correspond to the
        // picks 1, 0, 3, 2, 0 that form made.
        assertEquals("雇主出 AA制 无需费用 义工出 AA制", fees(d));
        ListView trips = d.findViewById(R.id.resultlV);
        assertEquals(2, trips.getAdapter().getCount());
        assertEquals("送菜回家", text(trips.getAdapter().getView(1, null, trips), R.id.id_up_content_tv));
    }

    @Test
    public void publishingIsRefusedWithTheReason() {
        // A start two years ahead and an end one year ahead puts the end first; the agreement box
        // is unticked first so its check is seen before the time check.
        HelperActivity a = form("时间颠倒", 2, 1);
        ((CheckBox) a.findViewById(R.id.id_agreed_cb)).setChecked(false);
        a.findViewById(R.id.id_release_btn).performClick();
        assertEquals("请先阅读《友助服务标准及违约责任约定》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) a.findViewById(R.id.id_agreed_cb)).setChecked(true);
        // The toasts are cleared so the wait below catches only the refusal that this second click
        // brings.
        ShadowToast.reset();
        a.findViewById(R.id.id_release_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("结束时间不能早于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void tabsShowMyRequestsByState() {
        // Type 2 is expected to open the screen on pager page 2.
        HelperOrderStateActivity s = open(HelperOrderStateActivity.class, new Intent().putExtra("type", "2"));
        assertEquals(2, ((ViewPager) s.findViewById(R.id.pager)).getCurrentItem());
        // tab waits until each hosted fragment has a view before taking its list.
        RecyclerView end = tab(hosted(s, HelperEndOrderFragment.class)), underway = tab(hosted(s, HelperUnderwayOrderFragment.class)),
                all = tab(hosted(s, HelperAllOrderFragment.class));
        View done = row(end, R.id.id_task_content_tiltle_tv, "超市购物");
        row(underway, R.id.id_task_content_tiltle_tv, "陪同复诊");
        row(all, R.id.id_task_content_tiltle_tv, "公园散步");
        // Each tab filters by state: an underway title must not appear among the finished ones,
        // and a finished title must not appear among the underway ones.
        assertNull(find(end, R.id.id_task_content_tiltle_tv, "陪同复诊"));
        assertNull(find(underway, R.id.id_task_content_tiltle_tv, "超市购物"));
        assertEquals("服务打分", text(done, R.id.id_state_tv));
        assertEquals("已过期", text(row(end, R.id.id_task_content_tiltle_tv, "陪同晨练"), R.id.id_state_tv));
        // The holder is first bound to the finished row, then rebound to an unfinished one; its
        // state label must then do nothing and no longer be clickable, so nothing from the first
        // binding carries over.
        View label = reused(all, "超市购物", "公园散步").findViewById(R.id.id_state_tv);
        label.performClick();
        assertFalse(label.isClickable());
        // The same rebinding check in the finished tab: after moving to the expired row, a tap on
        // its label starts no activity.
        reused(end, "超市购物", "陪同晨练").findViewById(R.id.id_state_tv).performClick();
        assertNull(shadowOf(s).getNextStartedActivity());
        done.performClick();
        // A tap on the finished row itself opens that order's details, carrying OrderId 5203.
        assertEquals("5203", next(s, OrderDetailsActivity.class).getStringExtra("OrderId"));
        // Pulled down with the network gone, the spinner stops; signed in as a member without
        // requests, a pull leaves none of the old rows.
        pullOffline(underway);
        PreferencesUtil.put(ctx, "usertoken", server.store.issueUserToken(server.store.users.get("1")));
        pull(all);
        // rows skips position 0, so an empty result means no request rows are left after the pull.
        waitFor(() -> rows(all).isEmpty());
        // A second such screen opened while this one is open shows tabs of its own.
        ownTabs(s, open(HelperOrderStateActivity.class, new Intent().putExtra("type", "2")));
    }

    @Test
    public void opensAndEditsARequest() {
        // Order 5201's details keep the toolbar edit button invisible, while those of 5204 open
        // the editor.
        OrderDetailsActivity joined = details("5201");
        assertEquals(View.INVISIBLE, joined.findViewById(R.id.toolbar_right).getVisibility());
        OrderDetailsActivity d = details("5204");
        d.findViewById(R.id.toolbar_right).performClick();
        EditHelperActivity e = follow(d, EditHelperActivity.class);
        EditText title = e.findViewById(R.id.title_ed);
        title.setText("");
        e.findViewById(R.id.commit).performClick();
        assertEquals("需求内容不能为空", ShadowToast.getTextOfLatestToast());
        title.setText("代取药品和血压计");
        ListView trips = e.findViewById(R.id.resultlV);
        // The first trip is edited through its row's edit icon, which starts the trip screen; trip
        // is called with -1 so that trip keeps its times and only its text changes.
        trips.getAdapter().getView(0, null, trips).findViewById(R.id.id_edit_img).performClick();
        trip(e, "社区医院药房", -1);
        // The added trip gets times zero years ahead, that is, whatever year the picker opens on.
        e.findViewById(R.id.id_add_journey_btn).performClick();
        trip(e, "药店", 0);
        e.findViewById(R.id.commit).performClick();
        // The commit is answered asynchronously; the editor has finished its work once it has
        // started the next screen, which is the refreshed details.
        waitFor(() -> shadowOf(e).peekNextStartedActivity() != null);
        assertTrue(e.isFinishing());
        OrderDetailsActivity again = follow(e, OrderDetailsActivity.class);
        waitFor(() -> text(again, R.id.title_tv).equals("代取药品和血压计"));
        ListView rows = again.findViewById(R.id.resultlV);
        assertEquals("社区医院药房 药店", text(rows.getAdapter().getView(0, null, rows), R.id.id_up_content_tv) + " "
                + text(rows.getAdapter().getView(1, null, rows), R.id.id_up_content_tv));
    }

    @Test
    public void cancelsARequestAfterConfirming() {
        HelperListActivity list = open(HelperListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.xrecyclerView);
        row(rv, R.id.id_task_content_tiltle_tv, "陪同理发").findViewById(R.id.id_task_del_img).performClick();
        // Declining in the confirm dialog only shows a toast, so the delete icon is tapped again
        // to get a fresh dialog.
        click(dialog(), "取消");
        assertEquals("您取消了操作", ShadowToast.getTextOfLatestToast());
        row(rv, R.id.id_task_content_tiltle_tv, "陪同理发").findViewById(R.id.id_task_del_img).performClick();
        click(dialog(), "确定");
        // The row is looked up afresh on every poll because the list is rebuilt after the cancel;
        // the cancelled request stays listed with its new state instead of disappearing.
        waitFor(() -> {
            View row = find(rv, R.id.id_task_content_tiltle_tv, "陪同理发");
            return row != null && text(row, R.id.id_state_tv).equals("已取消");
        });
    }

    @Test
    public void agreesToAVolunteerWhoJoined() {
        HelperListActivity list = open(HelperListActivity.class, new Intent());
        View row = row(list.findViewById(R.id.xrecyclerView), R.id.id_task_content_tiltle_tv, "陪同复诊");
        // The people label counts the volunteers who joined, two here, and a tap on it opens the
        // list of who they are.
        assertEquals("目前已有  2  名义工接单", text(row, R.id.id_task_people_tv));
        row.findViewById(R.id.id_task_people_tv).performClick();
        HelperOrderListActivity joins = follow(list, HelperOrderListActivity.class);
        View li = row(joins.findViewById(R.id.xrecyclerView), R.id.tv_name, "小李");
        row(joins.findViewById(R.id.xrecyclerView), R.id.tv_name, "小张");
        li.performClick();
        AttachedOrderDetailsActivity d = follow(joins, AttachedOrderDetailsActivity.class);
        Button agree = d.findViewById(R.id.id_agree_btn);
        waitFor(() -> agree.getText().toString().equals("同意"));
        // A null parent is enough for getView here, since only the bound text is read.
        assertEquals("陪同复诊 小李 从家到市医院", text(d, R.id.tv_title) + " " + text(d, R.id.tv_volunteers) + " "
                + text(((ListView) d.findViewById(R.id.resultlV)).getAdapter().getView(0, null, null), R.id.id_up_content_tv));
        // The first tap agrees and the button then shows the reply text; a second tap is refused
        // with another toast, so agreeing works once per volunteer.
        assertEquals("同意成功，等待义工确认订单", tap(agree));
        assertEquals("同意成功，等待义工确认订单", agree.getText().toString());
        assertEquals("您已同意过，请等待义工确认订单", tap(agree));
    }

    @Test
    public void startsWithTheVolunteerWhoConfirmed() {
        // Two screens on the same order 5302: d starts the order, and stale, loaded before that,
        // is then refused because the order has already started.
        AttachedOrderDetailsActivity stale = joined("5302"), d = joined("5302");
        Button start = d.findViewById(R.id.id_agree_btn);
        assertEquals("选择TA", start.getText().toString());
        assertEquals("订单已开始", tap(start));
        assertEquals(View.GONE, start.getVisibility());
        assertEquals("订单已开始或已结束", tap(stale.findViewById(R.id.id_agree_btn)));
        HelperOrderListActivity joins = open(HelperOrderListActivity.class, new Intent().putExtra("OrderNumber", "QZ5202"));
        RecyclerView rv = joins.findViewById(R.id.xrecyclerView);
        // In the join list afterwards, the volunteer who was not chosen shows as cancelled and the
        // chosen one as underway.
        assertEquals("已取消", text(row(rv, R.id.tv_name, "小李"), R.id.id_state_tv));
        assertEquals("进行中...", text(row(rv, R.id.tv_name, "小张"), R.id.id_state_tv));
    }

    @Test
    public void renegotiatesTheTermsAndReadsTheHistory() {
        // An order that does not exist never loads, so taps on the avatar and on history must
        // start nothing.
        AttachedOrderDetailsActivity unloaded = open(AttachedOrderDetailsActivity.class, new Intent().putExtra("OrderId", "404404"));
        unloaded.findViewById(R.id.icon).performClick();
        unloaded.findViewById(R.id.history).performClick();
        assertNull(shadowOf(unloaded).getNextStartedActivity());
        AttachedOrderDetailsActivity d = joined("5304");
        d.findViewById(R.id.toolbar_right).performClick();
        EditAttachedHelperActivity e = follow(d, EditAttachedHelperActivity.class);
        // A commit without a reason is refused in the form before anything is sent.
        e.findViewById(R.id.commit).performClick();
        assertEquals("修改原因不能为空", ShadowToast.getTextOfLatestToast());
        // Fee 1 gets option 0 and fee 5 option 1; the wait below expects tv1 to show the option
        // picked here once the details reload.
        pick(e.findViewById(R.id.tv1), 0);
        pick(e.findViewById(R.id.tv5), 1);
        ((EditText) e.findViewById(R.id.title_wherefore)).setText("交通改为AA制");
        e.findViewById(R.id.commit).performClick();
        waitFor(() -> shadowOf(e).peekNextStartedActivity() != null);
        assertTrue(e.isFinishing());
        AttachedOrderDetailsActivity again = follow(e, AttachedOrderDetailsActivity.class);
        waitFor(() -> text(again, R.id.tv1).equals("AA制"));
        // After the terms change, the action button waits for the volunteer to confirm again.
        assertEquals("等待义工确认", text(again, R.id.id_agree_btn));
        again.findViewById(R.id.history).performClick();
        RecyclerView rv = follow(again, HelperHistoryListActivity.class).findViewById(R.id.id_history_lv);
        // History rows are matched by their reason text, prefix included, as the row displays it.
        View last = row(rv, R.id.id_wherefore_tv, "备注：交通改为AA制");
        assertEquals("王阿姨 详情：修改了服务时间与费用", text(last, R.id.id_opter_tv) + " " + text(last, R.id.id_opter_status_tv));
        // Order 5303 has no history, so its history screen shows the empty hint once the reply
        // comes.
        AttachedOrderDetailsActivity none = joined("5303");
        none.findViewById(R.id.history).performClick();
        HelperHistoryListActivity empty = follow(none, HelperHistoryListActivity.class);
        waitFor(() -> empty.findViewById(R.id.id_hint_tv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void opensAVolunteerProfile() {
        HelperOrderListActivity joins = open(HelperOrderListActivity.class, new Intent().putExtra("OrderNumber", "QZ5201"));
        row(joins.findViewById(R.id.xrecyclerView), R.id.tv_name, "小李").findViewById(R.id.icon).performClick();
        HelperUserInfoActivity u = follow(joins, HelperUserInfoActivity.class);
        waitFor(() -> text(u, R.id.id_user_name_tv).equals("小李"));
        // All the profile fields are read into one string, so a mismatch shows every field at
        // once; the type label's text includes its spacing.
        assertEquals("李明 男 1995-3-8 13800000511 阳光社区 行  善  人", text(u, R.id.id_user_real_name_tv) + " "
                + text(u, R.id.id_sex_tv) + " " + text(u, R.id.id_birthday_tv) + " " + text(u, R.id.id_phone_tv) + " "
                + text(u, R.id.id_address_tv) + " " + text(u, R.id.id_user_type_img));

        HelperUserInfoActivity missing = open(HelperUserInfoActivity.class, new Intent().putExtra("uid", "404404"));
        // The latest dialog may first be one without a content_text view, so the wait also checks
        // for that view before reading the message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.content_text) != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("用户不存在", ((TextView) error.findViewById(R.id.content_text)).getText().toString());
        // Confirming the error dialog closes the profile screen.
        error.findViewById(R.id.confirm_button).performClick();
        assertTrue(missing.isFinishing());
    }

    @Test
    public void ratesTheVolunteerOfAFinishedOrder() {
        HelperListActivity list = open(HelperListActivity.class, new Intent());
        View row = row(list.findViewById(R.id.xrecyclerView), R.id.id_task_content_tiltle_tv, "超市购物");
        assertEquals("服务打分", text(row, R.id.id_state_tv));
        // A holder bound to the finished row and then reused for an unfinished one must not start
        // the rating screen when its label is tapped.
        reused(list.findViewById(R.id.xrecyclerView), "超市购物", "公园散步").findViewById(R.id.id_state_tv).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        row.findViewById(R.id.id_state_tv).performClick();
        // The rating intent is kept so the same rating screen can be opened a second time below.
        Intent rate = next(list, HelperAppraiseActivity.class);
        HelperAppraiseActivity a = open(HelperAppraiseActivity.class, rate);
        waitFor(() -> text(a, R.id.id_uname_tv).equals("小张"));
        a.findViewById(R.id.id_appraise_btn).performClick();
        // Submitting with no stars is refused in the form before any request.
        assertEquals("请添加评价！", ShadowToast.getTextOfLatestToast());
        ((RatingBar) a.findViewById(R.id.ratingBar2)).setRating(4);
        // The grade is shown as twice the star rating: 4 stars reads as 8.0 points.
        assertEquals("8.0分", text(a, R.id.id_grade_tv));
        assertEquals("评价成功", tap(a.findViewById(R.id.id_appraise_btn)));
        assertTrue(a.isFinishing());
        HelperUserInfoActivity u = open(HelperUserInfoActivity.class, new Intent().putExtra("uid", "512"));
        // The volunteer's profile score is expected to read 8.0 after this rating.
        waitFor(() -> text(u, R.id.id_score_tv).equals("8.0 分"));

        // A second rating of the same order shows a wait dialog and leaves the screen open, so the
        // test waits for that dialog to close rather than for a toast.
        HelperAppraiseActivity twice = open(HelperAppraiseActivity.class, rate);
        ((RatingBar) twice.findViewById(R.id.ratingBar2)).setRating(3);
        twice.findViewById(R.id.id_appraise_btn).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        waitFor(() -> !wait.isShowing());
        assertFalse(twice.isFinishing());
    }

    /** The publishing form filled in: times years ahead, two trips, one choice per fee and the insurance. */
    private HelperActivity form(String title, int startYears, int endYears) {
        // The fee labels come from the server, so the form is filled only after the first label
        // has loaded.
        HelperActivity a = open(HelperActivity.class, new Intent());
        waitFor(() -> text(a, R.id.tv1).equals("交通"));
        assertEquals("就餐 景点 住宿", text(a, R.id.tv2) + " " + text(a, R.id.tv3) + " " + text(a, R.id.tv4));
        ((EditText) a.findViewById(R.id.title_ed)).setText(title);
        time(a, a.findViewById(R.id.id_tiltle_starttime_tv), startYears);
        time(a, a.findViewById(R.id.id_tiltle_endtime_tv), endYears);
        ((EditText) a.findViewById(R.id.id_content_ed)).setText("需要一位义工");
        // Each add-journey click starts a trip screen, which trip fills with times one year ahead
        // and returns.
        for (String trip : new String[]{"去菜市场", "送菜回家"}) {
            a.findViewById(R.id.id_add_journey_btn).performClick();
            trip(a, trip, 1);
        }
        // One option index per fee field, in FEES order.
        int[] picks = {1, 0, 3, 2, 0};
        for (int i = 0; i < FEES.length; i++) pick(a.findViewById(FEES[i]), picks[i]);
        ((CheckBox) a.findViewById(R.id.id_agreed_cb)).setChecked(true);
        return a;
    }

    /** Fills the trip screen the caller just opened (times years ahead; a negative number keeps them) and hands its result back. */
    private void trip(FragmentActivity caller, String content, int years) {
        // getNextStartedActivity consumes the start, so each call handles one trip screen and the
        // next call sees the following one.
        Intent request = shadowOf(caller).getNextStartedActivity();
        AddtravelActivity t = open(AddtravelActivity.class, request);
        ((EditText) t.findViewById(R.id.id_content_edtv)).setText(content);
        // A negative count skips both pickers, so the trip keeps the times it was opened with.
        if (years >= 0) {
            time(t, t.findViewById(R.id.id_starttime_tv), years);
            time(t, t.findViewById(R.id.id_endtime_tv), years);
        }
        t.findViewById(R.id.btn).performClick();
        assertTrue(t.isFinishing());
        // The trip screen's result code and intent are handed back to the caller for the request
        // that started it, as an activity result.
        shadowOf(caller).receiveResult(request, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
    }

    /**
     * The details are counted as loaded once their title field has text.
     */
    private OrderDetailsActivity details(String id) {
        OrderDetailsActivity d = open(OrderDetailsActivity.class, new Intent().putExtra("OrderId", id));
        waitFor(() -> !text(d, R.id.title_tv).isEmpty());
        return d;
    }

    /**
     * Same as details, but this screen is loaded once tv_title has text.
     */
    private AttachedOrderDetailsActivity joined(String id) {
        AttachedOrderDetailsActivity d = open(AttachedOrderDetailsActivity.class, new Intent().putExtra("OrderId", id));
        waitFor(() -> !text(d, R.id.tv_title).isEmpty());
        return d;
    }

    /**
     * setClass sets the component, so a plain new Intent() with extras starts screen; intents
     * taken from next already name the same class.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Consumes from's next started activity and checks that it targets screen; with nothing
     * started, getComponent is called on null and the test fails.
     */
    private static Intent next(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return open(screen, next(from, screen));
    }

    /** Clicks and returns the toast the reply brings. */
    private static String tap(View button) {
        // Clearing the toasts first means the wait passes only on the reply's toast, not on one
        // already shown.
        ShadowToast.reset();
        button.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static RecyclerView tab(Fragment f) {
        // Waits until the fragment has created its view, as its list lives inside that view.
        waitFor(() -> f.getView() != null);
        return f.getView().findViewById(R.id.xrecyclerView);
    }

    /** Each row of the list, bound as the list binds it. */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        // Position 0 is skipped as it is not a request row in these lists; each row is bound into
        // a new holder, so the views are detached copies rather than the ones on screen.
        for (int p = 1; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(p));
            adapter.bindViewHolder(holder, p);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** A row holder bound to the row titled from, then reused for the row titled to, as a scrolled list does. */
    private static View reused(RecyclerView list, String from, String to) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder of row 1's view type is rebound position by position from 1 until its title
        // matches; the scan restarts for each title, so to may come before from in the list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        for (String title : new String[]{from, to})
            for (int p = 1; !text(holder.itemView, R.id.id_task_content_tiltle_tv).equals(title); p++) adapter.bindViewHolder(holder, p);
        return holder.itemView;
    }

    private static View find(RecyclerView list, int id, String text) {
        // Null when no bound row shows that text under that id.
        for (View row : rows(list)) if (text(row, id).equals(text)) return row;
        return null;
    }

    /** Waits for the row whose view id shows text. */
    private static View row(RecyclerView list, int id, String text) {
        // find rebinds every row on each poll, so it also sees rows that arrive after the reply.
        waitFor(() -> find(list, id, text) != null);
        return find(list, id, text);
    }

    private static String text(Object in, int id) {
        // Accepts an Activity or a View, so the same helper reads screens and detached rows.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static String fees(Activity a) {
        StringBuilder s = new StringBuilder();
        // Fee texts joined by single spaces, with no leading space.
        for (int id : FEES) s.append(s.length() > 0 ? " " : "").append(text(a, id));
        return s.toString();
    }

    private static View dialog() {
        // The latest dialog's decor view, where click and pick look for pickers and buttons.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static void collect(View v, Class<?> type, List<View> into) {
        // Depth-first from v, and v itself counts when it is of the type.
        if (type.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
    }

    /**
     * Taps the first TextView in depth-first order whose text equals text exactly; buttons match
     * too, as Button extends TextView.
     */
    private static void click(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, TextView.class, views);
        for (View v : views) {
            if (((TextView) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    /** Picks option index in the OptionPicker that the view opens. */
    private static void pick(View view, int index) {
        // The tap opens the option dialog; the first NumberPicker found depth-first is its wheel,
        // set directly and then confirmed.
        view.performClick();
        List<View> pickers = new ArrayList<>();
        collect(dialog(), NumberPicker.class, pickers);
        ((NumberPicker) pickers.get(0)).setValue(index);
        click(dialog(), "确定");
    }

    /** Picks, in the time picker that the view opens, the current time some years ahead. */
    private static void time(FragmentActivity a, View view, int years) {
        view.performClick();
        // Running the main looper lets the DialogFragment tagged all show its dialog before its
        // views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View root = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("all")).getDialog().getWindow().getDecorView();
        List<View> pickers = new ArrayList<>();
        collect(root, NumberPicker.class, pickers);
        // The first picker found is taken as the year; adding years to its current value moves
        // that many years from where it opens, so 2 on a picker opened at the current year picks
        // two years ahead.
        NumberPicker year = (NumberPicker) pickers.get(0);
        year.setValue(year.getValue() + years);
        click(root, "确定");
        // Running the looper again lets the picked time reach the form before the caller reads or
        // submits it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
