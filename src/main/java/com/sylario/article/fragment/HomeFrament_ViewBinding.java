/*
 * Connects HomeFrament to its inflated layout. The constructor finds the grid list and assigns it
 * to the fragment's field, then gives each of the four buttons a click listener that forwards to
 * the fragment's onClick. Required lookups throw if an id is missing from the layout, and the
 * quoted text names the field or method in the error.
 */
package com.sylario.article.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.story.diaoqp.listener.R;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);

    View viewBg = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    // DebouncingOnClickListener ignores further taps, on this or any other debounced view, until
    // the main thread has run its next queued task, so a quick double tap calls onClick once.
    viewBg.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View qibMore1 = Utils.findRequiredView(source, R.id.qib_more1, "method 'onClick'");
    qibMore1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View qibMore2 = Utils.findRequiredView(source, R.id.qib_more2, "method 'onClick'");
    qibMore2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View qibListen = Utils.findRequiredView(source, R.id.qib_listen, "method 'onClick'");
    qibListen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Does nothing, so the fragment's field and the listeners stay in place after unbinding.
   */
  @Override
  public void unbind() {

  }
}
