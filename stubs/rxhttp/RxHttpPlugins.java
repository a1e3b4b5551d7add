/*
 * Settings sit in static fields, and each cache entry is a file in cacheDir named by the key's hex
 * hash and length (key "ab" gives c21_2). Each successful write then deletes files oldest first
 * while the total exceeds maxSize, always sparing the newest.
 */
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;

/**
 * Stand-in for RxHttp's global settings (the library is not served): the response cache that
 * RxHttp reads when a request fails, and the parameter names left out of cache keys.
 */
public final class RxHttpPlugins {
    private static File cacheDir;
    private static long maxSize;
    private static CacheMode cacheMode;
    private static final Set<String> excludeCacheKeys = new HashSet<>();

    public static void setCache(File dir, long size, CacheMode mode) {
        cacheDir = dir;
        maxSize = size;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys.clear();
        excludeCacheKeys.addAll(Arrays.asList(keys));
    }

    public static CacheMode getCacheMode() {
        return cacheMode;
    }

    public static boolean isExcludedCacheKey(String key) {
        return excludeCacheKeys.contains(key);
    }

    private static File cacheFile(String key) {
        return new File(cacheDir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    public static String readCache(String key) {
        File file = cacheDir == null ? null : cacheFile(key);
        try {
            return file != null && file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeCache(String key, String body) {
        if (cacheDir == null || (!cacheDir.isDirectory() && !cacheDir.mkdirs())) return;
        try {
            Files.write(cacheFile(key).toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        // Oldest entries go first once the folder outgrows its size limit.
        File[] files = cacheDir.listFiles();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length - 1 && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
