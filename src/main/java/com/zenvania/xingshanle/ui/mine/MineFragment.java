/*
 * Shows the user's header (avatar, name, identity badge) and three icon grids, and sends each tap
 * to a screen, or to LoginActivity when not logged in. Views are injected in onCreateView and
 * cleared in onDestroyView; initData builds MineModel and gives its three item lists to the grids;
 * onStart reads the login flag and redraws the header from PreferencesUtil. Every click handler
 * checks the cached loginState rather than reading the preference at tap time, so its value is
 * only as fresh as the last onStart. ILoadPVListener results from the model do not change the
 * screen.
 */
package com.zenvania.xingshanle.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvania.xingshanle.bean.mine.IconBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mine.MineModel;
import com.zenvania.xingshanle.ui.common.BaseCommonAdapter;
import com.zenvania.xingshanle.ui.common.BaseFragment;
import com.zenvania.xingshanle.ui.common.ViewHolder;
import com.zenvania.xingshanle.ui.helper.HelperListActivity;
import com.zenvania.xingshanle.ui.helper.HelperOrderStateActivity;
import com.zenvania.xingshanle.ui.helper.HelperUserInfoActivity;
import com.zenvania.xingshanle.ui.index.LoginActivity;
import com.zenvania.xingshanle.ui.manage.FreeOrderListActivity;
import com.zenvania.xingshanle.ui.manage.MallAllOrderActivity;
import com.zenvania.xingshanle.ui.utils.PreferencesUtil;
import com.zenvania.xingshanle.ui.utils.RoundTransformation;
import com.zenvania.xingshanle.ui.widget.CustomGridView;
import com.squareup.picasso.Picasso;

import xingshanle.juai.com.xingshanle.R;

public class MineFragment extends BaseFragment implements ILoadPVListener {

    /**
     * Filled by MineFragment$$ViewInjector in onCreateView and set back to null in onDestroyView,
     * so these are only valid between those two calls.
     */
    @InjectView(R.id.head_icon)
    ImageView mHeadIcon;
    @InjectView(R.id.userName)
    TextView mUserName;

    @InjectView(R.id.gv)
    CustomGridView mGv;
    @InjectView(R.id.gv2)
    CustomGridView mGv2;
    @InjectView(R.id.id_user_type_img)
    Button mUserTypeImg;

    @InjectView(R.id.freelist)
    TextView freelist;

    @InjectView(R.id.gv3)
    CustomGridView mGv3;

    /**
     * Built in initData with this fragment as its listener; its getData, getData2 and getData3
     * lists feed the three grids.
     */
    private MineModel model;

    /**
     * Held statically, so newInstance returns the same fragment, together with its model and
     * loginState, until it is destroyed with its screen or that screen is finishing.
     */
    private static MineFragment mFragment;

    /**
     * Because && binds tighter than ||, a new fragment is made only when none is cached or the
     * cached one's activity exists and is finishing; a cached fragment with no activity attached
     * is returned as is.
     */
    public static MineFragment newInstance() {

        if (mFragment == null || mFragment.getActivity() != null && mFragment.getActivity().isFinishing()) {
            mFragment = new MineFragment();
        }

        return mFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps an older instance, already replaced by newInstance, from clearing the
        // static that now points at the newer one.
        if (mFragment == this) {
            mFragment = null;
        }
    }

    /**
     * Copied from the "islogin" preference in onStart; every grid and click handler branches on
     * it.
     */
    private boolean loginState = false;


    @Override
    protected int getContenxtViewLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected String getText() {
        return "";
    }


    @Override
    public void initData() {
        // The model has to exist before the three setGridView calls, since each one reads its item
        // list from it.
        model = new MineModel(mContext, this);

        setGridView1();
        setGridView2();
        setGridView3();

    }

    @Override
    public void onStart() {
        super.onStart();

        // Read again on every start, so coming back from LoginActivity updates what the taps do; a
        // missing key counts as not logged in.
        loginState = (boolean) PreferencesUtil.get(getActivity(), "islogin", false);
        refreshView();

    }

