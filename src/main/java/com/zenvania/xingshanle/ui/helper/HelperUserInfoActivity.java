/*
 * Shows another member's profile. On creation it reads a "uid" extra from the launching intent and
 * asks a UserModel, which is given this activity as its listener, for that user's info.
 * onLoadComplete branches on the runtime type of the result: a volunteer bean, an employer bean, a
 * visitor bean or an HttpErrorModel. Each bean branch copies data into the views injected through
 * the @InjectView annotations, reading score, real name and address from different nested objects,
 * while the visitor branch uses fixed values instead. An error result opens a dialog whose confirm
 * button closes the screen.
 */
package com.zenvania.xingshanle.ui.helper;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvania.xingshanle.bean.helper.HelperEmployerUserInfoBean;
import com.zenvania.xingshanle.bean.helper.HelperVisitorInfoBean;
import com.zenvania.xingshanle.bean.helper.HelperVolunteerUserInfoBean;
import com.zenvania.xingshanle.model.common.HttpErrorModel;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.RoundTransformation;
import com.zenvania.xingshanle.ui.widget.SweetAlert.SweetAlertDialog;
import com.squareup.picasso.Picasso;

import xingshanle.juai.com.xingshanle.R;

public class HelperUserInfoActivity extends BaseActivity implements ILoadPVListener {

    private HelperUserInfoActivity mActivity = this;
    private Context mContext;
    /**
     * The user id taken from the "uid" extra and passed to the request.
     */
    private String mUid;
    /**
     * Built with this activity as both its Context and its ILoadPVListener, so results are
     * delivered back to onLoadComplete below.
     */
    private UserModel mPresenter;

    @InjectView(R.id.id_user_pic_img)
    ImageView mUserPicImg;//照片
    @InjectView(R.id.id_user_name_tv)
    TextView mUserNameTv;//用户名
    @InjectView(R.id.ratingBar2)
    RatingBar mRatingBar2;//星级
    @InjectView(R.id.id_user_type_img)
    Button mUserTypeImg;//身份认证
    @InjectView(R.id.id_user_real_name_tv)
    TextView mUserRealNameTv;//真实姓名
    @InjectView(R.id.id_sex_tv)
    TextView mSexTv;//性别
    @InjectView(R.id.id_tiltle_endtime_line)
    LinearLayout mTiltleEndtimeLine;//头衔到期分割线
    @InjectView(R.id.id_wecat_tv)
    TextView mWecatTv;//微信号
    @InjectView(R.id.id_qq_tv)
    TextView mQqTv;//QQ
    @InjectView(R.id.id_phone_tv)
    TextView mPhoneTv;//手机号
    @InjectView(R.id.id_address_tv)
    TextView mAddressTv;//地址
    @InjectView(R.id.id_occupation_tv)
    TextView mOccupationTv;//职业
    @InjectView(R.id.id_explain_tv)
    TextView mExplainTv;//说明
    @InjectView(R.id.id_birthday_tv)
    TextView mBirthdayTv;//生日
    /**
     * Shows the numeric score next to mRatingBar2; it gets the full score, while the bar gets half
     * of it.
     */
    @InjectView(R.id.id_score_tv)
    TextView mScoreTv;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        mContext = this;
        // The layout must be set before the request below, because the response handler writes
        // straight into the injected views.
        setContentView(R.layout.activity_helper_user_info);
        setTitle("用户信息");

        mPresenter = new UserModel(this,this);

