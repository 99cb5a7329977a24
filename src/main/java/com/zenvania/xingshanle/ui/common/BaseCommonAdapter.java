/*
 * Adapts a caller-owned list to a ListView or GridView: getView gets a ViewHolder for the row,
 * hands it with the item to the subclass's convert, and returns the holder's row view. The list is
 * read live through getCount and getItem, so the caller changes it and then notifies the adapter.
 */
package com.zenvania.xingshanle.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView、GridView通用适配器，直接使用传入的list
 */
public abstract class BaseCommonAdapter<T> extends BaseAdapter {

    private Context mContext;
    private List<T> mData;
    private int mItemLayoutId;
    //当前选中项
    private int mCurPosition = -1;

    public BaseCommonAdapter(Context ctx, List<T> data, int itemLayoutId) {
        mContext = ctx;
        mData = data;
        mItemLayoutId = itemLayoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row for a null convertView, otherwise reuses the holder stored in that
        // view's tag.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public void setCurPosition(int curPosition) {
        mCurPosition = curPosition;
    }

    public int getCurPosition() {
        return mCurPosition;
    }
}
