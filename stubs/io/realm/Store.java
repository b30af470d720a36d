// Stand-in for io.realm (Realm Java), the database: not a Realm class but the store behind the stand-in's
// Realm and DynamicRealm. One store per file in filesDir, shared by every instance opened on that file. The
// file is JSON text: {"ClassName": [{"field": value, ...}, ...], ...}; a Date is its epoch millis and a
// RealmList the primary keys of its objects. Objects are the model classes' own instances, read and written
// by reflection over their declared fields.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    private static final Map<String, Store> open = new HashMap<>();

    private final File file;
    private int references;
    /** The file's tables; a table in {@link #tables} is written from its objects instead. */
    private JSONObject data;
    /** Each class's objects by primary key, made from data on first use. */
    private final Map<String, Map<String, RealmObject>> tables = new LinkedHashMap<>();
    private final Map<String, Class<?>> classes = new HashMap<>();

    private Store(File file, String assetFile) {
        this.file = file;
        try {
            if (file.exists()) {
                data = new JSONObject(read(new java.io.FileInputStream(file)));
            } else {
                // Like Realm, the asset (or an empty realm) becomes the file on first open.
                data = new JSONObject(assetFile != null ? read(Realm.applicationContext.getAssets().open(assetFile)) : "{}");
                writeTo(file);
            }
        } catch (IOException | JSONException e) {
            throw new RealmException("Could not open " + file, e);
        }
    }

    static Store open(RealmConfiguration configuration) {
        synchronized (Store.class) {
            File file = new File(Realm.applicationContext.getFilesDir(), configuration.name);
            Store store = open.get(file.getAbsolutePath());
            if (store == null) {
                store = new Store(file, configuration.assetFile);
                open.put(file.getAbsolutePath(), store);
            }
            store.references++;
            return store;
        }
    }

    void close() {
        synchronized (Store.class) {
            if (--references == 0) {
                open.remove(file.getAbsolutePath());
            }
        }
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> Map<String, E> table(Class<E> type) {
        // The map holds the stored instances themselves, so setting a field on a found object
        // changes the stored data even outside a transaction; Realm throws IllegalStateException
        // for that.
        return (Map<String, E>) objects(type);
    }

    synchronized List<DynamicRealmObject> dynamicRows(String className) {
        try {
            List<DynamicRealmObject> rows = new ArrayList<>();
            JSONArray array = rows(className);
            for (int i = 0; i < array.length(); i++) {
                rows.add(new DynamicRealmObject(array.getJSONObject(i)));
            }
            return rows;
        } catch (JSONException | ReflectiveOperationException e) {
            throw new RealmException("Could not read " + className, e);
        }
    }

    /** Runs a write transaction and saves the file; if the block throws, the objects go back as they were. */
    synchronized void write(Runnable block) {
        String before = json();
        try {
            // A write begun inside the block runs within this one and saves the file on its own;
            // Realm throws IllegalStateException for a transaction begun inside another.
            block.run();
        } catch (Throwable e) {
            try {
                data = new JSONObject(before);
                for (String name : new ArrayList<>(tables.keySet())) {
                    load(classes.get(name), tables.get(name));
                }
            } catch (JSONException | ReflectiveOperationException rollbackFailure) {
                e.addSuppressed(rollbackFailure);
            }
            throw e;
        }
        writeTo(file);
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        try {
            // Linked objects are stored first, so the links below find them by primary key.
            for (Field field : fields(object.getClass())) {
                if (field.get(object) instanceof RealmList) {
                    for (Object element : (RealmList<?>) field.get(object)) {
                        copyToRealmOrUpdate((RealmObject) element);
                    }
                }
            }
            JSONObject row = toJson(object);
            Map<String, RealmObject> objects = objects(object.getClass());
            RealmObject managed = objects.get(key(object));
            if (managed == null) {
                // A new object becomes the stored one itself and is returned; Realm instead
                // returns a separate managed copy and leaves the argument unmanaged.
                objects.put(key(object), managed = object);
            }
            fill(managed, row);
            return (E) managed;
        } catch (JSONException | ReflectiveOperationException e) {
            throw new RealmException("Could not store " + object, e);
        }
    }

    synchronized void writeTo(File destination) {
        try (OutputStream out = new FileOutputStream(destination)) {
            out.write(json().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RealmException("Could not write " + destination, e);
        }
    }

    private String json() {
        try {
            for (String name : tables.keySet()) {
                data.put(name, rows(name));
            }
            return data.toString(1);
        } catch (JSONException | ReflectiveOperationException e) {
            throw new RealmException("Could not write " + file, e);
        }
    }

    private JSONArray rows(String name) throws JSONException, ReflectiveOperationException {
        Map<String, RealmObject> objects = tables.get(name);
        if (objects == null) {
            JSONArray rows = data.optJSONArray(name);
            return rows != null ? rows : new JSONArray();
        }
        JSONArray rows = new JSONArray();
        for (RealmObject object : objects.values()) {
            rows.put(toJson(object));
        }
        return rows;
    }

    private Map<String, RealmObject> objects(Class<?> type) {
        Map<String, RealmObject> objects = tables.get(type.getSimpleName());
        try {
            return objects != null ? objects : load(type, new LinkedHashMap<>());
        } catch (JSONException | ReflectiveOperationException e) {
            throw new RealmException("Could not read " + type.getSimpleName(), e);
        }
    }

    /** (Re)fills objects from data, keeping the instances whose primary keys are still there. */
    private Map<String, RealmObject> load(Class<?> type, Map<String, RealmObject> objects)
            throws JSONException, ReflectiveOperationException {
        Map<String, RealmObject> previous = new HashMap<>(objects);
        objects.clear();
        tables.put(type.getSimpleName(), objects);
        classes.put(type.getSimpleName(), type);
        JSONArray rows = data.optJSONArray(type.getSimpleName());
        Field primaryKey = primaryKey(type);
        List<String> keys = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            String key = primaryKey != null ? rows.getJSONObject(i).optString(primaryKey.getName()) : "#" + i;
            RealmObject object = previous.get(key);
            if (object == null) {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                object = (RealmObject) constructor.newInstance();
            }
            objects.put(key, object);
            keys.add(key);
        }
        for (int i = 0; i < keys.size(); i++) {
            fill(objects.get(keys.get(i)), rows.getJSONObject(i));
        }
        return objects;
    }

    @SuppressWarnings("unchecked")
    private void fill(Object object, JSONObject row) throws JSONException, ReflectiveOperationException {
        for (Field field : fields(object.getClass())) {
            if (!row.has(field.getName())) {
                continue;
            }
            Object value = row.get(field.getName());
            Class<?> type = field.getType();
            if (RealmList.class.isAssignableFrom(type)) {
                RealmList<Object> list = (RealmList<Object>) field.get(object);
                if (list == null) {
                    field.set(object, list = new RealmList<>());
                }
                list.clear();
                Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                Map<String, RealmObject> targets = objects(element);
                JSONArray keys = (JSONArray) value;
                for (int i = 0; i < keys.length(); i++) {
                    RealmObject target = targets.get(keys.getString(i));
                    if (target != null) {
                        list.add(target);
                    }
                }
            } else if (value == JSONObject.NULL) {
                if (!type.isPrimitive()) {
                    field.set(object, null);
                }
            } else if (type == Date.class) {
                field.set(object, new Date(((Number) value).longValue()));
            } else if (type == int.class || type == Integer.class) {
                field.set(object, ((Number) value).intValue());
            } else if (type == long.class || type == Long.class) {
                field.set(object, ((Number) value).longValue());
            } else if (type == double.class || type == Double.class) {
                field.set(object, ((Number) value).doubleValue());
            } else if (type == float.class || type == Float.class) {
                field.set(object, ((Number) value).floatValue());
            } else {
                field.set(object, value);
            }
        }
    }

    private static JSONObject toJson(Object object) throws JSONException, ReflectiveOperationException {
        JSONObject row = new JSONObject();
        for (Field field : fields(object.getClass())) {
            Object value = field.get(object);
            if (value instanceof RealmList) {
                JSONArray keys = new JSONArray();
                for (Object element : (RealmList<?>) value) {
                    // Each element must be a model object with a primary key, or key throws
                    // IllegalArgumentException; Realm also allows lists of primitives and of
                    // linked objects without a primary key.
                    keys.put(key(element));
                }
                value = keys;
            } else if (value instanceof Date) {
                value = ((Date) value).getTime();
            } else if (value == null) {
                value = JSONObject.NULL;
            } else if (!(value instanceof String || value instanceof Number || value instanceof Boolean)) {
                // Any other value, such as a single linked RealmObject or a byte array, is left
                // out of the row and never stored; Realm stores both.
                continue;
            }
            row.put(field.getName(), value);
        }
        return row;
    }

    /** The value of a field, for queries; a DynamicRealmObject gives its row's value. */
    static Object value(Object object, String fieldName) {
        if (object instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) object).get(fieldName);
        }
        try {
            for (Field field : fields(object.getClass())) {
                if (field.getName().equals(fieldName)) {
                    return field.get(object);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Could not read " + fieldName, e);
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'");
    }

    private static String key(Object object) throws IllegalAccessException {
        Field primaryKey = primaryKey(object.getClass());
        if (primaryKey == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no primary key");
        }
        return String.valueOf(primaryKey.get(object));
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
