/*
 * Supplies looping pages for a RollPagerView from one of two sources: a list of image address
 * strings that Picasso loads with a fallback resource, or an array of drawable ids used when the
 * string list is null or empty. getRealCount tests the sources in the same order as getView, so
 * the page count matches the source each page is built from. Each page passes taps to an optional
 * OnItemClickListener along with that page's position.
 */
package com.zenvania.xingshanle.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 *
 * 无限轮播图的适配器
 */

public class RollNomalAdapter extends LoopPagerAdapter {
    private ArrayList<String> mDatas;
    private int mDefaultResId;
    /**
     * Stays null under the first constructor; an empty string list then gives a count of 0 instead
     * of falling through to this array.
     */
    private int[] mImgs = null;

    /**
     * The raw ArrayList is stored as ArrayList<String>, so its elements must be strings for load()
     * in getView to receive them.
     */
    public RollNomalAdapter(RollPagerView viewPager, ArrayList data, int defaultResId) {
        super(viewPager);
        mDatas = data;
        mDefaultResId = defaultResId;
    }

    /**
     *
     * @param imgs 默认图片
     */
    public RollNomalAdapter(RollPagerView viewPager, int[] imgs) {
        super(viewPager);
        mImgs = imgs;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        final ImageView view = new ImageView(container.getContext());
        // Chooses the source with the same test getRealCount uses, so this branch always agrees
        // with the page count.
        if (StringUtil.isListNotEmpty(mDatas)) {
            Picasso.with(container.getContext())
                    .load(mDatas.get(position))
                    .error(mDefaultResId)
                    .placeholder(mDefaultResId)
                    .into(view);
        } else {
            Drawable drawable = container.getContext().getResources().getDrawable(mImgs[position]);
            WindowManager wm = (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();
            float ratio = drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            drawable.setBounds(0, 0, (int) (width * ratio), (int) (height * ratio));
            // The drawable is set as the background, so the CENTER_CROP scale type set below does
            // not apply to it.
            view.setBackgroundDrawable(drawable);
        }

        // position is final so the click reports the index this page was built for; the listener
        // field is read at click time, so a listener set after the page exists still gets clicks.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    @Override
    protected int getRealCount() {
        // For example, three strings give 3; a null list with an array of four ids gives 4;
        // neither source gives 0.
        return StringUtil.isListNotEmpty(mDatas) ? mDatas.size() : (mImgs != null ? mImgs.length : 0);
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped ImageView and its position in whichever source the page came from.
     */
    public interface OnItemClickListener{
        void onItemClick(ImageView view, int position);
    }

}
