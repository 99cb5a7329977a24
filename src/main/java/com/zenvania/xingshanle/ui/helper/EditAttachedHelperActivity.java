/*
 * Lets the user edit an existing helper order. onActivityCreate reads the order and the fee
 * catalog from the intent extras, shows the avatar, times, remark, four fee choices and insurance
 * choice, and seeds the shared map of fee selections keyed by pid. Taps on the text views open a
 * date-time dialog or an option picker, and their callbacks write back into those views, into map
 * and into mInsureType. Commit checks the reason and times, turns map into a JSON array and sends
 * it through HelperModel.upTalk. A later onLoadComplete with a HttpSuccessModel closes this screen
 * and reopens the order details for the same id.
 */
package com.zenvania.xingshanle.ui.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.zenvania.xingshanle.bean.helper.FeeId;
import com.zenvania.xingshanle.bean.helper.HelperAttachedInfoBean;
import com.zenvania.xingshanle.bean.helper.OdfeeBean;
import com.zenvania.xingshanle.bean.helper.OrderDetailisBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.AppManager;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.ParseJsonUtils;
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
 * 修改助手订单
 */
public class EditAttachedHelperActivity extends BaseActivity implements ILoadPVListener {
    @InjectView(com.lb.utils.R.id.icon)
    ImageView mIcon;
    @InjectView(R.id.tv_remark)
    TextView mTvRemark;
    private TimePickerDialog mDialogAll;
    @InjectView(R.id.id_tiltle_starttime_tv)
    TextView mStarttimeTv;
    @InjectView(R.id.id_tiltle_endtime_tv)
    TextView mEndtimeTv;
    @InjectView(R.id.title_wherefore)
    EditText mWhereforeTv;
    /**
     * The order being edited, read from the "item" extra. Its id is sent on commit and used to
     * reopen the details screen.
     */
    HelperAttachedInfoBean mInfoBean = null;

    private Activity mContext;
    /**
     * Holds "1" or "2", read as an index into the field mStr minus one: "2" gives mStr[1].
     */
    private String mInsureType = "1";//保险 1:AA制 2：雇主出

