package org.litepal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for LitePal's query builder (LitePal is not served): where, limit and offset, then
 * find maps each row onto a new model object, column by lower-cased field name.
 */
public class FluentQuery {
    private String[] conditions;
    private String limit;
    private int offset;

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String selection = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = selection == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        String table = modelClass.getSimpleName().toLowerCase(Locale.ROOT);
        List<T> result = new ArrayList<>();
        SQLiteDatabase db = LitePal.getDatabase();
        try (Cursor cursor = db.query(table, null, selection, args, null, null, null,
                limit == null ? null : offset + "," + limit)) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                for (Class<?> c = modelClass; c != null && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int column = cursor.getColumnIndex(field.getName().toLowerCase(Locale.ROOT));
                        if (column < 0 || Modifier.isStatic(field.getModifiers()) || cursor.isNull(column)) continue;
                        field.setAccessible(true);
                        // Fills only String, int, long and double fields and leaves others at
                        // their defaults, while LitePal also fills boolean, float, Date and its
                        // other supported types.
                        Class<?> type = field.getType();
                        if (type == String.class) field.set(model, cursor.getString(column));
                        else if (type == int.class || type == Integer.class) field.set(model, cursor.getInt(column));
                        else if (type == long.class || type == Long.class) field.set(model, cursor.getLong(column));
                        else if (type == double.class || type == Double.class) field.set(model, cursor.getDouble(column));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            // Closes the database after every query, while LitePal keeps its one database open.
            db.close();
        }
        return result;
    }
}
