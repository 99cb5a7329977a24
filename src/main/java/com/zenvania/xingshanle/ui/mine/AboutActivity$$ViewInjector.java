/*
 * Binds AboutActivity's three text views from the given source through the ButterKnife finder and
 * sends clicks on the update view to the activity's onClick. reset clears the same three fields,
 * so the views must be read only between inject and reset.
 */
package com.zenvania.xingshanle.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import xingshanle.juai.com.xingshanle.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zenvania.xingshanle.ui.mine.AboutActivity target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no view with this id, so a
    // renamed id breaks at injection rather than later.
    view = finder.findRequiredView(source, R.id.update, "field 'mTvUpdate' and method 'onClick'");
    target.mTvUpdate = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_appname, "field 'mTvAppName'");
    target.mTvAppName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_versionName, "field 'mTvVersionName'");
    target.mTvVersionName = (TextView) view;
  }

  public static void reset(com.zenvania.xingshanle.ui.mine.AboutActivity target) {
    target.mTvUpdate = null;
    target.mTvAppName = null;
    target.mTvVersionName = null;
  }
}
