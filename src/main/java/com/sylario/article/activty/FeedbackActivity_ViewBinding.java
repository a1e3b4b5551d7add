/*
 * Looks up the feedback screen's required views in the given root view and assigns them to the
 * activity's fields. It then wires the submit button to the activity's onViewClick. A missing or
 * wrongly typed view makes the lookup throw, with the field or method named in the message.
 */
package com.sylario.article.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.story.diaoqp.listener.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    public FeedbackActivity_ViewBinding(final FeedbackActivity feedbackActivity, View view) {
        feedbackActivity.etContent = Utils.findRequiredViewAsType(view, R.id.etContent, "field 'etContent'", EditText.class);
        feedbackActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        // The debouncing listener collapses rapid repeated taps on submit before they reach
        // onViewClick.
        Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                feedbackActivity.onViewClick(view2);
            }
        });
    }

    /**
     * unbind is empty, so the fields and the click listener stay set after it is called.
     */
    @Override
    public void unbind() {

    }
}
