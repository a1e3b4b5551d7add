/*
 * Static helpers that copy text to the clipboard with a toast, pick a bounded random int, read an
 * asset text file, and check a string against keys listed in an asset JSON file read through that
 * same reader.
 */
package com.sylario.article.helper;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.sylario.article.App;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils {
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(text);
        Toast.makeText(context, "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    /**
     * 随机生成一个int值
     */
    public static int randomInt(int min, int max) {
        // The result lies in [min, max). With min 3 and max 7, nextInt(4) gives 0..3, so the
        // result is 3..6. max must exceed min, or nextInt throws IllegalArgumentException.
        return new Random().nextInt(max - min) + min;
    }

    // 返回：从assets目录下读取指定的txt文件。
    public static String readAssetText(String filename) {

        StringBuffer sb = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(
                App.getContext().getAssets().open(filename));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";

            while ((line = bufReader.readLine()) != null) {
                // readLine strips line endings and none are added back, so the lines are joined
                // end to end.
                sb.append(line);
            }

        } catch (Exception e) {
            // On a missing file or a read error, the text read so far is returned, which may be
            // empty.
            e.printStackTrace();
        }

        return sb.toString();
    }

    public static boolean containsHiddenKey(String s){
        // The asset is read and parsed again on every call, with no caching.
        String json = readAssetText("hiddenkey.json");
        Map<String, String> keyMap = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        String hiddenKey = keyMap.get("hiddenKey");
        // hiddenKey is a comma-separated list. An entry matches when it equals s or appears
        // anywhere inside it. For example, entries "ab,cd" with s "xcdx" return true through the
        // loop.
        List<String> hiddenKeys = Arrays.asList(hiddenKey.split(","));
        if(hiddenKeys.contains(s)){
            return true;
        }
        for(String ss: hiddenKeys){
            if(s.contains(ss)){
                return true;
            }
        }
        return false;
    }
}
