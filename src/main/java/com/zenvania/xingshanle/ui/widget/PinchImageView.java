/*
 * An ImageView that applies one extra matrix on top of its normal drawing. Pinch gestures scale
 * that matrix within 1x to 4x around the fingers, and a one-finger drag moves it once zoomed.
 * After each change, keepInside shifts it back so the view's area stays covered. getScale
 * refreshes the shared mValues array that keepInside and canScrollHorizontally then read
 * translations from, so it has to run first.
 */
package com.zenvania.xingshanle.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可双指缩放、放大后可拖动的ImageView（缩放1到4倍）
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private Matrix mOuterMatrix = new Matrix();
    private float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private float mLastX, mLastY;
    private boolean mPinching;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                // Caps the step so the result stays in range: at scale 3 a factor of 1.5 becomes
                // 4/3 (giving 4), and at scale 1.2 a factor of 0.5 becomes 1/1.2 (giving 1).
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                mOuterMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    /**
     * 回到未缩放、未拖动的状态
     */
    public void reset() {
        mOuterMatrix.reset();
        invalidate();
    }

    private float getScale() {
        mOuterMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    // The zoomed picture always covers the whole view: no gap may open at any edge.
    private void keepInside() {
        float scale = getScale();
        float tx = mValues[Matrix.MTRANS_X], ty = mValues[Matrix.MTRANS_Y];
        // Translation is held between width - width*scale and 0: at width 100 and scale 2, tx 20
        // moves back by 20 and tx -130 moves forward by 30.
        float dx = Math.min(0, Math.max(getWidth() - getWidth() * scale, tx)) - tx;
        float dy = Math.min(0, Math.max(getHeight() - getHeight() * scale, ty)) - ty;
        mOuterMatrix.postTranslate(dx, dy);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(mOuterMatrix);
        super.onDraw(canvas);
        canvas.restore();
    }

    // A ViewPager around this view leaves the gesture to it while pinching or while the zoomed
    // picture can still move that way.
    @Override
    public boolean canScrollHorizontally(int direction) {
        if (mPinching) {
            return true;
        }
        float scale = getScale();
        float tx = mValues[Matrix.MTRANS_X];
        // The 0.5 pixel margin keeps float rounding from reporting room to move; at width 100,
        // scale 2 and tx -100, the right side reports false.
        return direction < 0 ? tx < -0.5f : tx + getWidth() * scale > getWidth() + 0.5f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so onScale runs before the drag handling below.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mPinching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mPinching && getScale() > 1f) {
                    mOuterMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepInside();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Continues tracking from a finger that stays down, so the drag does not jump to
                // the lifted finger's position.
                int index = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(index);
                mLastY = event.getY(index);
                // The count still includes the finger being lifted, so pinching stays on only
                // while two or more fingers remain.
                mPinching = event.getPointerCount() > 2;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPinching = false;
                break;
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }
}
