/*
 * Tab entry with a title and two resource ids, icon and img, stored as given.
 */
package com.sylario.article.entity;

public class Tab3Model {
    public Tab3Model(String title, int icon, int img) {
        this.title = title;
        this.icon = icon;
        this.img = img;
    }

    public String title;
    public int icon;
    public int img;
}
