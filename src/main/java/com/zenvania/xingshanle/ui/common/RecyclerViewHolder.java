/*
 * Holds one RecyclerView row and offers setters that look a child view up by id and set its text,
 * colour, image, size, visibility, listener or nested adapter. Lookups go through a per-holder
 * cache, so each id is searched once for the life of the holder, which is reused across many
 * binds. Remote images load through Picasso, some with a placeholder and rounded corners.
 */
package com.zenvania.xingshanle.ui.common;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zenvania.xingshanle.ui.utils.RoundTransformation;

/**
 * BaseRecyclerAdapter的ViewHolder，按id缓存控件
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the child view found under itemView.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: asking for an id whose view is not the declared type throws
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    /**
     * 同时设置控件宽度（px）
     */
    public void setText(int viewId, int width, String text) {
        TextView tv = getView(viewId);
        // The width goes into the existing layout params, so their other fields keep their values;
        // -1 (MATCH_PARENT) and -2 (WRAP_CONTENT) are accepted as well as pixel sizes.
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        lp.width = width;
        tv.setLayoutParams(lp);
        tv.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
    }

    public void setTextColor(int viewId, String text, int color) {
        TextView tv = getView(viewId);
        tv.setText(text);
        tv.setTextColor(color);
    }

    /**
     * 带删除线的文字
     */
    public void setTextMiddleLine(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        // ORs the strike-through bit into the current flags so other paint flags stay set.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
    }

    public void setPadding(int viewId, int left, int top, int right, int bottom) {
        getView(viewId).setPadding(left, top, right, bottom);
    }

    public void setImageUrl(Context ctx, int viewId, String url) {
        ImageView iv = getView(viewId);
        Picasso.with(ctx).load(url).into(iv);
    }

    /**
     * radius为圆角半径，360为圆形
     */
    public void setImageUrl(Context ctx, int viewId, int placeholder, int radius, String url) {
        ImageView iv = getView(viewId);
        // The placeholder shows while loading and also stays if the load fails; the bitmap passes
        // through RoundTransformation before display.
        Picasso.with(ctx).load(url).placeholder(placeholder).error(placeholder)
                .transform(new RoundTransformation(radius)).into(iv);
    }

    /**
     * 同时设置图片控件的宽高（px）
     */
    public void setImageUrl(Context ctx, int viewId, int width, int height, int placeholder, String url) {
        ImageView iv = getView(viewId);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = width;
        lp.height = height;
        // The new size is set on the view before the image request is made.
        iv.setLayoutParams(lp);
        Picasso.with(ctx).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    public void setRatingBar(int viewId, float rating) {
        RatingBar bar = getView(viewId);
        bar.setRating(rating);
    }

    /**
     * 行内的列表（ListView、GridView）
     */
    public void setAdapter(int viewId, ListAdapter adapter) {
        // AbsListView covers both ListView and GridView.
        AbsListView view = getView(viewId);
        view.setAdapter(adapter);
    }

    public void setItemClickListener(int viewId, int position, AdapterView.OnItemClickListener listener) {
        AdapterView<?> view = getView(viewId);
        view.setOnItemClickListener(listener);
    }
}
