package com.sylario.article.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

/**
 * Binds topBar and qib_user_notice, and sends all four clickable ids to viewClick.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    target.topBar = c.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // This view is both a bound field and a click source, so a layout change to its type breaks
    // both.
    View upb = c.b(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = c.a(upb, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    upb.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.viewClick(p0);
      }
    });
    View feedback = c.b(source, R.id.feedback, "method 'viewClick'");
    feedback.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.viewClick(p0);
      }
    });
    View policy = c.b(source, R.id.policy, "method 'viewClick'");
    policy.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.viewClick(p0);
      }
    });
    View uaPrivacy = c.b(source, R.id.layoutPrivacy, "method 'viewClick'");
    uaPrivacy.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Nothing is released here, so the listeners and field references stay on the target.
   */
  @Override
  public void unbind() {

  }
}
