/*
 * Screen for composing and publishing a help task: the user enters a title, a start and end time
 * and a description, adds a list of trips, and picks one fee option per category before
 * publishing. Fee categories arrive as an OdfeeBean in onLoadComplete and label the first four fee
 * views. Picking an option in one of them writes a JSON object into array at that category's
 * index, while the insurance view sets mInsurePayType instead. Trips come back from
 * AddtravelActivity through onActivityResult into mData, shown by mAdapter and removable through a
 * confirm dialog. The publish click validates every input and sends it through HelperModel.add,
 * and an HttpSuccessModel in onLoadComplete reports the outcome.
 */
package com.zenvania.xingshanle.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.zenvania.xingshanle.bean.helper.OdfeeBean;
import com.zenvania.xingshanle.bean.helper.TripBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.CommonAgreementActivity;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lb.materialdesigndialog.base.DialogBase;
import com.lb.materialdesigndialog.base.DialogWithTitle;
import com.lb.materialdesigndialog.impl.MaterialDialogNormal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xingshanle.juai.com.xingshanle.R;

public class HelperActivity extends BaseActivity implements ILoadPVListener {
    @InjectView(R.id.id_cost_ticket_line)LinearLayout mCostTicketLine;
    @InjectView(R.id.id_convention_tv)TextView mConventionTv;
    @InjectView(R.id.id_finish_hint_line)LinearLayout mLayoutFinsh;
    @InjectView(R.id.title_ed)EditText mEditTiltle;
    @InjectView(R.id.id_tiltle_starttime_tv)TextView mStarttimeTv;
    @InjectView(R.id.id_tiltle_endtime_tv)TextView mEndtimeTv;
    @InjectView(R.id.id_content_ed)EditText mContentTv;
    @InjectView(R.id.tv1)TextView mTv1;
    @InjectView(R.id.tv2)TextView mTv2;
    @InjectView(R.id.tv3)TextView mTv3;
    @InjectView(R.id.tv4)TextView mTv4;
    @InjectView(R.id.tv5)TextView mTv5;
    @InjectView(R.id.resultlv)ListView mResultLv;
    @InjectView(R.id.id_agreed_cb)CheckBox mIsAgreed;

    private Activity mContext;
    private HelperModel model = null;
    private ArrayList<TripBean> mData = new ArrayList<>();
    private BaseCommonAdapter<TripBean> mAdapter = null;
    /**
     * Rebuilt by onYearMonthDayPicker on each time-view click, so its callback writes into the
     * view that was clicked.
     */
    private TimePickerDialog mDialogAll;
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Stays null until onLoadComplete receives an OdfeeBean; until then onOptionListCost opens no
     * picker.
     */
    private OdfeeBean mOdfeeBean = null;
    //保险支付类型(1:AA制 2:雇主出)
    private String mInsurePayType = "1";
    //服务内容（目前只有交通、就餐、景点、住宿）
    JSONArray array = new JSONArray();

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {

       setContentView(R.layout.activity_helper);
       setBackBar(true);
        setTitle("求助任务");

       mContext = this;
       // The activity is handed to HelperModel, and the fee data is requested here. onLoadComplete
       // is where an OdfeeBean is stored once one arrives.
       model = new HelperModel(this,this);
       model.getOdfee();
       // Each trip row splits its start and end strings with getDate into month, day and time
       // parts. The edit image's click passes the row position to listener, which offers deletion.
       mAdapter = new BaseCommonAdapter<TripBean>(mContext, mData, R.layout.layout_jour_item) {
           @Override
           public void convert(ViewHolder mHolder, TripBean item, int position) {
               mHolder.setText(R.id.id_start_month_tv, getDate(item.getStartTime(), "month") + "月");
               mHolder.setText(R.id.id_start_day_tv, getDate(item.getStartTime(), "day")+"日");
               mHolder.setText(R.id.id_start_time_tv, getDate(item.getStartTime(), "hour"));
               mHolder.setText(R.id.id_end_month_tv, getDate(item.getEndTime(), "month")+"月");
               mHolder.setText(R.id.id_end_day_tv, getDate(item.getEndTime(), "day")+"日");
               mHolder.setText(R.id.id_end_time_tv, getDate(item.getEndTime(), "hour"));
               mHolder.setText(R.id.id_up_content_tv, item.getContent());
               mHolder.setOnClickListener(R.id.id_edit_img, position, listener);
           }
       };
        mResultLv.setAdapter(mAdapter);
    }


