/*
 * Full-screen pager of zoomable images. onActivityCreate reads a list of image locations and a
 * source type from the intent, then installs an adapter whose pages are PinchImageView instances
 * filled by Picasso, either from a URL string (type 1001) or from a local file path. Views dropped
 * by the pager go into mViewCache and are reset and reused when a new page is needed, so scrolling
 * recycles views instead of allocating one per page. setPrimaryItem loads the current image again
 * and hands that view to the pager as its main view.
 */
package com.zenvania.xingshanle.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.InjectView;

import com.zenvania.xingshanle.ui.widget.PinchImageView;
import com.zenvania.xingshanle.ui.widget.PinchImageViewPager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedList;

import xingshanle.juai.com.xingshanle.R;

/**
 * 可缩放图片的ViewPager浏览页
 */
public class PinchImageViewPagerActivity extends BaseActivity{

    @InjectView(R.id.viewpager)
    PinchImageViewPager mPager;

    private Context mContext;

    /**
     * Detached page views waiting for reuse; destroyItem appends to the tail and instantiateItem
     * takes from the head, so the oldest detached view is reused first.
     */
    private LinkedList<PinchImageView> mViewCache = new LinkedList<PinchImageView>();

    /**
     * One entry per page; getCount reads its size, so the intent must supply the list or the
     * adapter fails on first use.
     */
    private ArrayList<String> mArrayList = null;

    // 1001: images are loaded from URLs, otherwise from local files
    private int mPinchImageViewType = 1001;

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pinchimageview);
        mContext = this;
        Bundle bundle = getIntent().getExtras();
        mArrayList = bundle.getStringArrayList("PINCH_IMAGEVIEW_LIST");
        // Defaults to 1001 when the extra is absent, so a caller passing only the list gets URL
        // loading.
        mPinchImageViewType = bundle.getInt("PINCH_IMAGEVIEW_TYPE",1001);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Each page's key object is its own view, which is why instantiateItem returns the
                // view it adds.
                return view == o;
            }
            @Override
            public int getCount() {
                return mArrayList.size();
            }
            //1. cache is NOT empty, pick up one and use it
            //2. cache is empty, create a new ImageView and return it
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PinchImageView mImageView;
                // Reuse a cached view when one exists; a new PinchImageView is created only when
                // the cache is empty.
                if (mViewCache.size() > 0) {
                    //There has a cache, so we need pick up a item from cache for reusing.
                    mImageView = mViewCache.remove();
                    mImageView.reset();
                }else{
                    mImageView = new PinchImageView(mContext);
                }

                if(mPinchImageViewType == 1001){
                    Picasso.with(mContext).load(mArrayList.get(position)).into(mImageView);
                }else{
                    // Any type other than 1001 treats the entry as a filesystem path and wraps it
                    // in a File.
                    Picasso.with(mContext).load(new File(mArrayList.get(position))).into(mImageView);
                }


                // The view has to be attached to the container before being returned, because the
                // pager matches pages by this object.
                container.addView(mImageView);
                return mImageView;
            }
            // remove the view from the pager
            // then add it to cache.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                PinchImageView  piv = (PinchImageView) object;
                container.removeView(piv);
                // The removed view is kept for the next instantiateItem call rather than
                // discarded.
                mViewCache.add(piv);
            }
            // Set the current item as the main PinchImageView of the pager.
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // The object is the view that instantiateItem returned for this position.
                PinchImageView  mImageView = (PinchImageView) object;

                if(mPinchImageViewType == 1001){
                    Picasso.with(mContext).load(mArrayList.get(position)).into(mImageView);
                }else{
                    Picasso.with(mContext).load(new File(mArrayList.get(position))).into(mImageView);
                }

                // The pager calls setPrimaryItem whenever the current page settles, so the main
                // view follows the page in front.
                mPager.setMainPinchImageView(mImageView);
            }
        });

    }


    private void downFlie(){
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                String name = System.currentTimeMillis()+".png";
                File dcimFile = null;
                try {
                    FileOutputStream ostream= new FileOutputStream(dcimFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG,100,ostream);
                    ostream.close();
                }catch(Exception e){
                    e.printStackTrace();
                }

                Toast.makeText(mContext,"图片下载至:"+dcimFile,Toast.LENGTH_SHORT).show();

            }
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        Picasso.with(this).load("").into(target);
    }


}
