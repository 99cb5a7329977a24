/*
 * Opens MainActivity once against the stub server and waits until its grid and hot titles have
 * data. It then sizes the whole decor view to the display of the configured qualifiers. The native
 * graphics mode makes drawing into the bitmap produce real pixels. Printing walks the shown view
 * tree depth-first.
 */
package com.zenvania.xingshanle.ui.index;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvania.xingshanle.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import xingshanle.juai.com.xingshanle.R;

/** The start command (mvn test -Dstart): MainActivity against the stub server, its texts printed and a PNG written. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartMain extends ServerTest {
    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + server.url());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        // Without this wait the printed texts and the picture would show the screen before its
        // lists load.
        waitFor(() -> ((GridView) root.findViewById(R.id.gv3)).getCount() > 0
                && ((ViewGroup) root.findViewById(R.id.hot_title)).getChildCount() > 0);
        // At w360dp-h640dp with xhdpi (2 px per dp), this gives 720 × 1280 pixels.
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        // EXACTLY specs force the root to the full display size, then layout places it at the
        // origin so draw covers the whole bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void print(View v) {
        // A view is shown only if it and all its ancestors are visible, so a hidden container cuts
        // off its whole subtree.
        if (!v.isShown()) return;
        // Only TextViews with text are printed, indented two spaces, in tree order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
