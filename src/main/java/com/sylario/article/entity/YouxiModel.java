package com.sylario.article.entity;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal-stored record. Every field is a String, including the score and the popularity count.
 */
public class YouxiModel extends LitePalSupport {
    public String sysId;
    //标题
    public String title;
    // 人气
    public String renqi;
    // 分类
    public String type;
    // 运营商
    public String yunyingshang;
    // 画面
    public String huamian;
    // 标签
    public String biaoqian;
    //评分
    public String score;
    // 图片
    public String image;
}
