package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Stand-in for LitePal (not served): reads the database name from assets/litepal.xml and queries
 * that database of the app.
 */
public class LitePal {
    private static Context context;
    private static String dbName = "litepal";

    /**
     * Reads only dbname and creates no tables, while real LitePal also creates the tables of the
     * classes listed in litepal.xml.
     */
    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "dbname".equals(parser.getName())) {
                    dbName = parser.getAttributeValue(null, "value");
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml cannot be read", e);
        }
    }

    static SQLiteDatabase getDatabase() {
        String name = dbName.endsWith(".db") ? dbName : dbName + ".db";
        return SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery limit(int value) {
        return new FluentQuery().limit(value);
    }
}
