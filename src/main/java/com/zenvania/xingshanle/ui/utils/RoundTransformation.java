/*
 * A Picasso transformation that crops a bitmap to its centered square and redraws it with rounded
 * corners through a clamped bitmap shader. It recycles the input, as Picasso requires of
 * transformations that return a new bitmap.
 */
package com.zenvania.xingshanle.ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso圆角变换：裁成居中的正方形，圆角半径最大为边长一半（360即圆形）
 */
public class RoundTransformation implements Transformation {

    private int mRadius;

    public RoundTransformation(int radius) {
        mRadius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // For a 400x300 source, size is 300 and the crop starts at x 50, y 0.
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = Math.min(mRadius, size / 2f);
        new Canvas(result).drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        // createBitmap can hand back the source itself when the crop covers all of it, so the
        // bitmap is recycled only once.
        if (square != source) {
            square.recycle();
        }
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "round" + mRadius;
    }
}
