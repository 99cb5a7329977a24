/*
 * Connects AddtravelActivity's layout to its fields: inject looks up the content edit text, the
 * two time text views and the submit button by id, stores each in its field, and points the click
 * listeners of the last three at the activity's single onClick, which tells them apart by view id.
 * reset nulls all four fields.
 */
package com.zenvania.xingshanle.ui.helper;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class AddtravelActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final AddtravelActivity target, Object source)
    {
        View view;
        // findRequiredView fails with this field description when the id is missing from the
        // layout, so every bound view must exist.
        view = finder.findRequiredView(source, R.id.id_content_edtv, "field \'mContentEdtv\'");
        target.mContentEdtv = (EditText)view;
        view = finder.findRequiredView(source, R.id.id_starttime_tv, "field \'mStarttimeTv\' and method \'onClick\'");
        target.mStarttimeTv = (TextView)view;
        // Each listener only forwards the clicked view, so dispatch depends on the switch over
        // view ids in the activity's onClick.
        view.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View p0)
                {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.id_endtime_tv, "field \'mEndtimeTv\' and method \'onClick\'");
        target.mEndtimeTv = (TextView)view;
        view.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View p0)
                {
                    target.onClick(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.btn, "field \'mBtn\' and method \'onClick\'");
        target.mBtn = (Button)view;
        view.setOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View p0)
                {
                    target.onClick(p0);
                }
            });
    }

    public static void reset(AddtravelActivity target)
    {
        // Only the fields are cleared; listeners set during inject stay on the views.
        target.mContentEdtv = null;
        target.mStarttimeTv = null;
        target.mEndtimeTv = null;
        target.mBtn = null;
    }
}
