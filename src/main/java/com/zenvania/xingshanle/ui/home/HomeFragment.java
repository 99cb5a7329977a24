/*
 * Builds the home screen from a banner pager, a five-icon grid, a horizontal strip, two image
 * grids, a news marquee and a fixed middle image. initData wires each widget to an empty list that
 * the fragment owns, then asks UserModel for an app token. When the token arrives, onLoadComplete
 * saves it and sends the menu, news, companion, media and top requests. Each later reply is
 * matched by its type, copied into its list, and that list's adapter is notified. Taps open
 * HomeCollectionNewActivity with a url, HomeNewsActivity with a news id, or a login or helper
 * screen, or they check a radio button on MainActivity. newInstance shares one instance through a
 * static field that onDestroy clears.
 */
package com.zenvania.xingshanle.ui.home;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.home.HomeCompanion;
import com.zenvania.xingshanle.bean.home.NewsBean;
import com.zenvania.xingshanle.bean.home.TopandComBean;
import com.zenvania.xingshanle.bean.index.AppTokenBean;
import com.zenvania.xingshanle.bean.index.HomeMedia;
import com.zenvania.xingshanle.bean.index.MainBean;
import com.zenvania.xingshanle.bean.mine.IconBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.home.HomeModel;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.adapter.RollNomalAdapter;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.BaseFragment;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.helper.AuthenticationActivity;
import com.zenvania.xingshanle.ui.helper.HelperActivity;
import com.zenvania.xingshanle.ui.index.LoginActivity;
import com.zenvania.xingshanle.ui.index.MainActivity;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.zenvania.xingshanle.ui.widget.CustomGridView;
import com.zenvania.xingshanle.ui.widget.MarqueeView;
import com.jude.rollviewpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;

import xingshanle.juai.com.xingshanle.R;

public class HomeFragment extends BaseFragment implements ILoadPVListener {
    @InjectView(R.id.pageview)
    RollPagerView mViewPager;
    @InjectView(R.id.gv)
    CustomGridView mGv;
    @InjectView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @InjectView(R.id.tv_more1)
    TextView mTvMore1;
    @InjectView(R.id.tv_more2)
    TextView mTvMore2;

    /**
     * Once created, this one instance is what newInstance returns on every later call, until it is
     * destroyed with its screen or that screen is finishing, as when a new main screen replaces it.
     */
    static HomeFragment mFragment = null;

    @InjectView(R.id.gv3)
    CustomGridView mGv3;
    @InjectView(R.id.gv4)
    CustomGridView mGv4;
    @InjectView(R.id.hot_title)
    MarqueeView mHotTitle;
    @InjectView(R.id.middle_imgv)
    ImageView mMiddleImgv;

    /**
     * Sends the token, menu, companion, media and top requests. mHomeModel sends the news request.
     * Both report back to this fragment.
     */
    private UserModel model = null;
    private List<HomeCompanion.DataBean> mHomeCompanionList = null;
    private List<HomeMedia.DataBean> mHomeMediaList = null;
    /**
     * Kept parallel with mUrlList: the image at index i and the redirect url at index i belong to
     * the same banner.
     */
    private ArrayList<String> mBannerList = null;
    private ArrayList<String> mUrlList = null;
    private ArrayList<IconBean> mData = null;
    /**
     * Read from preferences only while logged in, with "1" as the default.
     */
    private String mIdentity;
    private BaseCommonAdapter<HomeCompanion.DataBean> mCompanionAdapter = null;
    private BaseCommonAdapter<HomeMedia.DataBean> mMediaAdapter = null;
    /**
     * Backs the marquee click handler, which reads an entry by the clicked position.
     */
    private List<NewsBean.DataBean> mNewsData = new ArrayList<NewsBean.DataBean>();
    private RollNomalAdapter mPagerAdapter = null;
    /**
     * Backs the horizontal strip in mRecyclerView.
     */
    private ArrayList<TopandComBean.DataBean> mData2 = new ArrayList<TopandComBean.DataBean>();
    private BaseRecyclerAdapter<TopandComBean.DataBean> mCommonAdapter;
    private HomeModel mHomeModel;
    private NewsBean mBean;

