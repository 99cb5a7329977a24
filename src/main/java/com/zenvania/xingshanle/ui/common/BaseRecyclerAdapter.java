/*
 * Adapts a caller-owned list to a RecyclerView: subclasses pick a layout per view type and fill
 * each holder in bindData, and the adapter adds a whole-row click that reports the bound position
 * to an optional listener.
 */
package com.zenvania.xingshanle.ui.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView通用适配器，直接使用传入的list；点击回调的pos为该项在list中的下标
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private Context mContext;
    private List<T> mData;
    private OnItemClickListener mOnItemClickListener;

    public BaseRecyclerAdapter(Context ctx, List<T> data) {
        mContext = ctx;
        mData = data;
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void bindData(RecyclerViewHolder holder, int position, T item);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false; the RecyclerView attaches item views itself.
        View view = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        bindData(holder, position, mData.get(position));
        // A new listener replaces the old one on every bind, so a recycled row reports its current
        // position rather than the one it first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time, so the listener can be set or cleared after rows are
                // bound.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }
}
