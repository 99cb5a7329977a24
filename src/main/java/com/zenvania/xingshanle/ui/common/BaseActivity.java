/*
 * Gives each screen a shared frame. onCreate sets the base layout with a toolbar, title,
 * right-side text and content container, wires the back arrow to finish, registers with AppManager
 * and then calls onActivityCreate. setContentView is overridden so that a subclass layout is
 * inflated into the content container and ButterKnife then injects its views. Helpers start other
 * activities with an optional Bundle, with or without a result.
 */
package com.zenvania.xingshanle.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.ButterKnife;
import xingshanle.juai.com.xingshanle.R;

/**
 * Activity基类：标题栏（返回、标题、右侧按钮）加内容区，子类在onActivityCreate里setContentView
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;

    //内容区
    protected ViewGroup mViewGroup;

    private Toolbar mToolbar;
    private TextView mTitleTv;
    private TextView mRightTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls super directly because this class's setContentView would inflate into mViewGroup
        // before it is looked up, and would inject too early.
        super.setContentView(R.layout.layout_base_activity);
        mContext = this;
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleTv = (TextView) findViewById(R.id.title);
        mRightTv = (TextView) findViewById(R.id.toolbar_right);
        mViewGroup = (ViewGroup) findViewById(R.id.base_content);
        mToolbar.setNavigationIcon(R.drawable.common_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered before the subclass hook runs; onDestroy removes it again.
        AppManager.getAppManager().addActivity(this);
        // The hook runs last, once the toolbar fields and mViewGroup are set, so setTitle and
        // setContentView work inside it.
        onActivityCreate(savedInstanceState);
    }

    protected abstract void onActivityCreate(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 布局放进内容区后注入控件
     */
    @Override
    public void setContentView(int layoutResID) {
        // Adds the layout to mViewGroup, so calling this twice stacks both layouts in the
        // container instead of replacing the first.
        getLayoutInflater().inflate(layoutResID, mViewGroup, true);
        // Injection comes after inflation, because the views must already be in the hierarchy to
        // be found.
        ButterKnife.inject(this);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    /**
     * 返回按钮是否显示，默认显示
     */
    public void setBackBar(boolean visible) {
        if (visible) {
            mToolbar.setNavigationIcon(R.drawable.common_back);
        } else {
            // With the icon removed, the back listener has nothing to tap until setBackBar(true)
            // restores the icon.
            mToolbar.setNavigationIcon(null);
        }
    }

    /**
     * 标题栏右侧按钮（toolbar_right）是否显示，默认不显示
     */
    public void setVisibleRight(boolean visible) {
        mRightTv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void gotoActivity(Class<?> cls) {
        gotoActivity(null, cls);
    }

    public void gotoActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // A null bundle adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void gotoActivityForResult(Class<?> cls, int requestCode) {
        gotoActivityForResult(null, cls, requestCode);
    }

    public void gotoActivityForResult(Bundle bundle, Class<?> cls, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
