/*
 * Lets the user edit an existing help order. The form is filled from an order bean and a fee bean
 * passed as serialized intent extras; the user can change the times, four fee choices, the
 * insurance payment mode and the list of journey strokes, and the result is submitted through
 * HelperModel.edit. Fee selections are kept as JSON objects in map, keyed by fee category id. The
 * map is seeded from the order's fee_ids, each picker choice overwrites its category, and on
 * submit the map values become the fee JSON array. Strokes live in mData, are shown by an adapter,
 * and are added or replaced through AddtravelActivity results. A HttpSuccessModel reply closes
 * this screen and the open order-details screen, then reopens details for the same order id.
 */
package com.zenvania.xingshanle.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.zenvania.xingshanle.bean.helper.FeeId;
import com.zenvania.xingshanle.bean.helper.OdfeeBean;
import com.zenvania.xingshanle.bean.helper.OrderDetailisBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.ParseJsonUtils;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.utils.RoundTransformation;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xingshanle.juai.com.xingshanle.R;

/**
 * Implements ILoadPVListener because HelperModel is created with this activity as its listener, so
 * edit results come back through onLoadComplete.
 */
public class EditHelperActivity extends BaseActivity implements ILoadPVListener {
    private Activity mContext;
    @InjectView(R.id.title_ed)
    EditText mEdTitle;
    @InjectView(R.id.tv_mployer)
    TextView mTvEmployer;
    @InjectView(R.id.id_tiltle_starttime_tv)
    TextView mStartTime;
    @InjectView(R.id.id_tiltle_endtime_tv)
    TextView mEndTime;
    @InjectView(R.id.title_remark)
    EditText mTvRemark;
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
    @InjectView(com.lb.utils.R.id.icon)
    ImageView mIcon;

