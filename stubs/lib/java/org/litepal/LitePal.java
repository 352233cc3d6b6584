// Stand-in for LitePal (org.litepal; not served by any registry here): the static calls the app makes.
// The database and its tables come from assets/litepal.xml (dbname, version, one table per mapped class,
// see crud.Tables); rows go through android.database, values always bound as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.Tables;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps one lazily opened SQLiteOpenHelper for the context given to initialize and runs the where,
 * update and delete calls on it, with the first condition as the clause and the rest bound as
 * arguments.
 */
public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;

    public static synchronized void initialize(Context ctx) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (helper != null && app != context) {
            helper.close();
            helper = null;
        }
        context = app;
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            helper = open(context);
        }
        return helper.getWritableDatabase();
    }

    /** The first condition is a template with ? marks, the rest are its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static boolean isExist(Class<?> modelClass, String... conditions) {
        return where(conditions).count(modelClass) > 0;
    }

    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return getDatabase().update(Tables.table(modelClass), values, clause(conditions), args(conditions));
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return getDatabase().delete(Tables.table(modelClass), clause(conditions), args(conditions));
    }

    static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null
                : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** Reads assets/litepal.xml: dbname, version and the mapped classes. */
    private static SQLiteOpenHelper open(Context ctx) {
        String name = null;
        int version = 1;
        final List<Class<?>> classes = new ArrayList<>();
        try (InputStream in = ctx.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "dbname": name = value.trim(); break;
                    case "version": version = Integer.parseInt(value.trim()); break;
                    case "mapping": classes.add(Class.forName(parser.getAttributeValue(null, "class").trim())); break;
                    default: break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
        if (name == null) throw new IllegalStateException("assets/litepal.xml names no dbname");
        if (!name.endsWith(".db")) name += ".db";
        return new SQLiteOpenHelper(ctx, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                Tables.create(db, classes);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // An upgrade here only adds missing tables and columns, whereas LitePal itself
                // also drops the tables and columns that are no longer mapped.
                Tables.create(db, classes);
            }
        };
    }
}
