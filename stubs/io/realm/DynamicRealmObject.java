// Stand-in for io.realm.DynamicRealmObject (Realm Java, the database): one stored row, read by field name.
package io.realm;

import org.json.JSONObject;

import java.util.Date;

public class DynamicRealmObject {
    private final JSONObject row;

    DynamicRealmObject(JSONObject row) {
        this.row = row;
    }

    public String getString(String fieldName) {
        return row.isNull(fieldName) ? null : row.optString(fieldName);
    }

    public int getInt(String fieldName) {
        // An absent field gives 0 here; Realm throws IllegalArgumentException for an unknown field
        // name.
        return row.optInt(fieldName);
    }

    public boolean getBoolean(String fieldName) {
        return row.optBoolean(fieldName);
    }

    /** Null for a null (or absent) date. */
    public Date getDate(String fieldName) {
        return row.isNull(fieldName) ? null : new Date(row.optLong(fieldName));
    }

    Object get(String fieldName) {
        return row.isNull(fieldName) ? null : row.opt(fieldName);
    }
}
