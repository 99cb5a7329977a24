package com.zenvania.xingshanle;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts the stub server once and points the app at it; waits for replies on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("xingshanle.server", server.url());
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The fragment of class c that screen a hosts. */
    public static <T extends Fragment> T hosted(FragmentActivity a, Class<T> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        throw new AssertionError(c.getSimpleName() + " is not hosted");
    }

    /** Each screen hosts fragments of its own. */
    public static void ownTabs(FragmentActivity... screens) {
        for (FragmentActivity s : screens)
            for (Fragment f : s.getSupportFragmentManager().getFragments()) assertSame(s, f.getActivity());
    }

    /** Pulls the list down from its top, as a user does to refresh it. */
    public static void pull(RecyclerView list) {
        list.scrollToPosition(0);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP})
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 10 : 400, 0));
    }

    /** Whether the list shows its header row with the refresh spinner stopped. */
    public static boolean refreshed(RecyclerView list) {
        RecyclerView.ViewHolder header = list.findViewHolderForAdapterPosition(0);
        return header != null && ((ViewGroup) header.itemView).getChildAt(1).getVisibility() != View.VISIBLE;
    }

    /** Pulls the list down with the network gone: its spinner shows, then stops. */
    public static void pullOffline(RecyclerView list) {
        System.setProperty("xingshanle.server", "http://127.0.0.1:1");
        pull(list);
        System.setProperty("xingshanle.server", server.url());
        assertFalse(refreshed(list));
        waitFor(() -> refreshed(list));
    }
}
