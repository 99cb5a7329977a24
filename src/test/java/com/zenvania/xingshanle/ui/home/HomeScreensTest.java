package com.zenvania.xingshanle.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.ui.common.PinchImageViewPagerActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.widget.PinchImageView;
import com.zenvania.xingshanle.ui.widget.PinchImageViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import xingshanle.juai.com.xingshanle.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeScreensTest extends ServerTest {

    @Before
    public void appToken() {
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), "APPTOKEN", "APPTOKEN", server.store.issueAppToken());
    }

    @Test
    public void newsArticleShowsTitleAuthorDateAndBody() {
        Activity screen = Robolectric.buildActivity(HomeNewsActivity.class, new Intent().putExtra("id", "101")).setup().get();
        TextView body = screen.findViewById(R.id.tv_content);
        waitFor(() -> body.getText().length() > 0);
        assertEquals("行善了公益平台正式上线", text(screen, R.id.tv_particulars_tiltle));
        assertEquals("行善了编辑部", text(screen, R.id.tv_source));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1483228800000L)), text(screen, R.id.tv_date));
        assertTrue(body.getText().toString().startsWith("平台今日上线，欢迎参与。"));
        assertEquals(1, ((Spanned) body.getText()).getSpans(0, body.length(), ImageSpan.class).length);
    }

    @Test
    public void mediaLinksPageOnAndAnHttpLinkOpensItsPage() {
        Activity screen = Robolectric.buildActivity(HomeMediaLinkActivity.class).setup().get();
        XRecyclerView list = screen.findViewById(R.id.xrecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        list.scrollToPosition(15);
        waitFor(() -> list.getAdapter().getItemCount() == 18);
        list.scrollToPosition(17);
        waitFor(() -> list.findViewHolderForAdapterPosition(17) != null);
        View last = list.findViewHolderForAdapterPosition(17).itemView, before = list.findViewHolderForAdapterPosition(16).itemView;
        assertEquals("支持媒体17 媒体17传媒有限公司", text(last, R.id.title) + " " + text(last, R.id.title1));
        assertEquals(View.GONE, before.findViewById(R.id.title1).getVisibility());

        list.scrollToPosition(1);
        waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeCollectionNewActivity.class.getName(), web.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(HomeCollectionNewActivity.class, web).setup().get();
        WebView view = page.findViewById(R.id.open_webview);
        assertEquals("http://media1.example", shadowOf(view).getLastLoadedUrl());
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
        pager.fakeDragBy(-pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        waitFor(() -> pager.getCurrentItem() == 1);
        assertEquals(2, pager.getChildCount());
        assertTrue(pager.getChildAt(1) instanceof PinchImageView);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
