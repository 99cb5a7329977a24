/*
 * Base fragment that inflates the subclass layout, binds its annotated views with ButterKnife, and
 * calls initData once the host activity is created, so initData can use the bound views. It also
 * keeps the attaching context for starting activities with optional extras.
 */
package com.zenvania.xingshanle.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类：加载getContenxtViewLayout()并注入控件，视图加入页面后调用initData()
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    protected abstract int getContenxtViewLayout();

    protected abstract String getText();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved here so gotoAct and subclasses have a context once the fragment is attached.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getContenxtViewLayout(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    public void gotoAct(Class<?> cls) {
        gotoAct(null, cls);
    }

    public void gotoAct(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to this fragment's onActivityResult with the same requestCode.
     */
    public void gotoActForResult(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
