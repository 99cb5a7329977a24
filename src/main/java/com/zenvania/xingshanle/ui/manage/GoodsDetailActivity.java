/*
 * Shows one goods item's detail and lets the user pick up to two spec options before sharing or
 * buying. onActivityCreate reads the goods code from the intent and requests the detail from
 * MallModel. onLoadComplete(Object) parses the detail JSON to fill the page, the image carousel,
 * the share text and the spec maps. The format sheet is built from that loaded state, and changing
 * a selection looks up the combined spec key in mSpecCodings and requests the detail again for
 * that code. Buying resolves the chosen code and passes it as "ids" to the order page or to login,
 * depending on the stored "islogin" flag.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.mall.MallInfoBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.adapter.RollNomalAdapter;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.index.LoginActivity;
import com.zenvania.xingshanle.ui.utils.ParseJsonUtils;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.zenvania.xingshanle.ui.widget.SingleSelectRadioButton;
import com.jude.rollviewpager.RollPagerView;
import com.squareup.picasso.Picasso;
import com.tandong.bottomview.view.BottomView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xingshanle.juai.com.xingshanle.R;

/**
 * 商品详情
 */

public class GoodsDetailActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(R.id.rollPagerview)
    RollPagerView mRollPagerView;
    @InjectView(R.id.tv_title)
    TextView mTitle;
    @InjectView(R.id.tv_discount_price)
    TextView mTvDiscountprice;
    @InjectView(R.id.tv_doing_price)
    TextView mTvDoingPrice;
    @InjectView(R.id.tv_intro)
    TextView mTvIntro;
    @InjectView(R.id.tv_sell_number)
    TextView mTvLaveNum;
    @InjectView(R.id.tv_user_group)
    TextView mTvUserGroup;
    @InjectView(R.id.tv_foramt)
    TextView mTvFormat;
    @InjectView(R.id.tv_doing_name)
    TextView mTvDoingName;
    @InjectView(R.id.layout_rootview)
    View mRootView;
    /**
     * Not injected: assigned from the bottom sheet each time the format sheet is opened.
     */
    TextView mTvLave;

    private Context mContext;
    /**
     * Image URLs shared by reference with mAdapter, so the list is changed in place and then
     * followed by notifyDataSetChanged.
     */
    private ArrayList<String> mList = new ArrayList();
    private ImageView mImgvIcon;

    private MallModel model = null;
    private String mCoding = "";//商品的id
    /**
     * Sent unchanged with every detail request.
     */
    private String chatype = "1";
    private RollNomalAdapter mAdapter = null;
    SingleSelectRadioButton mCheckBox;
    SingleSelectRadioButton mCheckBox2;
    HashMap<Integer, String> mSpecOptions1 = new HashMap<>();
    HashMap<Integer, String> mSpecOptions2 = new HashMap<>();
    /**
     * Set in onLoadComplete; the format sheet reads the image list and stock from it.
     */
    private MallInfoBean.DataBean mDataBean = null;

    private BottomView mBottomView = null;
    private String mSpecName1 = "";//选项名字1
    private String mSpecName2 = "";//选项名字2
    TextView mTypeName1;
    TextView mTypeName2;

    private UMImage mUmImage = null;
    private String mSharePicUrl = "";
    private String mShareText = "分享的文本信息";
    private String mShareTitle = "分享的标题";
    private String mShareTargerUrl = "http://www.mall.example";

    private String mDoingPrice = "";//价格
    private String mLeaveNum = "";//剩余库存

    /**
     * Maps a spec combination key to a goods code, for example "Red|XL" to a code. Keys are one
     * label for one group or label1|label2 for two. It is filled from formats in onLoadComplete.
     */
    private HashMap<String, String> mSpecCodings = new HashMap<>();

    /**
     * A value of -1 means nothing is chosen in that group. The selector listeners set it, and the
     * buy checks and the dismiss handler read it.
     */
    private int mCurPosition1 = -1;
    private int mCurPosition2 = -1;


    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_good_detail);
        setTitle("商品详情");
        mContext = this;
        // setFlags replaces every paint flag, so anti-aliasing is ORed back in together with the
        // strike-through.
        mTvDiscountprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //加中间横线


        // The adapter starts on the empty mList; images appear once onLoadComplete fills it.
        mAdapter = new RollNomalAdapter(mRollPagerView, mList, R.mipmap.ic_default);
        mRollPagerView.setAdapter(mAdapter);//适配器设置
        model = new MallModel(GoodsDetailActivity.this, this);
        // The launching intent must carry extras holding "Coding".
        mCoding = getIntent().getExtras().getString("Coding");//获取商品的id
        model.detail(mCoding, chatype);//获取规格等数据填充到商品详情布局
        // Stays hidden until a parsed detail makes it visible; it is set to GONE if parsing yields
        // no bean.
        mRootView.setVisibility(View.INVISIBLE);//初始隐藏详情布局

    }


    @OnClick({R.id.share, R.id.layout_format, R.id.id_free_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share://分享
                // The image is the image host plus the share picture path from the last loaded
                // detail, so before any load only the host is used.
                mUmImage = new UMImage(GoodsDetailActivity.this, "http://imgcache.mall.example" + mSharePicUrl);
                SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{//被选中的分享图标
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN,
                };
                // mShareText and mShareTitle keep their default text unless the detail supplied
                // non-empty values.
                new ShareAction(GoodsDetailActivity.this).setDisplayList(displaylist)
                        .withText(mShareText)
                        .withTitle(mShareTitle)
                        .withTargetUrl(mShareTargerUrl)
                        .withMedia(mUmImage)
                        .setListenerList(umShareListener)//监听
                        .open();//打开分享窗口
                break;
            case R.id.layout_format://选择弹窗
                // A new sheet is inflated on every open, so mCheckBox, mTvLave and the other sheet
                // fields point at the latest sheet's views.
                mBottomView = new BottomView(GoodsDetailActivity.this, R.style.BottomViewTheme_Defalut, R.layout.layout_bottom_view);
                mTvLave = (TextView) mBottomView.getView().findViewById(R.id.tv_lave);
                mCheckBox = (SingleSelectRadioButton) mBottomView.getView().findViewById(R.id.sing_check);
                mCheckBox2 = (SingleSelectRadioButton) mBottomView.getView().findViewById(R.id.sing_check2);
                mTvBDoingPrice = (TextView) mBottomView.getView().findViewById(R.id.tv_doing_price);
                mTypeName1 = (TextView) mBottomView.getView().findViewById(R.id.tv_type1);
                mTypeName2 = (TextView) mBottomView.getView().findViewById(R.id.tv_type2);

                // This icon id comes from the com.lb.utils R class, not the app's R.
                mImgvIcon = (ImageView) mBottomView.getView().findViewById(com.lb.utils.R.id.icon);
                mTvBLeaveNum = (TextView) mBottomView.getView().findViewById(R.id.tv_lave_num);

                // The detail must already be loaded; goods without images show the default picture.
                Picasso.with(GoodsDetailActivity.this)
                        .load(StringUtil.isListNotEmpty(mDataBean.getImg_ids_path()) ? "http://imgcache.mall.example" + mDataBean.getImg_ids_path().get(0) : null)
                        .error(R.mipmap.ic_default)
                        .placeholder(R.mipmap.ic_default)
                        .into(mImgvIcon);

                mLeaveNum = mDataBean.getLave_nums();//剩余库存

                mTvLave.setText(String.format(getString(R.string.mall_lave), mLeaveNum));
                mTvBLeaveNum.setText(String.format(getString(R.string.mall_lave), mLeaveNum));
                // mSpecOptions1 and mSpecOptions2 map an option index to its label text and are filled in
                // onLoadComplete.
                mCheckBox.setData(mSpecOptions1);

                // mDoingPrice is the price from the most recent onLoadComplete, so it follows the
                // current spec code.
                mTvBDoingPrice.setText(String.format(getString(R.string.mall_money), mDoingPrice));
                mCheckBox2.setData(mSpecOptions2);
                // A group with no name has its title line hidden instead of showing an empty
                // label.
                if (StringUtil.isEmpty(mSpecName1)) {
                    mTypeName1.setVisibility(View.GONE);
                } else {
                    mTypeName1.setText(String.format(getString(R.string.mall_type_name), mSpecName1));
                }
                if (StringUtil.isEmpty(mSpecName2)) {
                    mTypeName2.setVisibility(View.GONE);
                } else {
                    mTypeName2.setText(String.format(getString(R.string.mall_type_name), mSpecName2));
                }

                //规格选择器 1
                mCheckBox.setOnSelectListener(new SingleSelectRadioButton.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Reloads only when the position changes and group 2 already has a choice.
                        // Example: group 2 sits at 1 and the user taps 0 here, so the key is
                        // label0|label1 and its code is sent to model.detail. With goods that have
                        // a single group, mCurPosition2 stays -1, so no reload happens.
                        if (position != mCurPosition1) {//如果和与前一次选的不一样就调规格接口
                            String key1 = mSpecOptions1.get(position);
                            if (mCurPosition2 != -1) {
                                String key2 = mSpecOptions2.get(mCurPosition2);
                                // This local mCoding shadows the field, so the field keeps the
                                // code of the goods as opened.
                                String mCoding = mSpecCodings.get(key1 + "|" + key2);
                                model.detail(mCoding, chatype);
                            }
                        }
                        // The position is stored even when no request was made, so the later buy
                        // check sees the choice.
                        mCurPosition1 = position;
                    }
                });

                //规格选择器 2
                mCheckBox2.setOnSelectListener(new SingleSelectRadioButton.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Same rule as group 1, with the roles of the two groups swapped.
                        if (position != mCurPosition2) {
                            String key2 = mSpecOptions2.get(position);
                            if (mCurPosition1 != -1) {
                                String key1 = mSpecOptions1.get(mCurPosition1);
                                String mCoding = mSpecCodings.get(key1 + "|" + key2);
                                model.detail(mCoding, chatype);
                            }
                        }
                        mCurPosition2 = position;
                    }
                });
                // The sheet's confirm button applies the same checks and code lookup as the page's
                // buy button.
                mBottomView.getView().findViewById(R.id.id_login_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mCheckBox != null && mCheckBox2 != null) {
                            // -1 means no option chosen in that group. Every group that has options
                            // must be chosen before continuing.
                            if (mCurPosition1 == -1 && !mSpecOptions1.isEmpty() || mCurPosition2 == -1 && !mSpecOptions2.isEmpty()) {
                                Toast.show(mContext, "请" + String.format(getString(R.string.mall_type), mSpecName1, mSpecName2));
                                return;
                            } else {
                                Bundle bundle = new Bundle();
                                // mSpecOptions get(-1) returns null for a group with no choice; a
                                // null key2 is only used when group 2 has no options, and then
                                // key1 alone is the lookup key.
                                String key1 = mSpecOptions1.get(mCurPosition1);
                                String key2 = mSpecOptions2.get(mCurPosition2);
                                // Goods without specs are bought as opened; with one group the key
                                // is its label alone.
                                String mIds = mSpecOptions1.isEmpty() ? mCoding : mSpecCodings.get(mSpecOptions2.isEmpty() ? key1 : key1 + "|" + key2);
                                bundle.putString("ids", mIds);
                                // Reads the stored "islogin" flag, which defaults to false, and
                                // casts it to boolean.
                                boolean loginState = (boolean) PreferencesUtil.get(mContext, "islogin", false);
                                if (loginState) {//已登录到确认订单页面
                                    // Both destinations receive the same bundle carrying "ids".
                                    gotoActivity(bundle, MallOrderConfirmActivity.class);
                                } else {//先跳转登录
                                    gotoActivity(bundle, LoginActivity.class);
                                }
                            }
                        } else {
                            Toast.show(mContext, "请" + String.format(getString(R.string.mall_type), mSpecName1, mSpecName2));
                        }
                    }
                });
                mBottomView.setAnimation(R.style.BottomToTopAnim);
                mBottomView.showBottomView(true);
                View dismissView = mBottomView.getView().findViewById(R.id.dismiss);
                dismissView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The summary line is updated only when both groups have a choice, so
                        // goods with one group keep the spec-name prompt.
                        if (mCurPosition1 != -1 && mCurPosition2 != -1) {
                            mTvFormat.setText("已选择" + ":" + mSpecOptions1.get(mCurPosition1) + " " + mSpecOptions2.get(mCurPosition2));
                        }
                        mBottomView.dismissBottomView();
                    }
                });
                break;
            case R.id.id_free_btn://立即购买
                // mCheckBox and mCheckBox2 stay null until the sheet has been opened once, so
                // buying before that only shows the prompt, unless the goods have no specs.
                if (mCheckBox != null && mCheckBox2 != null || mSpecOptions1.isEmpty()) {
                    // A group with options but no choice (-1) blocks the purchase and shows a
                    // prompt built from both spec names.
                    if (mCurPosition1 == -1 && !mSpecOptions1.isEmpty() || mCurPosition2 == -1 && !mSpecOptions2.isEmpty()) {
                        Toast.show(mContext, "请" + String.format(getString(R.string.mall_type), mSpecName1, mSpecName2));
                        return;
                    } else {
                        Bundle bundle = new Bundle();
                        String key1 = mSpecOptions1.get(mCurPosition1);
                        String key2 = mSpecOptions2.get(mCurPosition2);
                        // Examples: no specs gives mCoding; one group with key1 "Red" looks up
                        // mSpecCodings "Red"; two groups look up "Red|XL".
                        String mIds = mSpecOptions1.isEmpty() ? mCoding : mSpecCodings.get(mSpecOptions2.isEmpty() ? key1 : key1 + "|" + key2);
                        bundle.putString("ids", mIds);
                        boolean loginState = (boolean) PreferencesUtil.get(mContext, "islogin", false);
                        if (loginState) {//已登录到确认订单页面
                            gotoActivity(bundle, MallOrderConfirmActivity.class);
                        } else {//先跳转登录
                            gotoActivity(bundle, LoginActivity.class);
                        }
                    }
                } else {
                    Toast.show(mContext, "请" + String.format(getString(R.string.mall_type), mSpecName1, mSpecName2));
                }
                break;
        }
    }

    private TextView mTvBDoingPrice;
    private TextView mTvBLeaveNum;


    /**
     * Each share outcome shows a toast naming the platform.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.show(GoodsDetailActivity.this, platform + " 分享成功啦");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            Toast.show(GoodsDetailActivity.this, platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.show(GoodsDetailActivity.this, platform + " 分享取消了");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        // The share SDK needs this forwarded result to finish shares that return through another
        // app's activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This overload is left empty; responses are handled by the single-argument version below.
     */
    @Override
    public void onLoadComplete(Object object, Class mClass) {
    }

    @Override
    public void onLoadComplete(Object object) {
        // Only String responses are handled; any other type is ignored.
        if (object instanceof String) {
            // The same JSON is parsed twice: once into MallInfoBean, and once below as a raw
            // JSONObject for spec_name and spec, whose keys vary per goods.
            MallInfoBean infoBean = ParseJsonUtils.getBean(object.toString(), MallInfoBean.class);
            if (StringUtil.isObjectNotNull(infoBean)) {
                mRootView.setVisibility(View.VISIBLE);//显示详情布局
                mDataBean = infoBean.getData();

                mLeaveNum = mDataBean.getLave_nums();//剩余库存
                mTitle.setText(mDataBean.getTitle());//商品名字
                mTvDiscountprice.setText(mDataBean.getDiscount_price());//原价只设置数值
                // The price is stored so the format sheet can show it, in addition to the page
                // label.
                mDoingPrice = mDataBean.getDoing().getDoing_price();
                mTvDoingName.setText(mDataBean.getDoing().getDoing_name());//活动名称
                mTvDoingPrice.setText(String.format(getString(R.string.mall_money), mDoingPrice));//价格
                if (StringUtil.isListNotEmpty(mDataBean.getImg_ids_path())) {//start===>填充滚动图
                    // Each spec change reloads the detail, so the images replace the previous ones.
                    mList.clear();
                    for (String mStr : mDataBean.getImg_ids_path()) {
                        mList.add("http://imgcache.mall.example" + mStr);
                    }
                    mAdapter.notifyDataSetChanged();
                }//end============================>填充滚动图
                // This path is appended to the image host when the user shares.
                mSharePicUrl = mDataBean.getShare_picid_path();
                if (!StringUtil.isEmpty(mDataBean.getShare_description())) {
                    mShareText = mDataBean.getShare_description();
                }

                if (!StringUtil.isEmpty(mDataBean.getShare_title())) {
                    mShareTitle = mDataBean.getShare_title();
                }
                mTvLaveNum.setText(String.format(getString(R.string.mall_lave), mDataBean.getLave_nums()));//剩余多少件
                mTvUserGroup.setText(String.format(getString(R.string.mall_user_group), mDataBean.getDoing().getLimit_group_name()));//用户分组
                mTvIntro.setText(mDataBean.getDoing().getIntro());//文字介绍
                //保存规格组合对应的商品编码
                if (StringUtil.isListNotEmpty(mDataBean.getFormats())) {
                    // Each formats entry adds its key-to-val pair; reloads for other spec codes
                    // add to the same map.
                    for (int i = 0; i < mDataBean.getFormats().size(); i++) {
                        mSpecCodings.put(mDataBean.getFormats().get(i).getKey(), mDataBean.getFormats().get(i).getVal());
                    }
                }
                //按逗号拆分规格键
                final String mGoodFormats[] = mDataBean.getGoods_format().split(",");

                JSONObject obj;
                try {
                    obj = new JSONObject(object.toString());
                    JSONObject data = new JSONObject(obj.optString("data"));//外层data标签内容
                    JSONObject mSpecNameObj = data.optJSONObject("spec_name");
                    // optString returns an empty string for a missing key, which later hides that
                    // group's title.
                    mSpecName1 = mSpecNameObj.optString(mGoodFormats[0]);
                    JSONObject spec = data.optJSONObject("spec");
                    JSONArray array = spec.optJSONArray(mGoodFormats[0]);
                    // Skipped when spec has no array under the key, e.g. for an empty goods_format.
                    if (mGoodFormats.length >= 1 && array != null) {//第一个选项
                        for (int i = 0; i < array.length(); i++) {
                            // Index i becomes the selector position that onSelect later passes to
                            // mSpecOptions1.get.
                            mSpecOptions1.put(i, array.optString(i));//保存规格文字
                        }
                    }
                    // A second group exists only when goods_format names at least two keys; any
                    // further keys are not read.
                    if (mGoodFormats.length >= 2) {//有两个选项
                        mSpecName2 = mSpecNameObj.optString(mGoodFormats[1]);
                        JSONArray array2 = spec.optJSONArray(mGoodFormats[1]);
                        // If spec has no array under the second key, the loop is skipped and group
                        // 2 stays without options.
                        for (int i = 0; array2 != null && i < array2.length(); i++) {
                            mSpecOptions2.put(i, array2.optString(i));//保存规格文字
                        }
                    }

                    // The spec row is hidden only when both names are empty; otherwise mall_type
                    // is formatted with both names.
                    if (StringUtil.isEmpty(mSpecName1) && StringUtil.isEmpty(mSpecName2)) {
                        mTvFormat.setVisibility(View.GONE);//都为空就隐藏整个这一行
                    } else {
                        mTvFormat.setText(String.format(getString(R.string.mall_type), mSpecName1, mSpecName2));//设置项目名称到选项条
                    }

                } catch (JSONException e) {
                    // A JSON error is only logged, and any fields set before the failure keep
                    // their values.
                    e.printStackTrace();
                }
            } else {
                mRootView.setVisibility(View.GONE);
            }
        }
    }
}
