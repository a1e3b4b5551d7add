/*
 * Each host's cookies are lines in a file named by the host. A save merges the still-valid stored
 * cookies with the new ones by name, the new ones winning, and rewrites the file, which drops
 * expired ones.
 */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for RxHttp's cookie store (the library is not served): keeps the cookies of each host
 * in a file of its own in the given folder, and hands back those still valid for a request.
 */
public class CookieStore implements CookieJar {
    private final File dir;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    private File file(HttpUrl url) {
        return new File(dir, url.host());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> byName = new LinkedHashMap<>();
        for (Cookie cookie : loadForRequest(url)) byName.put(cookie.name(), cookie);
        for (Cookie cookie : cookies) byName.put(cookie.name(), cookie);
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : byName.values()) lines.add(cookie.toString());
        try {
            if (dir.isDirectory() || dir.mkdirs()) Files.write(file(url).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        if (!file(url).exists()) return cookies;
        try {
            for (String line : Files.readAllLines(file(url).toPath(), StandardCharsets.UTF_8)) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException ignored) {
        }
        return cookies;
    }
}
