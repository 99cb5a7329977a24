/*
 * Builds fixed, in-memory lists for the mine screen: three lists of IconBean, each pairing a
 * drawable resource with a text label, and one list of LikeBean, each holding a remote image
 * address, a title and a number. Each getter creates a new ArrayList on every call, so a caller
 * can change what it receives without affecting later calls. None of these methods touches the
 * network, storage or the stored listener; every value is written into the code.
 */
package com.zenvania.xingshanle.model.mine;

import android.content.Context;

import com.zenvania.xingshanle.bean.mine.IconBean;
import com.zenvania.xingshanle.bean.mine.LikeBean;
import com.zenvania.xingshanle.model.common.ILoadPVListener;

import java.util.ArrayList;

import xingshanle.juai.com.xingshanle.R;

public class MineModel {

    private Context mContext;
    private ILoadPVListener mLoadPVListener;

    public MineModel(Context context,ILoadPVListener loadPVListener) {
        mContext = context;
        mLoadPVListener = loadPVListener;
    }

    /**
     * Returns three entries in display order; like every IconBean in this class, each passes an
     * empty string as its second constructor argument.
     */
    public ArrayList<IconBean> getData(){
        ArrayList<IconBean> mData = new ArrayList<>();
        IconBean bean = new IconBean(R.mipmap.quanbu, "", "全部");
        mData.add(bean);

        IconBean bean1 = new IconBean(R.mipmap.jinxing, "", "进行中");
        mData.add(bean1);

        IconBean bean2 = new IconBean(R.mipmap.wancheng, "", "已完成");
        mData.add(bean2);

        return mData;
    }
    /**
     * Returns four entries, each a different drawable with its own label; the order built here is
     * the order callers receive.
     */
    public ArrayList<IconBean> getData2(){
        ArrayList<IconBean> mData = new ArrayList<>();
        IconBean bean = new IconBean(R.mipmap.c5t, "", "待支付");
        mData.add(bean);

        IconBean bean1 = new IconBean(R.mipmap.c_4, "", "待发货");
        mData.add(bean1);

        IconBean bean2 = new IconBean(R.mipmap.c5u, "", "待收货");
        mData.add(bean2);

        IconBean bean3 = new IconBean(R.mipmap.c5v, "", "待评价");
        mData.add(bean3);

        return mData;
    }
    /**
     * Reuses three of the drawables from getData2 but pairs them with different labels, so the
     * same icon resource does not mean the same label across lists.
     */
    public ArrayList<IconBean> getData3(){
        ArrayList<IconBean> mData = new ArrayList<>();
        IconBean bean = new IconBean(R.mipmap.c5t, "", "待发货");
        mData.add(bean);

        IconBean bean1 = new IconBean(R.mipmap.c5u, "", "待收货");
        mData.add(bean1);

        IconBean bean2 = new IconBean(R.mipmap.c5v, "", "待评价");
        mData.add(bean2);

        return mData;
    }
    /**
     * Six entries; the third argument is a number held as a string, and the second and sixth
     * entries share one image address while carrying different titles.
     */
    public ArrayList<LikeBean> getData4(){
        ArrayList<LikeBean> mData = new ArrayList<>();
        LikeBean bean = new LikeBean("http://img3.imgtn.bdimg.com/it/u=2577569746,3919246827&fm=21&gp=0.jpg",
                "老年人拄拐","245");
        mData.add(bean);

        LikeBean bean1 = new LikeBean("http://img0.imgtn.bdimg.com/it/u=3213409107,2026350835&fm=21&gp=0.jpg",
                "老年人，残疾人斜躺椅","566");
        mData.add(bean1);

        LikeBean bean2 = new LikeBean("http://img2.imgtn.bdimg.com/it/u=2833530250,3438998312&fm=21&gp=0.jpg",
                "绿意 电动轮椅车 轻便折叠便携式老年人残疾","666");
        mData.add(bean2);

        LikeBean bean3 = new LikeBean("http://img5.imgtn.bdimg.com/it/u=4115828737,1368204782&fm=21&gp=0.jpg",
                "维他命","465");
        mData.add(bean3);

        LikeBean bean4 = new LikeBean("http://img5.imgtn.bdimg.com/it/u=154872250,2219965393&fm=21&gp=0.jpg",
                "绿意","356");
        mData.add(bean4);

        LikeBean bean5 = new LikeBean("http://img0.imgtn.bdimg.com/it/u=3213409107,2026350835&fm=21&gp=0.jpg",
                "老年咳喘片","765");
        mData.add(bean5);

        return mData;
    }
}
