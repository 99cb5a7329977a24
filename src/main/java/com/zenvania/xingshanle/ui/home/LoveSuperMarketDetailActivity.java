/*
 * Shows one goods item fetched by the "Coding" extra and lets the user open a spec sheet or share
 * the item. onActivityCreate sets up the image pager and calls MallModel.detail. The reply, a raw
 * JSON string, reaches onLoadComplete(Object), which fills the views and stores mDataBean, the
 * image URLs, the share texts, the spec names and the two option maps. onClick reads that stored
 * state: the layout_format branch builds a bottom sheet from it, and the share branch opens a
 * share panel whose outcome umShareListener reports.
 */
package com.zenvania.xingshanle.ui.home;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.home.SuperMarketBean;
import com.zenvania.xingshanle.common.Toast;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.adapter.RollNomalAdapter;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.ParseJsonUtils;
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
 * <p/>  商品详情
 */
public class LoveSuperMarketDetailActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(R.id.rollPagerview)
    RollPagerView mRollPagerView;

    @InjectView(R.id.tv_title)
    TextView mTitle;
    @InjectView(R.id.price)
    TextView mTvprice;

    @InjectView(R.id.discount_price)
    TextView mTvDiscountPrice;
    @InjectView(R.id.tv_intro)
    TextView mTvLimitBuy;

    @InjectView(R.id.tv_sell_number)
    TextView mTvSellNumber;

    @InjectView(R.id.tv_user_group)
    TextView mTvUserGroup;
    @InjectView(R.id.tv_foramt)
    TextView mTvFormat;

    /**
     * Holds the full image URLs shown by the pager; it is filled from img_ids_path in
     * onLoadComplete.
     */
    private ArrayList<String> mList = new ArrayList<String>();
    private MallModel model = null;
    private String mCoding = "";
    /**
     * Passed with mCoding to model.detail.
     */
    private String chatype = "1";
    private RollNomalAdapter mAdapter = null;
    /**
     * Maps option index to option text for the first spec named in goods_format, and hashMap2 does
     * the same for the second; both are filled in onLoadComplete and handed to the sheet's
     * selectors.
     */
    HashMap<Integer, String> hashMap1 = new HashMap<Integer, String>();
    HashMap<Integer, String> hashMap2 = new HashMap<Integer, String>();

    /**
     * Display names of the two specs, read from spec_name; mSpecName2 is empty when goods_format
     * has one entry, and both are null until the detail arrives.
     */
    private String mSpecName1;
    private String mSpecName2;
    /**
     * Set only from a reply that has data; the layout_format branch of onClick needs it.
     */
    private SuperMarketBean.DataBean mDataBean = null;
    private View mView = null;
    private BottomView mBottomView = null;
    /**
     * These sheet views are reassigned each time the format sheet is opened.
     */
    SingleSelectRadioButton mCheckBox;
    SingleSelectRadioButton mCheckBox2;
    TextView mTvLave;
    TextView mTypeName1;
    TextView mTypeName2;
    private ImageView mImgvIcon;

    private UMImage mUmImage = null;
    /**
     * Image path without the host; the host prefix is added when sharing.
     */
    private String mSharePicUrl = "";
    /**
     * Default share texts; onLoadComplete replaces each one only with a non-empty value from the
     * detail.
     */
    private String mShareText = "分享的文本信息";
    private String mShareTitle = "分享的标题";
    private String mShareTargerUrl = "http://www.example";

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_super_market_detail);
        setTitle("商品详情");

        // setFlags replaces all paint flags, so anti-aliasing is set again together with the
        // strike-through.
        mTvDiscountPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);   //中划线
        mAdapter = new RollNomalAdapter(mRollPagerView, mList, R.mipmap.ic_default);
        mRollPagerView.setAdapter(mAdapter);

        model = new MallModel(this, this);
        // The launching intent must carry extras with a "Coding" string, because getExtras() is
        // used without a null check.
        mCoding = getIntent().getExtras().getString("Coding");
        model.detail(mCoding, chatype);
    }

    @OnClick({R.id.share, R.id.layout_format})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_format:
                // The sheet shows the loaded detail, so a tap before its reply does nothing.
                if (mDataBean == null) break;
                // A new sheet is built on each tap, and the sheet fields below are reassigned to
                // its views.
                mBottomView = new BottomView(this, R.style.BottomViewTheme_Defalut, R.layout.layout_bottom_view);
                mTvLave = (TextView) mBottomView.getView().findViewById(R.id.tv_lave);
                mCheckBox = (SingleSelectRadioButton) mBottomView.getView().findViewById(R.id.sing_check);
                mCheckBox2 = (SingleSelectRadioButton) mBottomView.getView().findViewById(R.id.sing_check2);

                mTypeName1 = (TextView) mBottomView.getView().findViewById(R.id.tv_type1);
                mTypeName2 = (TextView) mBottomView.getView().findViewById(R.id.tv_type2);

                mImgvIcon = (ImageView) mBottomView.getView().findViewById(com.lb.utils.R.id.icon);

                // Index 0 of img_ids_path is used as the icon; goods without images show the
                // default one.
                Picasso.with(this).load(StringUtil.isListEmpty(mDataBean.getImg_ids_path()) ? null
                        : "http://imgcache.example" + mDataBean.getImg_ids_path().get(0))
                        .error(R.mipmap.ic_default).placeholder(R.mipmap.ic_default).into(mImgvIcon);

                // Remaining stock, spec names and option maps all come from the last detail reply.
                mTvLave.setText(String.format(getString(R.string.mall_lave), mDataBean.getLave_nums()));

                mCheckBox.setData(hashMap1);
                mCheckBox2.setData(hashMap2);

                mTypeName1.setText(String.format(getString(R.string.mall_type_name), mSpecName1));
                mTypeName2.setText(String.format(getString(R.string.mall_type_name), mSpecName2));

                // Both selectors only show the chosen position as a toast; the choice is not
                // stored.
                mCheckBox.setOnSelectListener(new SingleSelectRadioButton.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        Toast.show(LoveSuperMarketDetailActivity.this, position + "");
                    }
                });

                mCheckBox2.setOnSelectListener(new SingleSelectRadioButton.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        Toast.show(LoveSuperMarketDetailActivity.this, position + "");
                    }
                });

                mBottomView.setAnimation(R.style.BottomToTopAnim);
                mBottomView.showBottomView(true);

                View dismissView = mBottomView.getView().findViewById(R.id.dismiss);
                dismissView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomView.dismissBottomView();
                    }
                });
                break;
            case R.id.share:
                // Uses the share texts and image path left by the last detail reply, or the
                // defaults before one arrives.
                mUmImage = new UMImage(this, "http://imgcache.example" + mSharePicUrl);
                SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
                new ShareAction(this).setDisplayList(displaylist)
                        .withText(mShareText)
                        .withTitle(mShareTitle)
                        .withTargetUrl(mShareTargerUrl)
                        .withMedia(mUmImage)
                        .setListenerList(umShareListener)
                        .open();
                break;

        }
    }

    /**
     * Reports each share outcome as a toast naming the platform.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.show(LoveSuperMarketDetailActivity.this, platform + " 分享成功啦");

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.show(LoveSuperMarketDetailActivity.this, platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.show(LoveSuperMarketDetailActivity.this, platform + " 分享取消了");
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is also handed to UMShareAPI, for the share flow opened from onClick.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadComplete(Object object) {
        // The model delivers the detail as a raw JSON string. It is parsed once into
        // SuperMarketBean for the fixed fields, and again below with org.json, because the spec
        // keys come from goods_format.
        if (object instanceof String) {
            SuperMarketBean infoBean = ParseJsonUtils.getBean(object.toString(), SuperMarketBean.class);
            // A reply without data leaves the page and mDataBean unchanged.
            if (StringUtil.isObjectNotNull(infoBean.getData())) {
                mDataBean = infoBean.getData();

                mTitle.setText(mDataBean.getTitle());
                mTvprice.setText(mDataBean.getPrice());

                mTvDiscountPrice.setText(mDataBean.getDiscount_price());
                // Each path gets the image host prefix, and the pager is notified only when paths
                // were added.
                if (StringUtil.isListNotEmpty(mDataBean.getImg_ids_path())) {
                    for (String path : mDataBean.getImg_ids_path()) {
                        mList.add("http://imgcache.example" + path);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                mSharePicUrl = mDataBean.getShare_picid_path();

                if (!StringUtil.isEmpty(mDataBean.getShare_description())) {
                    mShareText = mDataBean.getShare_description();
                }
                if (!StringUtil.isEmpty(mDataBean.getShare_title())) {
                    mShareTitle = mDataBean.getShare_title();
                }

                mTvSellNumber.setText(String.format(getString(R.string.mall_sell_nums), mDataBean.getSell_nums()));
                // lave_nums is shown here, and again as remaining stock in the sheet.
                mTvLimitBuy.setText(String.format(getString(R.string.mall_limit_buys), mDataBean.getLave_nums()));

                // goods_format is comma-separated, and its first two entries are keys into
                // spec_name and spec. With "a,b", mSpecName1 is spec_name.a and hashMap1 holds
                // spec.a[0], spec.a[1] and so on; with only "a", the second spec stays empty.
                String[] mGoodFormats = mDataBean.getGoods_format().split(",");

                try {
                    //相应的可以通过调用这个类的getString
                    //,optString等方法获取返回的其它内容
                    JSONObject obj = new JSONObject(object.toString());
                    JSONObject data = new JSONObject(obj.optString("data"));

                    JSONObject mSpecNameObj = data.optJSONObject("spec_name");
                    mSpecName1 = mSpecNameObj.optString(mGoodFormats[0]);
                    mSpecName2 = mGoodFormats.length > 1 ? mSpecNameObj.optString(mGoodFormats[1]) : "";

                    JSONObject spec = data.optJSONObject("spec");

                    JSONArray array = spec.optJSONArray(mGoodFormats[0]);

                    // Keys are array positions, so if spec.a holds "S" and "M", hashMap1 becomes
                    // 0→"S", 1→"M"; entries already stored at the same positions are overwritten.
                    for (int i = 0; i < array.length(); i++) {
                        hashMap1.put(i, array.optString(i));
                    }
                    // With a single format entry an empty array is used, so hashMap2 gets nothing.
                    JSONArray array2 = mGoodFormats.length > 1 ? spec.optJSONArray(mGoodFormats[1]) : new JSONArray();
                    for (int i = 0; i < array2.length(); i++) {
                        hashMap2.put(i, array2.optString(i));
                    }
                    // Shows both spec names in one label; the second is empty for a one-entry
                    // format.
                    mTvFormat.setText(String.format(getString(R.string.mall_type), mSpecName1, mSpecName2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