    /**
     * Rebuilt on every tap of a time view, so its callback always writes into the view that was
     * tapped.
     */
    private TimePickerDialog mDialogAll;
    /**
     * A 1-based code for the position of an insurance label in mStr. It starts as "1", is replaced
     * by the order's insure_pay_type and by the insurance picker, and is sent unchanged on submit.
     */
    private String mInsureType = "1";
    private HelperModel model = null;
    /**
     * Fee categories; category positions 0 to 3 in getData() match tv1 to tv4.
     */
    private OdfeeBean mOdfeeBean = null;
    private OrderDetailisBean mDetailisBean = null;
    /**
     * Journey strokes shown by mAdapter and submitted as parallel arrays; the adapter shares this
     * list, so it is mutated in place and then notifyDataSetChanged is called.
     */
    private ArrayList<OrderDetailisBean.DataBean.HelpStrokeBean> mData = new ArrayList<OrderDetailisBean.DataBean.HelpStrokeBean>();
    private BaseCommonAdapter<OrderDetailisBean.DataBean.HelpStrokeBean> mAdapter = null;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_helper);
        setTitle("修改任务");
        mContext = this;
        model = new HelperModel(this, this);

        // Expects the extras "OdfeeBean" and "DetailisBean", as read below.
        Bundle bundle = getIntent().getExtras();
        try {
            // The stored avatar path is appended to a fixed image host and loaded into mIcon
            // through a RoundTransformation, with the logo as placeholder and error image.
            String head = (String) PreferencesUtil.get(mContext, "headicon", "");
            Picasso.with(mContext)
                    .load("http://imgcache.example" + head)
                    .placeholder(R.mipmap.logo)
                    .error(R.mipmap.logo)
                    .transform(new RoundTransformation(360))
                    .into(mIcon);
            mOdfeeBean = (OdfeeBean) bundle.getSerializable("OdfeeBean");
            mDetailisBean = (OrderDetailisBean) bundle.getSerializable("DetailisBean");

            mStartTime.setText(DateUtil.timeStamp2Date(mDetailisBean.getData().getStart_time()));
            mEndTime.setText(DateUtil.timeStamp2Date(mDetailisBean.getData().getEnd_time()));
            mTvEmployer.setText(mDetailisBean.getData().getEmployer());
            mTvRemark.setText(mDetailisBean.getData().getRemark());
            mEdTitle.setText(mDetailisBean.getData().getTitle());

            // Must hold a number from 1 to mStr.length, because it is parsed and used as a 1-based
            // index below.
            mInsureType = mDetailisBean.getData().getInsure_pay_type();


            // fee_ids is a JSON array string. Each element is read twice: once as a FeeId for its
            // title and pid, and once as the raw JSONObject stored in map under that pid.
            // Categories the user leaves alone are therefore resubmitted exactly as received. The
            // field array is replaced by this parsed array.
            String strJson = mDetailisBean.getData().getFee_ids();

            array = new JSONArray(strJson);
            ArrayList<FeeId> mFeeIds = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                FeeId mFeeId = ParseJsonUtils.getBean(array.optString(i), FeeId.class);
                JSONObject obj = array.optJSONObject(i);
                map.put(mFeeId.getPid(), obj);
                mFeeIds.add(mFeeId);
            }
            // Labels are filled only when at least four fees exist, and only from the first four
            // in array order. For tv5, an insure type of "2" gives index 2, so mStr[1], the second
            // label, is shown.
            if (mFeeIds.size() >= 4) {
                mTv1.setText(mFeeIds.get(0).getTitle());
                mTv2.setText(mFeeIds.get(1).getTitle());
                mTv3.setText(mFeeIds.get(2).getTitle());
                mTv4.setText(mFeeIds.get(3).getTitle());
                int index = Integer.parseInt(mInsureType);
                mTv5.setText(mStr[index - 1]);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each row uses layout_jour_item. The edit icon is made visible and wired to listener with
        // the row position, which reopens that stroke in AddtravelActivity.
        mAdapter = new BaseCommonAdapter<OrderDetailisBean.DataBean.HelpStrokeBean>(mContext, mData, R.layout.layout_jour_item) {
            @Override
            public void convert(ViewHolder mHolder, OrderDetailisBean.DataBean.HelpStrokeBean item, int position) {
                mHolder.setVisibility(R.id.id_edit_img, View.VISIBLE);
                mHolder.setOnClickListener(R.id.id_edit_img, position, listener);
                // Month, day and hour are cut separately from the stroke's start and end
                // timestamps by getDate.
                mHolder.setText(R.id.id_start_month_tv, getDate(item.getSt_time(), "month") + "月");
                mHolder.setText(R.id.id_start_day_tv, getDate(item.getSt_time(), "day") + "日");
                mHolder.setText(R.id.id_start_time_tv, getDate(item.getSt_time(), "hour"));
                mHolder.setText(R.id.id_end_month_tv, getDate(item.getOver_time(), "month") + "月");
                mHolder.setText(R.id.id_end_day_tv, getDate(item.getOver_time(), "day") + "日");
                mHolder.setText(R.id.id_end_time_tv, getDate(item.getOver_time(), "hour"));
                mHolder.setText(R.id.id_up_content_tv, item.getStroke_name());
                mHolder.setOnClickListener(R.id.id_edit_img, position, listener);
            }
        };
        mResultLv.setAdapter(mAdapter);
        // Strokes are copied into the adapter's own list after it is attached, and
        // notifyDataSetChanged redraws the rows.
        if (StringUtil.isListNotEmpty(mDetailisBean.getData().getHelpStroke())) {
            mData.addAll(mDetailisBean.getData().getHelpStroke());

        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Converts the timestamp with DateUtil.timeStamp2Date(date, "") and slices the text, which is
     * expected in the form yyyy-MM-dd HH:mm. Year and month are the first and second
     * dash-separated fields. Day takes characters 8 to 10, which are the two day digits plus the
     * next character. Hour takes characters 11 to 15, which is HH:mm. Any other type returns the
     * whole converted text.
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
        } else if (type.equals("hour")) {
            date1 = date1.substring(11, 16);
        }
        return date1;
    }

    /**
     * mType 4 selects insurance mode; 0 to 3 select a fee category, used as an index into
     * mOdfeeBean.getData(). The picker opens with offset 2 and the second option preselected.
     */
    private void onOptionPicker(final int mType, final String[] options, final TextView tv) {
        OptionPicker picker = new OptionPicker(mContext, options);
        picker.setOffset(2);
        picker.setSelectedIndex(1);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                if (mType == 4) {
                    // Stores the picked position as a 1-based code, so the second option gives
                    // "2".
                    mInsureType = String.valueOf(getSelectedIndex(options, option) + 1);
                } else {
                    int index = getSelectedIndex(options, option);
                    tv.setText(option);
                    try {
                        // Builds the same pid, ptitle, id and title shape as the fee_ids elements,
                        // from category mType and its picked item. map.put replaces that
                        // category's entry, so only the last choice per category is submitted. The
                        // object is also appended to array.
                        JSONObject object = new JSONObject();
                        object.put("pid", mOdfeeBean.getData().get(mType).getId());
                        object.put("ptitle", mOdfeeBean.getData().get(mType).getTitle());
                        object.put("id", mOdfeeBean.getData().get(mType).getItem().get(index)
                                .getId());
                        object.put("title", mOdfeeBean.getData().get(mType).getItem().get(index)
                                .getTitle());
                        array.put(object);
                        map.put(mOdfeeBean.getData().get(mType).getId(), object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for both branches, so the tapped view always shows the picked label.
                tv.setText(option);
            }
        });
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.show();
    }

    /**
     * Returns the last option equal to picked, or 0 when nothing matches. With duplicate titles,
     * the later one wins.
     */
    private int getSelectedIndex(String[] options, String picked) {
        int index = 0;
        for (int i = 0; i < options.length; i++) {
            if (picked.equals(options[i])) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Insurance labels. Position plus one is the code kept in mInsureType.
     */
    String[] mStr = new String[]{"AA制", "雇主出"};

    /**
     * Opens the picker in insurance mode and writes the chosen label into view.
     */
    public void onOptionCostInsurance(final TextView view) {
        onOptionPicker(4, mStr, view);
    }

    /**
     * Collects the item titles of category mType in order, so a picked position maps back to the
     * same item in onOptionPicker. Nothing opens when the fee bean, its category list or that
     * category's items are null or empty; get(mType) requires mType to be within the category
     * list.
     */
    private void onOptionListCost(int mType, TextView view) {
        if (StringUtil.isObjectNotNull(mOdfeeBean) && StringUtil.isListNotEmpty(mOdfeeBean.getData()) && StringUtil.isListNotEmpty(mOdfeeBean.getData().get(mType).getItem())) {
            int lenght = mOdfeeBean.getData().get(mType).getItem().size();
            String mStr[] = new String[lenght];
            for (int i = 0; i < lenght; i++) {
                mStr[i] = mOdfeeBean.getData().get(mType).getItem().get(i).getTitle();
            }
            onOptionPicker(mType, mStr, view);
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        // Only a HttpSuccessModel counts as success. The details screen is finished and started
        // again, so it reloads the edited order by id.
        if (object instanceof HttpSuccessModel) {
            finish();
            AppManager.getAppManager().finishActivity(OrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("OrderId", mDetailisBean.getData().getId());
            gotoActivity(bundle, OrderDetailsActivity.class);
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    /**
     * Holds the fee_ids parsed at startup plus every fee choice appended by the picker.
     */
    JSONArray array = new JSONArray();

    /**
     * A single handler for every bound clickable view, dispatched by view id.
     */
    @OnClick({R.id.commit, R.id.id_tiltle_starttime_tv, R.id.id_tiltle_endtime_tv, R.id.id_add_journey_btn, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Strokes become four parallel arrays, so index i in each array describes the same
                // stroke.
                String mOrderId = mDetailisBean.getData().getId();
                String[] stroke_name = new String[mData.size()];
                String[] st_tiem = new String[mData.size()];
                String[] over_time = new String[mData.size()];
                String[] stroke_id = new String[mData.size()];

                for (int i = 0; i < mData.size(); i++) {
                    stroke_name[i] = mData.get(i).getStroke_name();
                    st_tiem[i]     = mData.get(i).getSt_time();
                    over_time[i]   = mData.get(i).getOver_time();
                    stroke_id[i]   = mData.get(i).getId();
                }
                // Checks run in this order: title, remark, strokes, start time, end time. The
                // first failure shows a toast and breaks out without calling the model.
                String mTitle = mEdTitle.getText().toString().trim();
                if(StringUtil.isEmpty(mTitle)){
                    Toast.show(mContext,"需求内容不能为空");
                    break;
                }
                String mRemark =mTvRemark.getText().toString().trim();
                if(StringUtil.isEmpty(mRemark)){
                    Toast.show(mContext,"描述内容不能为空");
                    break;
                }

                if(StringUtil.isListEmpty(mData)){
                    Toast.show(mContext,"行程内容不能为空");
                    break;
                }

                String startTime = mStartTime.getText().toString().trim();
                if(StringUtil.isEmpty(startTime)){
                    Toast.show(mContext,"请选择开始时间");
                    break;
                }
                String endTime = mEndTime.getText().toString().trim();
                if(StringUtil.isEmpty(endTime)){
                    Toast.show(mContext,"请选择结束时间");
                    break;
                }
                // The submitted fee array is built from the map values in HashMap order, one
                // object per category pid.
                JSONArray mDataArray = new JSONArray();
                for (String key:map.keySet()){
                    mDataArray.put(map.get(key));
                }
                // The result arrives asynchronously in onLoadComplete.
                model.edit(mContext,mOrderId,mTitle,startTime,endTime,mRemark,stroke_name,st_tiem,over_time,mDataArray.toString(),mInsureType,stroke_id);
                break;
            case R.id.tv1:
                onOptionListCost(0, mTv1);
                break;
            case R.id.tv2:
                onOptionListCost(1, mTv2);
                break;
            case R.id.id_tiltle_starttime_tv:
                // The dialog must be rebuilt for this view before show, because mDialogAll's
                // callback writes into the view it was built with.
                onYearMonthDayPicker(mStartTime);
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.id_tiltle_endtime_tv:
                onYearMonthDayPicker(mEndTime);
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv3:
                onOptionListCost(2, mTv3);
                break;
            case R.id.tv4:
                onOptionListCost(3, mTv4);
                break;
            case R.id.id_add_journey_btn:
                // Request code 11 means a new stroke; onActivityResult appends it.
                gotoActivityForResult(AddtravelActivity.class, 11);
                break;
        }
    }

    /**
     * The dialog shows full date and time wheels, and the earliest selectable moment is the time
     * it is built. The picked time is written into tv as yyyy-MM-dd HH:mm, and that text is what
     * submit sends as the start or end time.
     */
    private void onYearMonthDayPicker(final TextView tv) {
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date d = new Date(millseconds);
                        String text = sf.format(d);
                        tv.setText(text);
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.theme_color))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(com.jzxiang.pickerview.R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_black))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * One fee JSON object per category pid. A later put for the same pid overwrites the earlier
     * one.
     */
    Map<String, JSONObject> map = new HashMap<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both AddtravelActivity flows must return result code 11 with data. Request 10 replaces
        // an edited row and request 11 appends a new one.
        if (resultCode == 11 && data != null) {
            switch (requestCode) {
                case 10:
                    // The old row is removed at CurPosition, or at 0 when the extra is absent. The
                    // rebuilt bean is appended at the end and carries no id, so its stroke_id
                    // entry on submit comes from an id that was never set.
                    int mCurPostion = data.getIntExtra("CurPosition", 0);
                    mData.remove(mCurPostion);
                    String start = data.getStringExtra("startTime");
                    String end = data.getStringExtra("endTime");
                    String content = data.getStringExtra("content");
                    OrderDetailisBean.DataBean.HelpStrokeBean strokeBean = new OrderDetailisBean.DataBean.HelpStrokeBean();
                    strokeBean.setSt_time(start);
                    strokeBean.setOver_time(end);
                    strokeBean.setStroke_name(content);
                    mData.add(strokeBean);
                    mAdapter.notifyDataSetChanged();
                    break;
                case 11:
                    String startTime = data.getStringExtra("startTime");
                    String endTime = data.getStringExtra("endTime");
                    String strokeContent = data.getStringExtra("content");
                    OrderDetailisBean.DataBean.HelpStrokeBean helpStrokeBean = new OrderDetailisBean.DataBean.HelpStrokeBean();
                    helpStrokeBean.setSt_time(startTime);
                    helpStrokeBean.setOver_time(endTime);
                    helpStrokeBean.setStroke_name(strokeContent);
                    mData.add(helpStrokeBean);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Opens AddtravelActivity for the tapped row under request 10. The row's position is passed as
     * CurPosition so the result can replace that row.
     */
    ViewHolder.OnClickListener listener = new ViewHolder.OnClickListener() {
        @Override
        public void onClick(View itemView, int pos) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("item", mData.get(pos));
            bundle.putInt("CurPosition", pos);
            gotoActivityForResult(bundle, AddtravelActivity.class, 10);
        }
    };
}
