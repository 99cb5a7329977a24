/*
 * Row holder for BaseCommonAdapter that ties itself to the row it inflates through the view tag,
 * so a recycled convertView brings back its holder and view cache. Setters look child views up by
 * id through the cache and set text, images, state, listeners or nested adapters.
 */
package com.zenvania.xingshanle.ui.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * BaseCommonAdapter的ViewHolder，保存在convertView的tag里，按id缓存控件
 */
public class ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;

    private ViewHolder(Context ctx, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the list view adds the returned row itself.
        mConvertView = LayoutInflater.from(ctx).inflate(layoutId, parent, false);
        // This tag is what get later reads to recover the holder from a recycled row.
        mConvertView.setTag(this);
    }

    static ViewHolder get(Context ctx, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(ctx, parent, layoutId);
        }
        // A non-null convertView must be a row this class inflated, since its tag is cast to
        // ViewHolder; layoutId is then ignored, so the adapter needs one layout for every row.
        return (ViewHolder) convertView.getTag();
    }

    View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V getView(int viewId) {
        // Each id is searched with findViewById only on its first use in this row; later calls hit
        // the SparseArray.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
    }

    public void setImageUrl(Context ctx, int viewId, String url) {
        ImageView iv = getView(viewId);
        Picasso.with(ctx).load(url).into(iv);
    }

    public void setImageUrl(Context ctx, int viewId, int placeholder, String url) {
        ImageView iv = getView(viewId);
        Picasso.with(ctx).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    /**
     * 同时设置图片控件的宽高（px）
     */
    public void setImageUrl(Context ctx, int viewId, int width, int height, int placeholder, String url) {
        ImageView iv = getView(viewId);
        ViewGroup.LayoutParams lp = iv.getLayoutParams();
        lp.width = width;
        lp.height = height;
        iv.setLayoutParams(lp);
        Picasso.with(ctx).load(url).placeholder(placeholder).error(placeholder).into(iv);
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
    }

    public void setChecked(int viewId, boolean checked) {
        // The view must be a CompoundButton such as a CheckBox or RadioButton.
        CompoundButton view = getView(viewId);
        view.setChecked(checked);
    }

    /**
     * 点击时回调所在行的position
     */
    public void setOnClickListener(int viewId, final int position, final OnClickListener listener) {
        // The row position is captured when the row is bound and passed to the listener, which is
        // called without a null check and so must be non-null.
        getView(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v, position);
            }
        });
    }

    /**
     * 行内的列表（ListView、GridView）
     */
    public void setAdapter(int viewId, ListAdapter adapter) {
        AbsListView view = getView(viewId);
        view.setAdapter(adapter);
    }

    public void setOnItemClickListener(int viewId, int position, AdapterView.OnItemClickListener listener) {
        AdapterView<?> view = getView(viewId);
        view.setOnItemClickListener(listener);
    }

    public interface OnClickListener {
        void onClick(View itemView, int pos);
    }
}