    /**
     * Redraws the header from stored preferences alone. The avatar URL is the fixed host followed
     * by the stored "headicon" path; placeholder and error both use the default avatar, so a
     * failed load still shows an image. The name falls back in order: nickname, then "未登录" ("not
     * logged in") when the login flag is false, then the stored id plus "用户" ("user"), e.g. id
     * "42" gives "42用户".
     */
    public void refreshView() {
        String headimg = (String) PreferencesUtil.get(mContext, "headicon", "");
        Picasso.with(mContext)
                .load("http://imgcache.example" + headimg)
                .placeholder(R.mipmap.avator)
                .error(R.mipmap.avator)
                .transform(new RoundTransformation(360))
                .into(mHeadIcon);
        // Sets a background drawable behind the round image that Picasso loads.
        mHeadIcon.setBackgroundResource(R.drawable.common_pic_bg);
        String nickname = (String) PreferencesUtil.get(mContext, "nickname", "");
        if (!TextUtils.isEmpty(nickname)) {
            mUserName.setText(nickname);
        } else {
            if (!(boolean) PreferencesUtil.get(mContext, "islogin", false)) {

                mUserName.setText("未登录");
            } else {
                mUserName.setText((String) PreferencesUtil.get(mContext, "id", "") + "用户");
            }

        }

        // Defaults to "1", so a missing key shows the ordinary-member label. Values "1", "2" and
        // "3" set the badge text; any other non-empty value keeps whatever text the button already
        // had but still makes it visible, and only an empty value hides it.
        String IDentity = (String) PreferencesUtil.get(mContext, "identity", "1");
        if (!TextUtils.isEmpty(IDentity)) {
            switch (IDentity) {
                case "1":
                    mUserTypeImg.setText("普通会员");
                    break;
                case "2":
                    mUserTypeImg.setText("残 疾 人");
                    break;
                case "3":
                    mUserTypeImg.setText("行 善 人");
                    break;
            }
            mUserTypeImg.setVisibility(View.VISIBLE);
        } else {
            mUserTypeImg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the first grid from model.getData(); convert casts every item to IconBean and uses
     * its id as the image resource and its title as the label. Positions 0, 1 and 2 open
     * HelperOrderStateActivity with "type" equal to the position as a string; a tap on any other
     * position does nothing.
     */
    private void setGridView1() {
        BaseCommonAdapter mCommonAdapter = new BaseCommonAdapter(mContext,
                model.getData(), R.layout.layout_mine_item) {
            @Override
            public void convert(ViewHolder mHolder, Object item, int position) {
                IconBean bean = (IconBean) item;
                mHolder.setImageResource(com.lb.utils.R.id.icon, bean.getId());
                mHolder.setText(R.id.icon_title, bean.getTitle());
            }
        };
        mGv.setAdapter(mCommonAdapter);
        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "0");
                            gotoAct(bundle, HelperOrderStateActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }

                        break;
                    case 1:

                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            gotoAct(bundle, HelperOrderStateActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }


                        break;
                    case 2:

                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            gotoAct(bundle, HelperOrderStateActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }

                        break;

                }
            }
        });

    }

    /**
     * Second grid, same adapter pattern over model.getData2(). Positions 0 to 3 open
     * MallAllOrderActivity with types "1", "2", "3" and "5", so "4" is never sent from here, and
     * the order list link sends "0".
     */
    private void setGridView2() {
        BaseCommonAdapter mCommonAdapter = new BaseCommonAdapter(mContext,
                model.getData2(), R.layout.layout_mine_item) {
            @Override
            public void convert(ViewHolder mHolder, Object item, int position) {
                IconBean bean = (IconBean) item;
                mHolder.setImageResource(com.lb.utils.R.id.icon, bean.getId());
                mHolder.setText(R.id.icon_title, bean.getTitle());
            }
        };
        mGv2.setAdapter(mCommonAdapter);
        mGv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                switch (position) {
                    case 0:
                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "1");
                            gotoAct(bundle, MallAllOrderActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }


                        break;
                    case 1:
                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            gotoAct(bundle, MallAllOrderActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }

                        break;
                    case 2:
                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "3");
                            gotoAct(bundle, MallAllOrderActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }

                        break;
                    case 3:
                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "5");
                            gotoAct(bundle, MallAllOrderActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }

                        break;

                }
            }
        });
    }

    /**
     * Third grid, same adapter pattern over model.getData3(), leading to FreeOrderListActivity.
     */
    private void setGridView3() {
        BaseCommonAdapter mCommonAdapter = new BaseCommonAdapter(mContext,
                model.getData3(), R.layout.layout_mine_item) {
            @Override
            public void convert(ViewHolder mHolder, Object item, int position) {
                IconBean bean = (IconBean) item;
                mHolder.setImageResource(com.lb.utils.R.id.icon, bean.getId());
                mHolder.setText(R.id.icon_title, bean.getTitle());
            }
        };
        mGv3.setAdapter(mCommonAdapter);
        mGv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions 0, 1 and 2 open FreeOrderListActivity with type "2", "3" and "4". The
                // free list link uses "0".
                switch (position) {
                    case 0:
                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            gotoAct(bundle, FreeOrderListActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }

                        break;
                    case 1:
                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "3");
                            gotoAct(bundle, FreeOrderListActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }

                        break;
                    case 2:
                        if (loginState) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "4");
                            gotoAct(bundle, FreeOrderListActivity.class);
                        } else {
                            gotoAct(LoginActivity.class);
                        }

                        break;

                }
            }
        });
    }


    /**
     * Results from MineModel arrive here and leave the screen unchanged; everything shown comes
     * from preferences.
     */
    @Override
    public void onLoadComplete(Object object) {

    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injected fields become usable only after this inject call on the root view returned
        // by the base class.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so they stay null until the next onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * Every bound tap lands here, and each case sends a logged-out user to LoginActivity.
     * R.id.userName has no case, so a tap on the name passes through the switch with no effect.
     */
    @OnClick({R.id.head_icon, R.id.helperlist, R.id.freelist, R.id.orderlist, R.id.userName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_icon:
                if (loginState) {
                    Bundle bundle = new Bundle();

                    // The stored uid, or an empty string when absent, is passed on unchanged to
                    // HelperUserInfoActivity.
                    String uid = (String) PreferencesUtil.get(mContext, "uid", "");
                    bundle.putString("uid", uid);
                    gotoAct(bundle, HelperUserInfoActivity.class);
                } else {
                    gotoAct(LoginActivity.class);
                }
                break;
            case R.id.helperlist:
                if (loginState) {
                    gotoAct(HelperListActivity.class);
                } else {
                    gotoAct(LoginActivity.class);
                }
                break;
            // The free list and order list links both send type "0", separate from the values the
            // grids send to the same activities.
            case R.id.freelist:
                if (loginState) {
                    Bundle bundles = new Bundle();
                    bundles.putString("type", "0");
                    gotoAct(bundles, FreeOrderListActivity.class);
                } else {
                    gotoAct(LoginActivity.class);
                }
                break;
            case R.id.orderlist:
                if (loginState) {
                    Bundle bundles = new Bundle();
                    bundles.putString("type", "0");
                    gotoAct(bundles, MallAllOrderActivity.class);
                } else {
                    gotoAct(LoginActivity.class);
                }
                break;
        }
    }
}
