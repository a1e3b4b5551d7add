/*
 * Builds a random article about a topic from sentence templates stored as a JSON string array in
 * the app assets. convert reads the templates again on each call through App.getContext, so the
 * App must already be created. It then builds each paragraph by shuffling the templates and
 * substituting the topic into them.
 */
package com.sylario.article.helper;

import com.sylario.article.App;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 根据主题生成文章：句子模板来自 assets/article_templates.json，{topic} 替换为主题。
 */
public class SearchConverter {
    private static final String TEMPLATE_FILE = "article_templates.json";
    private static final String PLACEHOLDER = "{topic}";
    // 段首缩进两个全角空格
    private static final String INDENT = "\u3000\u3000";

    private final Random random = new Random();

    /**
     * Returns 3 to 4 paragraphs of 3 to 5 sentences each, joined by blank lines. The sentences are
     * picked at random, so two calls with the same topic usually differ.
     */
    public String convert(String topic) {
        // A null topic is treated as empty, so the placeholders vanish instead of showing null.
        String subject = topic == null ? "" : topic;
        List<String> templates = loadTemplates();
        // A missing, unreadable or empty template file yields an empty article rather than an
        // exception.
        if (templates.isEmpty()) {
            return "";
        }
        // nextInt(2) gives 0 or 1, so there are 3 or 4 paragraphs; below, nextInt(3) gives 3 to 5
        // sentences per paragraph.
        int paragraphCount = 3 + random.nextInt(2);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < paragraphCount; i++) {
            if (i > 0) {
                sb.append("\n\n");
            }
            sb.append(INDENT);
            int sentenceCount = 3 + random.nextInt(3);
            // 同一段内不重复使用同一个模板
            List<String> pool = new ArrayList<>(templates);
            Collections.shuffle(pool, random);
            for (int j = 0; j < sentenceCount; j++) {
                // With fewer templates than sentences the index wraps around: with 4 templates and
                // 5 sentences, the last sentence reuses the first shuffled template.
                String template = pool.get(j % pool.size());
                sb.append(template.replace(PLACEHOLDER, subject));
            }
        }
        return sb.toString();
    }

    private List<String> loadTemplates() {
        try (InputStream in = App.getContext().getAssets().open(TEMPLATE_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            String json = new String(out.toByteArray(), StandardCharsets.UTF_8);
            List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }
}
