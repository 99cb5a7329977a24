/*
 * Shows one news article fetched by id. onActivityCreate builds the image options and asks
 * HomeModel for the article named by the "id" extra. The reply comes back through
 * onLoadComplete(Object), which fills in the title, author, date and HTML body. Without extras no
 * request is made, and the views keep what the layout gives them.
 */
package com.zenvania.xingshanle.ui.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvania.xingshanle.bean.home.NewsInfoBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;
import com.zenvania.xingshanle.model.home.HomeModel;
import com.zenvania.xingshanle.ui.common.BaseActivity;
import com.zenvania.xingshanle.ui.utils.DateUtil;
import com.zenvania.xingshanle.ui.utils.StringUtil;
import com.zenvania.xingshanle.ui.utils.URLImageGetter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import xingshanle.juai.com.xingshanle.R;

/**
 * 类描述:新闻页面
 */
public class HomeNewsActivity extends BaseActivity implements ILoadPVListener {

    @InjectView(R.id.tv_particulars_tiltle)
    TextView mParticularsTiltle;
    @InjectView(R.id.tv_source)
    TextView mSource;
    @InjectView(R.id.tv_date)
    TextView mDate;
    @InjectView(R.id.tv_content)
    TextView mContent;
    private String mId;
    private HomeModel mModel;
    private Context mContext;
    private DisplayImageOptions mOptions = null;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news);
        setTitle("新闻");

        // Built before the request so it is ready when the body's inline images load; ic_launcher
        // is shown while loading, for an empty URI and on failure, and RGB_565 uses two bytes per
        // pixel instead of four.
        mOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.ic_launcher)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.mipmap.ic_launcher)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        mContext = this;
        mModel = new HomeModel(this, this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mId = bundle.getString("id");

            mModel.newsInfo(mId);
        }
    }

    private NewsInfoBean mBean;

    @Override
    public void onLoadComplete(Object object) {
        if (object instanceof NewsInfoBean) {
            mBean = (NewsInfoBean) object;
            // Any other reply type, or a reply without data, leaves the page unchanged.
            if (null != mBean && StringUtil.isObjectNotNull(mBean.getData())) {
                mParticularsTiltle.setText(mBean.getData().getTitle());
                mSource.setText(mBean.getData().getAuthor());
                // add_time is a timestamp that DateUtil turns into a date string with seconds.
                mDate.setText(DateUtil.timeStamp2DateWithSeconds(mBean.getData().getAdd_time()));
                // Html.fromHtml calls the image getter for each img tag; this getter is given the
                // same content, the target view and mOptions.
                mContent.setText(Html.fromHtml(mBean.getData().getContent(), new URLImageGetter(mBean.getData().getContent(), mContext, mContent, mOptions), null));
            }
        }
    }

    @Override
    public void onLoadComplete(Object object, Class itemClass) {

    }
}
