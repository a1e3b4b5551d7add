/*
 * Category label paired with an icon resource id, plus a fixed list of ten categories.
 */
package com.sylario.article.entity;

import com.story.diaoqp.listener.R;

import java.util.ArrayList;
import java.util.List;

public class YlBean {
    private String title;
    private int icid;

    /**
     * icid holds a resource id from R.mipmap, as getlist supplies it.
     */
    public YlBean(String title, int icid) {
        this.title = title;
        this.icid = icid;
    }

    /**
     * Returns a new list on each call, in the order the entries are added. The nth title gets
     * mipmap tab1_ic(n), so reordering the titles means moving the icon ids with them.
     */
    public static List<YlBean> getlist() {
        List<YlBean> list = new ArrayList<>();
        list.add(new YlBean("生病", R.mipmap.tab1_ic1));
        list.add(new YlBean("幽默搞笑", R.mipmap.tab1_ic2));
        list.add(new YlBean("心情语录", R.mipmap.tab1_ic3));
        list.add(new YlBean("励志", R.mipmap.tab1_ic4));
        list.add(new YlBean("伤感", R.mipmap.tab1_ic5));
        list.add(new YlBean("经典", R.mipmap.tab1_ic6));
        list.add(new YlBean("朋友", R.mipmap.tab1_ic7));
        list.add(new YlBean("名人", R.mipmap.tab1_ic8));
        list.add(new YlBean("激励", R.mipmap.tab1_ic9));
        list.add(new YlBean("指桑骂槐", R.mipmap.tab1_ic10));
        return list;
    }

    public int getIcid() {
        return icid;
    }

    public String getTitle() {
        return title;
    }

    public void setIcid(int icid) {
        this.icid = icid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
