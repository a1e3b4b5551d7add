/*
 * LitePal-backed row holder. DatabaseHelper fills title, img and content from query cursors.
 */
package com.sylario.article.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    public  String title;
    public  String content;
    public  String img;
    public  String des;
}
