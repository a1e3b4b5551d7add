package com.sylario.article.entity;

/**
 * 媒体选择结果的元素类型，由 PickerMediaParameter / PickerMediaResutl 的列表持有。
 */
public class MediaModel {
}
