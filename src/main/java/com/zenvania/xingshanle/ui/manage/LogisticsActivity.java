/*
 * Shows a parcel's tracking history as a vertical list. On creation it reads the express id and
 * number from the launching intent's extras, sets up the list and an adapter over mData, then asks
 * MallModel to query with those two values. The model answers through onLoadComplete, which
 * appends the returned entries to mData and refreshes the adapter. The first row is styled
 * differently from the others.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.mall.MallLogisticsInfoBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

public class LogisticsActivity extends BaseActivity implements ILoadPVListener {
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXrecyclerView;
    private Context mContext;
    private MallModel mMallModel;
    private String mExpressId;
    private String mExpressNo;
    private List<MallLogisticsInfoBean.DataBean> mData = new ArrayList<>();
    private BaseRecyclerAdapter<MallLogisticsInfoBean.DataBean> mAdapter;
    private MallLogisticsInfoBean mBean;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logistics);
        setTitle("物流详情");
        mContext = this;
        mMallModel = new MallModel(this, this);
        // If the intent has no extras, both fields stay null and the query at the end of this
        // method is still sent, with null values.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mExpressId = bundle.getString("express_id");
            mExpressNo = bundle.getString("express_no");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrecyclerView.setLayoutManager(linearLayoutManager);
        // Paging and pull-to-refresh are off, so no scroll or pull gesture asks for more data and
        // the list is filled from the query made below.
        mXrecyclerView.setLoadingMoreEnabled(false);
        mXrecyclerView.setPullRefreshEnabled(false);
        mAdapter = new BaseRecyclerAdapter<MallLogisticsInfoBean.DataBean>(mContext, mData) {

            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_logistics_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, MallLogisticsInfoBean.DataBean item) {
                holder.setText(R.id.id_state_tv, item.getStation());
                // add_time is turned from a timestamp into a date string that includes seconds.
                holder.setText(R.id.id_date_tv, DateUtil.timeStamp2DateWithSeconds(item.getAdd_time()));
                // The default icon is set before the position check, so a recycled view that once
                // showed row 0 does not keep the first-row icon at another position.
                holder.setImageResource(R.id.iv_state, R.drawable.ico_post_2);
                // Row 0 gets the highlight icon, text in the assist theme colour and a top padding
                // of 30 on the icon.
                if (position == 0) {
                    holder.setImageResource(R.id.iv_state, R.drawable.ico_post_1);
                    holder.setTextColor(R.id.id_state_tv, getResources().getColor(R.color.color_assist_theme_color));
                    holder.setTextColor(R.id.id_date_tv, getResources().getColor(R.color.color_assist_theme_color));
                    holder.setPadding(R.id.iv_state, 0, 30, 0, 0);
                }
            }
        };
        mXrecyclerView.setAdapter(mAdapter);
        mMallModel.query(mExpressId, mExpressNo);
    }

    @Override
    public void onLoadComplete(Object object) {
        // Only MallLogisticsInfoBean results are handled here and other objects are ignored. If
        // StringUtil reports the data list as empty, mData and the list stay unchanged.
        if (object instanceof MallLogisticsInfoBean) {
            mBean = (MallLogisticsInfoBean) object;
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                // Entries are appended rather than replacing earlier ones, so a second result
                // would be added after the first.
                mData.addAll(mBean.getData());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The two-argument callback does nothing on this screen.
     */
    @Override
    public void onLoadComplete(Object object, Class tClass) {

    }

}
