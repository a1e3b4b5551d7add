package com.sylario.article.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.story.diaoqp.listener.R;

/**
 * Binds the three lists. Only qib_more is wired, to the no-argument onClick.
 */
public class Tab2Frament_ViewBinding implements Unbinder {
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    target.list1 = c.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = c.c(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.list3 = c.c(source, R.id.list3, "field 'list3'", RecyclerView.class);

    View qibMore = c.b(source, R.id.qib_more, "method 'onClick'");
    qibMore.setOnClickListener(new b() {
      @Override
      public void a(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {

  }
}
