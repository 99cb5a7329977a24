/*
 * Lists entries fetched page by page through HelperModel.getMyHelpList, with pull-to-refresh and
 * load-more, and draws each row according to its order status. onActivityCreate sets up the list
 * and an adapter over mData, then requests page mPage. onRefresh and onLoadMore set RequestWhat
 * before asking for a page, and onLoadComplete uses it to replace or extend mData. The delete icon
 * asks for confirmation and then calls model.getCancel; when an HttpSuccessModel reply comes back,
 * onLoadComplete starts a refresh. Row taps, the people line and the state label of a status "5"
 * row open other screens through gotoActivity.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.helper.HelperMyListBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.lb.materialdesigndialog.base.DialogBase;
import com.lb.materialdesigndialog.base.DialogWithTitle;
import com.lb.materialdesigndialog.impl.MaterialDialogNormal;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

public class HelperListActivity extends BaseActivity implements XRecyclerView.LoadingListener, ILoadPVListener {
    @InjectView(R.id.xrecyclerView)
    XRecyclerView mXRecyclerView = null;

    private Context mContext;
    private BaseRecyclerAdapter mAdapter = null;
    /**
     * mData is the list passed to the adapter; it is changed only in onLoadComplete.
     */
    private ArrayList<HelperMyListBean.DataBean> mData = new ArrayList<>();
    private HelperModel model = null;
    /**
     * mPage is the page asked for by the first request and by the next load-more.
     */
    private int mPage = 1;
    private int mLimit = 10;
    private final int REFRESH_WHAT = 0;   //刷新
    private final int LOADMORE_WHAT = 1;  //加载更多
    /**
     * Starts as LOADMORE_WHAT, so the first reply counts as a load-more and moves mPage from 1
     * to 2.
     */
    private int RequestWhat = LOADMORE_WHAT;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_helperlist);
        setTitle("求助列表");
        mContext = this;
        model = new HelperModel(this, this);
        //相关RecyclerView配置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLoadingMoreEnabled(true);
        mXRecyclerView.setPullRefreshEnabled(true);
        //属性配置
        mAdapter = new BaseRecyclerAdapter<HelperMyListBean.DataBean>(this, mData) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_helper_item;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, final int position, final HelperMyListBean.DataBean item) {
                holder.setText(R.id.id_task_no_tv, item.getOrder_number());
                holder.setText(R.id.id_task_content_tiltle_tv, item.getTitle());
                String order_status = item.getOrder_status();
                // Defaults come first: every row starts with these visibilities, this colour and
                // no state-label listener, and each status branch overrides only what differs.
                holder.setVisibility(R.id.id_task_people_tv, View.GONE);
                holder.setVisibility(R.id.id_task_finish_img, View.GONE);
                holder.setTextColor(R.id.id_state_tv, "服务打分", getResources().getColor(R.color.color_black));
                holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                holder.setClickListener(R.id.id_state_tv, null);
                // Together with the null listener above, this keeps the state label from
                // responding unless the status "5" branch attaches a listener.
                holder.itemView.findViewById(R.id.id_state_tv).setClickable(false);
                // order_status must be non-null; "5", "-1" and "-2" each get a branch, and any
                // other value falls to the last one.
                if (order_status.equals("5")) { //已完成
                    holder.setTextColor(R.id.id_state_tv, "服务打分", getResources().getColor(R.color.color_assist_theme_color));
                    holder.setVisibility(R.id.id_task_finish_img, View.VISIBLE);
                    holder.setVisibility(R.id.id_task_people_tv, View.INVISIBLE);
                    // Uses the item captured at bind time to pass its order number and volunteer
                    // id to the appraisal screen.
                    holder.setClickListener(R.id.id_state_tv, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("OrderNumber", item.getOrder_number());
                            bundle.putString("uid", item.getVolunteer_id());
                            gotoActivity(bundle, HelperAppraiseActivity.class);
                        }
                    });
                } else if (order_status.equals("-1")) { //已取消
                    holder.setText(R.id.id_state_tv, "已取消");
                    holder.setTextColor(R.id.id_state_tv, "已取消", getResources().getColor(R.color.color_assist_theme_color));
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                } else if (order_status.equals("-2")) { //已过期
                    holder.setText(R.id.id_state_tv, "已过期");
                    holder.setTextColor(R.id.id_state_tv, "已过期", getResources().getColor(R.color.color_assist_theme_color));
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                } else { //进行中
                    holder.setVisibility(R.id.id_state_tv, View.VISIBLE);
                    holder.setVisibility(R.id.id_task_people_tv, View.VISIBLE);
                    holder.setText(R.id.id_state_tv, "进行中...");
                    holder.setTextColor(R.id.id_state_tv, "进行中...", getResources().getColor(R.color.color_assist_theme_color));
                    // accept_num must be a decimal integer string, or Integer.parseInt throws
                    // NumberFormatException; a value of 0 or less shows the no-volunteer text.
                    if (Integer.parseInt(item.getAccept_num()) > 0) {
                        holder.setText(R.id.id_task_people_tv, "目前已有  " + item.getAccept_num() + "  名义工接单");
                    } else {
                        holder.setText(R.id.id_task_people_tv, "暂无义工接单");
                    }
                }

                holder.setText(R.id.id_task_content_content_tv, item.getRemark());
                holder.setText(R.id.id_tesk_finish_time_tv, DateUtil.timeStamp2Date(item.getEnd_time(), ""));
                //删除按钮
                holder.setClickListener(R.id.id_task_del_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final MaterialDialogNormal dialog = new MaterialDialogNormal(HelperListActivity.this);
                        dialog.setTitle("提示");
                        dialog.setMessage("您确定要删除这条任务吗？");
                        dialog.setPositiveButton("确定", new DialogWithTitle.OnClickListener() {
                            @Override
                            public void click(DialogBase dialog, View view) {
                                // The dialog is dismissed right after the request is sent, without
                                // waiting for the reply.
                                model.getCancel(mContext, item.getId());
                                dialog.dismiss();
                            }
                        });
                        dialog.setNegativeButton("取消", new DialogWithTitle.OnClickListener() {
                            @Override
                            public void click(DialogBase dialog, View view) {
                                // The negative button sends no request and only shows a toast.
                                Toast.show(HelperListActivity.this, "您取消了操作");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                holder.setClickListener(R.id.id_task_people_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Reads the row from mData at the bound position when tapped, so that
                        // index must still exist at click time.
                        bundle.putString("OrderNumber", mData.get(position).getOrder_number());
                        gotoActivity(bundle, HelperOrderListActivity.class);
                    }
                });
            }
        };
        // A row tap passes the id of the row at the tapped position as "OrderId" to
        // OrderDetailsActivity.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("OrderId", mData.get(pos).getId());
                gotoActivity(bundle, OrderDetailsActivity.class);
            }
        });
        mXRecyclerView.setAdapter(mAdapter);
        //网络调用
        model.getMyHelpList(mContext, String.valueOf(mPage));
    }

    @Override
    public void onRefresh() {
        RequestWhat = REFRESH_WHAT;
        model.getMyHelpList(mContext, "1");
    }

    @Override
    public void onLoadMore() {
        RequestWhat = LOADMORE_WHAT;
        // mPage advances only after a non-empty reply, so a second load-more before one arrives
        // asks for the same page.
        model.getMyHelpList(mContext, String.valueOf(mPage));
    }

    @Override
    public void onLoadComplete(Object object) {
        // Any HttpSuccessModel reply starts a refresh, which sets RequestWhat to REFRESH_WHAT
        // before the next list reply is read. The checks below are separate ifs, so this object is
        // then also tested against HelperMyListBean.
        if (object instanceof HttpSuccessModel) { //取消成功,更新相关内容
            onRefresh();
        }
        if (object instanceof HelperMyListBean) {
            HelperMyListBean bean = (HelperMyListBean) object;
            if (StringUtil.isListNotEmpty(bean.getData())) {
                // Example: the first reply takes mPage from 1 to 2, and a load-more requests
                // page 2, then moves it to 3. A refresh requests page 1 and, on a non-empty reply,
                // replaces mData and sets mPage to 2.
                if (RequestWhat == REFRESH_WHAT) {  //刷新后,只要服务器返回数据了,更换mData
                    mData.clear();
                    mPage = 2;
                } else if (RequestWhat == LOADMORE_WHAT) {
                    mPage++;
                }
                mData.addAll(bean.getData());
                mAdapter.notifyDataSetChanged();
            } else if (RequestWhat == REFRESH_WHAT) {
                // An empty or missing list after a refresh clears the rows; after a load-more, the
                // rows and mPage stay as they are.
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }
            // Both indicators are stopped because this one handler serves the first request,
            // refresh and load-more.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
        } else if (object instanceof HttpErrorModel) {
            // A failed request stops its indicator too.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class c) {

    }
}
