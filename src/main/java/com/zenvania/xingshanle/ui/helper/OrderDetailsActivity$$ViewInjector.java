/*
 * Binds the order-details screen's views to the fields of an OrderDetailsActivity and undoes that
 * binding. inject looks up each required view in the given source, casts it and stores it on the
 * target. It also routes clicks on the toolbar's right-hand text to the activity's onClick. reset
 * clears the same thirteen fields.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lb.utils.R;

public class OrderDetailsActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails if the view is absent, with the quoted field description in
     * the message. The casts must match the widget types in the layout, or a ClassCastException is
     * thrown.
     */
    public static void inject(ButterKnife.Finder finder, final OrderDetailsActivity target, Object source) {
        View view;
        // The icon id comes from the com.lb.utils R class, while every other id comes from the
        // app's own R class.
        view = finder.findRequiredView(source, R.id.icon, "field 'mIcon'");
        target.mIcon = (ImageView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.title_tv, "field 'mTitle'");
        target.mTitle = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv_mployer, "field 'mTvEmployer'");
        target.mTvEmployer = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.id_tiltle_starttime_tv, "field 'mStartTime'");
        target.mStartTime = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.id_tiltle_endtime_tv, "field 'mEndTime'");
        target.mEndTime = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.title_remark, "field 'mRemark'");
        target.mRemark = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv1, "field 'mTv1'");
        target.mTv1 = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv2, "field 'mTv2'");
        target.mTv2 = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv3, "field 'mTv3'");
        target.mTv3 = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv4, "field 'mTv4'");
        target.mTv4 = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.tv5, "field 'mTv5'");
        target.mTv5 = (TextView) view;
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.resultlV, "field 'mResultLv'");
        target.mResultLv = (ListView) view;
        // This one view is both stored in a field and given a click listener, so it has to exist
        // before onClick can ever run.
        view = finder.findRequiredView(source, xingshanle.juai.com.xingshanle.R.id.toolbar_right, "field 'mRightTv' and method 'onClick'");
        target.mRightTv = (TextView) view;
        // The listener closes over the final target and forwards the clicked view to
        // target.onClick, which switches on the view's id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.onClick(view);
                    }
                });
    }

    /**
     * Nulls every field set by inject so the activity stops holding its views. The click listener
     * set on the right-hand view is not removed here.
     */
    public static void reset(OrderDetailsActivity target) {
        target.mIcon = null;
        target.mTitle = null;
        target.mTvEmployer = null;
        target.mStartTime = null;
        target.mEndTime = null;
        target.mRemark = null;
        target.mTv1 = null;
        target.mTv2 = null;
        target.mTv3 = null;
        target.mTv4 = null;
        target.mTv5 = null;
        target.mResultLv = null;
        target.mRightTv = null;
    }
}