    /**
     * && binds tighter than ||, so a new instance is made only when none is stored, or when the
     * stored one is attached to an activity that is finishing. A stored instance that is not
     * attached is returned as it is.
     */
    public static HomeFragment newInstance() {
        if (mFragment == null || mFragment.getActivity() != null && mFragment.getActivity().isFinishing()) {
            mFragment = new HomeFragment();
        }
        return mFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only when it still points to this instance, so destroying an older
        // instance cannot clear a newer one.
        if (mFragment == this) {
            mFragment = null;
        }
    }

    @Override
    protected int getContenxtViewLayout() {
        return R.layout.fragment_home;
    }


    @Override
    protected String getText() {
        return "";
    }

    /**
     * The adapters are built before the token request is sent, so every reply handled in
     * onLoadComplete finds its adapter in place.
     */
    @Override
    public void initData() {
        mHomeModel = new HomeModel(mContext, this);

        mBannerList = new ArrayList<String>();
        mUrlList = new ArrayList<String>();
        // 设置中间图片
        Drawable mDrawable = mContext.getResources().getDrawable(R.mipmap.middle_banner);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // The bounds are the full screen width by one third of it, e.g. 1080 px wide gives 1080 x
        // 360.
        mDrawable.setBounds(0, 0, screenWidth, screenWidth / 3);
        mMiddleImgv.setBackgroundDrawable(mDrawable);

        mHomeCompanionList = new ArrayList<HomeCompanion.DataBean>();
        mHomeMediaList = new ArrayList<HomeMedia.DataBean>();
        mData = new ArrayList<IconBean>();
        model = new UserModel(mContext, this);
        // The pager reads mBannerList, so the MainBean reply only has to refill that list and
        // notify.
        mPagerAdapter = new RollNomalAdapter(mViewPager, mBannerList, R.mipmap.xingshanle_app_banenr_01);
        mViewPager.setAdapter(mPagerAdapter);
        mPagerAdapter.setOnItemClickListener(new RollNomalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ImageView view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mUrlList, which relies on it being filled in step with
                // mBannerList.
                bundle.putString("url", mUrlList.get(position));
                gotoAct(bundle, HomeCollectionNewActivity.class);
            }
        });
        // The order in which icons are added fixes their grid positions 0 to 4, which the grid
        // click switch below uses.
        IconBean bean = new IconBean(R.mipmap.news, "", "集善资讯");
        mData.add(bean);
        IconBean bean1 = new IconBean(R.mipmap.help, "", "援助服务");
        mData.add(bean1);
        IconBean bean2 = new IconBean(R.mipmap.donate, "", "爱心捐赠");
        mData.add(bean2);
        IconBean bean3 = new IconBean(R.mipmap.shop, "", "爱心超市");
        mData.add(bean3);
        IconBean bean4 = new IconBean(R.mipmap.bbs, "", "社区生活");
        mData.add(bean4);
        BaseCommonAdapter<IconBean> mAdapter = new BaseCommonAdapter<IconBean>(getActivity(), mData, R.layout.layout_icon_item) {
            @Override
            public void convert(ViewHolder mHolder, IconBean item, int position) {
                mHolder.setImageResource(com.lb.utils.R.id.icon, item.getId());
                mHolder.setText(R.id.icon_title, item.getTitle());
            }
        };
        mGv.setAdapter(mAdapter);
        WindowManager wm1 = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final int width = wm1.getDefaultDisplay().getWidth() / 4;
        // width / 4 is integer division before the multiply: a 1080 px screen gives width 270,
        // then 270 / 4 = 67, and 67 * 3.0 = 201.
        final int height = (int) (width / 4 * 3.0);
        mCommonAdapter = new BaseRecyclerAdapter<TopandComBean.DataBean>(mContext, mData2) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_home_guanyu;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, TopandComBean.DataBean item) {
                holder.setText(com.lb.utils.R.id.title, width, item.getTitle());
                // The attachment's string form is appended to the fixed image host, and width and
                // height size the image.
                holder.setImageUrl(mContext, R.id.imgv, width, height, R.mipmap.ic_default, "http://imgcache.charity.example" + item.getAttach_image().toString());
            }
        };

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mCommonAdapter);
        mCommonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                Bundle bundles = new Bundle();
                bundles.putString("url", mData2.get(pos).getUrl());
                gotoAct(bundles, HomeCollectionNewActivity.class);
            }
        });
        mCompanionAdapter = new BaseCommonAdapter<HomeCompanion.DataBean>(mContext, mHomeCompanionList, R.layout.layout_item_home_index_icon) {
            @Override
            public void convert(ViewHolder mHolder, HomeCompanion.DataBean item, int position) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                // For example, 1080 px gives (1080 - 26) / 3 = 351, and 351 / 158.0 * 58 ≈ 128.8,
                // cast down to a height of 128.
                int width = (wm.getDefaultDisplay().getWidth() - 26) / 3;
                int height = (int) (width / 158.0 * 58);
                mHolder.setImageUrl(mContext, R.id.imgv, width, height, R.mipmap.ic_default, "http://imgcache.charity.example" + item.getPath());
            }
        };
        mMediaAdapter = new BaseCommonAdapter<HomeMedia.DataBean>(mContext, mHomeMediaList, R.layout.layout_item_home_index_icon) {
            @Override
            public void convert(ViewHolder mHolder, HomeMedia.DataBean item, int position) {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                int width = (wm.getDefaultDisplay().getWidth() - 26) / 3;
                int height = (int) (width / 158.0 * 58);
                mHolder.setImageUrl(mContext, R.id.imgv, width, height, R.mipmap.ic_default, "http://imgcache.charity.example" + item.getPath());
            }
        };
        // setFlags replaces all of the paint's flags with just underline and anti-alias.
        mTvMore1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mTvMore2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mGv3.setAdapter(mCompanionAdapter);
        mGv4.setAdapter(mMediaAdapter);
        // The content requests are issued from this token's reply in onLoadComplete.
        model.getAppToken();

        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the icon order above: 0 and 4 open the same news list page, 1
                // depends on login, and 2 and 3 check a radio button on the host.
                switch (position) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://touch.charity.example/news/lists/app/1.html");
                        gotoAct(bundle, HomeCollectionNewActivity.class);
                        break;
                    case 1:
                        //增加判断是否登录 mIdentity
                        boolean loginState = (boolean) PreferencesUtil.get(mContext, "islogin", false);
                        if (loginState) {
                            mIdentity = (String) PreferencesUtil.get(mContext, "identity", "1");
                        }
                        if (loginState) {
                            // Identity "2" opens HelperActivity. Any other identity opens
                            // AuthenticationActivity. Users who are not logged in go to
                            // LoginActivity.
                            if (mIdentity.equals("2")) {
                                gotoAct(HelperActivity.class);
                            } else {
                                gotoAct(AuthenticationActivity.class);
                            }
                        } else {

                            gotoAct(LoginActivity.class);
                        }
                        break;
                    case 2:
                        ((MainActivity) getActivity()).mRb3.setChecked(true);
                        break;
                    case 3:
                        ((MainActivity) getActivity()).mRb2.setChecked(true);
                        break;
                    case 4:
                        Bundle bundles = new Bundle();
                        bundles.putString("url", "http://touch.charity.example/news/lists/app/1.html");
                        gotoAct(bundles, HomeCollectionNewActivity.class);
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadComplete(Object object) {
        // Each reply type is checked with its own if. The token is saved under "APPTOKEN" before
        // the five follow-up requests go out. Companion and media each ask for page 1 with 6
        // entries, in categories "2" and "3".
        if (object instanceof AppTokenBean) {
            AppTokenBean mTokenBean = (AppTokenBean) object;
            PreferencesUtil.put(mContext, "APPTOKEN", "APPTOKEN", mTokenBean.getData().getToken());
            model.getMenuData("0", "2");
            mHomeModel.news();
            model.indexCompanion("2", 1, 6);
            model.indexMedia("3", 1, 6);
            model.topandCom();
        }
        // Entries are added to what the list already holds. It is created empty only in initData.
        if (object instanceof HomeCompanion) {
            HomeCompanion mHomeIndex = (HomeCompanion) object;
            if (StringUtil.isListNotEmpty(mHomeIndex.getData())) {
                mHomeCompanionList.addAll(mHomeIndex.getData());
            }
            mCompanionAdapter.notifyDataSetChanged();
        }
        if (object instanceof HomeMedia) {
            HomeMedia mHomeMedia = (HomeMedia) object;
            if (StringUtil.isListNotEmpty(mHomeMedia.getData())) {
                mHomeMediaList.addAll(mHomeMedia.getData());
            }
            mMediaAdapter.notifyDataSetChanged();
        }
        if (object instanceof NewsBean) {
            mBean = (NewsBean) object;
            // The news list is replaced only when the reply has entries, so an empty reply leaves
            // the marquee unchanged.
            if (StringUtil.isListNotEmpty(mBean.getData())) {
                mNewsData.clear();
                mNewsData.addAll(mBean.getData());
                List<String> info = new ArrayList<String>();
                // Titles come from the whole list, so marquee positions match mNewsData indexes in
                // the click handler.
                for (int i = 0; i < mNewsData.size(); i++) {
                    info.add(mNewsData.get(i).getTitle());
                }
                mHotTitle.startWithList(info);
                // The listener is set again on each non-empty reply and reads mNewsData when it is
                // clicked, so it always sees the latest list.
                mHotTitle.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", mNewsData.get(position).getId());
                        gotoAct(bundle, HomeNewsActivity.class);
                    }
                });
            }

        }
        if (object instanceof MainBean) {
            MainBean mainBean = (MainBean) object;
            // Banners come from data.index.cate.banner.cates. Each entry adds its prefixed image
            // path and its redirect url at the same index.
            MainBean.DataBean.IndexBean.CateBean.BannerBean bannerBean = mainBean.getData().getIndex().getCate().getBanner();
            if (StringUtil.isListNotEmpty(bannerBean.getCates())) {
                mBannerList.clear();
                mUrlList.clear();
                for (int i = 0; i < bannerBean.getCates().size(); i++) {
                    mBannerList.add("http://imgcache.charity.example" + bannerBean.getCates().get(i).getSavename());
                    mUrlList.add(bannerBean.getCates().get(i).getRedirect_url());
                }
                mPagerAdapter.notifyDataSetChanged();
            }
        }
        if (object instanceof TopandComBean) {
            TopandComBean topandComBean = (TopandComBean) object;
            // The strip's list is replaced only when the reply has entries, but the adapter is
            // notified either way.
            if (StringUtil.isListNotEmpty(topandComBean.getData())) {
                mData2.clear();
                mData2.addAll(topandComBean.getData());
            }
            mCommonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    /**
     * Clicks reach this method through the listeners set by the view injector. hot_title does
     * nothing here, because marquee taps are handled by the marquee's own item listener.
     */
    @OnClick({R.id.tv_more1, R.id.tv_more2, R.id.hot_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more1:
                gotoAct(HomeCompanionLinkActivity.class);
                break;
            case R.id.tv_more2:
                gotoAct(HomeMediaLinkActivity.class);
                break;
            case R.id.hot_title:
                break;


        }
    }

}
