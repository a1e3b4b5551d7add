package com.sylario.article.ad;

/**
 * 广告弹窗关闭的消息
 */
public class AdDialogCloseEvent {
}
