/*
 * Lets the user step down a four-level place hierarchy (province, city, county, town) and returns
 * the chosen ids and names to the caller as an activity result. Four stacked lists, one per level,
 * each have an adapter over one of the list fields, and at most one list is visible at a time.
 * Clicking an item stores its id and name, then either finishes with result 1001 or raises mLevel
 * and asks UserModel for the next level. Responses arrive in onLoadComplete, which refills the
 * matching list and shows it. The toolbar arrow and the back key show the list one level up.
 */
package com.zenvania.xingshanle.ui.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.InjectView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenvania.xingshanle.bean.mine.AreaBean;
import com.zenvania.xingshanle.bean.mine.CityBean;
import com.zenvania.xingshanle.bean.mine.ProviceBean;
import com.zenvania.xingshanle.bean.mine.TownBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.index.UserModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.common.BaseRecyclerAdapter;
import com.zenvania.xingshanle.ui.common.RecyclerViewHolder;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.zenvania.xingshanle.ui.widget.RecycleViewDivider;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

/**
 * 选择地区列表页面
 */
public class AreaListActivity extends BaseActivity implements ILoadPVListener {
    @InjectView(R.id.xrecyclerView1)
    XRecyclerView mRecyclerView1;
    @InjectView(R.id.xrecyclerView2)
    XRecyclerView mRecyclerView2;
    @InjectView(R.id.xrecyclerView3)
    XRecyclerView mRecyclerView3;
    @InjectView(R.id.xrecyclerView4)
    XRecyclerView mRecyclerView4;


    /**
     * These lists back the four adapters. onLoadComplete refills them in place and never reassigns
     * them, so they stay the same objects that were handed to the adapters.
     */
    ArrayList<ProviceBean.DataBean> mProviceBeanList = new ArrayList<>();
    ArrayList<CityBean.DataBean> mCityBeanList = new ArrayList<>();
    ArrayList<AreaBean.DataBean> mAreaBeanList = new ArrayList<>();
    ArrayList<TownBean.DataBean> mTownBeanList = new ArrayList<>();

    private UserModel model = null;
    private BaseRecyclerAdapter<ProviceBean.DataBean> mProviceAdapter = null;//省列表
    private BaseRecyclerAdapter<CityBean.DataBean> mCityAdapter = null;//市列表
    private BaseRecyclerAdapter<AreaBean.DataBean> mAreaAdapter = null;//县列表
    private BaseRecyclerAdapter<TownBean.DataBean> mTownAdapter = null;//乡镇列表
    /**
     * Sets how deep the caller wants to go: "0" returns after a province, "1" after a city and "2"
     * after a county; any other value goes on to the town list.
     */
    private String mType = "0";//类型
    /**
     * Holds the level the user is on or has just asked for. The click handlers raise it before the
     * request returns, and each back step lowers it by one.
     */
    private int mLevel = 0;//0，省，1市，2县，3，镇
    /**
     * Ids and names of the choices made so far. Each one is kept until a later click overwrites
     * it, and the result extras are built from these fields.
     */
    private String mProviceId = "";
    private String mProviceName = "";
    private String mTownName = "";

    private String mCityId = "";
    private String mTownId = "";
    private String mAreaName = "";
    private String mCityName = "";
    private String mAreaId = "";

