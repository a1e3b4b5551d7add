/*
 * Asks the media scanner to index one file, with no MIME type and no callback.
 */
package com.sylario.article.helper;

import android.content.Context;
import android.media.MediaScannerConnection;

public class MediaUtils {
    /**
     * 通知媒体库扫描文件，下载的图片才会出现在相册里
     */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
