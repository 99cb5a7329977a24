/*
 * Supplies the pages of an endlessly looping RollPagerView from a list of drawable resource ids,
 * showing each one in a new ImageView that Picasso fills and that is stretched to fill the page.
 */
package com.zenvania.xingshanle.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 *
 * 无限轮播图的适配器
 */

public class HomeRollNomalAdapter extends LoopPagerAdapter {
    /**
     * Kept by reference and not copied, so later changes to the caller's list show up in getView
     * and getRealCount.
     */
    private ArrayList <Integer> mArrayList;

    public HomeRollNomalAdapter(RollPagerView viewPager, ArrayList <Integer> arrayList) {
        super(viewPager);
        mArrayList = arrayList;
    }

    /**
     * get(position) needs a position below the list size; a new ImageView is built for every page
     * requested.
     */
    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        // The int overload of load takes the value as a drawable resource id.
        Picasso.with(container.getContext())
                .load(mArrayList.get(position).intValue())
                .into(view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        return view;
    }

    @Override
    protected int getRealCount() {
        // The loop length; an empty list gives 0 pages.
        return mArrayList.size();
    }
}
