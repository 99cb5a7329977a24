/*
 * Shopping cart screen. Creation asks MallModel for the cart, and the cart bean arrives in
 * onLoadComplete. virtualData turns each store into a group and its goods into products keyed by
 * store id, then initEvents builds the adapter and wires the bottom-bar clicks. Adapter callbacks
 * change choose flags or quantities, and each ends with calculate, which recomputes totals and
 * labels. Pay and delete gather the ids of chosen products. Delete sends them through
 * MallModel.removes, and the local lists change only when MallDelSuccessBean comes back. Every
 * group id must have an entry in children, or the loops throw.
 */
package com.zenvania.xingshanle.ui.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvania.xingshanle.bean.mall.MallAddSuccessBean;
import com.zenvania.xingshanle.bean.mall.MallDelSuccessBean;
import com.zenvania.xingshanle.bean.mall.MallReSuccessBean;
import com.zenvania.xingshanle.bean.mall.MallShopCartGoodsListsBean;
import com.zenvania.xingshanle.bean.shopcar.ShopCarGroupInfo;
import com.zenvania.xingshanle.bean.shopcar.ShopCarProductInfo;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.manage.MallOrderConfirmActivity;
import com.zenvania.xingshanle.ui.shopcar.ShopCarExpandableListViewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import xingshanle.juai.com.xingshanle.R;

