// Stand-in for LitePal (org.litepal; not served by any registry here): the query built by LitePal.where(...).
package org.litepal;

import android.database.Cursor;
import android.database.DatabaseUtils;

import org.litepal.crud.Tables;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the where template, order, limit and offset into one raw SQL select or count and reads
 * each row back through Tables; LitePal's own query also offers select and aggregates such as max
 * and sum.
 */
public class FluentQuery {
    private final String[] conditions;
    private String order;
    private int limit = -1;
    private int offset = -1;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = value;
        return this;
    }

    public FluentQuery offset(int value) {
        offset = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return query(modelClass, order, limit, offset);
    }

    /** The first matching row (by id unless ordered), or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = query(modelClass, order != null ? order : "id asc", 1, offset);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The last matching row (by id unless ordered), or null. */
    public <T> T findLast(Class<T> modelClass) {
        List<T> rows = order == null && limit < 0 && offset < 0
                ? query(modelClass, "id desc", 1, -1) : find(modelClass);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    public int count(Class<?> modelClass) {
        String sql = "select count(*) from " + Tables.table(modelClass) + where();
        return (int) DatabaseUtils.longForQuery(LitePal.getDatabase(), sql, LitePal.args(conditions));
    }

    private String where() {
        String clause = LitePal.clause(conditions);
        return clause == null ? "" : " where " + clause;
    }

    private <T> List<T> query(Class<T> modelClass, String orderBy, int max, int skip) {
        StringBuilder sql = new StringBuilder("select * from ").append(Tables.table(modelClass)).append(where());
        if (orderBy != null) sql.append(" order by ").append(orderBy);
        if (max >= 0 || skip >= 0) sql.append(" limit ").append(max);
        if (skip >= 0) sql.append(" offset ").append(skip);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().rawQuery(sql.toString(), LitePal.args(conditions))) {
            while (cursor.moveToNext()) {
                rows.add(Tables.read(cursor, modelClass));
            }
        }
        return rows;
    }
}
