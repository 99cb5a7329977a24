/*
 * Shows the detail of one joint order and lets the user agree to it or choose the helper. Loading
 * runs as a chain through HelperModel, which reports back to onLoadComplete. The fee-bearing
 * options are fetched first, and only their arrival triggers the order-detail request, whose bean
 * fills the header views, up to four fee titles and the trip list. onClick acts only once that
 * bean is stored, opening profile, edit or history screens or sending the agree or pay request
 * chosen by mAgreeAction.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.helper.HelperAttachedInfoBean;
import com.zenvania.xingshanle.bean.helper.HttpEmployerSuccessModel;
import com.zenvania.xingshanle.bean.helper.OdfeeBean;
import com.zenvania.xingshanle.bean.helper.TripBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.RoundTransformation;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.lb.materialdesigndialog.base.DialogBase;
import com.lb.materialdesigndialog.base.DialogWithTitle;
import com.lb.materialdesigndialog.impl.MaterialDialogNormal;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

/**
 * 参与结伴订单详情
 */
public class AttachedOrderDetailsActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(com.lb.utils.R.id.icon)
    ImageView mIcon;
    @InjectView(R.id.id_tiltle_starttime_tv)
    TextView mStartTime;
    @InjectView(R.id.id_tiltle_endtime_tv)
    TextView mEndTime;
    @InjectView(R.id.tv_title)
    TextView mTitle;
    @InjectView(R.id.title_remark)
    TextView mRemark;
    @InjectView(R.id.tv_volunteers)
    TextView mTvVolunteers;
    @InjectView(R.id.tv_volunteer)
    TextView mTvVolunteer;
    @InjectView(R.id.tv1)
    TextView mTv1;
    @InjectView(R.id.tv2)
    TextView mTv2;
    @InjectView(R.id.tv3)
    TextView mTv3;
    @InjectView(R.id.tv4)
    TextView mTv4;
    @InjectView(R.id.tv5)
    TextView mTv5;
    @InjectView(R.id.resultlV)
    ListView mResultLv;
    @InjectView(R.id.history)
    TextView mHistory;
    @InjectView(R.id.id_agree_btn)
    Button mAgreeBtn;//同意
    /**
     * Filled from the "OrderId" intent extra and sent to getJointOrderInfo once the fee options
     * have loaded.
     */
    String mOrderId = "";

    /**
     * Stays null until the order-detail response arrives; onClick returns early while it is null.
     */
    private HelperAttachedInfoBean mBean;
    private Context mContext;
    private HelperModel model;//模型类,实现网络请求
    private OdfeeBean mOdfeeBean = null;//费用承担
    /**
     * Never cleared, so each detail response appends its fee items after any earlier ones.
     */
    private List<HelperAttachedInfoBean.DataBean.FeeItemBean> mOdfeeList = new ArrayList<>();
    private String mInsureType = "1";//保险承担
    /**
     * Set in onLoadComplete from is_agree and order_status, and read by the agree-button branch of
     * onClick to pick between getAgree and helptopay.
     */
    private int mAgreeAction;

    private String mOdfee[] = {"AA制", "雇主出", "义工出", "无需费用"};//费用承担
    String mStr[] = {"AA制", "雇主出"};

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_helper_attached_order_detail);
        setTitle("订单详情");
        mContext = this;
        // getExtras is dereferenced directly, so the starting intent must carry extras.
        Bundle bundle = getIntent().getExtras();
        mOrderId = bundle.getString("OrderId");//结伴订单id
        setVisibleRight(true);//右边编辑是否可见
        // The activity is both context and ILoadPVListener, so every response of this model
        // arrives in onLoadComplete.
        model = new HelperModel(this, this);//模型类,实现网络请求
        // Only the fee request starts here. The order detail is requested from onLoadComplete
        // after this one returns, so the fee options are always stored before the detail arrives.
        model.getOdfee();//费用承担请求
        // The adapter is attached to an empty mData now and redrawn later, when the trips arrive.
        // mResultLv must already be bound at this point.
        setData();
    }


    /**
     * Backing list shared by the adapter, the delete dialog and the detail handler; it is not
     * cleared between detail responses.
     */
    private ArrayList<TripBean> mData = new ArrayList<TripBean>();
    private BaseCommonAdapter<TripBean> mAdapter = null;
    private void setData() {
        mAdapter = new BaseCommonAdapter<TripBean>(mContext, mData, R.layout.layout_jour_item) {

            @Override
            public void convert(ViewHolder mHolder, TripBean item, int position) {
                // Month is the second dash-separated part of the time string. Day is the third
                // part, which still carries the time after a space.
                mHolder.setText(R.id.id_start_month_tv, getDate(item.getStartTime(), "month")+"月");
                // For "Y-MM-DD hh:mm", getDate returns "DD hh:mm", which splits into day "DD" and
                // time "hh:mm". Without a space, date1[1] does not exist and binding the row
                // throws.
                String[] date1 = getDate(item.getStartTime(), "day").split(" ");

                mHolder.setText(R.id.id_start_day_tv, date1[0]+"日");
                mHolder.setText(R.id.id_start_time_tv,date1[1]);

                mHolder.setText(R.id.id_end_month_tv,  getDate(item.getEndTime(), "month")+"月");
                String[] date2 =  getDate(item.getEndTime(), "day").split(" ");
                mHolder.setText(R.id.id_end_day_tv, date2[0]+"日");
                mHolder.setText(R.id.id_end_time_tv, date2[1]);

                mHolder.setText(R.id.id_up_content_tv, item.getContent());
                // The row position is passed so the shared listener knows which trip to delete.
                mHolder.setOnClickListener(R.id.id_edit_img,position,listener);
            }
        };
        mResultLv.setAdapter(mAdapter);

    }

    /**
     * Returns the dash-separated part for "year", "month" or "day" (index 0, 1 or 2). Any other
     * type returns date unchanged.
     */
    private String getDate(String date,String type){
        // The requested index must exist: "day" needs at least two dashes and "month" at least
        // one, otherwise indexing throws.
        String[] spStr = date.split("-");
        if (type.equals("day")){
            date = spStr[2];
        }else if (type.equals("month")){
            date = spStr[1];
        }else if (type.equals("year")){
            date = spStr[0];
        }

        return date;
    }

    /**
     * The icon, edit, history and agree branches all read mBean, which is set only once the order
     * detail has loaded, so a tap before that does nothing.
     */
    @OnClick({com.lb.utils.R.id.icon, R.id.toolbar_right, R.id.history, R.id.id_agree_btn})
    public void onClick(View view) {
        if (mBean == null) {
            return;
        }
        switch (view.getId()) {
            case com.lb.utils.R.id.icon:
                Bundle bundle = new Bundle();
                bundle.putString("uid",mBean.getData().getUid());
                gotoActivity(bundle,HelperUserInfoActivity.class);
                break;
            case R.id.toolbar_right:
                //编辑参与订单页
                Bundle bun = new Bundle();
                // The detail is requested only after the fee response, so mOdfeeBean is already
                // set whenever this branch passes the mBean check.
                bun.putSerializable("item", mBean);
                bun.putSerializable("OdfeeBean",mOdfeeBean);
                gotoActivity(bun, EditAttachedHelperActivity.class);
                break;
            case R.id.history:
                //订单历史列表
                Bundle bun2 = new Bundle();
                bun2.putString("ygid", mBean.getData().getUid());
                bun2.putString("gzid", mBean.getData().getEmployer_id());
                bun2.putString("order_number",mBean.getData().getOrder_number());
                gotoActivity(bun2, HelperHistoryListActivity.class);
                break;
            case R.id.id_agree_btn:
                // With mAgreeAction still 0 (neither state matched), the tap has no effect.
                if (mAgreeAction==1){
                    // Both requests send the loaded order's id field, not mOrderId from the
                    // intent.
                    model.getAgree(mContext,mBean.getData().getId());
                }else  if (mAgreeAction==2){
                    model.helptopay(mBean.getData().getId());
                }


                break;

        }
    }

    /**
     * 编辑监听
     */
    ViewHolder.OnClickListener listener =  new ViewHolder.OnClickListener() {
        @Override
        public void onClick(View itemView, final int pos) {


            // Confirming deletes the row at pos from the local list only; no request is sent to
            // the model here.
            final MaterialDialogNormal dialog = new MaterialDialogNormal(mContext);//提示框
            dialog.setTitle("提示");
            dialog.setMessage("您确定要删除这条行程吗？");
            dialog.setPositiveButton("确定", new DialogWithTitle.OnClickListener() {
                @Override
                public void click(DialogBase dialog, View v) {
                    // pos was captured when the row was bound. Removing from mData and notifying
                    // the adapter moves later rows up by one.
                    mData.remove(pos);
                    mAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
            dialog.setNegativeButton("取消", new DialogWithTitle.OnClickListener() {
                @Override
                public void click(DialogBase dialog, View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    };

    @Override
    public void onLoadComplete(Object object) {
        // First response of the chain: storing the fee options and only then asking for the order
        // detail keeps the two requests strictly ordered.
        if (object instanceof OdfeeBean) {
            //费用承担返回,再次向后台请求数据
            mOdfeeBean = (OdfeeBean) object;
            model.getJointOrderInfo(mContext, mOrderId);
        } else if (object instanceof HelperAttachedInfoBean) {
            //订单详情数据返回
            mBean = (HelperAttachedInfoBean) object;
            // The avatar path is appended to a fixed image-host prefix. Picasso shows the avatar
            // drawable while loading and on failure, and rounds the result with
            // RoundTransformation.
            String img = mBean.getData().getYg_avatar().toString();
            Picasso.with(mContext)
                    .load("http://imgcache.example" + img)
                    .placeholder(R.mipmap.avator)
                    .error(R.mipmap.avator)
                    .transform(new RoundTransformation(360))
                    .into(mIcon);
            mIcon.setBackgroundResource(R.drawable.common_pic_bg);
            //结伴列表数据绑定
            mTitle.setText(mBean.getData().getTitle());//标题
            mRemark.setText(mBean.getData().getRemark());//备注
            mTvVolunteer.setText(mBean.getData().getVolunteer());
            mTvVolunteers.setText(mBean.getData().getVolunteer());//义工昵称
            //行程
            mStartTime.setText(DateUtil.timeStamp2Date(mBean.getData().getStart_time()));
            mEndTime.setText(DateUtil.timeStamp2Date(mBean.getData().getEnd_time()));
            //费用承担
            if (StringUtil.isListNotEmpty(mBean.getData().getFee_item())) {
                // Only indices 0 to 3 map to mTv1 to mTv4. A fifth or later fee item falls through
                // the switch, and with fewer items the remaining TextViews keep their layout text.
                mOdfeeList.addAll(mBean.getData().getFee_item());
                for (int i = 0; i < mOdfeeList.size(); i++) {
                    switch (i) {
                        case 0:
                            mTv1.setText(mOdfeeList.get(i).getTitle());
                            break;
                        case 1:
                            mTv2.setText(mOdfeeList.get(i).getTitle());
                            break;
                        case 2:
                            mTv3.setText(mOdfeeList.get(i).getTitle());
                            break;
                        case 3:
                            mTv4.setText(mOdfeeList.get(i).getTitle());
                            break;

                    }
                }
            }
            //保险承担
            mInsureType = mBean.getData().getInsure_pay_type();
            // convert later splits these converted strings on dashes and a space, so the output of
            // timeStamp2Date must keep that shape.
            if (mBean.getData().getHelpStroke() != null) {
                for (int i = 0; i < mBean.getData().getHelpStroke().size(); i++) {
                    String start = mBean.getData().getHelpStroke().get(i).getSt_time();
                    String end = mBean.getData().getHelpStroke().get(i).getOver_time();
                    String content = mBean.getData().getHelpStroke().get(i).getStroke_name();
                    TripBean tripBean = new TripBean(DateUtil.timeStamp2Date(start), DateUtil.timeStamp2Date(end), content);
                    mData.add(tripBean);
                }
            }

            // is_agree "0" takes priority over order_status "2". If neither matches, the button
            // keeps its layout text and mAgreeAction stays as it was.
            if (mBean.getData().getIs_agree().equals("0")) {
                mAgreeBtn.setText("同意");
                 mAgreeAction = 1;
            } else if (mBean.getData().getOrder_status().equals("2")) {
                mAgreeBtn.setText("选择TA");
                mAgreeAction = 2;
            }
            // One refresh after all trips are appended redraws the list with the new rows.
            mAdapter.notifyDataSetChanged();
        } else if (object instanceof HttpSuccessModel) {
            // Status 404 shows the server's info text. Any other status counts as a successful
            // agree, which relabels the button and hides the right toolbar action.
            HttpSuccessModel model = (HttpSuccessModel) object;
            if (model.getStatus()==404){
                Toast.show(mContext,model.getInfo());
            }else {
                mAgreeBtn.setText("同意成功，等待义工确认订单");
                Toast.show(mContext,"同意成功，等待义工确认订单");
                setVisibleRight(false);
            }

        } else if (object instanceof HttpEmployerSuccessModel) {
            // Any status other than 404 means the order has started. The edit action and the agree
            // button are both hidden, so no further agree or pay tap is possible.
            HttpEmployerSuccessModel model = (HttpEmployerSuccessModel) object;
            if (model.getStatus()==404){
                Toast.show(mContext,model.getInfo());
            }else {
                Toast.show(mContext,"订单已开始");
                setVisibleRight(false);
                mAgreeBtn.setVisibility(View.GONE);
            }

        }

    }

    /**
     * The two-argument callback is left empty; every result this screen handles comes through the
     * one-argument form above.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
