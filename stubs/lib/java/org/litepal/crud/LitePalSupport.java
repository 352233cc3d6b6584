// Stand-in for LitePal (org.litepal; not served by any registry here): the base class of the stored entities.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

public class LitePalSupport {
    /** The row id once saved or loaded, 0 before. */
    transient long savedId;

    /** Inserts the object, or updates its row once saved; a new row's id goes back into the object. */
    public boolean save() {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = Tables.table(getClass());
        ContentValues values = Tables.values(this);
        if (savedId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(savedId)}) > 0) {
            return true;
        }
        long id = db.insert(table, null, values);
        if (id == -1) return false;
        Tables.setId(this, id);
        return true;
    }
}
