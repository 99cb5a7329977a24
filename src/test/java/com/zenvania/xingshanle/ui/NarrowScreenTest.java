/*
 * Robolectric tests that lay screens out at a 360dp-wide xhdpi configuration with native graphics,
 * so TextView layouts come from real font measurement, and then check that text neither wraps nor
 * clips. Each test builds an activity, sizes its whole decor view to the display through layOut,
 * and only then reads TextView layouts. The trip test first stores a user token and waits for the
 * stub server's trips to reach the list adapter.
 */
package com.zenvania.xingshanle.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvania.xingshanle.ServerTest;
import com.zenvania.xingshanle.ui.helper.OrderDetailsActivity;
import com.zenvania.xingshanle.ui.index.MainActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import xingshanle.juai.com.xingshanle.R;

import static com.zenvania.xingshanle.ui.index.MainTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Screens laid out at the start command's width, with real text measurement. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NarrowScreenTest extends ServerTest {

    /**
     * Measures and lays out the decor view with EXACTLY specs equal to the display's pixel size,
     * so children such as the trip ListView have real widths before a test reads them;
     * w360dp-h640dp at xhdpi (2x) gives 720 by 1280 pixels.
     */
    private static void layOut(Activity a) {
        View root = a.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
    }

    @Test
    public void tripRowShowsTheWholeRangeAndItsText() {
        // The token has to be in preferences before setup(), because the details screen builds its
        // request for order 5204 when it starts.
        PreferencesUtil.put(RuntimeEnvironment.getApplication(), "usertoken", server.store.issueUserToken(server.store.users.get("501")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("OrderId", "5204");
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        ListView trips = d.findViewById(R.id.resultlV);
        // Trips arrive asynchronously from the stub server, and getView(0) would have nothing to
        // bind before the adapter has a row.
        waitFor(() -> trips.getAdapter().getCount() > 0);
        layOut(d);
        // The row comes straight from the adapter and is measured at the list's width with an
        // unspecified height, so each TextView wraps as it would inside the list; this needs
        // layOut to have given the list a non-zero width.
        View row = trips.getAdapter().getView(0, null, trips);
        row.measure(View.MeasureSpec.makeMeasureSpec(trips.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        for (int id : new int[]{R.id.id_start_month_tv, R.id.id_start_day_tv, R.id.id_start_time_tv, R.id.id_end_month_tv,
                R.id.id_end_day_tv, R.id.id_end_time_tv, R.id.id_up_content_tv}) {
            TextView tv = row.findViewById(id);
            assertTrue(tv.getText().length() > 0);
            // One line means the field fits the row's width without wrapping; the field's own text
            // is the failure message, so a failure names the field that wrapped.
            assertEquals(tv.getText().toString(), 1, tv.getLayout().getLineCount());
        }
    }

    @Test
    public void mineBadgeShowsItsWholeText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching to the mine tab first puts the badge in the hierarchy that layOut then
        // measures.
        click(main, R.id.mine);
        layOut(main);
        TextView badge = main.findViewById(R.id.id_user_type_img);
        assertEquals("普通会员", badge.getText().toString());
        // The room a TextView has for text is its height minus the compound top and bottom
        // padding; a text layout taller than that room means the badge's text is clipped.
        assertTrue(badge.getLayout().getHeight() <= badge.getHeight() - badge.getCompoundPaddingTop() - badge.getCompoundPaddingBottom());
    }
}
