/*
 * Connects SettingFragment to its layout. It fills the topBar and qib_user_notice fields and sends
 * clicks on the switch, feedback, policy and layoutPrivacy views to viewClick. Each required
 * lookup throws if the id is absent, and the quoted description appears in the error.
 */
package com.sylario.article.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // The switch view is looked up once and serves both the field and the listener; castView
    // throws if that view is not an ImageView.
    View upb = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(upb, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    upb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    View feedback = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    feedback.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    View policy = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    policy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    View uaPrivacy = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    uaPrivacy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Empty, so the fields and listeners remain attached after unbinding.
   */
  @Override
  public void unbind() {

  }
}