public class ShopCarActivity extends BaseActivity implements ShopCarExpandableListViewAdapter.CheckInterface,
        ShopCarExpandableListViewAdapter.ModifyCountInterface, View.OnClickListener, ILoadPVListener {
    /**
     * Recomputed from scratch by calculate as the sum of price times count over chosen products.
     */
    private double totalPrice = 0.00;// 购买的商品总价
    /**
     * Counts units, not distinct products, and serves as the "nothing chosen" check for pay and
     * delete.
     */
    private int totalCount = 0;// 购买的商品总数量
    @InjectView(R.id.id_exListView)
    ExpandableListView mExListView;
    @InjectView(R.id.id_all_chekbox)
    CheckBox mAllChekbox;
    @InjectView(R.id.id_total_price_tv)
    TextView mTotalPriceTv;//统计
    @InjectView(R.id.id_delete_tv)
    TextView mDeleteTv;
    @InjectView(R.id.id_pay_tv)
    TextView mPayTv;
    private ShopCarExpandableListViewAdapter mAdapter;
    private List<ShopCarGroupInfo> groups = new ArrayList<ShopCarGroupInfo>();// 组元素数据列表
    /**
     * Keyed by store id, the same value used as the group id, so groups and children stay linked
     * only through that id.
     */
    private Map<String, List<ShopCarProductInfo>> children = new HashMap<String, List<ShopCarProductInfo>>();// 子元素数据列表
    private int currentCount;
    private MallModel mMallmodel;
    private List<MallShopCartGoodsListsBean.DataBean.StorelistBean> mStoreList = new ArrayList<MallShopCartGoodsListsBean.DataBean.StorelistBean>();
    /**
     * Reassigned for every group inside doDelete, so after it returns it holds only the last
     * group's chosen products.
     */
    private List<ShopCarProductInfo> toBeDeleteProducts;
    private List<ShopCarProductInfo> mDelchilds;
    private ShopCarProductInfo mProduct;
    private JSONArray mId = new JSONArray();
    /**
     * checkChild stores here, by product id, each child of the touched group whose flag equals the
     * new state.
     */
    private HashMap<String, Object> mDataMap = new HashMap<String, Object>();
    List<ShopCarGroupInfo> toBeDeleteGroups;
    /**
     * The latest cart response; pay and delete walk its store list rather than groups.
     */
    MallShopCartGoodsListsBean mBean;
    @InjectView(R.id.id_commodity_num_tv)
    TextView mCommodityNumTv;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_shop);
        // The activity is both context and listener, so the result of shopcartlists arrives in
        // onLoadComplete.
        mMallmodel = new MallModel(this, this);
        mMallmodel.shopcartlists();
    }


    /**
     * 组选框状态改变触发的事件
     *
     * @param groupPosition 组元素位置
     * @param isChecked     组元素选中与否
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Every child of the group is set to isChecked; the group's own flag is not set here. The
        // select-all box then reflects whether all group flags are set.
        ShopCarGroupInfo group = groups.get(groupPosition);
        List<ShopCarProductInfo> childs = children.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            children.get(group.getId()).get(i).setChoosed(isChecked);
        }
        if (isAllCheck())
            mAllChekbox.setChecked(true);
        else
            mAllChekbox.setChecked(false);
        mAdapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 子选框状态改变时触发的事件
     *
     * @param groupPosition 组元素位置
     * @param childPosition 子元素位置
     * @param isChecked     子元素选中与否
     */
    @Override
    public void checkChild(int groupPosition, int childPosition,
                           boolean isChecked) {
        boolean allChildSameState = true;// 判断该组下面的所有子元素是否处于同一状态
        ShopCarGroupInfo group = groups.get(groupPosition);
        List<ShopCarProductInfo> childs = children.get(group.getId());
        // The group follows its children only when all of them equal the new state. Example: three
        // children flagged true, true, false and isChecked true gives a group of false.
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).isChoosed() == isChecked) {
                mDataMap.put(childs.get(i).getId(), childs.get(i));
            }
            if (childs.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果所有子元素状态相同，那么对应的组元素被设为这种统一状态
        } else {
            group.setChoosed(false);// 否则，组元素一律设置为未选中状态
        }
        if (isAllCheck())
            mAllChekbox.setChecked(true);// 全选
        else
            mAllChekbox.setChecked(false);// 反选
        mAdapter.notifyDataSetChanged();
        calculate();
    }

    /**
     * 增加
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition,
                           View showCountView, boolean isChecked) {
        // The server is asked to add one unit, and the local count and label change at once
        // without waiting for a reply; the MallAddSuccessBean branch does nothing. Example: a
        // count of 2 shows 3 and the totals are recomputed.
        mProduct = (ShopCarProductInfo) mAdapter.getChild(groupPosition,
                childPosition);
        currentCount = mProduct.getCount();
        currentCount++;
        mMallmodel.innum(mProduct.getShopcarId(), "1");
        mProduct.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        mAdapter.notifyDataSetChanged();
        calculate();

    }

    /**
     * 减
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition,
                           View showCountView, boolean isChecked) {
        mProduct = (ShopCarProductInfo) mAdapter.getChild(groupPosition,
                childPosition);
        currentCount = mProduct.getCount();
        // A count of 1 is the floor: only a toast is shown and no server call is made. Example: a
        // count of 3 sends renum with "1", and 2 is shown.
        if (currentCount == 1)
            Toast.show(this, "宝贝不能再减少了哦！");
        else {
            currentCount--;
            mMallmodel.renum(mProduct.getShopcarId(), "1");
            mProduct.setCount(currentCount);
            ((TextView) showCountView).setText(currentCount + "");
            mAdapter.notifyDataSetChanged();
            calculate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The checkbox has already changed state when the click arrives, so doCheckAll copies
            // the new state to every group and product.
            case R.id.id_all_chekbox:
                doCheckAll();
                calculate();
                break;
            case R.id.id_pay_tv:
                // This relies on calculate having run after the last change of selection.
                if (totalCount == 0) {
                    Toast.show(this, "请选择要支付的商品");
                } else {
                    Bundle bundle = new Bundle();
                    JSONArray array = new JSONArray();
                    // Ids are gathered store by store in response order. Example: store A with
                    // chosen item 5 and unchosen item 7, plus store B with chosen item 9, gives
                    // [5,9]. The array is passed as a JSON string under "ids".
                    List<MallShopCartGoodsListsBean.DataBean.StorelistBean> mStorelistBean = mBean.getData().getStorelist();
                    for (int i = 0; i < mStorelistBean.size(); i++) {
                        List<ShopCarProductInfo> m = children.get(mStorelistBean.get(i).getStore_id());
                        for (int j = 0; j < m.size(); j++) {
                            if (m.get(j).isChoosed()) {
                                array.put(m.get(j).getId());
                            }
                        }
                    }
                    bundle.putString("ids", array.toString());
                    startActivity(new Intent(this, MallOrderConfirmActivity.class).putExtras(bundle));
                }
                break;
            case R.id.id_delete_tv:
                if (totalCount == 0) {
                    Toast.show(this, "请选择要移除的商品");
                } else {
                    AlertDialog alert = new AlertDialog.Builder(this).create();
                    alert.setTitle("操作提示");
                    alert.setMessage("您确定要将这些商品从购物车中移除吗？");
                    alert.setButton(AlertDialog.BUTTON_NEGATIVE, "取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    alert.setButton(AlertDialog.BUTTON_POSITIVE, "确定",
                            new DialogInterface.OnClickListener() {
                                // 删除商品
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // The same collection as for pay is rebuilt here, but only
                                    // when the user confirms. The list on screen changes later, in
                                    // the MallDelSuccessBean branch.
                                    JSONArray array = new JSONArray();
                                    List<MallShopCartGoodsListsBean.DataBean.StorelistBean> mStorelistBean = mBean.getData().getStorelist();
                                    for (int i = 0; i < mStorelistBean.size(); i++) {
                                        List<ShopCarProductInfo> m = children.get(mStorelistBean.get(i).getStore_id());
                                        for (int j = 0; j < m.size(); j++) {
                                            if (m.get(j).isChoosed()) {
                                                array.put(m.get(j).getId());
                                            }
                                        }
                                    }
                                    mMallmodel.removes(array.toString());
                                }
                            });
                    alert.show();
                    break;
                }
        }
    }

    /**
     * 判断组元素是否全选
     */
    private boolean isAllCheck() {
        // With no groups this returns true.
        for (ShopCarGroupInfo group : groups) {
            if (!group.isChoosed())
                return false;
        }
        return true;
    }

    /**
     * 全选与反选
     */
    private void doCheckAll() {
        // The checkbox state is read for every group and product, so all end up with one uniform
        // flag.
        for (int i = 0; i < groups.size(); i++) {
            groups.get(i).setChoosed(mAllChekbox.isChecked());
            ShopCarGroupInfo group = groups.get(i);
            List<ShopCarProductInfo> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                childs.get(j).setChoosed(mAllChekbox.isChecked());
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Chosen groups are queued for removal, and chosen products are removed from each group's list
     * in place. A group is chosen only when all its children are, so a partly chosen store keeps
     * its remaining goods. Map entries in children are never removed, so lookups by store id from
     * mBean still succeed afterwards.
     */
    protected void doDelete() {
        toBeDeleteGroups = new ArrayList<ShopCarGroupInfo>(); // 待删除的组元素列表
        for (int i = 0; i < groups.size(); i++) {
            ShopCarGroupInfo group = groups.get(i);
            if (group.isChoosed()) {
                toBeDeleteGroups.add(group);
            }
            toBeDeleteProducts = new ArrayList<ShopCarProductInfo>(); // 待删除的子元素列表
            mDelchilds = children.get(group.getId());
            for (int j = 0; j < mDelchilds.size(); j++) {
                if (mDelchilds.get(j).isChoosed()) {
                    // 如果该子元素被选中，那么将它添加到待删除列表中
                    toBeDeleteProducts.add(mDelchilds.get(j));
                }
            }
            mDelchilds.removeAll(toBeDeleteProducts);
        }
    }

    private void calculate() {
        totalCount = 0;
        totalPrice = 0.00;
        // The loop walks groups, so stores already removed from groups no longer count. Example:
        // 9.5×2 plus 9×1 gives 28.0 with a totalCount of 3.
        for (int i = 0; i < groups.size(); i++) {
            ShopCarGroupInfo group = groups.get(i);
            List<ShopCarProductInfo> childs = children.get(group.getId());
            for (int j = 0; j < childs.size(); j++) {
                ShopCarProductInfo product = childs.get(j);
                if (product.isChoosed()) {
                    totalPrice += product.getPrice() * product.getCount();
                    totalCount += product.getCount();
                }
            }
        }
        // Shown with two fixed decimals, so 28.0 shows as "￥28.00".
        mTotalPriceTv.setText("￥" + String.format("%.2f", totalPrice)); // 总计
        // Both labels show units, not lines; three units of one item read as 3.
        mPayTv.setText("结算(" + totalCount + ")");
        mCommodityNumTv.setText("共有" + totalCount + "件商品");
    }

    private void initEvents() {
        // The adapter receives groups and children, and every later change is made on those lists
        // followed by notifyDataSetChanged.
        mAdapter = new ShopCarExpandableListViewAdapter(groups, children, this);
        mAdapter.setCheckInterface(this);// 关键步骤1,设置复选框接口
        mAdapter.setModifyCountInterface(this);// 关键步骤2,设置数量增减接口
        mExListView.setAdapter(mAdapter);
        // Every store group is expanded so all goods are visible without tapping.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mExListView.expandGroup(i);
        }
        // Until this runs, clicks on select all, delete and pay do nothing, because the injector
        // adds no listeners.
        mAllChekbox.setOnClickListener(this);
        mDeleteTv.setOnClickListener(this);
        mPayTv.setOnClickListener(this);
    }


    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof MallShopCartGoodsListsBean) {
            mBean = (MallShopCartGoodsListsBean) object;
            // When data is null this returns before initEvents, so no adapter is set and the
            // bottom bar stays unwired.
            if (mBean.getData() == null) {
                return;
            }
            // mStoreList accumulates across responses, and virtualData walks the whole list each
            // time it runs.
            mStoreList.addAll(mBean.getData().getStorelist());
            virtualData();
            initEvents();
        } else if (object instanceof MallDelSuccessBean) {
            // After the product removals in doDelete, fully chosen stores leave groups. Every
            // chosen product is now gone, so calculate brings the totals to zero.
            doDelete();
            mDelchilds.removeAll(toBeDeleteProducts);
            groups.removeAll(toBeDeleteGroups);
            calculate();
            mAdapter.notifyDataSetChanged();
        } else if (object instanceof MallAddSuccessBean) {

        } else if (object instanceof MallReSuccessBean) {

        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    /**
     * One group is built per store from its id and title, and one product per goods item. The
     * discount price is parsed as a double and the total as an int, so text that is not a number
     * throws NumberFormatException.
     */
    private void virtualData() {
        for (int i = 0; i < mStoreList.size(); i++) {
            groups.add(new ShopCarGroupInfo(mStoreList.get(i).getStore_id(), mStoreList.get(i).getTitle().toString()));
            List<ShopCarProductInfo> products = new ArrayList<ShopCarProductInfo>();
            for (int j = 0; j < mStoreList.get(i).getGoodslist().size(); j++) {
                products.add(new ShopCarProductInfo(mStoreList.get(i).getGoodslist().get(j).getId(), mStoreList.get(i).getGoodslist().get(j).getTitle_short().toString(), mStoreList.get(i).getGoodslist().get(j).getImg_path().toString(),
                        mStoreList.get(i).getGoodslist().get(j).getTitle().toString(), Double.parseDouble(mStoreList.get(i).getGoodslist().get(j).getDiscount_price()), Integer.parseInt(mStoreList.get(i).getGoodslist().get(j).getTotal()),
                        mStoreList.get(i).getGoodslist().get(j).getFormats_json(), mStoreList.get(i).getGoodslist().get(j).getGoods_id()));
            }
            // The key uses groups.get(i), which matches store i only while groups started empty
            // before this loop.
            children.put(groups.get(i).getId(), products);// 将组元素的一个唯一值，这里取ID，作为子元素List的Key
        }
    }
}
