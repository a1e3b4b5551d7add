/*
 * Wires the feedback, privacy and policy rows of this tab to their screens, looking views up
 * through a small id-to-view cache. initData fetches each row through findCachedView, which fills
 * the cache from the fragment's current view on first use. onDestroyView empties the cache so that
 * a recreated view is not served views from the old one.
 */
package com.sylario.article.fragment;

import android.view.View;

import com.sylario.article.ViewIds;
import com.sylario.article.activty.FeedbackActivity;
import com.sylario.article.activty.PrivacyActivity;
import com.sylario.article.ad.AdFragment;
import com.story.diaoqp.listener.R;

import kotlin.Pair;

import java.util.HashMap;

import org.jetbrains.anko.internals.AnkoInternals;

public final class Tab4Fragment extends AdFragment {
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initData() {
        // Needs the fragment's view to exist: without it findCachedView returns null and the
        // setOnClickListener call throws NullPointerException.
        findCachedView(ViewIds.feedback).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // Starts FeedbackActivity with no extras; the privacy and policy rows use
                // PrivacyActivity modes 0 and 1.
                AnkoInternals.internalStartActivity(requireActivity(), FeedbackActivity.class, new Pair[0]);
            }
        });

        findCachedView(ViewIds.layoutPrivacy).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PrivacyActivity.start(Tab4Fragment.this.getContext(), 0);
            }
        });

        findCachedView(ViewIds.policy).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                PrivacyActivity.start(Tab4Fragment.this.getContext(), 1);
            }
        });
    }

    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(viewId);
        // A null entry also covers ids that were not found before, so those are looked up again on
        // the next call.
        if (view == null) {
            View view1 = this.getView();
            if (view1 == null) {
                return null;
            }

            view = view1.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }
}