    /**
     * Sets up the screen in order: it reads the type extra, wires back navigation, configures the
     * four lists, requests provinces, then creates the adapters, their click handlers and the
     * bindings to the lists.
     */
    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_arealist);
        setTitle("选择地区");
        // With no extras at all, mType keeps its default "0", so the screen returns as soon as a
        // province is picked.
        Bundle bundle = getIntent().getExtras();
        if (StringUtil.isObjectNotNull(bundle)) {
            mType = bundle.getString("type");
        }
        // The toolbar arrow hides all four lists, then finishes at level 0 or shows the list one
        // level up, and decrements mLevel. For example, on the county list mLevel is 2, so
        // mRecyclerView2 (cities) is shown and mLevel becomes 1.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecyclerView1.setVisibility(View.GONE);
                mRecyclerView2.setVisibility(View.GONE);
                mRecyclerView3.setVisibility(View.GONE);
                mRecyclerView4.setVisibility(View.GONE);
                if (mLevel == 0) {
                    finish();
                } else if (mLevel == 1) {
                    mRecyclerView1.setVisibility(View.VISIBLE);
                } else if (mLevel == 2) {
                    mRecyclerView2.setVisibility(View.VISIBLE);
                } else if (mLevel == 3) {
                    mRecyclerView3.setVisibility(View.VISIBLE);
                }
                mLevel--;
            }
        });
        // Each list gets its own LinearLayoutManager because RecyclerView rejects a layout manager
        // that is already attached to another RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView1.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.light_gary)));
        mRecyclerView1.setLayoutManager(layoutManager);
        // Pull-to-refresh and load-more are off, because each level is filled by a single
        // getAreaJson call.
        mRecyclerView1.setPullRefreshEnabled(false);
        mRecyclerView1.setLoadingMoreEnabled(false);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView2.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.light_gary)));
        mRecyclerView2.setLayoutManager(layoutManager1);
        mRecyclerView2.setPullRefreshEnabled(false);
        mRecyclerView2.setLoadingMoreEnabled(false);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView3.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.light_gary)));
        mRecyclerView3.setLayoutManager(layoutManager2);
        mRecyclerView3.setPullRefreshEnabled(false);
        mRecyclerView3.setLoadingMoreEnabled(false);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView4.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, 2, getResources().getColor(R.color.light_gary)));
        mRecyclerView4.setLayoutManager(layoutManager3);
        mRecyclerView4.setPullRefreshEnabled(false);
        mRecyclerView4.setLoadingMoreEnabled(false);

        // The activity implements ILoadPVListener and is passed to the model, and the model's
        // responses are handled in onLoadComplete.
        model = new UserModel(this, this);
        // The first request, for the province list, passes "99" and an empty string. Later calls
        // pass the parent id with "provice", "city" or "county".
        model.getAreaJson("99", "");//请求省
        mProviceAdapter = new BaseRecyclerAdapter<ProviceBean.DataBean>(this, mProviceBeanList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_text_right;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, ProviceBean.DataBean item) {
                // The row's text view id comes from the com.lb.utils R class, not the app's own R.
                holder.setText(com.lb.utils.R.id.text, item.getProvice_name());
            }
        };
        mProviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                mProviceId = mProviceBeanList.get(pos).getProvice_id();
                mProviceName = mProviceBeanList.get(pos).getProvice_name();
                // Type "0" ends here and returns only the province. Otherwise mLevel becomes 1
                // before the city request is sent, so a back press during loading still steps back
                // correctly.
                if (mType.equals("0")) {//返回到原始界面
                    Intent intent = new Intent();
                    intent.putExtra("ProviceId", mProviceId);
                    intent.putExtra("ProviceName", mProviceName);
                    intent.putExtra("type", mType);
                    // Result code 1001 carries the ids and names chosen so far plus the type, so
                    // the caller can tell which levels are filled.
                    setResult(1001, intent);
                    finish();
                } else {//获取城市
                    mLevel = 1;
                    model.getAreaJson(mProviceId, "provice");
                }
            }
        });
        mCityAdapter = new BaseRecyclerAdapter<CityBean.DataBean>(this, mCityBeanList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_text_right;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, CityBean.DataBean item) {
                holder.setText(com.lb.utils.R.id.text, item.getCity_name());
            }
        };
        mCityAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                mCityId = mCityBeanList.get(pos).getCity_id();
                mCityName = mCityBeanList.get(pos).getCity_name();
                // Type "1" returns the province and the city; any other type raises mLevel to 2
                // and requests this city's counties.
                if (mType.equals("1")) {//返回到原始界面
                    Intent intent = new Intent();
                    intent.putExtra("ProviceId", mProviceId);
                    intent.putExtra("ProviceName", mProviceName);
                    intent.putExtra("CityId", mCityId);
                    intent.putExtra("CityName", mCityName);
                    intent.putExtra("type", mType);
                    setResult(1001, intent);
                    finish();
                } else {//获取县
                    mLevel = 2;
                    model.getAreaJson(mCityId, "city");
                }
            }
        });
        mAreaAdapter = new BaseRecyclerAdapter<AreaBean.DataBean>(this, mAreaBeanList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_text_right;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, AreaBean.DataBean item) {
                holder.setText(com.lb.utils.R.id.text, item.getCounty_name());
            }
        };
        mAreaAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                mAreaId = mAreaBeanList.get(pos).getCounty_id();
                mAreaName = mAreaBeanList.get(pos).getCounty_name();
                // Type "2" returns province, city and county; any other type raises mLevel to 3
                // and requests this county's towns.
                if (mType.equals("2")) {//返回到原始界面
                    Intent intent = new Intent();
                    intent.putExtra("ProviceId", mProviceId);
                    intent.putExtra("ProviceName", mProviceName);
                    intent.putExtra("CityId", mCityId);
                    intent.putExtra("CityName", mCityName);
                    intent.putExtra("AreaId", mAreaId);
                    intent.putExtra("AreaName", mAreaName);
                    intent.putExtra("type", mType);
                    setResult(1001, intent);
                    finish();
                } else {//获取镇
                    mLevel = 3;
                    model.getAreaJson(mAreaId, "county");
                }
            }
        });
        mTownAdapter = new BaseRecyclerAdapter<TownBean.DataBean>(this, mTownBeanList) {
            @Override
            protected int getItemLayoutId(int viewType) {
                return R.layout.layout_item_text_right;
            }

            @Override
            protected void bindData(RecyclerViewHolder holder, int position, TownBean.DataBean item) {
                holder.setText(com.lb.utils.R.id.text, item.getTown_name());
            }
        };
        mTownAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                // Town is the deepest level, so a town click always finishes, whatever mType is,
                // and returns all four id and name pairs.
                Intent intent = new Intent();
                mTownId = mTownBeanList.get(pos).getTown_id();
                mTownName = mTownBeanList.get(pos).getTown_name();
                intent.putExtra("ProviceId", mProviceId);
                intent.putExtra("ProviceName", mProviceName);
                intent.putExtra("CityId", mCityId);
                intent.putExtra("CityName", mCityName);
                intent.putExtra("AreaId", mAreaId);
                intent.putExtra("AreaName", mAreaName);
                intent.putExtra("TownId", mTownId);
                intent.putExtra("TownName", mTownName);
                intent.putExtra("type", mType);
                setResult(1001, intent);
                finish();
            }
        });

        mRecyclerView1.setAdapter(mProviceAdapter);
        mRecyclerView2.setAdapter(mCityAdapter);
        mRecyclerView3.setAdapter(mAreaAdapter);
        mRecyclerView4.setAdapter(mTownAdapter);
    }

    /**
     * Hides every list first, then shows only the list whose bean class matches the response. If
     * the response has an empty data list, the old entries stay and all four lists remain hidden
     * while mLevel has already advanced.
     */
    @Override
    public void onLoadComplete(Object object) {
        mRecyclerView1.setVisibility(View.GONE);
        mRecyclerView2.setVisibility(View.GONE);
        mRecyclerView3.setVisibility(View.GONE);
        mRecyclerView4.setVisibility(View.GONE);
        // These are separate if blocks, not else-if; at most one matches because the four bean
        // classes are checked with instanceof.
        if (object instanceof ProviceBean) {//省
            ProviceBean mProviceBean = (ProviceBean) object;
            if (StringUtil.isListNotEmpty(mProviceBean.getData())) {
                // Clear and copy happen before notifyDataSetChanged so the adapter redraws from
                // the new entries only.
                mProviceBeanList.clear();
                for (ProviceBean.DataBean m : mProviceBean.getData()) {
                    mProviceBeanList.add(m);
                }
                mRecyclerView1.setVisibility(View.VISIBLE);
                mProviceAdapter.notifyDataSetChanged();
            }
        }
        if (object instanceof CityBean) {//市
            CityBean cityBean = (CityBean) object;
            if (StringUtil.isListNotEmpty(cityBean.getData())) {
                mCityBeanList.clear();
                for (CityBean.DataBean m : cityBean.getData()) {
                    mCityBeanList.add(m);
                }
                mRecyclerView2.setVisibility(View.VISIBLE);
                mCityAdapter.notifyDataSetChanged();
            }
        }
        if (object instanceof AreaBean) {//县
            AreaBean areaBean = (AreaBean) object;
            if (StringUtil.isListNotEmpty(areaBean.getData())) {
                mAreaBeanList.clear();
                for (AreaBean.DataBean m : areaBean.getData()) {
                    mAreaBeanList.add(m);
                }
                mRecyclerView3.setVisibility(View.VISIBLE);
                mAreaAdapter.notifyDataSetChanged();
            }
        }
        if (object instanceof TownBean) {//镇
            TownBean townBean = (TownBean) object;
            if (StringUtil.isListNotEmpty(townBean.getData())) {
                mTownBeanList.clear();
                for (TownBean.DataBean m : townBean.getData()) {
                    mTownBeanList.add(m);
                }
                mRecyclerView4.setVisibility(View.VISIBLE);
                mTownAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The two-argument callback from ILoadPVListener is not used by this screen; every response
     * goes through the one-argument form.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same level step as the toolbar arrow. The repeat-count check
        // handles only the first press, so holding the key does not skip several levels.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            mRecyclerView1.setVisibility(View.GONE);
            mRecyclerView2.setVisibility(View.GONE);
            mRecyclerView3.setVisibility(View.GONE);
            mRecyclerView4.setVisibility(View.GONE);
            if (mLevel == 0) {
                finish();
            } else if (mLevel == 1) {
                mRecyclerView1.setVisibility(View.VISIBLE);
            } else if (mLevel == 2) {
                mRecyclerView2.setVisibility(View.VISIBLE);
            } else if (mLevel == 3) {
                mRecyclerView3.setVisibility(View.VISIBLE);
            }
            mLevel--;
        }
        // Returns false, so the key event is reported as not consumed.
        return false;
    }
}
