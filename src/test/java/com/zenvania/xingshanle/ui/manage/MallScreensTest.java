/*
 * Exercises the mall screens against the stub server while signed in as user "1". These are the
 * goods list fragment with its filters, goods detail and spec sheet, order confirmation, the
 * address list, form and region picker, the cart, the mall order and free claim lists, logistics
 * and the pay screen. Results are read from views and checked against objects in server.store,
 * which the server changes in place. login() stores the flag, a fresh token and the uid before
 * each test. Screens built through start() are kept in opened and closed by closeScreens
 * afterwards. The lists are XRecyclerViews with a refresh header at position 0, so rows()
 * subtracts one and row() counts from 1.
 */
package com.zenvania.xingshanle.ui.manage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.ui.mine.ShopCarActivity;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.AddressApi;
import xingshanle.juai.com.xingshanle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MallScreensTest extends ServerTest {
    /**
     * The application context, used for preferences and for building intents to the screens.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    /** Screens opened by a test, closed after it. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void login() {
        // The token is issued by the server for user "1", so requests from the screens are
        // answered with that user's data. The uid "1" matches the filter in addresses().
        PreferencesUtil.put(ctx, "islogin", true);
        PreferencesUtil.put(ctx, "usertoken", server.store.issueUserToken(server.store.users.get("1")));
        PreferencesUtil.put(ctx, "uid", "1");
    }

    @After
    public void closeScreens() {
        // Controllers are closed in the order they were opened. A host built outside start() is
        // closed only if the test adds it here.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c;
    }

    /** Lays the view out on a tall screen, as a user scrolling through it would see every row. */
    private static void layout(View v) {
        // EXACTLY specs of 720 by 6000 pixels give the list room to bind every row of a page at
        // once.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 6000);
    }

    /** Row pos of a list (0 is the refresh header of an XRecyclerView). */
    private static View row(RecyclerView list, int pos) {
        layout(list);
        // findViewHolderForAdapterPosition returns null for a position with no bound row, which
        // would throw here.
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A list whose adapter is not yet set counts as 0 rows; otherwise the header is not
        // counted, so 6 adapter items give 5 rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view also finds views outside the content layout, such as the
        // title bar.
        return text(a.getWindow().getDecorView(), id);
    }

    private <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Asserting the target class first means a wrong screen fails here instead of being built
        // from a mismatched intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent).get();
    }

    private <T extends Activity> T open(Class<T> screen) {
        return start(screen, new Intent(ctx, screen)).get();
    }

    private static Intent next(Activity a) {
        // Consumes the intent, so each started screen can be taken only once.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void pick(RadioGroup group, int index) {
        // Clicking the RadioButton checks it, which fires the group's change listener as a tap
        // would.
        group.getChildAt(index).performClick();
    }

    private static void clickItem(ListView list, int pos) {
        // A fresh row view is built for the click, with the position also used as the id.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
    }

    /** Waits for the success or error dialog of a reply and confirms it; returns its text. */
    private static String confirmDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The message is read before the tap, because confirming can close the dialog and its
        // screen.
        String content = text(d.getWindow().getDecorView(), R.id.content_text);
        d.findViewById(R.id.confirm_button).performClick();
        return content;
    }

    private static List<AddressApi.Address> addresses() {
        List<AddressApi.Address> list = new ArrayList<>();
        // Reads the live Address objects held by the store, so later changes by the server show
        // through these references.
        for (Object o : (List<?>) server.store.domains.get("addresses")) {
            AddressApi.Address a = (AddressApi.Address) o;
            // Status "-1" marks a deleted address, as the delete step shows, so it is left out;
            // "1" marks the default.
            if (a.uid.equals("1") && !a.status.equals("-1")) list.add(a);
        }
        return list;
    }

    private static AddressApi.Address defaultAddress() {
        // The first address with status "1", or null if none is the default.
        for (AddressApi.Address a : addresses()) if (a.status.equals("1")) return a;
        return null;
    }

    private GoodsDetailActivity goods(String coding) {
        GoodsDetailActivity d = open(new Intent(ctx, GoodsDetailActivity.class).putExtra("Coding", coding), GoodsDetailActivity.class);
        // The detail screen keeps its root hidden until the goods have loaded, so visibility marks
        // the end of loading.
        waitFor(() -> d.findViewById(R.id.layout_rootview).getVisibility() == View.VISIBLE);
        return d;
    }

    @Test
    public void browseTheMallWithAFilterAndOpenGoods() {
        // A bare FragmentActivity hosts the fragment; commitNow adds it at once, so its view
        // exists on the next line.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ManageFragment f = ManageFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        View root = f.getView();
        RecyclerView list = root.findViewById(R.id.xrecyclerView);
        // The unfiltered mall list holds five goods.
        waitFor(() -> rows(root, R.id.xrecyclerView) == 5);
        View first = row(list, 1);
        assertEquals("爱心保温杯 ￥0.00 ￥39.00", text(first, com.lb.utils.R.id.title) + " " + text(first, R.id.doing_price) + " "
                + text(first, R.id.discount_price));

        // Pulled down on a short screen and scrolled before the reply: no row of the emptied list is drawn.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // A 300-pixel list is shorter than its rows, so the scroll below really moves it while the
        // refresh is under way.
        list.layout(0, 0, 720, 300);
        pull(list);
        list.scrollBy(0, 1000);
        // After the pull and scroll the list refills to the same five goods.
        waitFor(() -> rows(root, R.id.xrecyclerView) == 5);
        // Pulled down with the network gone: the spinner stops, and the next pull loads the goods again.
        pullOffline(list);
        pull(list);
        waitFor(() -> rows(root, R.id.xrecyclerView) == 5);

        // Filter by price: nothing costs 100 or more, so the tap-to-reload view shows.
        waitFor(() -> { root.findViewById(R.id.tv2).performClick(); return root.findViewById(R.id.tv2).isSelected(); });
        // The filter choices appear in the newest PopupWindow; the price menu has four entries.
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        assertEquals(4, menu.getCount());
        clickItem(menu, 3);
        // An empty result hides the list and shows the tap-to-reload view instead.
        waitFor(() -> root.findViewById(R.id.layout_click_refresh).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // The category filter at position 2 brings the list back with a single goods.
        root.findViewById(R.id.tv1).performClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        clickItem(menu, 2);
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(1, rows(root, R.id.xrecyclerView));
        row(list, 1).performClick();
        Intent intent = next(host.get());
        assertEquals("GD1031", intent.getStringExtra("Coding"));
        // This host is not in opened, so it is closed here, before the detail screen opens.
        host.pause().stop().destroy();

        // The detail is opened from the intent the list row started, so it gets the Coding the row
        // passed.
        GoodsDetailActivity d = open(intent, GoodsDetailActivity.class);
        waitFor(() -> d.findViewById(R.id.layout_rootview).getVisibility() == View.VISIBLE);
        assertEquals("助学笔记本 ￥0.00 8.00 剩余20件 适用人群：学生 选择 封面 规格", text(d, R.id.tv_title) + " " + text(d, R.id.tv_doing_price)
                + " " + text(d, R.id.tv_discount_price) + " " + text(d, R.id.tv_sell_number) + " " + text(d, R.id.tv_user_group)
                + " " + text(d, R.id.tv_foramt));
    }

    @Test
    public void pickBothSpecsAndConfirmAnOrderToAChosenAddress() {
        GoodsDetailActivity d = goods("GD1011");
        // GD1011 starts with a stock of 5; the chosen spec pair below shows its own stock.
        assertEquals("剩余5件", text(d, R.id.tv_sell_number));
        // Claiming before any spec is picked names both spec groups in the refusal.
        d.findViewById(R.id.id_free_btn).performClick();
        assertEquals("请选择 颜色 容量", ShadowToast.getTextOfLatestToast());

        d.findViewById(R.id.layout_format).performClick();
        // The spec sheet is the newest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("颜色：", text(sheet.getWindow().getDecorView(), R.id.tv_type1));
        pick(sheet.findViewById(R.id.sing_check), 0);
        // With only the first group picked, the sheet's confirm gives the same refusal.
        sheet.findViewById(R.id.id_login_btn).performClick();
        assertEquals("请选择 颜色 容量", ShadowToast.getTextOfLatestToast());
        pick(sheet.findViewById(R.id.sing_check2), 1);
        // The pair 红色|500ml is its own goods, with its own stock.
        waitFor(() -> text(d, R.id.tv_sell_number).equals("剩余3件"));
        sheet.findViewById(R.id.dismiss).performClick();
        // Dismissing the sheet keeps the choice, which the detail screen then lists.
        assertEquals("已选择:红色 500ml", text(d, R.id.tv_foramt));

        // Goods with one spec group (and no pictures) take one pick; goods without specs take none.
        GoodsDetailActivity one = goods("GD1041");
        one.findViewById(R.id.layout_format).performClick();
        // Confirming a one-group pick starts the next screen with the code of the goods that pick
        // maps to, GD1042, not the code that was opened.
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.sing_check), 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_login_btn).performClick();
        assertEquals("GD1042", next(one).getStringExtra("ids"));
        GoodsDetailActivity none = goods("GD1051");
        // Goods without specs hide the spec row, and claiming starts the next screen with their
        // own code.
        assertEquals(View.GONE, none.findViewById(R.id.tv_foramt).getVisibility());
        none.findViewById(R.id.id_free_btn).performClick();
        assertEquals("GD1051", next(none).getStringExtra("ids"));

        // Only the login flag is cleared; the stored token stays. The claim still goes to the
        // login screen.
        PreferencesUtil.put(ctx, "islogin", false);
        d.findViewById(R.id.id_free_btn).performClick();
        assertEquals("com.zenvania.xingshanle.ui.index.LoginActivity", next(d).getComponent().getClassName());
        PreferencesUtil.put(ctx, "islogin", true);
        d.findViewById(R.id.id_free_btn).performClick();
        Intent confirm = next(d);
        // The claim carries GD1012, the goods code of the red 500ml pair picked earlier.
        assertEquals("GD1012", confirm.getStringExtra("ids"));

        // The controller is kept so the screen can be paused and resumed after an address is
        // chosen.
        ActivityController<MallOrderConfirmActivity> cc = start(MallOrderConfirmActivity.class, confirm);
        MallOrderConfirmActivity c = cc.get();
        waitFor(() -> c.findViewById(R.id.base_content).getVisibility() == View.VISIBLE);
        // Before any choice, the confirmation shows the user's default address.
        assertEquals("收货人：" + defaultAddress().realname, text(c, R.id.tv_rename));
        assertEquals("爱心保温杯 红色 500ml ￥0.00", text(c, R.id.tv_title) + " " + text(c, R.id.tv_foramt) + " " + text(c, R.id.doing_price));

        // Another address is chosen in the list (a tap makes it the default) before coming back.
        c.findViewById(R.id.layout_address).performClick();
        MallAddressListActivity list = open(next(c), MallAddressListActivity.class);
        ListView lv = list.findViewById(R.id.id_addressLv);
        waitFor(() -> lv.getCount() == addresses().size());
        // Walks from index 0 to the first address that is not the default, so the choice really
        // changes the address.
        int other = 0;
        while (addresses().get(other).status.equals("1")) other++;
        AddressApi.Address chosen = addresses().get(other);
        clickItem(lv, other);
        // chosen is the store's own object, so the server's change to its status can be watched
        // directly; the list reloading to full length shows the reply arrived.
        waitFor(() -> chosen.status.equals("1") && lv.getCount() == addresses().size());
        list.finish();
        // The pause and resume make the confirmation screen load the default address again, now
        // the chosen one.
        cc.pause().resume();
        waitFor(() -> text(c, R.id.tv_rename).equals("收货人：" + chosen.realname));
        assertEquals(chosen.tel, text(c, R.id.tv_phone));

        c.findViewById(R.id.commit).performClick();
        // A successful commit shows the success dialog and then closes the confirmation screen.
        assertEquals("订单提交成功！", confirmDialog());
        assertTrue(c.isFinishing());

        // The claim is the newest row of the free list, with its goods and the chosen address.
        FreeOrderListActivity orders = open(new Intent(ctx, FreeOrderListActivity.class).putExtra("type", "0"), FreeOrderListActivity.class);
        // Laying out the decor view gives the hosted fragment lists a size, so their rows can be
        // bound.
        layout(orders.getWindow().getDecorView());
        View all = hosted(orders, FreeAllOrderFragment.class).getView();
        waitFor(() -> rows(all, R.id.xrecyclerView) > 0);
        // Row 1 is the newest claim, the one just placed.
        View order = row(all.findViewById(R.id.xrecyclerView), 1);
        assertEquals("行善了自营店 共1件商品 合计：￥0.00 已付款", text(order, R.id.id_store_tv) + " " + text(order, R.id.id_count_tv) + " "
                + text(order, R.id.id_total_prices_tv) + " " + text(order, R.id.id_state_tv));
        ListView items = order.findViewById(R.id.id_itemLv);
        View item = items.getAdapter().getView(0, null, items);
        assertEquals("爱心保温杯 红色 500ml X1", text(item, R.id.id_name_tv) + " " + text(item, R.id.id_type_tv) + " " + text(item, R.id.id_num_tv));
        // Tapping a goods line of the order opens its details.
        clickItem(items, 0);

        MallOrderDetailsActivity detail = open(next(orders), MallOrderDetailsActivity.class);
        waitFor(() -> text(detail, R.id.id_order_num).length() > 0);
        // The details show the chosen address, a zero total and the awaiting-shipment state, with
        // the first state view hidden.
        assertEquals(chosen.realname + " " + chosen.detail_addr + " 0.00   待发货  ", text(detail, R.id.id_name_tv) + " "
                + text(detail, R.id.id_intro_tv) + " " + text(detail, R.id.total_price) + " " + text(detail, R.id.id_state2_tv));
        assertEquals(View.GONE, detail.findViewById(R.id.id_state1_tv).getVisibility());
        ListView lines = detail.findViewById(R.id.id_itemLv);
        // The line shows the goods' listed price while the order total stays at 0.00.
        assertEquals("￥39.00", text(lines.getAdapter().getView(0, null, lines), R.id.id_price_tv));
    }

    @Test
    public void billingRefusalForGoodsOutOfStockClosesTheScreen() {
        MallOrderConfirmActivity c = open(new Intent(ctx, MallOrderConfirmActivity.class).putExtra("ids", "GD1014"), MallOrderConfirmActivity.class);
        // GD1014 is out of stock, so the billing request is refused as the screen opens.
        // Confirming the refusal closes the screen, and its content never becomes visible.
        assertEquals("爱心保温杯（蓝色 500ml）库存不足", confirmDialog());
        assertEquals(View.INVISIBLE, c.findViewById(R.id.base_content).getVisibility());
        assertTrue(c.isFinishing());
    }

    @Test
    public void listMallOrdersByStateAndSeeLogisticsOfAShippedOne() {
        Intent intent = new Intent(ctx, MallAllOrderActivity.class).putExtra("type", "1");
        MallAllOrderActivity a = open(intent, MallAllOrderActivity.class);
        // Laying out the decor view gives every hosted tab's list a size, so the tabs load and
        // bind together.
        layout(a.getWindow().getDecorView());
        View all = hosted(a, MallAllOrderFragment.class).getView();
        View unpaid = hosted(a, MallNonPayOrderFragment.class).getView();
        View shipped = hosted(a, MallDeliverOrderFragment.class).getView();
        waitFor(() -> rows(all, R.id.xrecyclerView) >= 7 && rows(unpaid, R.id.xrecyclerView) > 0 && rows(shipped, R.id.xrecyclerView) > 0);
        List<String> states = new ArrayList<>();
        for (int i = 1; i <= rows(all, R.id.xrecyclerView); i++) states.add(text(row(all.findViewById(R.id.xrecyclerView), i), R.id.id_state_tv));
        // Passing the collected states as the message shows which ones were found when the check
        // fails.
        assertTrue(states.toString(), states.containsAll(List.of("待付款", "已付款", "已发货", "已收货", "已完成", "退款中", "结束")));
        // Every unpaid order offers cancellation as its action.
        for (int i = 1; i <= rows(unpaid, R.id.xrecyclerView); i++) {
            View r = row(unpaid.findViewById(R.id.xrecyclerView), i);
            assertEquals("待付款 取消订单", text(r, R.id.id_state_tv) + " " + text(r, R.id.id_state1_tv));
        }
        View r = row(shipped.findViewById(R.id.xrecyclerView), 1);
        assertEquals("爱心公益店 已发货 共2件商品 合计：￥88.90", text(r, R.id.id_store_tv) + " " + text(r, R.id.id_state_tv)
                + " " + text(r, R.id.id_count_tv) + " " + text(r, R.id.id_total_prices_tv));
        // The action on a shipped order opens its logistics trace.
        r.findViewById(R.id.id_state1_tv).performClick();

        LogisticsActivity logistics = open(next(a), LogisticsActivity.class);
        View trace = logistics.findViewById(R.id.xrecyclerView);
        waitFor(() -> rows(trace, R.id.xrecyclerView) == 3);
        View latest = row((RecyclerView) trace, 1);
        // The trace lists the newest event first and the pickup last.
        assertEquals("快件已到达杭州西湖营业部，正在派送", text(latest, R.id.id_state_tv));
        // The expected text comes from the same DateUtil conversion of the epoch-second string, so
        // the check does not depend on the machine's time zone.
        assertEquals(DateUtil.timeStamp2DateWithSeconds("1767477600"), text(latest, R.id.id_date_tv));
        assertEquals("深圳南山营业部已揽件", text(row((RecyclerView) trace, 3), R.id.id_state_tv));

        // The received orders (11, no screen hosts the list) page on, and a pull starts again from page 1.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Added to opened so that closeScreens closes this host after the test.
        opened.add(host);
        MallDeliveryOrderFragment f = new MallDeliveryOrderFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView received = f.getView().findViewById(R.id.xrecyclerView);
        // The received orders arrive ten to a page, so the first load shows 10 of 11.
        waitFor(() -> rows(f.getView(), R.id.xrecyclerView) == 10);
        for (int i = 0; i < 2; i++) {
            // Scrolling to the last loaded row fetches the next page, which holds the eleventh
            // order.
            received.scrollToPosition(10);
            waitFor(() -> rows(f.getView(), R.id.xrecyclerView) == 11);
            // The pull starts again from page 1, so only the first 10 remain; the loop checks this
            // works twice.
            pull(received);
            waitFor(() -> rows(f.getView(), R.id.xrecyclerView) == 10);
        }

        // Pulled down with the network gone, the spinner stops; signed in as a member without
        // orders, a pull leaves none of the old rows.
        pullOffline(shipped.findViewById(R.id.xrecyclerView));
        // User "501" has no orders; after the offline pull, the next pull with that token must
        // empty the shipped list.
        PreferencesUtil.put(ctx, "usertoken", server.store.issueUserToken(server.store.users.get("501")));
        pull(shipped.findViewById(R.id.xrecyclerView));
        waitFor(() -> rows(shipped, R.id.xrecyclerView) == 0);

        // A second order screen opened while this one is open shows tabs of its own.
        MallAllOrderActivity second = open(intent, MallAllOrderActivity.class);
        layout(second.getWindow().getDecorView());
        // The second screen is built from the same intent and must not share tabs with the first.
        ownTabs(a, second);
    }

    @Test
    public void listFreeClaimsByStateAndOpenOne() {
        // Type "3" opens the claim list; its to-deliver, delivered and to-rate tabs are checked.
        FreeOrderListActivity a = open(new Intent(ctx, FreeOrderListActivity.class).putExtra("type", "3"), FreeOrderListActivity.class);
        layout(a.getWindow().getDecorView());
        View toDeliver = hosted(a, FreeDeliverOrderFragment.class).getView();
        View delivered = hosted(a, FreeDeliveryOrderFragment.class).getView();
        View toRate = hosted(a, FreeEvaluateOrderFragment.class).getView();
        waitFor(() -> rows(toDeliver, R.id.xrecyclerView) > 0 && rows(delivered, R.id.xrecyclerView) > 0 && rows(toRate, R.id.xrecyclerView) > 0);
        // Every row in the to-deliver tab is in the awaiting-shipment state.
        for (int i = 1; i <= rows(toDeliver, R.id.xrecyclerView); i++)
            assertEquals("待发货", text(row(toDeliver.findViewById(R.id.xrecyclerView), i), R.id.id_state_tv));
        // Pulled down with the network gone: the spinner stops.
        pullOffline(toDeliver.findViewById(R.id.xrecyclerView));
        View r = row(delivered.findViewById(R.id.xrecyclerView), 1);
        assertEquals("已发货 爱心公益店 查看物流", text(r, R.id.id_state_tv) + " " + text(r, R.id.id_store_tv) + " " + text(r, R.id.id_state1_tv));
        // The delivered claim's action starts logistics with its express company id and tracking
        // number as extras.
        r.findViewById(R.id.id_state1_tv).performClick();
        Intent logistics = next(a);
        assertEquals("2 YT2009", logistics.getStringExtra("express_id") + " " + logistics.getStringExtra("express_no"));

        View rated = row(toRate.findViewById(R.id.xrecyclerView), 1);
        assertEquals("已完成 共1件商品", text(rated, R.id.id_state_tv) + " " + text(rated, R.id.id_count_tv));
        ListView items = rated.findViewById(R.id.id_itemLv);
        // The line shows a quantity of 2, and tapping it starts a screen with the claim id "10".
        assertEquals("X2", text(items.getAdapter().getView(0, null, items), R.id.id_num_tv));
        clickItem(items, 0);
        assertEquals("10", next(a).getStringExtra("id"));
        // Signed in as a member without claims, a pull leaves none of the old rows.
        PreferencesUtil.put(ctx, "usertoken", server.store.issueUserToken(server.store.users.get("501")));
        // With user "501"'s token, the pull leaves the to-rate list empty.
        pull(toRate.findViewById(R.id.xrecyclerView));
        waitFor(() -> rows(toRate, R.id.xrecyclerView) == 0);

        // A second claim list opened while this one is open shows tabs of its own.
        FreeOrderListActivity second = open(new Intent(ctx, FreeOrderListActivity.class).putExtra("type", "3"), FreeOrderListActivity.class);
        layout(second.getWindow().getDecorView());
        ownTabs(a, second);
    }

    @Test
    public void addEditMakeDefaultAndDeleteAnAddress() {
        MallAddressListActivity list = open(MallAddressListActivity.class);
        ListView lv = list.findViewById(R.id.id_addressLv);
        // The number of addresses before the test, used to find the added one at that index.
        int before = addresses().size();
        waitFor(() -> lv.getCount() == before);
        // The add button starts the form; the helper builds the form from that started intent.
        list.findViewById(R.id.id_add_btn).performClick();
        AddAddressAcitivity form = open(next(list), AddAddressAcitivity.class);

        // The form's own checks, field by field.
        String[] prompts = {"请填写收货人姓名", "请填写手机号码", "请选择所在区域"};
        int[] fields = {R.id.ed_name, R.id.ed_phone};
        String[] values = {"周新", "13900000009"};
        // Each save without a field shows the prompt for the first missing field, which is then
        // filled. The third prompt asks for a region, which has no text field, so the loop stops
        // filling after two.
        for (int i = 0; i < prompts.length; i++) {
            form.findViewById(R.id.save).performClick();
            assertEquals(prompts[i], ShadowToast.getTextOfLatestToast());
            if (i < fields.length) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        }
        // Picks the first province, city and county; the form shows them separated by spaces.
        pickRegion(form, 0, 0, 0);
        assertEquals("广东省 深圳市 南山区", text(form, R.id.tv_address));
        form.findViewById(R.id.save).performClick();
        // The street and then the postcode are checked next, one save each.
        assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.detail_addr)).setText("海德路8号");
        form.findViewById(R.id.save).performClick();
        assertEquals("请填写邮编", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_zip_code)).setText("518001");
        form.findViewById(R.id.save).performClick();
        // Saving closes the form and also the list behind it; the form starts a fresh list.
        waitFor(form::isFinishing);
        assertTrue(list.isFinishing());
        AddressApi.Address added = addresses().get(before);
        // The new address is appended at index before, not the default (status "0"), and its
        // detail_addr joins region and street.
        assertEquals("周新 广东省深圳市南山区海德路8号 0", added.realname + " " + added.detail_addr + " " + added.status);

        // Edit it, with another region picked.
        list = open(next(form), MallAddressListActivity.class);
        ListView lv2 = list.findViewById(R.id.id_addressLv);
        // The fresh list comes from the form's started intent and shows one more address.
        waitFor(() -> lv2.getCount() == before + 1);
        assertEquals("收货地址：广东省深圳市南山区海德路8号", text(lv2.getAdapter().getView(before, null, lv2), R.id.id_intro_tv));
        // The edit button of the new row starts the form prefilled with that address.
        lv2.getAdapter().getView(before, null, lv2).findViewById(R.id.edit).performClick();
        form = open(next(list), AddAddressAcitivity.class);
        AddAddressAcitivity edit = form;
        waitFor(() -> text(edit, R.id.ed_name).equals("周新"));
        // A loaded region is shown without spaces, unlike one picked in the form.
        assertEquals("广东省深圳市南山区", text(edit, R.id.tv_address));
        ((EditText) edit.findViewById(R.id.ed_name)).setText("周新华");
        // A different province at index 1 changes the region part of detail_addr while the street
        // is kept.
        pickRegion(edit, 1, 0, 0);
        edit.findViewById(R.id.save).performClick();
        waitFor(edit::isFinishing);
        // added is the store's object, so the server's edits appear on it directly.
        assertEquals("周新华 浙江省杭州市西湖区海德路8号", added.realname + " " + added.detail_addr);

        // Edited again without picking the region: the loaded one is saved.
        list = open(next(edit), MallAddressListActivity.class);
        ListView lv4 = list.findViewById(R.id.id_addressLv);
        waitFor(() -> lv4.getCount() == before + 1);
        lv4.getAdapter().getView(before, null, lv4).findViewById(R.id.edit).performClick();
        AddAddressAcitivity again = open(next(list), AddAddressAcitivity.class);
        waitFor(() -> text(again, R.id.ed_name).equals("周新华"));
        ((EditText) again.findViewById(R.id.ed_phone)).setText("13900000010");
        again.findViewById(R.id.save).performClick();
        waitFor(again::isFinishing);
        assertEquals("13900000010 浙江省杭州市西湖区海德路8号", added.tel + " " + added.detail_addr);

        // A tap makes it the default; then delete it after confirming.
        list = open(next(again), MallAddressListActivity.class);
        ListView lv3 = list.findViewById(R.id.id_addressLv);
        waitFor(() -> lv3.getCount() == before + 1);
        clickItem(lv3, before);
        // A tap on the row makes the address the default; the reloaded row shows it selected.
        waitFor(() -> lv3.getCount() == before + 1 && lv3.getAdapter().getView(before, null, lv3).findViewById(R.id.isSelect).isSelected());
        assertEquals("1", added.status);
        // Exactly one of the user's addresses is the default after the change.
        assertEquals(1, addresses().stream().filter(x -> x.status.equals("1")).count());

        // Deleting asks for confirmation; the confirming button is found by its label.
        lv3.getAdapter().getView(before, null, lv3).findViewById(R.id.del).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        button(ask.getWindow().getDecorView(), "确定").performClick();
        waitFor(() -> lv3.getCount() == before);
        assertEquals("-1", added.status);
        // The deleted address gets status "-1" and leaves the list, and one of the remaining
        // addresses is still the default.
        assertTrue(defaultAddress() != null);
    }

    /** Opens the area picker from the form and picks province, city and county by position. */
    private void pickRegion(AddAddressAcitivity form, int... picks) {
        form.findViewById(R.id.layout_address).performClick();
        // The form opens the area picker for a result with request code 1000.
        ShadowActivity.IntentForResult request = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(1000, request.requestCode);
        AreaListActivity area = open(request.intent, AreaListActivity.class);
        // One list per level: province, city, county.
        int[] levels = {R.id.xrecyclerView1, R.id.xrecyclerView2, R.id.xrecyclerView3};
        for (int i = 0; i < picks.length; i++) {
            RecyclerView level = area.findViewById(levels[i]);
            // Each level is shown only after the previous pick and loads its entries, so the wait
            // needs a row beyond the header.
            waitFor(() -> level.getVisibility() == View.VISIBLE && level.getAdapter().getItemCount() > 1);
            // picks are zero-based entries, so one is added for the header row.
            row(level, picks[i] + 1).performClick();
        }
        // The last pick closes the picker with its result set.
        assertTrue(area.isFinishing());
        // The picker's result code and intent are handed back to the form by hand, which runs the
        // form's result handling.
        shadowOf(form).receiveResult(request.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
    }

    private static View button(View root, String label) {
        // Depth-first search for a Button whose text equals the label exactly; returns null when
        // none matches.
        if (root instanceof Button && ((Button) root).getText().toString().equals(label)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = button(((ViewGroup) root).getChildAt(i), label);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void cartChangeAQuantityRemoveALineAndCheckOut() {
        ShopCarActivity cart = open(ShopCarActivity.class);
        ExpandableListView ex = cart.findViewById(R.id.id_exListView);
        // The cart's adapter is set only after the server's reply.
        waitFor(() -> ex.getExpandableListAdapter() != null);
        ExpandableListAdapter ad = ex.getExpandableListAdapter();
        // The cart groups its lines by store; there are two stores.
        assertEquals(2, ad.getGroupCount());
        assertEquals("爱心公益店", text(ad.getGroupView(0, true, null, ex), R.id.id_store_tv));
        View bag = ad.getChildView(0, 0, false, null, ex);
        assertEquals("儿童书包 ￥69.0 2", text(bag, R.id.id_name_tv) + " " + text(bag, R.id.id_price_tv) + " " + text(bag, R.id.id_count_tv));
        // The add tap updates the count in the same row view, raising 2 to 3.
        bag.findViewById(R.id.id_add_tv).performClick();
        assertEquals("3", text(bag, R.id.id_count_tv));
        // The first line of the second store is at the minimum quantity, so reducing it is refused
        // by a toast.
        ad.getChildView(1, 0, false, null, ex).findViewById(R.id.id_reduce_tv).performClick();
        assertEquals("宝贝不能再减少了哦！", ShadowToast.getTextOfLatestToast());
        // With nothing selected, both delete and pay are refused by a toast.
        cart.findViewById(R.id.id_delete_tv).performClick();
        assertEquals("请选择要移除的商品", ShadowToast.getTextOfLatestToast());
        cart.findViewById(R.id.id_pay_tv).performClick();
        assertEquals("请选择要支付的商品", ShadowToast.getTextOfLatestToast());

        // Remove the 450ml mugs.
        ad.getChildView(1, 1, false, null, ex).findViewById(R.id.id_child_cb).performClick();
        // Selecting the 450ml mug line updates the pay button, item count and total.
        assertEquals("结算(3) 共有3件商品 ￥59.70", text(cart, R.id.id_pay_tv) + " " + text(cart, R.id.id_commodity_num_tv)
                + " " + text(cart, R.id.id_total_price_tv));
        cart.findViewById(R.id.id_delete_tv).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the removal dialog sends the delete; the second store then keeps one line.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ad.getChildrenCount(1) == 1);
        // The removed line was the only one selected, so the pay count drops to 0.
        assertEquals("结算(0)", text(cart, R.id.id_pay_tv));

        // What the server kept: the raised quantity and one line fewer.
        ShopCarActivity again = open(ShopCarActivity.class);
        ExpandableListView ex2 = again.findViewById(R.id.id_exListView);
        waitFor(() -> ex2.getExpandableListAdapter() != null);
        ExpandableListAdapter ad2 = ex2.getExpandableListAdapter();
        // The cart is reopened to read what the server stored: one line left in the second store,
        // and the bag at quantity 3.
        assertEquals(1, ad2.getChildrenCount(1));
        assertEquals("3", text(ad2.getChildView(0, 0, false, null, ex2), R.id.id_count_tv));

        // Check out the bag.
        ad2.getChildView(0, 0, false, null, ex2).findViewById(R.id.id_child_cb).performClick();
        // Three bags at 69.00 each give 207.00.
        assertEquals("￥207.00", text(again, R.id.id_total_price_tv));
        again.findViewById(R.id.id_pay_tv).performClick();
        Intent confirm = next(again);
        // Checkout passes a JSON array of the selected cart line ids, here only line "1".
        assertEquals("[\"1\"]", confirm.getStringExtra("ids"));
        MallOrderConfirmActivity c = open(confirm, MallOrderConfirmActivity.class);
        waitFor(() -> c.findViewById(R.id.base_content).getVisibility() == View.VISIBLE);
        // The confirmation shows the price paid, 69.00, next to the listed price, 99.00.
        assertEquals("儿童书包 ￥69.00 ￥99.00", text(c, R.id.tv_title) + " " + text(c, R.id.doing_price) + " " + text(c, R.id.discount_price));
        c.findViewById(R.id.commit).performClick();
        assertEquals("订单提交成功！", confirmDialog());

        MallAllOrderActivity orders = open(new Intent(ctx, MallAllOrderActivity.class).putExtra("type", "1"), MallAllOrderActivity.class);
        layout(orders.getWindow().getDecorView());
        View unpaid = hosted(orders, MallNonPayOrderFragment.class).getView();
        // The wait is for more than one row because the new order joins the unpaid orders already
        // seeded.
        waitFor(() -> rows(unpaid, R.id.xrecyclerView) > 1);
        View order = row(unpaid.findViewById(R.id.xrecyclerView), 1);
        // Row 1 is the newest unpaid order, the checkout just placed, totalling 207.00.
        assertEquals("爱心公益店 合计：￥207.00", text(order, R.id.id_store_tv) + " " + text(order, R.id.id_total_prices_tv));
    }

    @Test
    public void payScreenNamesTheChosenMethod() {
        MallPayActivity pay = open(MallPayActivity.class);
        assertEquals("支付方式", text(pay, R.id.title));
        // Each of the four method rows, when tapped, shows a toast with that method's name.
        int[] rows = {R.id.id_weixin_pay_lin, R.id.id_ali_pay_lin, R.id.id_yl_pay_lin, R.id.id_wallet_pay_lin};
        String[] names = {"微信支付", "支付宝支付", "银联支付", "余额支付"};
        for (int i = 0; i < rows.length; i++) {
            pay.findViewById(rows[i]).performClick();
            assertEquals(names[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
