// Stands in for XRecyclerView (com.jcodecraeer.xrecyclerview): wraps the adapter with a refresh header row at position 0, pull down at the top to refresh, reaching the last row loads more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int PULL_DISTANCE_DP = 60;
    private final LinearLayout mHeader;
    private final ImageView mArrow;
    private final ProgressBar mProgress;
    private Adapter mAdapter;
    private LoadingListener mLoadingListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private float mDownY = Float.NaN;
    /**
     * Only onChanged is passed to the wrapping adapter, so range notifications from the inner
     * adapter are lost; the library forwards those as well.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            getAdapter().notifyDataSetChanged();
        }
    };

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new LinearLayout(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mArrow = new ImageView(context);
        mArrow.setVisibility(GONE);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        mHeader.addView(mArrow);
        mHeader.addView(mProgress);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    // The header shows one plain ProgressBar whatever the style.
    public void setRefreshProgressStyle(int style) {
    }

    // No spinner row at the end: loading more shows nothing.
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    public void setIsnomore(boolean noMore) {
        mLoadingMore = false;
        mNoMore = noMore;
    }

    public void refreshComplete() {
        mRefreshing = false;
        mProgress.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        mLoadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mDataObserver);
        super.setAdapter(new WrapAdapter());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // At the top exactly when the header row is laid out.
            mDownY = mHeader.getParent() == null ? Float.NaN : e.getY();
        }
        boolean canPull = mPullRefreshEnabled && mLoadingListener != null && !mRefreshing;
        float pulled = e.getY() - mDownY;
        mArrow.setVisibility(canPull && action == MotionEvent.ACTION_MOVE && pulled > 0 ? VISIBLE : GONE);
        if (canPull && action == MotionEvent.ACTION_UP
                && pulled > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            mRefreshing = true;
            mProgress.setVisibility(VISIBLE);
            mLoadingListener.onRefresh();
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        LayoutManager layoutManager = getLayoutManager();
        if (mLoadingListener == null || !mLoadingMoreEnabled || mLoadingMore || mNoMore || mRefreshing
                || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        // Only a list longer than the screen, scrolled to its last row.
        int count = layoutManager.getItemCount();
        if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == count - 1
                && count > layoutManager.getChildCount()) {
            mLoadingMore = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_REFRESH_HEADER : mAdapter.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_REFRESH_HEADER ? new ViewHolder(mHeader) {
            } : mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position > 0) {
                mAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            if (getLayoutManager() instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return position == 0 ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
