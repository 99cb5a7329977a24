/*
 * 订单详情：shows one helper order, loaded in two steps, and lets the user open it for editing. On
 * create, the right toolbar button is hidden, the order id is read from the intent and the fee
 * list is requested. When the fee result arrives it is kept, and only then are the order details
 * requested. The details result fills the header fields, four fee titles, the insurance payer and
 * the journey list, then decides whether editing is offered. Both results are passed on to
 * EditHelperActivity.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.helper.FeeId;
import com.zenvania.xingshanle.bean.helper.OdfeeBean;
import com.zenvania.xingshanle.bean.helper.OrderDetailisBean;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.ParseJsonUtils;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.utils.RoundTransformation;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import xingshanle.juai.com.xingshanle.R;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements ILoadPVListener {
    private Context mContext;
    private HelperModel model;
    @InjectView(com.lb.utils.R.id.icon)
    ImageView mIcon;
    @InjectView(R.id.title_tv)
    TextView mTitle;
    @InjectView(R.id.tv_mployer)
    TextView mTvEmployer;
    @InjectView(R.id.id_tiltle_starttime_tv)
    TextView mStartTime;
    @InjectView(R.id.id_tiltle_endtime_tv)
    TextView mEndTime;
    @InjectView(R.id.title_remark)
    TextView mRemark;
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
    @InjectView(R.id.toolbar_right)
    TextView mRightTv;

    String mOrderId = "";
    private OdfeeBean mOdfeeBean = null;
    private OrderDetailisBean mDetailisBean = null;
    /**
     * Indexed by the insurance pay type minus one: type 1 shows "AA制", type 2 shows "雇主出". Any
     * other value throws ArrayIndexOutOfBoundsException in onLoadComplete.
     */
    String[] mStr = {"AA制", "雇主出"};

    /**
     * Backing list for the journey ListView. mAdapter reads it directly, so changes need
     * notifyDataSetChanged.
     */
    private ArrayList<OrderDetailisBean.DataBean.HelpStrokeBean> mData = new ArrayList<>();
    private BaseCommonAdapter<OrderDetailisBean.DataBean.HelpStrokeBean> mAdapter = null;
    /**
     * Index of the row removed when a HttpSuccessModel result arrives.
     */
    private int mDeletePosition = 0;
    JSONArray array = new JSONArray();

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_helper_order_detail);
        setTitle("订单详情");
        mContext = this;
        // Kept hidden until the details result decides whether editing is allowed.
        mRightTv.setVisibility(View.INVISIBLE);
        // getExtras() must return a bundle here, so the caller has to start this activity with an
        // "OrderId" extra.
        mOrderId = getIntent().getExtras().getString("OrderId");
        setVisibleRight(true);
        model = new HelperModel(this, this);
        // Fees are requested first; the order-details request is sent from onLoadComplete once the
        // fee bean arrives.
        model.getOdfee();
        // Each journey row shows month, day and hour:minute for both its start and end timestamps,
        // plus the stroke name.
        mAdapter = new BaseCommonAdapter<OrderDetailisBean.DataBean.HelpStrokeBean>(mContext, mData, R.layout.layout_jour_item) {

            @Override
            public void convert(ViewHolder mHolder, OrderDetailisBean.DataBean.HelpStrokeBean item, final int position) {
                mHolder.setText(R.id.id_start_month_tv, getDate(item.getSt_time(), "month") + "月");
                mHolder.setText(R.id.id_start_day_tv, getDate(item.getSt_time(), "day") + "日");
                mHolder.setText(R.id.id_start_time_tv, getDate(item.getSt_time(), "hour"));
                mHolder.setText(R.id.id_end_month_tv, getDate(item.getOver_time(), "month") + "月");
                mHolder.setText(R.id.id_end_day_tv, getDate(item.getOver_time(), "day") + "日");
                mHolder.setText(R.id.id_end_time_tv, getDate(item.getOver_time(), "hour"));
                mHolder.setText(R.id.id_up_content_tv, item.getStroke_name());
            }
        };
        mResultLv.setAdapter(mAdapter);

    }

    /**
     * Formats the timestamp with DateUtil, then picks one piece. Month is the second "-"-separated
     * part, day is characters 8–10 and hour:minute is characters 11–15. The formatted string must
     * therefore be at least 16 characters long, or substring throws. An unknown type returns the
     * whole formatted string.
     */
    private String getDate(String date, String type) {
        String date1 = DateUtil.timeStamp2Date(date, "");
        String[] spStr = date1.split("-");
        if (type.equals("year")) {
            date1 = spStr[0];
        } else if (type.equals("month")) {
            date1 = spStr[1];
        } else if (type.equals("day")) {
            date1 = date1.substring(8, 11);
        } else if (type.equals("hour"))//时:分
        {
            date1 = date1.substring(11, 16);
        }
        return date1;

    }

    @OnClick({R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            // Passes both loaded beans to the edit screen; either is still null if its result has
            // not arrived yet.
            case R.id.toolbar_right:
                Bundle bundle = new Bundle();
                bundle.putSerializable("OdfeeBean", mOdfeeBean);
                bundle.putSerializable("DetailisBean", mDetailisBean);
                gotoActivity(bundle, EditHelperActivity.class);
                break;
        }
    }


    @Override
    public void onLoadComplete(Object object) {
        // A fee result triggers the details request, which chains the two loads.
        if (object instanceof OdfeeBean) {
            mOdfeeBean = (OdfeeBean) object;
            model.getOrderDetails(mOrderId);
        }
//        解析数据
        if (object instanceof OrderDetailisBean) {
            try {
                mDetailisBean = (OrderDetailisBean) object;
                // A details result without data leaves the screen as it is and the right button
                // hidden.
                if (mDetailisBean.getData() != null) {
                    String head = (String) PreferencesUtil.get(mContext, "headicon", "");
                    // The avatar path stored under "headicon" is appended to the image host and
                    // loaded with the logo as placeholder and error image. The image is cropped
                    // round with RoundTransformation(360).
                    Picasso.with(mContext).load("http://imgcache.example" + head).placeholder(R.mipmap.logo).error(R.mipmap.logo).transform(new RoundTransformation(360)).into(mIcon);
                    mIcon.setBackgroundResource(R.drawable.common_pic_bg);
                    mStartTime.setText(DateUtil.timeStamp2Date(mDetailisBean.getData().getStart_time()));
                    mEndTime.setText(DateUtil.timeStamp2Date(mDetailisBean.getData().getEnd_time()));
                    mTvEmployer.setText(mDetailisBean.getData().getEmployer());
                    mRemark.setText(mDetailisBean.getData().getRemark());
                    mTitle.setText(mDetailisBean.getData().getTitle());

                    // parseInt throws NumberFormatException for a non-numeric value, which the
                    // JSONException handler below does not catch.
                    int mInsureType = Integer.parseInt(mDetailisBean.getData().getInsure_pay_type());

                    String strJson = mDetailisBean.getData().getFee_ids();
                    // fee_ids holds a JSON array; each element is read as a string and mapped to a
                    // FeeId by ParseJsonUtils.
                    JSONArray array = new JSONArray(strJson);
                    ArrayList<FeeId> mFeeIds = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        FeeId mFeeId = ParseJsonUtils.getBean(array.optString(i), FeeId.class);
                        mFeeIds.add(mFeeId);
                    }
                    // Requires at least four fee entries, or get throws IndexOutOfBoundsException;
                    // entries past the fourth are not shown.
                    mTv1.setText(mFeeIds.get(0).getTitle());
                    mTv2.setText(mFeeIds.get(1).getTitle());
                    mTv3.setText(mFeeIds.get(2).getTitle());
                    mTv4.setText(mFeeIds.get(3).getTitle());
                    mTv5.setText(mStr[mInsureType - 1]);

                    if (StringUtil.isListNotEmpty(mDetailisBean.getData().getHelpStroke())) {
                        // Rows are appended, not replaced, so a second details result would list
                        // the journeys twice.
                        mData.addAll(mDetailisBean.getData().getHelpStroke());
                        mAdapter.notifyDataSetChanged();
                    }
                    int mAcceptNum = Integer.parseInt(mDetailisBean.getData().getAccept_num());
                    boolean notStarted = DateUtil.isNotStarted(mDetailisBean.getData().getStart_time());
                    // The check at 248 runs after this one and sets the final visibility. For
                    // example, accept_num 0 shows the button and accept_num 3 hides it, whatever
                    // the start time.
                    if (!notStarted && mAcceptNum != 0) {
                        mRightTv.setVisibility(View.INVISIBLE);
                    } else
                        mRightTv.setVisibility(View.VISIBLE);
                    if (mAcceptNum > 0) {
                        mRightTv.setVisibility(View.INVISIBLE);
                    } else mRightTv.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A success result removes the row at mDeletePosition from the list and redraws it.
        if (object instanceof HttpSuccessModel) {
            mData.remove(mDeletePosition);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The two-argument callback is left empty; this screen handles only single-object results.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

}
