/*
 * Shows mall categories as a list in which each row has a title and, when it has sub-items, a grid
 * of tiles. Tapping a tile opens the mall list screen with that tile's id. initData builds both
 * adapters and attaches the list adapter. It then copies the categories from the serialized
 * DataBean found in the arguments under TAG, and refreshes the list.
 */
package com.zenvania.xingshanle.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.zenvania.xingshanle.bean.mall.MallListsBean;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.BaseFragment;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

public class LoveSuperMarketFragment extends BaseFragment {
    /**
     * TAG is also the arguments key under which the DataBean is read.
     */
    public final static String TAG = LoveSuperMarketFragment.class.getSimpleName();
    @InjectView(R.id.resultlv)
    ListView mResultLv;
    /**
     * Backs mAdapter and is filled once from the bean's list1.
     */
    private ArrayList<MallListsBean.DataBean.ListBean1> mData = null;
    public List<MallListsBean.DataBean.ListBean1.ListBean2> mData2 = null;
    private BaseCommonAdapter<MallListsBean.DataBean.ListBean1> mAdapter = null;

    @Override
    protected int getContenxtViewLayout() {
        return R.layout.fragment_loave_super_market;
    }

    @Override
    protected String getText() {
        return null;
    }

    @Override
    public void initData() {
        mData = new ArrayList<>();
        mData2 = new ArrayList<>();

        // This adapter is not attached to any view here. Its convert is the shared tile binder: it
        // sets the title text and loads an image from the icon path appended to a fixed host, with
        // ic_default passed as the default image.
        final BaseCommonAdapter mGvAdapter = new BaseCommonAdapter<MallListsBean.DataBean.ListBean1.ListBean2>(mContext, mData2, R.layout.layout_item_frg_gv) {
            @Override
            public void convert(ViewHolder mHolder, MallListsBean.DataBean.ListBean1.ListBean2 item, int position) {
                mHolder.setText(R.id.title, item.getTitle());
                mHolder.setImageUrl(mContext, R.id.imgv, R.mipmap.ic_default,
                        "http://imgcache.shop.example" + item.getIcon_path());
            }
        };
        mAdapter = new BaseCommonAdapter<MallListsBean.DataBean.ListBean1>(mContext, mData, R.layout.layout_item_frg_mall) {
            @Override
            public void convert(ViewHolder mHolder, final MallListsBean.DataBean.ListBean1 item, final int position) {
                mHolder.setText(R.id.title, item.getTitle());
                // Rows without sub-items set the grid to GONE, so it takes no space in the row.
                if (StringUtil.isListNotEmpty(item.getList2())) {
                    // Each row's grid gets its own adapter over this row's list2; mGvAdapter
                    // binds the tiles.
                    mHolder.setVisibility(R.id.gv, View.VISIBLE);
                    mHolder.setAdapter(R.id.gv, new BaseCommonAdapter<MallListsBean.DataBean.ListBean1.ListBean2>(mContext, item.getList2(), R.layout.layout_item_frg_gv) {
                        @Override
                        public void convert(ViewHolder mHolder, MallListsBean.DataBean.ListBean1.ListBean2 item, int position) {
                            mGvAdapter.convert(mHolder, item, position);
                        }
                    });
                    // The listener is registered for this row's position. Inside it, the position
                    // argument is the index of the tapped tile within this row's grid.
                    mHolder.setOnItemClickListener(R.id.gv, position, new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            // Takes the id from this row's own list2, held by the listener.
                            bundle.putString("cate_id", item.getList2().get(position).getId());
                            // The tile's id travels as cate_id to LoveSuperMarketListActivity
                            // through gotoAct.
                            gotoAct(bundle, LoveSuperMarketListActivity.class);
                        }
                    });
                } else {
                    mHolder.setVisibility(R.id.gv, View.GONE);
                }

            }
        };
        // The adapter is attached while mData is still empty. The later addAll changes that same
        // list object, so notifyDataSetChanged is what makes the rows appear.
        mResultLv.setAdapter(mAdapter);
        MallListsBean.DataBean bean = (MallListsBean.DataBean) getArguments().getSerializable(TAG);
        // When list1 is empty, nothing is added and the list shows no rows.
        if (StringUtil.isListNotEmpty(bean.getList1())) {
            mData.addAll(bean.getList1());
        }
        mAdapter.notifyDataSetChanged();
    }
}
