// Stand-in for LitePal (org.litepal; not served by any registry here): maps entity classes onto tables.
// Table = simple class name; columns = the declared fields (String -> text, Long/Int/Boolean -> integer,
// Double/Float -> real; collections, associations, static and transient fields are skipped), plus the
// "id" integer primary key, onto which an entity field named id maps.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps entity classes onto tables by reflection: it caches each class's columns, creates or widens
 * tables, turns fields into ContentValues and builds entities from cursor rows, writing the row id
 * back.
 */
public final class Tables {
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    private Tables() {
    }

    /**
     * The simple class name keeps its own case, and field names keep theirs; LitePal itself
     * applies the cases setting of litepal.xml, which is lower case by default.
     */
    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName();
    }

    /** Creates the missing tables and adds the missing columns. */
    public static void create(SQLiteDatabase db, List<Class<?>> classes) {
        for (Class<?> modelClass : classes) {
            String table = table(modelClass);
            StringBuilder sql = new StringBuilder("create table if not exists ").append(table)
                    .append(" (id integer primary key autoincrement");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            Set<String> existing = new HashSet<>();
            try (Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null)) {
                while (cursor.moveToNext()) existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
            for (Field field : columns(modelClass)) {
                if (!existing.contains(field.getName())) {
                    db.execSQL("alter table " + table + " add column " + field.getName() + ' ' + sqlType(field.getType()));
                }
            }
        }
    }

    /** The mapped fields, superclass fields first; the entity's own id field is not among them. */
    static List<Field> columns(Class<?> modelClass) {
        List<Field> cached = FIELDS.get(modelClass);
        if (cached != null) return cached;
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || sqlType(field.getType()) == null || field.getName().equals("id")) continue;
                field.setAccessible(true);
                own.add(field);
            }
            fields.addAll(0, own);
        }
        FIELDS.put(modelClass, fields);
        return fields;
    }

    /**
     * Other field types get no column and are skipped, unlike LitePal itself, which also stores
     * fields such as short, char and Date.
     */
    private static String sqlType(Class<?> type) {
        if (type == String.class) return "text";
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == boolean.class || type == Boolean.class) return "integer";
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) return "real";
        return null;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                Class<?> type = field.getType();
                if (Modifier.isStatic(field.getModifiers()) || !(type == long.class || type == Long.class
                        || type == int.class || type == Integer.class)) return null;
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                Object value = field.get(entity);
                String key = field.getName();
                if (value == null) values.putNull(key);
                else if (value instanceof String) values.put(key, (String) value);
                else if (value instanceof Boolean) values.put(key, (Boolean) value ? 1 : 0);
                else if (value instanceof Long) values.put(key, (Long) value);
                else if (value instanceof Integer) values.put(key, (Integer) value);
                else if (value instanceof Double) values.put(key, (Double) value);
                else if (value instanceof Float) values.put(key, (Float) value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Sets the row id on a saved or loaded object, and on its own id field if it has one. */
    static void setId(Object entity, long id) {
        if (entity instanceof LitePalSupport) ((LitePalSupport) entity).savedId = id;
        Field field = idField(entity.getClass());
        if (field == null) return;
        try {
            set(field, entity, id);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds an object from the cursor's current row; NULL columns keep the field's initial value. */
    public static <T> T read(Cursor cursor, Class<T> modelClass) {
        try {
            java.lang.reflect.Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Field field : columns(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) continue;
                Class<?> type = field.getType();
                if (type == String.class) field.set(entity, cursor.getString(index));
                else if (type == boolean.class || type == Boolean.class) field.set(entity, cursor.getLong(index) != 0);
                else if (type == double.class || type == Double.class) field.set(entity, cursor.getDouble(index));
                else if (type == float.class || type == Float.class) field.set(entity, cursor.getFloat(index));
                else set(field, entity, cursor.getLong(index));
            }
            setId(entity, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
    }

    private static void set(Field field, Object entity, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) field.set(entity, (int) value);
        else field.set(entity, value);
    }
}
