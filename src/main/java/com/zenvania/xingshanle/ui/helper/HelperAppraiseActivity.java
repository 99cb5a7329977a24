/*
 * Collects a star rating, comment and amount for the user whose id arrives as "uid" and sends them
 * as a review of the given order. onActivityCreate builds UserModel and HelperModel with this
 * activity as their listener, and init reads the intent, asks UserModel for that user's profile
 * and wires the grade display. Replies arrive in onLoadComplete: a profile bean fills the name,
 * avatar, average score and identity label, and an HttpSuccessModel closes the screen. onClick
 * sends the review through HelperModel.reviews once a rating has been chosen.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.helper.HelperEmployerUserInfoBean;
import com.zenvania.xingshanle.bean.helper.HelperVolunteerUserInfoBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.HttpSuccessModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.helper.HelperModel;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.RoundTransformation;
import com.squareup.picasso.Picasso;

import xingshanle.juai.com.xingshanle.R;

/**
 * 该页面是作为 x请求者,做出的评价(x帮助者)
 */
public class HelperAppraiseActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(R.id.id_upic_img)
    ImageView mUpicImg;
    @InjectView(R.id.id_uname_tv)
    TextView mUnameTv;
    @InjectView(R.id.id_fixation_grade_tv)
    TextView mGradeFixationTv;
    @InjectView(R.id.id_finish_hint_img)
    ImageView mFinishHintImg;
    @InjectView(R.id.id_finish_hint_line)
    LinearLayout mFinishHintLine;
    @InjectView(R.id.id_appraise_btn)
    Button mAppraiseBtn;
    @InjectView(R.id.ratingBar1)
    RatingBar mRatingBarSum;
    @InjectView(R.id.ratingBar2)
    RatingBar mRatingBarNew;
    @InjectView(R.id.id_grade_tv)
    TextView mGradeTv;
    @InjectView(R.id.id_user_type_img)
    Button mUserTypeImg;
    @InjectView(R.id.id_evaluation_content_edit)
    EditText mEvaluationContentEdit;
    @InjectView(R.id.id_cost_edit)
    EditText mCostEdit;


    private Context mContext;
    private HelperAppraiseActivity mActivity = this;
    private String mCash, mContent;
    /**
     * Raw star rating of ratingBar2, sent as the score; the on-screen grade is twice this value.
     */
    private float mScore;
    private UserModel mUserModel;
    private HelperModel mHelpModel;
    private Intent mIntent;
    private String mUid;
    private String mOrderNumber;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_helper_appraise);
        setTitle("任务评价");
        mContext = this;
        // Both models report back to this activity's onLoadComplete, so their replies are told
        // apart there by type.
        mUserModel = new UserModel(HelperAppraiseActivity.this, this);
        mHelpModel = new HelperModel(HelperAppraiseActivity.this, this);
        init();
    }

    private void init() {
        mIntent = getIntent();
        if (mIntent != null) {
            Bundle bundle = getIntent().getExtras();
            // These keys match the ones HelperAllOrderFragment puts in when it opens this screen.
            mUid = bundle.getString("uid");
            mOrderNumber = bundle.getString("OrderNumber");

            // Only the profile request starts here; its reply fills the header in onLoadComplete.
            mUserModel.getHelpUserInfo(mContext, mUid);
        }
        mRatingBarNew.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The grade text doubles the star rating, for example 3.5 stars shows 7.0分.
                mGradeTv.setText((2 * rating) + "分");
            }
        });
    }

    @OnClick({R.id.id_appraise_btn, R.id.id_finish_hint_img, R.id.ratingBar2, R.id.ratingBar1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_finish_hint_img: //点击取消打分框
                mFinishHintLine.setVisibility(View.GONE);
                break;
            case R.id.id_appraise_btn: //点击评价
                mScore = mRatingBarNew.getRating();
                mContent = mEvaluationContentEdit.getText().toString();
                mCash = mCostEdit.getText().toString();
                // A rating of zero means no stars were set, so the review is refused with a toast.
                if (mScore != 0.0) {
                    // An empty comment is replaced by a default text and an empty amount by "0",
                    // so neither is sent empty.
                    if (TextUtils.isEmpty(mContent) && mContent.length() == 0) {
                        mContent = "系统默认好评";
                    }
                    if (TextUtils.isEmpty(mCash) && mCash.length() == 0) {
                        mCash = "0";
                    }
                    // The score goes out as the undoubled rating text, for example 4.0 stars
                    // becomes "4.0".
                    mHelpModel.reviews(mOrderNumber, "1", mUid, mContent, "" + mScore, mCash);
                } else {
                    Toast.show(mContext, "请添加评价！");
                }
                break;
        }
    }

    @Override
    public void onLoadComplete(Object object) {

        // The stored average is halved for the stars and doubled back for the text, so "8" shows
        // four stars and "8.0 分".
        if (object instanceof HelperVolunteerUserInfoBean) {   //义工
            final HelperVolunteerUserInfoBean bean = (HelperVolunteerUserInfoBean) object;
            mUnameTv.setText(bean.getData().getNickname());
            String img = bean.getData().getHeadimg().toString();
            Picasso.with(mContext).load("http://imgcache.example" + img)
                    .placeholder(R.mipmap.logo).error(R.mipmap.logo)
                    .transform(new RoundTransformation(360)).into(mUpicImg);
            float rating1 = Float.parseFloat(bean.getData().getMemberVolunteer().getScore_avgs());
            rating1 = (rating1 / 2);
            mGradeFixationTv.setText((rating1 * 2) + " 分");
            mRatingBarSum.setRating(rating1);
            String identity = bean.getData().getGroupid();
            // Only groups "2" and "3" relabel the identity button; any other value leaves its text
            // as the layout set it.
            switch (identity) {
                case "1":
                    break;
                case "2"://残疾人
                    mUserTypeImg.setText("残疾人");
                    break;
                case "3"://志愿者
                    mUserTypeImg.setText("志愿者");
                    break;
                case "4":
                    break;
                case "5":
                    break;
            }
        } else if (object instanceof HelperEmployerUserInfoBean) {
            HelperEmployerUserInfoBean bean = (HelperEmployerUserInfoBean) object;
            mUnameTv.setText(bean.getData().getNickname());
            String img = bean.getData().getHeadimg().toString();
            if (TextUtils.isEmpty(img)) {
                Picasso.with(mContext).load("http://tx.haiqq.com/qqtouxiang/uploads/2013-07-21/170242297.jpg")
                        .placeholder(R.mipmap.logo).error(R.mipmap.logo)
                        .transform(new RoundTransformation(360)).into(mUpicImg);
            } else {
                Picasso.with(mContext).load("http://imgcache.example" + img)
                        .placeholder(R.mipmap.logo).error(R.mipmap.logo)
                        .transform(new RoundTransformation(360)).into(mUpicImg);
            }
            float rating1 = Float.parseFloat(bean.getData().getMemberInfo().getScore_avgs());
            rating1 = (rating1 / 2);
            mGradeFixationTv.setText((rating1 * 2) + " 分");
            mRatingBarSum.setRating(rating1);
            String identity = bean.getData().getGroupid();
            switch (identity) {
                case "1":
                    break;
                case "2"://残疾人
                    mUserTypeImg.setText("残疾人");
                    break;
                case "3"://志愿者
                    mUserTypeImg.setText("志愿者");
                    break;
                case "4":
                    break;
                case "5":
                    break;
            }

        } else if (object instanceof HttpSuccessModel) {
            // An HttpSuccessModel reply is treated as the review's success and ends the screen,
            // returning to whatever opened it.
            Toast.show(mContext, "评价成功");
            this.finish();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
