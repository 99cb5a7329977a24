/*
 * Backs a two-level shopping cart list in which each group row is a store and its children are the
 * products looked up in the map by the group's id. Checkbox taps first write the new state into
 * the group or product object and then report it to the CheckInterface, while the plus and minus
 * buttons pass the row's position, count view and check state to the ModifyCountInterface. Both
 * interfaces are called without null checks, so they must be set before rows can be tapped.
 */
package com.zenvania.xingshanle.ui.shopcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvania.xingshanle.bean.shopcar.ShopCarGroupInfo;
import com.zenvania.xingshanle.bean.shopcar.ShopCarProductInfo;

import java.util.List;
import java.util.Map;

import xingshanle.juai.com.xingshanle.R;

/**
 * 购物车列表：组为店铺，子项为该店铺的商品（children以店铺id为key）
 */
public class ShopCarExpandableListViewAdapter extends BaseExpandableListAdapter {
    private List<ShopCarGroupInfo> mGroups;
    /**
     * Every group id must have a list here, since getChildrenCount and getChild dereference the
     * lookup directly.
     */
    private Map<String, List<ShopCarProductInfo>> mChildren;
    private Context mContext;
    private CheckInterface mCheckInterface;
    private ModifyCountInterface mModifyCountInterface;

    public ShopCarExpandableListViewAdapter(List<ShopCarGroupInfo> groups, Map<String, List<ShopCarProductInfo>> children, Context context) {
        mGroups = groups;
        mChildren = children;
        mContext = context;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        mCheckInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        mModifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildren.get(mGroups.get(groupPosition).getId()).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildren.get(mGroups.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list cannot track rows across
        // data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are reused, so every field and listener below is reset on each call to show the
        // current group.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_shopcar_group, parent, false);
        }
        final ShopCarGroupInfo group = mGroups.get(groupPosition);
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.id_group_cb);
        ((TextView) convertView.findViewById(R.id.id_store_tv)).setText(group.getName());
        checkBox.setChecked(group.isChoosed());
        // A click listener rather than a checked-change listener, so the setChecked call above on
        // a reused row fires no callback.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.setChoosed(checkBox.isChecked());
                // Runs after the group's own flag is updated, so the callback sees the new state
                // in the model.
                mCheckInterface.checkGroup(groupPosition, checkBox.isChecked());
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_shopcar_child, parent, false);
        }
        // Uses getChild so the product comes from the same map lookup as the child count.
        final ShopCarProductInfo product = (ShopCarProductInfo) getChild(groupPosition, childPosition);
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.id_child_cb);
        final TextView countView = (TextView) convertView.findViewById(R.id.id_count_tv);
        ((TextView) convertView.findViewById(R.id.id_name_tv)).setText(product.getName());
        ((TextView) convertView.findViewById(R.id.id_price_tv)).setText("￥" + product.getPrice());
        // Appending "" makes it a String; setText with a bare int would be read as a resource id.
        countView.setText(product.getCount() + "");
        checkBox.setChecked(product.isChoosed());
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                product.setChoosed(checkBox.isChecked());
                mCheckInterface.checkChild(groupPosition, childPosition, checkBox.isChecked());
            }
        });
        convertView.findViewById(R.id.id_add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the count view, which the handler can update directly, and the product's
                // current checked state.
                mModifyCountInterface.doIncrease(groupPosition, childPosition, countView, checkBox.isChecked());
            }
        });
        convertView.findViewById(R.id.id_reduce_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mModifyCountInterface.doDecrease(groupPosition, childPosition, countView, checkBox.isChecked());
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so taps act only through the checkbox and the plus and
        // minus views.
        return false;
    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        void checkGroup(int groupPosition, boolean isChecked);

        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * 数量增减接口
     */
    public interface ModifyCountInterface {
        /**
         * showCountView is the row's count TextView.
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);
    }
}
