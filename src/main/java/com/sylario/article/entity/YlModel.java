/*
 * A LitePal row with a category and a text; only the text has a getter.
 */
package com.sylario.article.entity;

import org.litepal.crud.LitePalSupport;

/**
 * 语录，LitePal 表 ylmodel。type 为分类名，content 为语录内容。
 */
public class YlModel extends LitePalSupport {
    // 分类
    private String type;
    // 内容
    private String content;

    public String getContent() {
        return content;
    }
}
