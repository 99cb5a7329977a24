/*
 * Binds twelve views of HelperAppraiseActivity by id into its fields, casting each one to the
 * field's type. Clicks on the finish hint image, the appraise button and both rating bars are
 * forwarded to target.onClick, and reset sets all twelve fields back to null.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class HelperAppraiseActivity$$ViewInjector
{
    /**
     * Every lookup uses findRequiredView, so ButterKnife raises an error naming the field, and the
     * method for clickable ones, if an id is absent from source.
     */
    public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.helper.HelperAppraiseActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.id_upic_img, "field 'mUpicImg'");
        target.mUpicImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.id_uname_tv, "field 'mUnameTv'");
        target.mUnameTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_fixation_grade_tv, "field 'mGradeFixationTv'");
        target.mGradeFixationTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_finish_hint_img, "field 'mFinishHintImg' and method 'onClick'");
        target.mFinishHintImg = (ImageView) view;
        // The listener passes the clicked view through, so target.onClick tells the four sources
        // apart by view id.
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    public void onClick(android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_finish_hint_line, "field 'mFinishHintLine'");
        // mFinishHintLine is the container that onClick hides when mFinishHintImg is tapped.
        target.mFinishHintLine = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.id_appraise_btn, "field 'mAppraiseBtn' and method 'onClick'");
        target.mAppraiseBtn = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    public void onClick(android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        // Both rating bars are bound here only for clicks; rating changes on ratingBar2 are
        // handled by a separate listener the activity installs in init.
        view = finder.findRequiredView(source, R.id.ratingBar1, "field 'mRatingBarSum' and method 'onClick'");
        target.mRatingBarSum = (RatingBar) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    public void onClick(android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ratingBar2, "field 'mRatingBarNew' and method 'onClick'");
        target.mRatingBarNew = (RatingBar) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener()
                {
                    public void onClick(android.view.View p0)
                    {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.id_grade_tv, "field 'mGradeTv'");
        target.mGradeTv = (TextView) view;
        view = finder.findRequiredView(source, R.id.id_user_type_img, "field 'mUserTypeImg'");
        // The view under id_user_type_img is cast to Button, so the layout must declare a Button
        // there or the cast fails.
        target.mUserTypeImg = (Button) view;
        view = finder.findRequiredView(source, R.id.id_evaluation_content_edit, "field 'mEvaluationContentEdit'");
        target.mEvaluationContentEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.id_cost_edit, "field 'mCostEdit'");
        target.mCostEdit = (EditText) view;
    }

    /**
     * Only the fields are cleared; the click listeners set on the views stay attached to them.
     */
    public static void reset(com.zenvania.xingshanle.ui.helper.HelperAppraiseActivity target)
    {
        target.mUpicImg = null;
        target.mUnameTv = null;
        target.mGradeFixationTv = null;
        target.mFinishHintImg = null;
        target.mFinishHintLine = null;
        target.mAppraiseBtn = null;
        target.mRatingBarSum = null;
        target.mRatingBarNew = null;
        target.mGradeTv = null;
        target.mUserTypeImg = null;
        target.mEvaluationContentEdit = null;
        target.mCostEdit = null;
    }
}
