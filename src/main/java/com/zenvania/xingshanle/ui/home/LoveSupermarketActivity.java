/*
 * Shows a list of mall categories and a container, R.id.replace, that holds a
 * LoveSuperMarketFragment for one category. onActivityCreate requests the categories, builds the
 * list adapter over mList and prepares a transaction with one fragment; when the reply arrives,
 * onLoadComplete appends the categories and commits that transaction with the first category as
 * argument. Tapping a row puts a new fragment for that row into the container and highlights the
 * row.
 */
package com.zenvania.xingshanle.ui.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import com.zenvania.xingshanle.bean.mall.MallListsBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.mall.MallModel;
import com.zenvania.xingshanle.ui.adapter.ListAdapter;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.StringUtil;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

/**
 * 爱心超市
 */

public class LoveSupermarketActivity extends BaseActivity implements ILoadPVListener {
    private MallModel model = null;
    @InjectView(R.id.resultlv)
    ListView mResultLv;
    /**
     * mList is the list handed to ListAdapter; onLoadComplete appends to it and then notifies the
     * adapter.
     */
    private ArrayList<MallListsBean.DataBean> mList = null;
    private ListAdapter mAdapter = null;
    private LoveSuperMarketFragment mFragment = null;
    private FragmentTransaction mTransaction = null;

    /**
     * Appends the categories, then shows the first one, if any, by committing the transaction
     * prepared in onActivityCreate.
     */
    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof MallListsBean) {
            MallListsBean bean = (MallListsBean) object;
            if (StringUtil.isObjectNotNull(mList)) {
                mList.addAll(bean.getData());
            }
            mAdapter.notifyDataSetChanged();
            // With no categories the prepared transaction is left uncommitted and no fragment is
            // placed in the container.
            if (StringUtil.isListEmpty(mList)) return;

            Bundle bundle = new Bundle();
            // The first category goes to the fragment as a Serializable under
            // LoveSuperMarketFragment.TAG, the same key the row clicks use.
            bundle.putSerializable(LoveSuperMarketFragment.TAG, mList.get(0));
            mFragment.setArguments(bundle);
            // A FragmentTransaction can be committed only once, and this object is created only
            // once in onActivityCreate. The reply may come after the user has left the screen.
            mTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Unused here; replies are handled in the one-argument overload.
     */
    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_love_supermarket);
        setTitle("爱心超市");
        mList = new ArrayList<>();
        model = new MallModel(this, this);
        // onLoadComplete uses mAdapter, mFragment and mTransaction, which are assigned only after
        // this call.
        model.getLists("");
        mAdapter = new ListAdapter(this, mList);
        mResultLv.setAdapter(mAdapter);
        mResultLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap needs a new fragment and transaction, because the prepared transaction
                // may be committed only once.
                LoveSuperMarketFragment fragment = new LoveSuperMarketFragment();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.replace, fragment);
                Bundle bundle = new Bundle();
                bundle.putSerializable(LoveSuperMarketFragment.TAG, mList.get(position));
                fragment.setArguments(bundle);
                fragmentTransaction.commit();
                // The adapter keeps the highlighted row as its current position, so the tapped row
                // is marked after notifyDataSetChanged.
                ListAdapter adapter = (ListAdapter) parent.getAdapter();
                adapter.setCurPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        mFragment = new LoveSuperMarketFragment();
        mTransaction = getSupportFragmentManager().beginTransaction();
        mTransaction.replace(R.id.replace, mFragment);
    }
}
