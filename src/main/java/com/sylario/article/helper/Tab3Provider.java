/*
 * Supplies the fixed tab entries, each a title with an icon resource id and an image resource id.
 */
package com.sylario.article.helper;

import com.sylario.article.entity.Tab3Model;
import com.story.diaoqp.listener.R;

import java.util.ArrayList;
import java.util.List;

public class Tab3Provider {
    /**
     * Builds a new list of four tabs on each call, in the order added. Callers may change it
     * without affecting later calls.
     */
    public static List<Tab3Model> getTabs(){
        List<Tab3Model> list = new ArrayList<>();
        list.add(new Tab3Model("文章生成工具", R.mipmap.iv_wenzhang,R.mipmap.wenzhang_icon));
        list.add(new Tab3Model("ai文章生成工具", R.mipmap.iv_ai,R.mipmap.ai_icon));
        list.add(new Tab3Model("狗屁不同文章生成工具", R.mipmap.iv_goupi,R.mipmap.goupi_icon));
        list.add(new Tab3Model("检讨书生成工具", R.mipmap.iv_jiantao,R.mipmap.jiantao_icon));

        return list;
    }
}
