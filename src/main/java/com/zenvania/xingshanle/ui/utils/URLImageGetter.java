/*
 * Supplies drawables for images in HTML rendered into a TextView. Each getDrawable call hands back
 * an empty placeholder at once and starts an asynchronous load through the shared Universal Image
 * Loader. When the bitmap arrives it is wrapped, sized to fit the TextView's width and put inside
 * the placeholder. The TextView's text is then set again, so the layout measures the new size.
 */
package com.zenvania.xingshanle.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Html图文中的图片：先返回空白占位，图片异步加载完成后放入占位并刷新TextView
 */
public class URLImageGetter implements Html.ImageGetter {

    private Context mContext;
    private TextView mTextView;
    private DisplayImageOptions mOptions;

    public URLImageGetter(String html, Context ctx, TextView target, DisplayImageOptions options) {
        mContext = ctx;
        mTextView = target;
        mOptions = options;
        // loadImage needs an initialized loader, so a default configuration is built from the
        // application context when none exists yet.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(ctx.getApplicationContext()));
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        final UrlDrawable urlDrawable = new UrlDrawable(mContext);
        ImageLoader.getInstance().loadImage(source, mOptions, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                // A null bitmap leaves the placeholder with its initial empty bounds, so the image
                // takes no space.
                if (bitmap == null) {
                    return;
                }
                // 宽于TextView时按TextView宽度等比缩小
                int width = bitmap.getWidth();
                if (mTextView.getWidth() > 0 && width > mTextView.getWidth()) {
                    width = mTextView.getWidth();
                }
                // An 800x600 bitmap in a 400-wide TextView gets width 400 and height 600*400/800 =
                // 300; before layout the TextView's width is 0 and the bitmap keeps its own size.
                int height = bitmap.getHeight() * width / bitmap.getWidth();
                urlDrawable.mDrawable = new BitmapDrawable(mContext.getResources(), bitmap);
                urlDrawable.mDrawable.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                mTextView.setText(mTextView.getText());
            }
        });
        return urlDrawable;
    }

    private static class UrlDrawable extends BitmapDrawable {

        /**
         * Set by the load callback; until then draw paints nothing.
         */
        private Drawable mDrawable;

        UrlDrawable(Context ctx) {
            super(ctx.getResources(), (Bitmap) null);
        }

        @Override
        public void draw(Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }
    }
}
