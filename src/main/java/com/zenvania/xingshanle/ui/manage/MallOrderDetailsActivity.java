/*
 * Shows one mall order: it reads an "id" extra, asks MallModel for that order's details, and fills
 * the injected views and the item list when the model calls back onLoadComplete. The item list
 * reads mData, which onLoadComplete fills before notifying the adapter. The order's numeric status
 * picks the text, visibility and click listener of the two action views. Those listeners replace
 * the injected ones that forward to onClick, which does nothing for either id.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.mall.MallOrderDetailsBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

public class MallOrderDetailsActivity extends BaseActivity implements ILoadPVListener {
    private Context mContext;
    private MallModel mModel;
    /**
     * Holds the loaded details; the status click listeners read the order id from it when tapped,
     * not when set.
     */
    private MallOrderDetailsBean mBean;
    /**
     * Stays null when the intent has no extras, and details is still called with it.
     */
    private String mId;
    @InjectView(R.id.id_name_tv)
    TextView mNameTv;                       //姓名
    @InjectView(R.id.id_phone_tv)
    TextView mPhoneTv;                      //电话
    @InjectView(R.id.id_intro_tv)
    TextView mIntroTv;                      //地址
    @InjectView(R.id.id_addr)
    LinearLayout mAddr;
    @InjectView(R.id.id_itemLv)
    ListViewForScrollView mItemLv;          //商品名称及数量价格
    @InjectView(R.id.id_state1_tv)
    TextView mState1Tv;                   //action   取消订单/查看物流   评价
    @InjectView(R.id.id_state2_tv)
    TextView mState2Tv;                   //action   付款/确认收货   评价
    @InjectView(R.id.id_store_tv)
    TextView mStoreTv;                       //店铺名称
    @InjectView(R.id.price)
    TextView mPrice;                                //金额
    @InjectView(R.id.kd_price)
    TextView mKdPrice;                              //快递费用
    @InjectView(R.id.total_price)
    TextView mTotalPrice;                            //合计
    @InjectView(R.id.id_order_num)
    TextView mOrderNum;                         //订单编号
    @InjectView(R.id.id_creat_time)
    TextView mCreatTime;                       //创建时间
    @InjectView(R.id.id_pay_time)
    TextView mPayTime;                          // 支付时间
    @InjectView(R.id.id_deliver_tiem)
    TextView mDeliverTiem;                      //发货时间
    private BaseCommonAdapter<MallOrderDetailsBean.DataBean.ShopOrderItemsBean> mAdapter;
    /**
     * The adapter reads this list directly, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MallOrderDetailsBean.DataBean.ShopOrderItemsBean> mData = new ArrayList<>();

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setTitle("订单详情");
        setContentView(R.layout.activity_order_details);
        mContext = this;
        // The activity is both the context and the listener, so results come back through
        // onLoadComplete.
        mModel = new MallModel(this, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");
        }

        // Each row binds one ordered item from mData into the layout_item_order_item layout.
        mAdapter = new BaseCommonAdapter<MallOrderDetailsBean.DataBean.ShopOrderItemsBean>(mContext, mData, R.layout.layout_item_order_item) {
            @Override
            public void convert(ViewHolder mHolder, MallOrderDetailsBean.DataBean.ShopOrderItemsBean item, int position) {
                // The image URL is a fixed host prefix joined with the item's image path.
                mHolder.setImageUrl(mContext, R.id.id_commodity, "http://imgcache.mall.example" + item.getImage_path());
                mHolder.setText(R.id.id_name_tv, item.getTitle());
                // Rows show the discount price after a "￥" sign and the quantity after an "X".
                mHolder.setText(R.id.id_price_tv, "￥" + item.getDiscount_price());
                mHolder.setText(R.id.id_num_tv, "X" + item.getTotal());
            }
        };
        mItemLv.setAdapter(mAdapter);
        // mAdapter is set before the request, as onLoadComplete calls notifyDataSetChanged on it.
        mModel.details(mId);
    }

    /**
     * Both cases are empty, so a tap reaching here does nothing; statuses 1 and 3 to 7 install
     * listeners that replace the forwarding ones.
     */
    @OnClick({R.id.id_state1_tv,R.id.id_state2_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_state1_tv:
                break;

            case R.id.id_state2_tv:
                break;
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        // Any other callback object is ignored, leaving the views as laid out.
        if (object instanceof MallOrderDetailsBean) {
            mBean = (MallOrderDetailsBean) object;
            if (mBean != null) {
                // Items are appended without clearing, so a second delivery of the details lists
                // them twice.
                mData.addAll(mBean.getData().getShopOrderItems());
                // Each value is read through toString, so each of these getters must return a
                // non-null value.
                mNameTv.setText(mBean.getData().getReal_name().toString());
                mPhoneTv.setText(mBean.getData().getMobile().toString());
                mIntroTv.setText(mBean.getData().getAddress().toString());
                mStoreTv.setText(mBean.getData().getStores_title().toString());
                // mPrice shows the paid price and mTotalPrice the total price, each as the raw
                // value's text.
                mPrice.setText(mBean.getData().getPaid_price().toString());
                mTotalPrice.setText(mBean.getData().getTotal_price().toString());
                mOrderNum.setText(mBean.getData().getOrder_number().toString());
                // The add time is passed as text to DateUtil to be shown with seconds.
                mCreatTime.setText(DateUtil.timeStamp2DateWithSeconds(mBean.getData().getAdd_time().toString()));
                mPayTime.setText("支付时间");
                mDeliverTiem.setText("发货时间");
                // Runs after addAll so the list shows the new items.
                mAdapter.notifyDataSetChanged();
                // Status must be decimal text, or parseInt throws NumberFormatException. A status
                // with no matching case leaves the action views as they were.
                int state=Integer.parseInt(mBean.getData().getStatus());
                // The first view is the left action and the second the right; each case sets both
                // views' visibility before the labels.
                switch (state){
                    // Status 1 shows cancel and pay. Both listeners only toast the order id with
                    // the action name.
                    case 1:// cancel , pay
                        mState1Tv.setVisibility(View.VISIBLE);
                        mState2Tv.setVisibility(View.VISIBLE);
                        mState1Tv.setText("取消订单");
                        mState2Tv.setText("    付款    ");
                        mState1Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.show(mContext, mBean.getData().getId() + "取消订单");
                            }
                        });
                        mState2Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.show(mContext, mBean.getData().getId() + "付款");
                            }
                        });
                        break;
                    // Status 2 shows only the second view, as a waiting-for-shipment label with no
                    // listener of its own.
                    case 2:// none , tip
                        mState1Tv.setVisibility(View.GONE);
                        mState2Tv.setVisibility(View.VISIBLE);
                        // The second view keeps the listener it already had, the injected one
                        // forwarding to the empty onClick unless an earlier load replaced it.
                        mState2Tv.setText("  待发货  ");
                        break;
                    // Status 3 shows view logistics and confirm receipt, each toasting the order
                    // id.
                    case 3:// logistics , confirm
                        mState1Tv.setVisibility(View.VISIBLE);
                        mState2Tv.setVisibility(View.VISIBLE);
                        mState1Tv.setText("查看物流");
                        mState2Tv.setText("确认收货");
                        mState1Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.show(mContext, mBean.getData().getId() + "查看物流");
                            }
                        });
                        mState2Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.show(mContext, mBean.getData().getId() + "确认收货");
                            }
                        });
                        break;
                    // Statuses 4 to 7 hide the first view and give the second view a label and a
                    // toast listener.
                    case 4:
                        mState1Tv.setVisibility(View.GONE);
                        mState2Tv.setVisibility(View.VISIBLE);
                        mState2Tv.setText("   评价   ");
                        mState2Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.show(mContext, mBean.getData().getId() + "评价");
                            }
                        });
                        break;
                    // Same as status 4 apart from the label's padding.
                    case 5:
                        mState1Tv.setVisibility(View.GONE);
                        mState2Tv.setVisibility(View.VISIBLE);
                        mState2Tv.setText("    评价    ");
                        mState2Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.show(mContext, mBean.getData().getId() + "评价");
                            }
                        });
                        break;
                    // Status 6 labels the second view as refund in progress and toasts that text
                    // after the order id.
                    case 6:
                        mState1Tv.setVisibility(View.GONE);
                        mState2Tv.setVisibility(View.VISIBLE);
                        mState2Tv.setText(" 退款中 ");
                        mState2Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.show(mContext, mBean.getData().getId() + "退款中");
                            }
                        });
                        break;
                    // Same as status 5: a padded review label and a toast of the order id with the
                    // review text.
                    case 7:
                        mState1Tv.setVisibility(View.GONE);
                        mState2Tv.setVisibility(View.VISIBLE);
                        mState2Tv.setText("    评价    ");
                        mState2Tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.show(mContext, mBean.getData().getId() + "评价");
                            }
                        });
                        break;
                }
            }
        }
    }

    /**
     * The two-argument callback does nothing here.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
