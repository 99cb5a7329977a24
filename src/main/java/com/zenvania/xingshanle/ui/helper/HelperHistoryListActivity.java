/*
 * Shows the history entries for one order as a list. init reads the order number and two ids from
 * the intent extras, asks HelperModel for the history and sets up the list with an adapter over
 * mList. onLoadComplete handles each HelperHistoryListBean reply: it appends the reply's rows, or
 * shows the hint text when the reply carries no data list.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.helper.HelperHistoryListBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

public class HelperHistoryListActivity extends BaseActivity implements XRecyclerView.LoadingListener, ILoadPVListener {

    @InjectView(R.id.id_hint_tv)
    TextView mHintTv;
    @InjectView(R.id.id_history_lv)
    XRecyclerView mHistoryLv;
    private Context mContext = this;
    private BaseRecyclerAdapter mAdapter = null;
    private HelperHistoryListActivity mActivity = this;
    private List<HelperHistoryListBean.DataBean> mList = new ArrayList<>();
    private HelperModel model;
    private String mUtoken;
    private String mYgid;
    private String mGzid;
    private String mOrderNumber;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_helper_task_history);
        setTitle("协商记录");
        mContext = this;
        init();
    }

    private void init() {
        model = new HelperModel(this, this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, the three keys stay null and the request is still sent with null
        // arguments.
        if (bundle != null) {
            mYgid = bundle.getString("ygid");
            mGzid = bundle.getString("gzid");
            mOrderNumber = bundle.getString("order_number");
        }
        model.getHistoryList(mOrderNumber, mGzid, mYgid);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHistoryLv.setLayoutManager(layoutManager);
        mAdapter = new BaseRecyclerAdapter<HelperHistoryListBean.DataBean>(this, mList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.activity_helper_task_history_list_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, HelperHistoryListBean.DataBean item) {
                // getAvatar, getWherefore, getOpter and getOpter_status must be non-null, since
                // toString is called on each; the avatar path is appended to a fixed base address.
                String img = item.getAvatar().toString();
                holder.setImageUrl(mContext, R.id.id_user_pic_img, R.mipmap.avator, 360, "http://imgcache.app.example" + img);
                holder.setText(R.id.id_wherefore_tv, "备注：" + item.getWherefore().toString());
                holder.setText(R.id.id_opter_tv, item.getOpter().toString());
                holder.setText(R.id.id_opter_status_tv, "详情：" + item.getOpter_status().toString());
                // The formatted update time must contain a space followed by colon-separated time
                // fields. The text before the space fills the date view, and the time is cut to
                // its first two fields, so a time part of 08:05:30 shows as 08:05.
                String[] dateAndTime = DateUtil.timeStamp2DateWithSeconds(item.getUpdate_time()).split(" ");
                String[] timeParts = dateAndTime[1].split(":");
                holder.setText(R.id.id_date_tv, dateAndTime[0]);
                holder.setText(R.id.id_time_tv, timeParts[0] + ":" + timeParts[1]);
            }
        };
        mHistoryLv.setAdapter(mAdapter);
        mHistoryLv.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof HelperHistoryListBean) {
            HelperHistoryListBean bean = (HelperHistoryListBean) object;
            // A non-null but empty list adds nothing and leaves the hint hidden; rows are only
            // ever appended, never replacing those already shown.
            if (bean.getData() != null) {
                mList.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            } else {
                mHintTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadComplete(Object object, Class c) {

    }

}
