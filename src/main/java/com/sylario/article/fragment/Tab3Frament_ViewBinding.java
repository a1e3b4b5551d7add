/*
 * Connects Tab3Frament to its layout. It fills the img, title and list fields, then routes clicks
 * on the previous, next and main button views to the fragment's onClick, which tells them apart by
 * view id. Each required lookup throws if its id is missing.
 */
package com.sylario.article.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.story.diaoqp.listener.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

    View qibPre = Utils.findRequiredView(source, R.id.qib_pre, "method 'onClick'");
    // Debounced listeners ignore further taps until the main thread runs its next queued task, so
    // a fast double tap steps the carousel only once.
    qibPre.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View qibNext = Utils.findRequiredView(source, R.id.qib_next, "method 'onClick'");
    qibNext.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View viewBtnBg = Utils.findRequiredView(source, R.id.view_btn_bg, "method 'onClick'");
    viewBtnBg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
