/*
 * Shows a paged, pull-to-refresh list of companion entries. onActivityCreate sets up the
 * XRecyclerView and an adapter over mHomeIndexArrayList, then asks UserModel for page 1. Replies
 * arrive in onLoadComplete, which appends the entries, advances mPage and stops both loading
 * indicators. onRefresh clears the list and starts again from page 1, and onLoadMore asks for
 * whatever page mPage holds, so mPage and the list are the state these methods share. Tapping an
 * entry whose url is an http url opens it in HomeCollectionNewActivity.
 */
package com.zenvania.xingshanle.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.home.HomeCompanion;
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
 * 爱心伙伴
 */
public class HomeCompanionLinkActivity extends BaseActivity implements XRecyclerView.LoadingListener, ILoadPVListener {
    /**
     * Category id sent with every request.
     */
    private         String                           mCateId = "2";
    @InjectView(R.id.xrecyclerView)
    XRecyclerView                                    mRecyclerView;
    private         UserModel                        model   = null;
    /**
     * Number of entries asked for per page.
     */
    private         int                              mLimit  = 15;
    /**
     * Set from the reply's data_total and compared with mPage, so it is used as the number of
     * pages.
     */
    private         int                              mDataTotal;
    private         List<HomeCompanion.DataBean>     mHomeIndexArrayList = new ArrayList<>();
    private         BaseRecyclerAdapter<HomeCompanion.DataBean> mIndexAdapter       = null;
    /**
     * The next page to request: 1 at start and after a refresh, and advanced only when a reply
     * arrives.
     */
    private         int                              mPage           = 1;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_home_index_link);
        setTitle("爱心伙伴");
        // This activity is passed as the listener, so replies come back through onLoadComplete.
        model = new UserModel(this, this);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setRefreshProgressStyle(5);
        mRecyclerView.setLoadingMoreProgressStyle(5);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter shares this list object, so adding to it or clearing it takes effect on the
        // next notifyDataSetChanged.
        mIndexAdapter = new BaseRecyclerAdapter<HomeCompanion.DataBean>(this, mHomeIndexArrayList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_home_index_text;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, HomeCompanion.DataBean item) {
                // The item's path is appended to a fixed image host.
                holder.setImageUrl(mContext, R.id.imgv, "http://imgcache.charity.example" + item.getPath());
                holder.setText(com.lb.utils.R.id.title, item.getTitle());
                // Visibility is set in both branches because holders are reused, and a hidden
                // subtitle would otherwise stay hidden on a later item.
                if (StringUtil.isEmpty(item.getLtdname())) {
                    holder.setVisibility(R.id.title1,View.GONE);
                } else {
                    holder.setVisibility(R.id.title1,View.VISIBLE);
                    holder.setText(R.id.title1, item.getLtdname());
                }
            }
        };
        mIndexAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Taps on entries whose url is not an http url do nothing.
                if (StringUtil.isHttpUrl(mHomeIndexArrayList.get(pos).getUrl())) {
                    Bundle bundles = new Bundle();
                    bundles.putString("url", mHomeIndexArrayList.get(pos).getUrl());
                    gotoActivity(bundles, HomeCollectionNewActivity.class);
                }
            }
        });
        mRecyclerView.setAdapter(mIndexAdapter);
        model.indexCompanion(mCateId, mPage, mLimit);
    }

    @Override
    public void onLoadComplete(Object object) {
        // Any reply that is not a HomeCompanion is ignored.
        if (object instanceof HomeCompanion) {
            HomeCompanion mHomeIndex = (HomeCompanion) object;
            if (StringUtil.isListNotEmpty(mHomeIndex.getData())) {
                mHomeIndexArrayList.addAll(mHomeIndex.getData());
            }
            mDataTotal = mHomeIndex.getData_total();
            // For example, with data_total 3 the reply for page 3 gives 3 >= 3 and sets no-more;
            // the replies for pages 1 and 2 only raise mPage to 2 and then 3.
            if (mPage >= mDataTotal) {
                mRecyclerView.setIsnomore(true);
            } else {
                mPage++;
            }
            // Both completion calls are made because the reply may answer either a refresh or a
            // load-more.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            mIndexAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public void onRefresh() {
        // The list is cleared and shown empty before the request, so the reply fills it from page
        // 1 again.
        mPage = 1;
        mRecyclerView.setIsnomore(false);
        mHomeIndexArrayList.clear();
        mIndexAdapter.notifyDataSetChanged();
        model.indexCompanion(mCateId, mPage, mLimit);
    }

    @Override
    public void onLoadMore() {
        // mPage was already advanced when the last reply arrived, so this asks for the page after
        // the one last loaded.
        model.indexCompanion(mCateId, mPage, mLimit);
    }

}
