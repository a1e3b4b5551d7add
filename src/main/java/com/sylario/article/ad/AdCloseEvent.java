package com.sylario.article.ad;

/**
 * 广告播放后关闭的消息
 */
public class AdCloseEvent {
}