        Bundle bundle = getIntent().getExtras();
        // With no extras no request is made, so every view keeps its layout default.
        if (bundle != null) {
           mUid = bundle.getString("uid");
           mPresenter.getHelpUserInfo(mContext,mUid);
        }
    }

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof HelperVolunteerUserInfoBean){
            HelperVolunteerUserInfoBean userBean=(HelperVolunteerUserInfoBean)object;
            mUserNameTv.setText(userBean.getData().getNickname());

            String picUrl = userBean.getData().getHeadimg().toString();
            // Picasso shows the avatar mipmap while loading and when loading fails, and applies
            // RoundTransformation(360) before drawing into mUserPicImg; the path from the bean is
            // appended to a fixed host prefix.
            Picasso.with(mContext).load("http://imgcache.example" + picUrl).placeholder(R.mipmap.avator).error(R.mipmap.avator).transform(new RoundTransformation(360)).into(mUserPicImg);
            mUserPicImg.setBackgroundResource(R.drawable.common_pic_bg);
            if(userBean.getData().getMemberVolunteer().getScore_avgs()!=null){
                // The bar gets half the parsed score and the text shows it doubled back: "7"
                // parses to 7.0, becomes 3.5 stars, and the text reads "7.0 分". A null score
                // leaves both the text and the stars unchanged.
                Float rating = Float.parseFloat(userBean.getData().getMemberVolunteer().getScore_avgs()) / 2f;
                mScoreTv.setText(rating * 2f+" 分");
                mRatingBar2.setRating(rating);
            }
            String userType=userBean.getData().getGroupid();
            // Group ids "1" to "5" pick one of five labels for the button; any other id keeps the
            // button's current text.
            switch(userType){
                case "1":
                    mUserTypeImg.setText("普 通 会 员");
                    break;
                case"2":
                    mUserTypeImg.setText("残  疾  人");
                    break;
                case"3":
                    mUserTypeImg.setText("行  善  人");
                    break;
                case"4":
                    mUserTypeImg.setText("贫  困  生");
                    break;
                case"5":
                    mUserTypeImg.setText("商   家");
                    break;
                default:
                    break;
            }

            mUserRealNameTv.setText(userBean.getData().getMemberVolunteer().getRealname().toString());
            String sex=userBean.getData().getSex();//加载性别
            int sexType=-1;
            // Maps the sex code in two steps: "1" becomes sexType 1 and shows 男, "2" becomes 0 and
            // shows 女, and any other code leaves sexType at -1, so mSexTv is not touched.
            switch(sex){
                case"1":
                    sexType=1;
                    break;
                case"2":
                    sexType=0;
                    break;
                default:
                    break;
            }
            switch (sexType){
                case 0:
                    mSexTv.setText("女");
                    break;
                case 1:
                    mSexTv.setText("男");
                    break;
                default:
                    break;
            }

            // Joins the three birth parts with hyphens exactly as the getters return them, without
            // padding, so year 1990, month 5 and day 3 show as "1990-5-3".
            mBirthdayTv.setText(userBean.getData().getBirthyear()+"-"+userBean.getData().getBirthmonth()+"-"+userBean.getData().getBirthday());
            // Fields with no source in this bean are set to empty text, which also clears any
            // value left from an earlier response.
            mWecatTv.setText("");
            mQqTv.setText("");
            mPhoneTv.setText(userBean.getData().getMobile().toString());//电话

            mAddressTv.setText(userBean.getData().getMemberVolunteer().getCommunity());//地址
            mOccupationTv.setText("");
            mExplainTv.setText("");

        }else if (object instanceof HelperEmployerUserInfoBean){
            // The employer bean has the same top-level fields as the volunteer bean, but score,
            // real name and address come from getMemberInfo() instead of getMemberVolunteer().
            HelperEmployerUserInfoBean userBean=(HelperEmployerUserInfoBean)object;
            mUserNameTv.setText(userBean.getData().getNickname());

            String picUrl = userBean.getData().getHeadimg().toString();
            Picasso.with(mContext).load("http://imgcache.example" + picUrl).placeholder(R.mipmap.avator).error(R.mipmap.avator).transform(new RoundTransformation(360)).into(mUserPicImg);
            mUserPicImg.setBackgroundResource(R.drawable.common_pic_bg);
            if(userBean.getData().getMemberInfo().getScore_avgs()!=null) {
                Float rating = Float.parseFloat(userBean.getData().getMemberInfo().getScore_avgs()) / 2f;
                mScoreTv.setText(rating * 2f + " 分");
                mRatingBar2.setRating(rating);
            }
            String userType=userBean.getData().getGroupid();
            // Only group ids "1" to "3" have labels here; "4", "5" and unknown ids leave the
            // button text as it was.
            switch(userType){
                case "1":
                    mUserTypeImg.setText("普 通 会 员");
                    break;
                case"2":
                    mUserTypeImg.setText("残  疾  人");
                    break;
                case"3":
                    mUserTypeImg.setText("行  善  人");
                    break;
                default:
                    break;
            }

            mUserRealNameTv.setText(userBean.getData().getMemberInfo().getRealname().toString());
            String sex=userBean.getData().getSex();//加载性别
            int sexType=-1;
            switch(sex){
                case"1":
                    sexType=1;
                    break;
                case"2":
                    sexType=0;
                    break;
                default:
                    break;
            }
            switch (sexType){
                case 0:
                    mSexTv.setText("女");
                    break;
                case 1:
                    mSexTv.setText("男");
                    break;
                default:
                    break;
            }

            mBirthdayTv.setText(userBean.getData().getBirthyear()+"-"+userBean.getData().getBirthmonth()+"-"+userBean.getData().getBirthday());
            mWecatTv.setText("");
            mQqTv.setText("");
            mPhoneTv.setText(userBean.getData().getMobile().toString());//电话

            mAddressTv.setText(userBean.getData().getMemberInfo().getCommunity());//地址
            mOccupationTv.setText("");//职业
            mExplainTv.setText("");//说明
        }else if (object instanceof HelperVisitorInfoBean){
            HelperVisitorInfoBean userBean=(HelperVisitorInfoBean)object;
            // A visitor with an empty nickname is shown by id with a "用户" suffix, so id 42 becomes
            // "42用户".
            if (userBean.getData().getNickname().equals("")){
                mUserNameTv.setText(userBean.getData().getId() + "用户");
            }else{
                mUserNameTv.setText(userBean.getData().getNickname());
            }

            // Visitors have no score data: the text is fixed at "0 分" and the rating bar is left
            // unchanged.
            mScoreTv.setText("0 分");
            String picUrl = userBean.getData().getHeadimg().toString();
            Picasso.with(mContext).load("http://imgcache.example" + picUrl).placeholder(R.mipmap.avator).error(R.mipmap.avator).transform(new RoundTransformation(360)).into(mUserPicImg);
            mUserPicImg.setBackgroundResource(R.drawable.common_pic_bg);

            mUserTypeImg.setText("普 通 会 员");
            // The visitor bean is not read for a real name; the nickname fills that row, even when
            // it is empty.
            mUserRealNameTv.setText(userBean.getData().getNickname().toString());
            String sex=userBean.getData().getSex();//加载性别
            // sexType starts at 0 here instead of -1, so "2" keeps 0 and shows 女, "1" sets 1 and
            // shows 男, and any other code sets -1 and shows nothing; the result matches the other
            // branches.
            int sexType=0;
            switch(sex){
                case"1":
                    sexType=1;
                    break;
                case"2":
                    break;
                default:
                    sexType=-1;
                    break;
            }
            switch (sexType){
                case 0:
                    mSexTv.setText("女");
                    break;
                case 1:
                    mSexTv.setText("男");
                    break;
                default:
                    break;
            }


            mBirthdayTv.setText(userBean.getData().getBirthyear()+"-"+userBean.getData().getBirthmonth()+"-"+userBean.getData().getBirthday());
            mWecatTv.setText("");
            mQqTv.setText("");
            mPhoneTv.setText(userBean.getData().getMobile().toString());//电话

            mAddressTv.setText("");//地址
            mOccupationTv.setText("");//职业
            mExplainTv.setText("");//说明
        } else if (object instanceof HttpErrorModel) {
            // Request failures arrive as an HttpErrorModel, and its getInfo() text becomes the
            // dialog message.
            HttpErrorModel errorModel = (HttpErrorModel) object;
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText("提示信息").setContentText(errorModel.getInfo()).setConfirmText("确定").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // Confirming the error closes the activity, because without data there is
                    // nothing to show.
                    finish();
                }
            }).show();
        }
    }

    /**
     * This two-argument callback leaves the screen unchanged; all display work is done in the
     * single-argument onLoadComplete above.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
