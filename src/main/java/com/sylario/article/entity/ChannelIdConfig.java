/*
 * Maps the build's channel string resource to a numeric channel id, through a fixed table built
 * with Kotlin's hashMapOf and to helpers.
 */
package com.sylario.article.entity;

import com.sylario.article.App;
import com.story.diaoqp.listener.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE=new ChannelIdConfig();
    private static final HashMap<String,Integer> values=
            MapsKt.hashMapOf(
                    TuplesKt.to("huawei", 8),
                    TuplesKt.to("vivo", 9),
                    TuplesKt.to("xiaomi", 11),
                    TuplesKt.to("oppo", 12),
                    TuplesKt.to("tecent", 13),
                    TuplesKt.to("wandoujia", 14),
                    TuplesKt.to("three", 15),
            TuplesKt.to("baidu", 16),
            TuplesKt.to("meizu",17)

    );

    private ChannelIdConfig() {
    }

    /**
     * Reads R.string.channel from the app context and looks it up. For example, "vivo" gives 9. A
     * name missing from the table gives null, so callers that unbox to int must check first.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString( R.string.channel));
    }
}
