/*
 * Runs the donation wall fragment and the donation screen under Robolectric against the test
 * server that ServerTest provides, checking rows, paging, refresh, navigation, form checks and how
 * each Alipay answer is shown. Before each test a token issued by the server's store is saved
 * under APPTOKEN; one test overwrites it to get a refusal. Payment answers come from the static
 * PayTask.result, which tests replace and unpaid() restores from UNPAID, so no answer carries into
 * the next test. Helpers read row texts, the latest dialog title and the last donation the server
 * stored.
 */
package com.zenvania.xingshanle.ui.shopcar;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.model.Donation.DonationModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import stubserver.DonationApi;
import xingshanle.juai.com.xingshanle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DonationTest extends ServerTest {
    /**
     * Read at class load, before any test assigns PayTask.result.
     */
    private static final String UNPAID = PayTask.result;

    @Before
    public void appToken() {
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), "APPTOKEN", "APPTOKEN", server.store.issueAppToken());
    }

    @After
    public void unpaid() {
        PayTask.result = UNPAID;
    }

    @Test
    public void wallListsPaidDonationsInTwoColumnsAndPagesOn() {
        FragmentActivity host = showWall();
        XRecyclerView list = host.findViewById(R.id.xrecyclerView);
        // 11 is the header row at position 0 plus 10 donations; waiting for position 2 also gives
        // row() a bound view.
        waitFor(() -> list.getAdapter().getItemCount() == 11 && list.findViewHolderForAdapterPosition(2) != null);
        // The header spans both columns and each donation spans one, so positions 1 and 2 share a
        // row.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Numbers fall from 20240012 at position 1, so the newest donation comes first.
        assertEquals("NO.20240012 匿名 匿名 500元", row(list, 1));
        assertEquals("NO.20240011 陈晨 个人 30元", row(list, 2));
        View first = list.findViewHolderForAdapterPosition(1).itemView, second = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(first.getTop(), second.getTop());
        assertTrue(second.getLeft() > first.getLeft());

        // Showing the last row passes the list's load-more check, so page 2 is fetched; its 2
        // donations bring the count to 13.
        list.scrollToPosition(10);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        // Rows are bound only when shown, so wait for position 12 before reading it.
        list.scrollToPosition(12);
        waitFor(() -> list.findViewHolderForAdapterPosition(12) != null);
        assertEquals("NO.20240002 匿名 匿名 50元", row(list, 11));
        assertEquals("NO.20240001 张明 个人 200元", row(list, 12));
        // Page 3 is past the end: a failure reply. Once the same request sent after it has its reply, the wall has had its own.
        List<Object> replies = new ArrayList<>();
        new DonationModel(host, listener(replies)).donationList("1", "3");
        waitFor(() -> !replies.isEmpty());
        // The failed page 3 leaves the 12 donations, the list visible and layout_click_refresh
        // hidden.
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.layout_click_refresh).getVisibility());

        // Pull to refresh, scroll before the reply, which the server refuses: the spinner stops.
        PreferencesUtil.put(host, "APPTOKEN", "APPTOKEN", "stale");
        // The stale token gets the refresh refused; the list skips load more while refreshing, so
        // the scroll adds no request, and the wait needs the refusal to end the refresh.
        pull(list);
        list.scrollBy(0, 300);
        list.scrollToPosition(0);
        waitFor(() -> refreshed(list));
    }

    @Test
    public void popupImageAndFabOpenTheDonationScreen() {
        FragmentActivity host = showWall();
        View image = null;
        // Every window view Robolectric tracks is searched, which reaches a popup outside the
        // activity's content; the last match wins.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(host.getWindowManager())).getViews()) {
            if (v.findViewById(R.id.imgv_donation) != null) image = v.findViewById(R.id.imgv_donation);
        }
        image.performClick();
        // getNextStartedActivity() takes the intent off the queue, so the next check sees only the
        // fab's start.
        assertEquals(DonationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.fab).performClick();
        assertEquals(DonationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void donatingMakesAPendingOrderAndShowsAlipaysUnpaidOrPendingAnswer() {
        // rg_type index 0 and rg_isshow index 1 are stored as offer_type 1 and isshow 1; the
        // default PayTask answer is not a success, so the failure title shows.
        DonationActivity screen = donate("30", "李雷", 0, 1);
        waitFor(() -> latestTitle().equals("捐赠失败，请重新操作！"));
        DonationApi.Donation d = lastDonation();
        // The order is saved as pending with style alipay and stays so after a failed payment.
        assertEquals("30 李雷 1 1 1 alipay pending", d.amount + " " + d.nickname + " " + d.offer_type + " " + d.type + " "
                + d.isshow + " " + d.style + " " + d.pay_status);
        assertFalse(screen.isFinishing());
        // The 8000 answer gets its own title but, like the failure, leaves the screen open.
        PayTask.result = "resultStatus={8000};memo={处理中};result={}";
        screen = donate("8", "韩梅梅", 1, 1);
        waitFor(() -> latestTitle().equals("支付结果确认中！"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void emptyOrSmallAmountAndMissingNameAreRefusedOnScreen() {
        // Each click toasts the first failing check, in order: empty amount, malformed ".", "0"
        // under the minimum, then "5" with no name; none of them opens the confirm dialog.
        DonationActivity screen = Robolectric.buildActivity(DonationActivity.class).setup().get();
        screen.findViewById(R.id.btn_donation).performClick();
        assertEquals("捐赠额不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_amount)).setText(".");
        screen.findViewById(R.id.btn_donation).performClick();
        assertEquals("捐赠金额格式不正确！", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_amount)).setText("0");
        screen.findViewById(R.id.btn_donation).performClick();
        assertEquals("捐赠金额不能少于一元", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edit_amount)).setText("5");
        screen.findViewById(R.id.btn_donation).performClick();
        assertEquals("请填写捐赠人或机构！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void paidDonationShowsThanksAndCloses() {
        PayTask.result = "resultStatus={9000};memo={};result={success=\"true\"}";
        // rg_type index 2 goes through with an empty name and is stored as offer_type 3; rg_isshow
        // index 0 is stored as isshow 0.
        DonationActivity screen = donate("100", "", 2, 0);
        waitFor(() -> latestTitle().equals("爱心捐赠"));
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertEquals("捐赠成功，感谢您的参与！", ((TextView) thanks.findViewById(R.id.content_text)).getText().toString());
        DonationApi.Donation d = lastDonation();
        assertEquals("100 3 0", d.amount + " " + d.offer_type + " " + d.isshow);
        thanks.findViewById(R.id.confirm_button).performClick();
        assertTrue(screen.isFinishing());
    }

    private FragmentActivity showWall() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow() runs the transaction before returning, so the fragment's views exist for the
        // test.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DonationFragment()).commitNow();
        return host;
    }

    /** Fills the form, picks donor kind and name display by position, confirms the dialog. */
    private DonationActivity donate(String amount, String name, int type, int isshow) {
        DonationActivity screen = Robolectric.buildActivity(DonationActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_amount)).setText(amount);
        ((EditText) screen.findViewById(R.id.edit_name)).setText(name);
        ((RadioGroup) screen.findViewById(R.id.rg_type)).getChildAt(type).performClick();
        ((RadioGroup) screen.findViewById(R.id.rg_isshow)).getChildAt(isshow).performClick();
        screen.findViewById(R.id.btn_donation).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // With an empty name the text starts at 捐赠金额, e.g. 捐赠金额100元.
        assertEquals(name + "捐赠金额" + amount + "元", ((TextView) confirm.findViewById(R.id.content_text)).getText().toString());
        confirm.findViewById(R.id.confirm_button).performClick();
        return screen;
    }

    private static String row(XRecyclerView list, int position) {
        ViewGroup item = (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
        StringBuilder text = new StringBuilder();
        // Reads the first four children as TextViews joined by single spaces, e.g. position 2
        // gives "NO.20240011 陈晨 个人 30元".
        for (int i = 0; i < 4; i++) text.append(i > 0 ? " " : "").append(((TextView) item.getChildAt(i)).getText());
        return text.toString();
    }

    private static String latestTitle() {
        // Gives "" when there is no dialog or no title view, so waitFor conditions can call equals
        // before a dialog appears.
        Dialog d = ShadowDialog.getLatestDialog();
        TextView title = d == null ? null : d.findViewById(R.id.title_text);
        return title == null ? "" : title.getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static DonationApi.Donation lastDonation() {
        // Takes the last entry of the store's donations list as the order just placed; an empty
        // list makes get(-1) throw.
        List<DonationApi.Donation> all = (List<DonationApi.Donation>) server.store.domains.get("donations");
        return all.get(all.size() - 1);
    }

    private static ILoadPVListener listener(List<Object> replies) {
        // Records single-argument replies of any content; the two-argument callback does nothing.
        return new ILoadPVListener() {
            public void onLoadComplete(Object o) {
                replies.add(o);
            }

            public void onLoadComplete(Object o, Class clazz) {
            }
        };
    }
}
