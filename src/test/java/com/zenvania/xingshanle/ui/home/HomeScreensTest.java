/*
 * Robolectric tests of the home screens against the stub server: a news article, the paged media
 * links, love supermarket categories, the goods list and goods detail, and the image viewer.
 * Before each test an app token from the store is written into preferences. Some tests change the
 * server's seed JSON in place for one case and restore it in a finally block, so later tests see
 * the original data. Work done while holding the store's monitor is treated by the tests as
 * happening before the server answers, which lets a test act on a screen whose data has not come
 * yet.
 */
package com.zenvania.xingshanle.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.ui.common.PinchImageViewPagerActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.widget.PinchImageView;
import com.zenvania.xingshanle.ui.widget.PinchImageViewPager;
import com.zenvania.xingshanle.ui.widget.WaitDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreensTest extends ServerTest {

    @Before
    public void appToken() {
        // Each home screen's request is expected to carry this app token.
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), "APPTOKEN", "APPTOKEN", server.store.issueAppToken());
    }

    @Test
    public void newsArticleShowsTitleAuthorDateAndBody() {
        Activity screen = Robolectric.buildActivity(HomeNewsActivity.class, new Intent().putExtra("id", "101")).setup().get();
        TextView body = screen.findViewById(R.id.tv_content);
        waitFor(() -> body.getText().length() > 0);
        assertEquals("行善了公益平台正式上线", text(screen, R.id.tv_particulars_tiltle));
        assertEquals("行善了编辑部", text(screen, R.id.tv_source));
        // The expected date is formatted with the same pattern in the JVM's default time zone from
        // the same timestamp, so the check holds in any zone the tests run in.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1483228800000L)), text(screen, R.id.tv_date));
        assertTrue(body.getText().toString().startsWith("平台今日上线，欢迎参与。"));
        // Exactly one ImageSpan in the body: its single inline image became a span in the text.
        assertEquals(1, ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class).length);
    }

    @Test
    public void mediaLinksPageOnAndAnHttpLinkOpensItsPage() {
        Activity screen = Robolectric.buildActivity(HomeMediaLinkActivity.class).setup().get();
        XRecyclerView list = screen.findViewById(R.id.xrecyclerView);
        // The first load gives 16 positions; scrolling to position 15 reaches its end and loads
        // more, bringing the count to 18.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        list.scrollToPosition(15);
        waitFor(() -> list.getAdapter().getItemCount() == 18);
        list.scrollToPosition(17);
        waitFor(() -> list.findViewHolderForAdapterPosition(17) != null);
        View last = list.findViewHolderForAdapterPosition(17).itemView, before = list.findViewHolderForAdapterPosition(16).itemView;
        assertEquals("支持媒体17 媒体17传媒有限公司", text(last, R.id.title) + " " + text(last, R.id.title1));
        // Row 17 shows both titles, while row 16 has its second title hidden.
        assertEquals(View.GONE, before.findViewById(R.id.title1).getVisibility());

        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        // Only row 1's tap is expected to start the web page screen; a tap on row 2 starts
        // nothing.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeCollectionNewActivity.class.getName(), web.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(HomeCollectionNewActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.open_webview);
        assertEquals("http://media1.example", shadowOf(view).getLastLoadedUrl());

        // with one page of links left, a pull empties the list at once (scrolling on before the
        // reply binds no old row) and its spinner stops when that page comes
        JsonArray links = server.store.seed.getAsJsonArray("links");
        List<JsonElement> cut = new ArrayList<>();
        // The last three links are moved out, each inserted at the front of cut, so cut keeps
        // their order and the finally block appends them back as they were.
        for (int i = 0; i < 3; i++) cut.add(0, links.remove(links.size() - 1));
        try {
            pull(list);
            list.scrollBy(0, 2000);
            // 15 positions is what the single remaining page gives.
            waitFor(() -> list.getAdapter().getItemCount() == 15);
            list.scrollToPosition(0);
            waitFor(() -> refreshed(list));
        } finally {
            cut.forEach(links::add);
        }
    }

    @Test
    public void loveSupermarketCategoriesOpenTheGoodsListOfASubCategory() {
        ActivityController<LoveSupermarketActivity> controller = Robolectric.buildActivity(LoveSupermarketActivity.class);
        synchronized (server.store) {   // the user leaves before the categories come, then returns
            controller.setup().pause().stop();
        }
        Activity screen = controller.get();
        ListView categories = screen.findViewById(R.id.resultlv);
        // The categories fill in while the screen is stopped.
        waitFor(() -> categories.getCount() == 2);
        // After the restart, the sub-category grid must still appear.
        controller.restart().start().resume();
        waitFor(() -> grid(screen) != null);
        // The first category's title, its first tile's title and its tile count are checked
        // together in one string.
        assertEquals("日用百货 水杯 2", text(((View) grid(screen).getParent()), R.id.title) + " " + text(grid(screen).getChildAt(0), R.id.title) + " " + grid(screen).getCount());
        // The grid's parent is one category row, and that row's parent holds all of them, so child
        // 1 is the second category.
        View second = ((ViewGroup) grid(screen).getParent().getParent()).getChildAt(1);
        GridView tiles = second.findViewById(R.id.gv);
        tiles.getChildAt(0).findViewById(R.id.imgv).requestLayout();   // as a tile's image coming in does
        // Running the looper lets the relayout run before the second category's grid is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("厨房用品 餐具 1", text(second, R.id.title) + " " + text(tiles.getChildAt(0), R.id.title) + " " + tiles.getChildCount());
        // Choosing category 1 rebuilds the grid; the wait matches the new grid's second tile
        // title.
        pick(categories, 1);
        waitFor(() -> grid(screen) != null && text(grid(screen).getChildAt(1), R.id.title).equals("书包"));
        // Tapping tile 1 starts the goods list carrying that sub-category's cate_id, 22.
        pick(grid(screen), 1);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoveSuperMarketListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("22", list.getStringExtra("cate_id"));

        // a mall with no categories yet shows an empty list
        JsonObject mall = server.store.seed.getAsJsonObject("mall");
        JsonArray all = mall.getAsJsonArray("categories");
        // The categories are swapped for an empty array, and the real ones go back in the finally
        // block.
        mall.add("categories", new JsonArray());
        try {
            // A one-element array lets the anonymous observer set the flag; it is registered while
            // holding the store so it is in place before the reply changes the adapter.
            boolean[] answered = {false};
            Activity empty;
            synchronized (server.store) {
                empty = Robolectric.buildActivity(LoveSupermarketActivity.class).setup().get();
                ((ListView) empty.findViewById(R.id.resultlv)).getAdapter().registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        answered[0] = true;
                    }
                });
            }
            waitFor(() -> answered[0]);
            // With no categories, no sub-category grid is created.
            assertNull(empty.findViewById(R.id.gv));
        } finally {
            mall.add("categories", all);
        }
    }

    @Test
    public void goodsListFiltersByPriceAndOpensGoods() {
        Activity screen = Robolectric.buildActivity(LoveSuperMarketListActivity.class, new Intent().putExtra("cate_id", "11")).setup().get();
        XRecyclerView list = screen.findViewById(R.id.xrecyclerView);
        // Two positions with a holder at 1 means the single goods row is bound and can be read.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("陶瓷马克杯 ￥19.90 ￥29.00", text(row, R.id.title) + " " + text(row, R.id.discount_price) + " " + text(row, R.id.tv_price));
        // tv3 opens a popup holding a grid, and tv2 one holding a list; popupList searches the
        // latest popup window.
        screen.findViewById(R.id.tv3).performClick();
        pick(popupList(R.id.gv), 0);
        screen.findViewById(R.id.tv2).performClick();
        // Opening the price filter selects its tab and deselects the other one.
        assertTrue(screen.findViewById(R.id.tv2).isSelected() && !screen.findViewById(R.id.tv3).isSelected());
        // Price option 2 is expected to leave just the school bag, again two positions.
        pick(popupList(R.id.lv), 2);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null
                && text(list.findViewHolderForAdapterPosition(1).itemView, R.id.title).equals("儿童书包"));
        assertEquals(2, list.getAdapter().getItemCount());
        ((CheckBox) screen.findViewById(R.id.cb_order)).performClick();
        // The order check box switches the list to a grid layout.
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoveSuperMarketDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GD2011", detail.getStringExtra("Coding"));

        // nothing costs 100 or more: the list empties, and a pull on it stops its spinner, with the
        // network gone too
        screen.findViewById(R.id.tv2).performClick();
        pick(popupList(R.id.lv), 3);
        // A count of 1 means no goods rows are left.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        pull(list);
        waitFor(() -> refreshed(list));
        pullOffline(list);
    }

    @Test
    public void goodsDetailShowsSpecsPicksOneAndShares() {
        Activity screen;
        synchronized (server.store) {   // a tap on the specs before the detail has come opens nothing
            screen = Robolectric.buildActivity(LoveSuperMarketDetailActivity.class, new Intent().putExtra("Coding", "GD2011")).setup().get();
            screen.findViewById(R.id.layout_format).performClick();
        }
        // The early tap only shows the wait dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
        waitFor(() -> text(screen, R.id.tv_title).equals("儿童书包"));
        // the mall tests may have bought some of it: sold and remaining change together
        assertTrue((text(screen, R.id.price) + " " + text(screen, R.id.discount_price) + " "
                + text(screen, R.id.tv_sell_number) + " " + text(screen, R.id.tv_intro) + " " + text(screen, R.id.tv_foramt)).matches("99.00 69.00 已售\\d+件 剩余\\d+件 选择 颜色 尺寸"));
        screen.findViewById(R.id.layout_format).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // Id 0 makes text read the passed view itself.
        assertTrue((text(sheet.findViewById(R.id.tv_lave), 0) + " " + text(sheet.findViewById(R.id.tv_type1), 0)).matches("剩余\\d+件 颜色："));
        RadioGroup colours = sheet.findViewById(R.id.sing_check);
        assertEquals("粉色 蓝色", text(colours.getChildAt(0), 0) + " " + text(colours.getChildAt(1), 0));
        colours.getChildAt(1).performClick();
        assertEquals("1", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.dismiss).performClick();
        assertTrue(!sheet.isShowing());
        screen.findViewById(R.id.share).performClick();
        waitFor(() -> "SINA 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));

        // Goods entry 6 of the seed is taken as the mug GD2021 opened below; with its size name
        // removed, only the colour spec remains.
        JsonObject names = server.store.seed.getAsJsonObject("mall").getAsJsonArray("goods").get(6).getAsJsonObject().getAsJsonObject("spec_name");
        JsonElement size = names.remove("size");   // a mug sold by colour alone
        try {
            Activity mug = Robolectric.buildActivity(LoveSuperMarketDetailActivity.class, new Intent().putExtra("Coding", "GD2021")).setup().get();
            // The expected label ends in a space after the single spec name, so a trimmed label
            // would fail.
            waitFor(() -> text(mug, R.id.tv_foramt).equals("选择 颜色 "));
        } finally {
            names.add("size", size);
        }
    }

    @Test
    public void imageViewerPagesBetweenTwoImages() {
        Intent intent = new Intent().putStringArrayListExtra("PINCH_IMAGEVIEW_LIST",
                new ArrayList<>(Arrays.asList("http://imgcache.example/a.png", "http://imgcache.example/b.png")));
        Activity screen = Robolectric.buildActivity(PinchImageViewPagerActivity.class, intent).setup().get();
        PinchImageViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        pager.beginFakeDrag();
        // A fake drag to the left by 0.6 of the pager's width heads to the second page, and the
        // wait lets the pager settle there.
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        waitFor(() -> pager.getCurrentItem() == 1);
        // Both pages are attached as children, the second a PinchImageView.
        assertEquals(2, pager.getChildCount());
        assertTrue(pager.getChildAt(1) instanceof PinchImageView);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the view with that id in row, or of row itself for id 0. */
    private static String text(View row, int id) {
        return ((TextView) (id == 0 ? row : row.findViewById(id))).getText().toString();
    }

    /** The sub-category grid of the love supermarket's current category, once laid out. */
    private static GridView grid(Activity screen) {
        GridView grid = screen.findViewById(R.id.gv);
        // Null until the grid has children, so waiting for non-null means laid out, not just
        // inflated.
        return grid == null || grid.getChildCount() == 0 ? null : grid;
    }

    private static void pick(AbsListView list, int position) {
        // Clicks the child at that index with the position as both position and id; this expects
        // the item to be the visible child at the same index, as in an unscrolled list.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    private static AbsListView popupList(int id) {
        // The content of the most recently shown popup window.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }
}