    private HelperModel model = null;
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
    /**
     * Fee catalog from the "OdfeeBean" extra. getData().get(n) is the category behind fee text
     * view n+1.
     */
    private OdfeeBean mOdfeeBean = null;
    private OrderDetailisBean mDetailisBean = null;
    private ArrayList<OrderDetailisBean.DataBean.HelpStrokeBean> mData = new ArrayList<>();
    private BaseCommonAdapter<OrderDetailisBean.DataBean.HelpStrokeBean> mAdapter = null;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_attached_helper);
        setTitle("修改订单");
        try {
            mContext = this;
            Bundle bundle = getIntent().getExtras();
            mInfoBean = (HelperAttachedInfoBean) bundle.getSerializable("item");
            mOdfeeBean = (OdfeeBean) bundle.getSerializable("OdfeeBean");

            // Passing this as the listener routes the upTalk result back to onLoadComplete.
            model = new HelperModel(this, this);
            // The avatar path is appended to the image host and drawn round, with the logo shown
            // while loading and on error.
            Picasso.with(mContext).load("http://imgcache.app.example" + mInfoBean.getData().getYg_avatar()).
                    placeholder(R.mipmap.logo).error(R.mipmap.logo).transform(new RoundTransformation(360)).into(mIcon);
            // Existing timestamps are shown through DateUtil. Commit sends the text as shown, so
            // times the user leaves untouched go back in that format.
            mStarttimeTv.setText(DateUtil.timeStamp2Date(mInfoBean.getData().getStart_time()));
            mEndtimeTv.setText(DateUtil.timeStamp2Date(mInfoBean.getData().getEnd_time()));
            mTvRemark.setText(mInfoBean.getData().getRemark());
            Picasso.with(mContext)
                    .load("http://imgcache.app.example" + mInfoBean.getData().getYg_avatar()).
                    transform(new RoundTransformation(360)).error(R.mipmap.logo).placeholder(R.mipmap.logo);
            // fee_ids is a JSON array string. Each element is read both as a FeeId, for its title,
            // and as a raw JSONObject stored in map under its pid, so untouched selections are
            // resent exactly as received. A repeated pid keeps only the later element.
            String strJson = mInfoBean.getData().getFee_ids();
            array = new JSONArray(strJson);
            ArrayList<FeeId> mFeeIds = new ArrayList<>();

            for (int i = 0; i < array.length(); i++) {
                FeeId mFeeId = ParseJsonUtils.getBean(array.optString(i), FeeId.class);
                JSONObject obj = array.optJSONObject(i);
                map.put(mFeeId.getPid(), obj);
                mFeeIds.add(mFeeId);
            }
            // Titles are only filled when there are at least four entries. The map is still seeded
            // whatever the count.
            if (mFeeIds.size() >= 4) {
                mTv1.setText(mFeeIds.get(0).getTitle());
                mTv2.setText(mFeeIds.get(1).getTitle());
                mTv3.setText(mFeeIds.get(2).getTitle());
                mTv4.setText(mFeeIds.get(3).getTitle());
            }
            mInsureType = mInfoBean.getData().getInsure_pay_type();
            // An insurance type of "1" shows mStr[0] and "2" shows mStr[1].
            mTv5.setText(mStr[Integer.parseInt(mInsureType) - 1]);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.commit, R.id.tv1, R.id.tv2, R.id.id_tiltle_starttime_tv, R.id.id_tiltle_endtime_tv, R.id.tv3, R.id.tv4, R.id.tv5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                // Checks run in the order reason, start time, end time. The first empty one shows
                // a toast and returns before anything is sent.
                String mId = mInfoBean.getData().getId();
                String mWherefore = mWhereforeTv.getText().toString().trim();
                if (StringUtil.isEmpty(mWherefore)) {
                    Toast.show(mContext, "修改原因不能为空");
                    return;
                }
                String startTime = mStarttimeTv.getText().toString().trim();
                if (StringUtil.isEmpty(startTime)) {
                    Toast.show(mContext, "请选择开始时间");
                    return;
                }
                String endTime = mEndtimeTv.getText().toString().trim();
                if (StringUtil.isEmpty(endTime)) {
                    Toast.show(mContext, "请选择结束时间");
                    return;
                }
                // One object per pid goes out, so picking a category again replaces its earlier
                // object instead of adding one. HashMap iteration order decides the array order.
                JSONArray mDataArray = new JSONArray();
                for (String key : map.keySet()) {
                    mDataArray.put(map.get(key));
                }
                model.upTalk(mContext, startTime, endTime, mWherefore, mDataArray.toString(), mInsureType, mId);
                break;
            case R.id.tv1:
                // Fee text views tv1 to tv4 map to catalog categories 0 to 3.
                onOptionListCost(0, mTv1);
                break;
            case R.id.tv2:
                onOptionListCost(1, mTv2);
                break;
            case R.id.id_tiltle_starttime_tv:
                // The dialog is rebuilt on each tap, bound to the tapped text view, then shown.
                onYearMonthDayPicker(mStarttimeTv);
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.id_tiltle_endtime_tv:
                onYearMonthDayPicker(mEndtimeTv);
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv3:
                onOptionListCost(2, mTv3);
                break;
            case R.id.tv4:
                onOptionListCost(3, mTv4);
                break;
            case R.id.tv5:
                //保险费用 1:AA制 2：雇主出
                onOptionCostInsurance(mTv5);
                break;
            case R.id.id_add_journey_btn:
                gotoActivityForResult(AddtravelActivity.class, 11);
                break;
        }
    }

    /**
     * 选择开始结束时间，
     */
    private void onYearMonthDayPicker(final TextView tv) {

        // The minimum is the current time, so past moments cannot be chosen. The chosen time is
        // written into tv as "yyyy-MM-dd HH:mm", the same text commit later reads back.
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
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(com.jzxiang.pickerview.R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_black))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * 花费详情 ，保险由单独处理
     * mType,为了区分具体是某一项，具体要转成String[],具体方便拿ID
     */
    private void onOptionPicker(final int mType, final String[] options, final TextView tv) {
        // An mType of 4 marks the insurance picker, and 0 to 3 are fee categories. For a fee, the
        // picked index selects the item inside catalog category mType. For example, picking the
        // third option of category 1 stores pid = data[1].id and id = data[1].item[2].id.
        OptionPicker picker = new OptionPicker(mContext, options);
        picker.setOffset(2);
        // The picker opens with its second option preselected.
        picker.setSelectedIndex(1);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                if (mType == 4) {
                    // Stores the 1-based choice, so picking the second option sets "2".
                    mInsureType = String.valueOf(getSelectedIndex(options, option) + 1);
                } else {
                    int index = getSelectedIndex(options, option);
                    tv.setText(option);
                    try {
                        JSONObject object = new JSONObject();
                        object.put("pid", mOdfeeBean.getData().get(mType).getId());
                        object.put("ptitle", mOdfeeBean.getData().get(mType).getTitle());
                        object.put("id", mOdfeeBean.getData().get(mType).getItem().get(index).getId());
                        object.put("title", mOdfeeBean.getData().get(mType).getItem().get(index).getTitle());
                        // The pick is also appended to array, but commit reads only map, where
                        // this object replaces the category's earlier entry.
                        array.put(object);
                        map.put(mOdfeeBean.getData().get(mType).getId(), object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for both branches, so the insurance view also shows the picked label.
                tv.setText(option);
            }
        });
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.show();
    }

    /**
     * 此类方法得到取得选中Item列表的索引
     */
    private int getSelectedIndex(String[] options, String picked) {
        // Returns the last matching index, or 0 if nothing matches, which then counts as the first
        // item.
        int index = 0;
        for (int i = 0; i < options.length; i++) {
            if (picked.equals(options[i])) {
                index = i;
            }
        }
        return index;
    }

    /**
     * array holds the parsed fee_ids plus appended picks. map, keyed by category pid, is what
     * commit sends.
     */
    JSONArray array = null;
    Map<String, JSONObject> map = new HashMap<>();

    private void onOptionListCost(final int mType, final TextView view) {
        // Returns without showing anything when the catalog is missing, has no categories, or the
        // chosen category has no items.
        if (!StringUtil.isObjectNotNull(mOdfeeBean) ||
                !StringUtil.isListNotEmpty(mOdfeeBean.getData()) || !StringUtil.isListNotEmpty(mOdfeeBean.getData().get(mType).getItem())) {
            return;
        }
        int lenght = mOdfeeBean.getData().get(mType).getItem().size();
        // This local array shadows the insurance field of the same name and holds the category's
        // item titles in catalog order.
        String mStr[] = new String[lenght];
        for (int i = 0; i < lenght; i++) {
            mStr[i] = mOdfeeBean.getData().get(mType).getItem().get(i).getTitle();
        }
        onOptionPicker(mType, mStr, view);
    }

    /**
     * Insurance labels. A type value minus one indexes this array.
     */
    String[] mStr = new String[]{"AA制", "雇主出"};

    /**
     * 保险的与其他不同，独立出来，方便赋值
     */
    public void onOptionCostInsurance(final TextView view) {
        // 4 is the marker that makes onOptionPicker store mInsureType instead of a fee object.
        onOptionPicker(4, mStr, view);
    }

    @Override
    public void onLoadComplete(Object object) {
        // Only a HttpSuccessModel triggers anything. The open details screen is closed and a new
        // one is started with the same OrderId.
        if (object instanceof HttpSuccessModel) {
            finish();
            AppManager.getAppManager().finishActivity(AttachedOrderDetailsActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("OrderId",mInfoBean.getData().getId());
            gotoActivity(bundle,AttachedOrderDetailsActivity.class);
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

}
