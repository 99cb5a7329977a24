/*
 * Form for adding or editing one trip entry. If the intent carries a serialized HelpStrokeBean
 * under "item", the form is prefilled from it, switches its title and button text to edit mode,
 * and remembers the caller's list position. Tapping either time field builds a fresh date-time
 * picker bound to that field and shows it. The button checks that content, start and end are
 * filled, returns them with the position under result code 11 and finishes, leaving the saving to
 * the caller.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.helper.OrderDetailisBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import xingshanle.juai.com.xingshanle.R;

/**
 * 添加/修改行程Activity
 */
public class AddtravelActivity extends BaseActivity {

    @InjectView(R.id.id_content_edtv)
    EditText mContentEdtv;
    @InjectView(R.id.id_starttime_tv)
    TextView mStarttimeTv;
    @InjectView(R.id.id_endtime_tv)
    TextView mEndtimeTv;
    @InjectView(R.id.btn)
    Button mBtn;


    private HelperModel presenter = null;

    /**
     * Rebuilt on every time-field tap, so it always writes into the field tapped last; onClick
     * must build it before showing it.
     */
    private TimePickerDialog mDialogAll;
    private Calendar mCalendar = Calendar.getInstance();
    private boolean isEditTravel = false;


    /**
     * Index of the edited entry in the caller's list, sent back unchanged; stays 0 when adding.
     */
    private int mCurPosition = 0;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_addtravel);
        setTitle("添加行程");
        presenter = new HelperModel(this);

        Bundle bundle = getIntent().getExtras();
        // Adding a new entry may start with no extras at all, so the bundle is checked before use.
        if (StringUtil.isObjectNotNull(bundle)) {
            OrderDetailisBean.DataBean.HelpStrokeBean mStrokeBean = (OrderDetailisBean.DataBean.HelpStrokeBean) bundle.getSerializable("item");
            if (StringUtil.isObjectNotNull(mStrokeBean)) {
                setTitle("修改行程");
                mBtn.setText("确定修改");
                isEditTravel = true;
                mContentEdtv.setText(mStrokeBean.getStroke_name());
                mStarttimeTv.setText(DateUtil.timeStamp2Date(mStrokeBean.getSt_time()));
                mEndtimeTv.setText(DateUtil.timeStamp2Date(mStrokeBean.getOver_time()));
                // Read only in edit mode; a new entry keeps position 0.
                mCurPosition = bundle.getInt("CurPosition");

            }
        }
    }

    @OnClick({R.id.id_starttime_tv, R.id.id_endtime_tv, R.id.btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_starttime_tv:
                onYearMonthDayPicker(mStarttimeTv);
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.id_endtime_tv:
                onYearMonthDayPicker(mEndtimeTv);
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.btn:

                // Values are trimmed before the emptiness checks, so content of only spaces
                // reaches them as an empty string.
                String content = mContentEdtv.getText().toString().trim();
                String startTime = mStarttimeTv.getText().toString().trim();
                String endTime = mEndtimeTv.getText().toString().trim();

                // Fields are checked in order content, start, end; only the first failure is shown
                // and returning keeps the form open.
                if (StringUtil.isEmpty(content)) {
                    Toast.show(AddtravelActivity.this, "行程描述不能为空！");
                    return;
                }
                if (StringUtil.isEmpty(startTime)) {
                    Toast.show(AddtravelActivity.this, "请选择行程出发时间！");
                    return;
                }
                if (StringUtil.isEmpty(endTime)) {
                    Toast.show(AddtravelActivity.this, "请选择行程结束时间！");
                    return;
                }

                // Times go back as the displayed text in yyyy-MM-dd HH:mm form, not as timestamps,
                // so the caller must parse that pattern.
                Intent intent = new Intent();
                intent.putExtra("startTime", startTime);
                intent.putExtra("endTime", endTime);
                intent.putExtra("content", content);
                intent.putExtra("CurPosition", mCurPosition);
                // The caller must match result code 11, not RESULT_OK, to pick up this data.
                setResult(11, intent);
                finish();
                break;
        }
    }

    /**
     * 选择相关时间
     */
    private void onYearMonthDayPicker(final TextView tv) {

        // The minimum and starting values are both the build-time clock, so a time earlier than
        // the moment of tapping cannot be chosen.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // The picked milliseconds are formatted in the device's default time zone
                        // to minute precision, dropping seconds.
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        Date d = new Date(millseconds);
                        String text = sf.format(d);
                        // tv is the field passed in at build time, so the result lands in
                        // whichever time field opened this picker.
                        tv.setText(text);
                    }
                }).setCancelStringId("取消")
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


}
