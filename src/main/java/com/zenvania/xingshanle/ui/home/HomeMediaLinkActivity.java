/*
 * Shows a paged list of media items in a pull-to-refresh XRecyclerView and opens an item's link
 * when it is tapped. onActivityCreate sets up the list, adapter and click handler, then asks
 * UserModel for page 1. Each reply reaches onLoadComplete(Object), which appends the items,
 * redraws, and either advances mPage or marks the list finished. onRefresh resets the page and the
 * list before asking again, and onLoadMore asks for whatever page mPage holds.
 */
package com.zenvania.xingshanle.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.index.HomeMedia;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

/**
 * <p/> 支持媒体
 */
public class HomeMediaLinkActivity extends BaseActivity implements XRecyclerView.LoadingListener, ILoadPVListener {

    @InjectView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    /**
     * mCateId and mLimit (page size 15) go with mPage into every indexMedia call.
     */
    private String mCateId = "3";
    private UserModel model = null;
    private int mDataTotal;

    private int mLimit = 15;
    private List<HomeMedia.DataBean> mHomeMediaList = new ArrayList<HomeMedia.DataBean>();
    private BaseRecyclerAdapter<HomeMedia.DataBean> mHomeMediaAdapter = null;
    /**
     * Starts at 1, is advanced after each media reply unless data_total was reached, and is reset
     * to 1 by onRefresh.
     */
    private int mPage = 1;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_index_link);
        setTitle("支持媒体");
        model = new UserModel(this, this);
        mRecyclerView.setLoadingListener(this);

        mRecyclerView.setRefreshProgressStyle(5);
        mRecyclerView.setLoadingMoreProgressStyle(5);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mHomeMediaAdapter = new BaseRecyclerAdapter<HomeMedia.DataBean>(this, mHomeMediaList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_home_index_text;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, HomeMedia.DataBean item) {
                holder.setImageUrl(mContext, R.id.imgv, "http://imgcache.example" + item.getPath());
                holder.setText(com.lb.utils.R.id.title, item.getTitle());
                // Rows are reused, so the else branch must make title1 visible again; otherwise a
                // row hidden for an empty ltdname would stay hidden for a later item that has one.
                if (StringUtil.isEmpty(item.getLtdname())) {
                    holder.setVisibility(R.id.title1, View.GONE);
                } else {
                    holder.setVisibility(R.id.title1, View.VISIBLE);
                    holder.setText(R.id.title1, item.getLtdname());
                }
            }
        };

        mHomeMediaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Only URLs that StringUtil.isHttpUrl accepts open HomeCollectionNewActivity,
                // passed as the "url" extra; other taps do nothing.
                if (StringUtil.isHttpUrl(mHomeMediaList.get(pos).getUrl())) {
                    Bundle bundles = new Bundle();
                    bundles.putString("url", mHomeMediaList.get(pos).getUrl());
                    HomeMediaLinkActivity.this.gotoActivity(bundles, HomeCollectionNewActivity.class);
                }
            }
        });

        mRecyclerView.setAdapter(mHomeMediaAdapter);

        model.indexMedia(mCateId, mPage, mLimit);
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof HomeMedia) {
            HomeMedia mHomeMeida = (HomeMedia) object;
            // A reply with no items still updates the total and the paging state.
            if (StringUtil.isListNotEmpty(mHomeMeida.getData())) {
                mHomeMediaList.addAll(mHomeMeida.getData());
            }

            mDataTotal = mHomeMeida.getData_total();
            mHomeMediaAdapter.notifyDataSetChanged();
            // With data_total 2, the first reply has mPage 1, so mPage becomes 2; the next reply
            // has mPage 2, so no-more is set and mPage stays 2.
            if (mPage >= mDataTotal) {
                mRecyclerView.setIsnomore(true); // 已全部加载，没有更多数据
            } else {
                mPage++;
            }
            // Both calls are made because this one handler serves refresh and load-more replies
            // alike.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh() {
        // Clearing before the request lets the reply start a new list, and setIsnomore(false)
        // turns load-more back on after an earlier end.
        mPage = 1;
        mRecyclerView.setIsnomore(false);
        mHomeMediaList.clear();
        mHomeMediaAdapter.notifyDataSetChanged();
        model.indexMedia(mCateId, mPage, mLimit);
    }

    @Override
    public void onLoadMore() {
        // Requests the page that the last reply set.
        model.indexMedia(mCateId, mPage, mLimit);
    }
}