    @OnClick({R.id.tv1, R.id.tv2, R.id.id_tiltle_starttime_tv, R.id.id_tiltle_endtime_tv, R.id.tv3,
            R.id.tv4, R.id.tv5, R.id.id_add_journey_btn, R.id.id_finish_hint_img,R.id.id_convention_tv,
            R.id.id_release_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // The four fee views pass category indices 0 to 3. That index is both the position in
            // mOdfeeBean's data and the slot in array that the publish checks read.
            case R.id.tv1:
                onOptionListCost(0,mTv1);
                break;
            case R.id.tv2:
                onOptionListCost(1,mTv2);
                break;
            case R.id.id_tiltle_starttime_tv:
                // The dialog is rebuilt for the clicked view before it is shown. Showing first
                // would reuse the previous dialog, whose callback writes into whichever time view
                // built it, and on the very first click there would be no dialog at all.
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
                // Insurance uses a fixed two-option list, and its choice is kept as a pay type
                // rather than in array.
                onOptionCostInsurance(mTv5);
                break;
            case R.id.id_finish_hint_img:
                mLayoutFinsh.setVisibility(View.GONE);
                break;
            case R.id.id_add_journey_btn:
                // Request code 10 is the code onActivityResult checks before adding a trip.
                gotoActivityForResult(AddtravelActivity.class, 10);
                break;
            case R.id.id_convention_tv:
                // The agreement screen receives the page address and its title under the bundle
                // keys url and tiltle.
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://touch.app.example/agreement/accept.html");
                bundle.putString("tiltle", "用户发布求助协议约定");
                gotoActivity(bundle, CommonAgreementActivity.class);
                break;
            case R.id.id_release_btn:
                // Checks run in a fixed order, and the first that fails shows its toast and
                // returns without sending anything. The order is: title, start, end, description,
                // at least one trip, the agreement checkbox, then a fee object in each of the
                // slots 0 to 3 of array.
                try {
                    String title = mEditTiltle.getText().toString();
                    if (StringUtil.isEmpty(title)) {
                        Toast.show(mContext, "请输入任务标题");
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
                    String remark = mContentTv.getText().toString().trim();
                    if (StringUtil.isEmpty(remark)) {
                        Toast.show(mContext, "请输入描述内容");
                        return;
                    }
                    if (StringUtil.isListEmpty(mData)) {
                        Toast.show(mContext, "行程内容不能为空");
                        return;
                    }
                    if(!mIsAgreed.isChecked()){
                        Toast.show(mContext,"请先阅读《友助服务标准及违约责任约定》");
                        return;
                    }
                    if (StringUtil.isJSONArrayEmpty(array)) {
                        Toast.show(mContext, "请选择相关费用信息");
                        return;
                    }
                    // A slot can be empty even when array is not. JSONArray.put at a higher index
                    // pads the earlier positions with null, and optJSONObject returns null for
                    // those. For example, picking only the third fee fills slot 2 and leaves slots
                    // 0 and 1 null.
                    if (StringUtil.isJSONObjectEmpty(array.optJSONObject(0))) {
                        Toast.show(mContext, "请选择交通费用");
                        return;
                    }
                    if (StringUtil.isJSONObjectEmpty(array.optJSONObject(1))) {
                        Toast.show(mContext, "请选择就餐费用");
                        return;
                    }
                    if (StringUtil.isJSONObjectEmpty(array.optJSONObject(2))) {
                        Toast.show(mContext, "请选择景点费用");
                        return;
                    }
                    if (StringUtil.isJSONObjectEmpty(array.optJSONObject(3))) {
                        Toast.show(mContext, "请选择住宿费用");
                        return;
                    }

                    // The trips are split into three parallel arrays, so position i in each array
                    // belongs to the same trip in mData.
                    String[] stroke_name = new String[mData.size()];
                    String[] st_tiem = new String[mData.size()];
                    String[] over_time = new String[mData.size()];
                    for (int i = 0; i < mData.size(); i++) {
                        stroke_name[i] = mData.get(i).getContent();
                        st_tiem[i] = mData.get(i).getStartTime();
                        over_time[i] = mData.get(i).getEndTime();
                    }
                    Log.i("TAG","======="+array.toString());
                    // The fee choices are sent as the JSON text of array.
                    model.add(mContext, title, startTime, endTime, remark, stroke_name, st_tiem,over_time, array.toString(),mInsurePayType);

                }catch (Exception e){
                    // Any exception during validation or sending is only printed, so the screen
                    // stays as it was and the user sees no message.
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Builds the date-time dialog bound to tv. It cannot go earlier than the current moment and
     * starts at now. On confirm it writes the chosen time into tv in the yyyy-MM-dd HH:mm layout.
     * The caller is the one that shows it.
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
                .setWheelItemTextNormalColor(getResources().getColor(R.color.light_gary2))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.color_black))
                        .setWheelItemTextSize(12)
                .build();

    }


    /**
     * 列表显示
     *
     * @param options
     * @param tv
     */
    private void onOptionPicker(final int mType,final String[] options, final TextView tv) {
        // The picker starts on the option at index 1, which for the two insurance options is the
        // second one.
        OptionPicker picker = new OptionPicker(mContext, options);
        picker.setOffset(2);
        picker.setSelectedIndex(1);
        picker.setTextSize(14);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                // Type 4 is insurance. Picking the first option gives pay type "1" and the second
                // gives "2", matching the coding noted on the field.
                if (mType == 4) {
                    mInsurePayType = String.valueOf(getSelectedIndex(options, option) + 1);
                } else {
                    // Maps the picked title back to its position, so it indexes the same item list
                    // that produced options.
                    final int index = getSelectedIndex(options, option);
                    tv.setText(option);
                    try {
                        // The object records the category id and title (pid, ptitle) and the
                        // chosen item's id and title. Putting it at index mType replaces any
                        // earlier pick for the same category.
                        JSONObject object = new JSONObject();
                        object.put("pid", mOdfeeBean.getData().get(mType).getId());
                        object.put("ptitle", mOdfeeBean.getData().get(mType).getTitle());
                        object.put("id", mOdfeeBean.getData().get(mType).getItem().get(index).getId());
                        object.put("title", mOdfeeBean.getData().get(mType).getItem().get(index).getTitle());
                        //每个费用类别占其对应的位置
                        array.put(mType, object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                tv.setText(option);
            }
        });
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.show();

    }

    /**
     * Returns the last index whose text equals picked. With no match it returns 0, so duplicate
     * titles resolve to the later item and unknown text resolves to the first.
     */
    private int getSelectedIndex(String options[], String picked) {
        int index = 0;
        for (int i = 0; i < options.length; i++) {
            if (picked.equals(options[i])) {
                index = i;
            }
        }
        return index;
    }


    /**
     * Row delete handler, where pos is the position the row was bound with. The trip is removed
     * from mData only after the user confirms, and the refresh rebinds the rows, so later rows
     * move up one position.
     */
    ViewHolder.OnClickListener listener = new ViewHolder.OnClickListener() {
        @Override
        public void onClick(View itemView, final int pos) {
                    final MaterialDialogNormal dialog = new MaterialDialogNormal(HelperActivity.this);
                    dialog.setTitle("提示");
                    dialog.setMessage("您确定要删除这条行程吗？");
                    dialog.setPositiveButton("确定", new DialogWithTitle.OnClickListener() {
                        @Override
                        public void click(DialogBase dialog, View itemView) {
                            mData.remove(pos);
                            mAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    dialog.setNegativeButton("取消", new DialogWithTitle.OnClickListener() {
                        @Override
                        public void click(DialogBase dialog, View itemView) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
        }
    };

    /**
     * 保险费用
     *
     * @param view TextView
     */

    public void onOptionCostInsurance(TextView view) {
        String[] mStrs = {"AA制", "雇主出"};
        // 4 lies outside the fee categories 0 to 3, so onOptionPicker treats it as the insurance
        // type and never touches array.
        onOptionPicker(4, mStrs, view);
    }

    /**
     * 列表
     */
    private void onOptionListCost(final int mType, final TextView view) {
        // Opens the picker only when the fee data is loaded, has categories, and the chosen
        // category has items; otherwise the click does nothing. The option texts are the item
        // titles in list order, so a picked position maps straight back to its item.
        if (StringUtil.isObjectNotNull(mOdfeeBean) && StringUtil.isListNotEmpty(mOdfeeBean.getData())
                && StringUtil.isListNotEmpty(mOdfeeBean.getData().get(mType).getItem())) {
            int length = mOdfeeBean.getData().get(mType).getItem().size();
            String[] mStr = new String[length];
            for (int i = 0; i < length; i++) {
                mStr[i] = mOdfeeBean.getData().get(mType).getItem().get(i).getTitle();
            }
            onOptionPicker(mType, mStr, view);
        }
    }


    /**
     * 日期处理
     *
     * @param date
     * @return
     */
    private static String getDate(String date, String type) {
        // Splitting on '-' turns a yyyy-MM-dd HH:mm string into three parts: yyyy, MM and "dd
        // HH:mm". Year and month are therefore the first two parts, while day and hour are cut by
        // character position, since the third part still holds the time.
        String[] spStr = date.split("-");
        if (type.equals("year")) {
            date = spStr[0];
        } else if (type.equals("month")) {
            date = spStr[1];
        } else if (type.equals("day")) {
            // In that layout, characters 8 and 9 are the day digits and 11 to 15 are HH:mm. A
            // string shorter than 16 characters throws StringIndexOutOfBoundsException on these
            // cuts, and an unknown type returns the input unchanged.
            date = date.substring(8,11);
        } else if (type.equals("hour")) {
            date = date.substring(11,16);
        }
        return date;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 10 that carry data are handled, and only result code 11
        // adds a trip. That trip is built from the startTime, endTime and content extras, and any
        // other code leaves the list as it is.
        if (data != null && requestCode == 10) {
                switch (resultCode) {
                    case 11:
                        String start = data.getStringExtra("startTime");
                        String end = data.getStringExtra("endTime");
                        String content = data.getStringExtra("content");
                        TripBean tripBean = new TripBean(start, end, content);
                        mData.add(tripBean);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        // Fee titles go onto the four fee views only when at least four categories arrived. This
        // matches the indices 0 to 3 used by the fee pickers and the publish checks.
        if(object instanceof OdfeeBean){
            mOdfeeBean = (OdfeeBean) object;
            if(mOdfeeBean.getData().size()>=4){
                mTv1.setText(mOdfeeBean.getData().get(0).getTitle());
                mTv2.setText(mOdfeeBean.getData().get(1).getTitle());
                mTv3.setText(mOdfeeBean.getData().get(2).getTitle());
                mTv4.setText(mOdfeeBean.getData().get(3).getTitle());
            }

        }
        // The insurance label is set on every callback, whatever object arrived.
        mTv5.setText("保险费用");
        if(object instanceof HttpSuccessModel){
            HttpSuccessModel model = (HttpSuccessModel) object;
            // Status 404 shows the server's info text and keeps the screen open. Any other status
            // counts as a successful publish, which opens HelperListActivity and closes this
            // screen.
            if(model.getStatus()==404){
                Toast.show(mContext,model.getInfo());
            }else {
                Toast.show(mContext,"任务发布成功！");
                gotoActivity(HelperListActivity.class);
                finish();
            }

        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

}
