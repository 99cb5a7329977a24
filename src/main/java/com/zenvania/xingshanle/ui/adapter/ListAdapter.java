/*
 * Feeds the top-level category titles to a list view and marks the row at mCurPosition as current:
 * that row is selected and gets a white background and the selected text color. Every other row
 * gets the category background and the normal text color. setCurPosition does not notify the view,
 * so the caller must refresh it afterwards.
 */
package com.zenvania.xingshanle.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvania.xingshanle.bean.mall.MallListsBean;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

/**
 * 爱心超市左侧分类列表，当前分类高亮
 */
public class ListAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<MallListsBean.DataBean> mList;
    /**
     * Starts at 0, so the first category is highlighted before any choice; a position outside the
     * list highlights no row.
     */
    private int mCurPosition = 0;

    public ListAdapter(Context context, ArrayList<MallListsBean.DataBean> list) {
        mContext = context;
        mList = list;
    }

    public void setCurPosition(int curPosition) {
        mCurPosition = curPosition;
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so outside changes show up on the next refresh; a null
        // list throws here.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_category, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(mList.get(position).getTitle());
        boolean current = position == mCurPosition;
        // All three styles are set on every call because a recycled view still carries the
        // previous row's look.
        convertView.setSelected(current);
        convertView.setBackgroundColor(mContext.getResources().getColor(current ? R.color.widget_white : R.color.widget_category_bg));
        title.setTextColor(mContext.getResources().getColor(current ? R.color.widget_text_selected : R.color.widget_text_normal));
        return convertView;
    }
}
