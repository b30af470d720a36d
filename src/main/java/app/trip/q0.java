/*
 * Maps Trip objects onto rows of a Realm table named "Trip", whose eight columns the static block
 * declares and whose column keys class a looks up by name. Each accessor reads or writes one
 * column through h, and setters take a direct Table path when h.a is set. The static M copies a
 * Trip into a realm through OsObjectBuilder, either updating the row found by its id or creating
 * one. O writes the same columns straight through Table calls and returns the object key. Both
 * record each handled object in the caller's cache map before following the highlights links, so
 * repeated or cyclic references reuse one copy.
 */
package app.trip;

import app.highlight.model.Highlight;
import app.highlight.model.Trip;
import io.realm.RealmFieldType;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class q0 extends Trip
    implements k.b.s0.n_2, r0 {

    /**
     * Reads the id column, keyed by g.e; like every getter here it calls h.c.a() before reading
     * h.b.
     */
    @Override
    @SuppressWarnings("cast")
    public String a() {
        h.c.a();
        return h.b.l(g.e);
    }

    /**
     * The id column cannot be set through this proxy: without h.a the call throws, and with h.a
     * set it returns without writing anything.
     */
    @Override
    public void G(String value) {
        if (!h.a) {
            h.c.a();
            // Primary Key
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
        // default value of the primary key is always ignored.
    }

    @Override
    @SuppressWarnings("cast")
    public String o() {
        h.c.a();
        return h.b.l(g.f);
    }

    /**
     * Writes duration (g.f) by one of two paths. With h.a set, it writes only when h.d is also
     * set, going through the Table with the row's object key and a final true flag. Otherwise it
     * calls h.c.a() and stores through h.b.
     */
    @Override
    public void E(String value) {
        if (h.a) {
            if (!h.d) {
                return;
            }
            k.b.s0.p row = h.b;
            row.q().n(g.f, row.D(), value, true);
            return;
        }
        h.c.a();
        h.b.i(g.f, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String q() {
        h.c.a();
        return h.b.l(g.g);
    }

    @Override
    @SuppressWarnings("cast")
    public String p() {
        h.c.a();
        return h.b.l(g.h);
    }

    /**
     * Same two write paths as E, for the distance column keyed by g.h.
     */
    @Override
    public void D(String value) {
        if (h.a) {
            if (!h.d) {
                return;
            }
            k.b.s0.p row = h.b;
            row.q().n(g.h, row.D(), value, true);
            return;
        }
        h.c.a();
        h.b.i(g.h, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String n() {
        h.c.a();
        return h.b.l(g.i);
    }

    /**
     * The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967299
     * (2^32 + 3) reads back as 3.
     */
    @Override
    @SuppressWarnings("cast")
    public int e() {
        h.c.a();
        return (int) h.b.k(g.j);
    }

    /**
     * Same split as E, but for the long column g.j. The direct path calls table.a() before
     * nativeSetLong, and the other path stores the int through h.b.o.
     */
    @Override
    public void I(int value) {
        if (h.a) {
            if (!h.d) {
                return;
            }
            k.b.s0.p row = h.b;
            Table table = row.q();
            long columnIndex = g.j;
            long objKey = row.D();
            table.a();
            Table.nativeSetLong(table.d_5, columnIndex, objKey, value, true);
            return;
        }
        h.c.a();
        h.b.o(g.j, value);
    }

    @Override
    @SuppressWarnings("cast")
    public int m() {
        h.c.a();
        return (int) h.b.k(g.k);
    }

    @Override
    public void H(int value) {
        if (h.a) {
            if (!h.d) {
                return;
            }
            k.b.s0.p row = h.b;
            Table table = row.q();
            long columnIndex = g.k;
            long objKey = row.D();
            table.a();
            Table.nativeSetLong(table.d_5, columnIndex, objKey, value, true);
            return;
        }
        h.c.a();
        h.b.o(g.k, value);
    }

    /**
     * Builds the list wrapper on the first call from the native list of column g.l and keeps it in
     * i, so later calls return that same b0 instance.
     */
    @Override
    @SuppressWarnings("cast")
    public b0<Highlight> f() {
        h.c.a();
        // use the cached value if available
        if (i != null) {
            return i;
        } else {
            OsList osList = h.b.n(g.l);
            i = new b0<Highlight>(Highlight.class, osList, h.c);
            return i;
        }
    }

    /**
     * Replaces the stored highlights with the given list. When h.a is set, nothing is written
     * unless h.d is set and h.e does not name "highlights". If the list's o() is false, each
     * non-null element that is not already an n_2 is passed through realm.H, and the list written
     * holds those results in its place.
     */
    @Override
    public void F(b0<Highlight> value) {
        if (h.a) {
            if (!h.d) {
                return;
            }
            if (h.e.contains("highlights")) {
                return;
            }
            // if the list is unmanaged, convert its unmanaged items to managed ones.
            if (value != null && !value.o()) {
                final w realm = (w) h.c;
                b0 managedList = new b0<>();
                Iterator<Highlight> iterator = value.iterator();
                while (iterator.hasNext()) {
                    d0 item = iterator.next();
                    if (item != null && !(item instanceof k.b.s0.n_2)) {
                        item = realm.H(item);
                    }
                    managedList.add(item);
                }
                value = managedList;
            }
        }

        h.c.a();
        OsList osList = h.b.n(g.l);
        // When the sizes match, each slot is overwritten in place. Otherwise the stored list is
        // emptied and refilled, so assigning an empty or null list clears it.
        if (value != null && value.size() == osList.c()) {
            // same size: replace the rows in place
            int objects = value.size();
            // Example: a stored list of 3 and a new list of 3 overwrite indexes 0, 1 and 2 through
            // osList.b; a new list of 2 would take the else branch instead.
            for (int index = 0; index < objects; index++) {
                Highlight linkedObject = value.get(index);
                h.a(linkedObject);
                osList.b(index, ((k.b.s0.n_2) linkedObject).g().b.D());
            }
        } else {
            // otherwise empty the native list and add all rows again
            OsList.nativeRemoveAll(osList.d);
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int index = 0; index < objects; index++) {
                Highlight linkedObject = value.get(index);
                h.a(linkedObject);
                long objKey = ((k.b.s0.n_2) linkedObject).g().b.D();
                OsList.nativeAddRow(osList.d, objKey);
            }
        }
    }

    static {
        // Declares the "Trip" schema with room for eight properties, in the same order as the
        // lookups in a's constructor. Only id passes true as the first flag, and only duration2
        // and distance2 pass false as the last.
        final OsObjectSchemaInfo.b builder = new OsObjectSchemaInfo.b("Trip", 8, 0);
        builder.a("id", RealmFieldType.STRING, true, false, true);
        builder.a("duration", RealmFieldType.STRING, false, false, true);
        builder.a("duration2", RealmFieldType.STRING, false, false, false);
        builder.a("distance", RealmFieldType.STRING, false, false, true);
        builder.a("distance2", RealmFieldType.STRING, false, false, false);
        builder.a("rawPlayState", RealmFieldType.INTEGER, false, false, true);
        builder.a("rawPlayDirection", RealmFieldType.INTEGER, false, false, true);
        // the link list property is appended to the builder's property array directly
        long highlightsProperty = Property.nativeCreatePersistedLinkProperty("highlights",
                Property.a(RealmFieldType.LIST, false), "Highlight");
        // The link property is written into the builder's array at slot c, and c is then advanced
        // so builder.b() includes it along with the seven added above.
        long[] properties = builder.b;
        int propertyIndex = builder.c;
        properties[propertyIndex] = highlightsProperty;
        builder.c = propertyIndex + 1;
        j = builder.b();
    }

    /**
     * Builds the column-key table for "Trip" from the given schema; see class a.
     */
    public static a N(OsSchemaInfo schemaInfo) {
        return new a(schemaInfo);
    }

    /**
     * Copies object into realm and returns the object that stands for it there. Proxies from a
     * realm with the same path come back unchanged, and proxies from a realm whose e differs
     * throw. With update set, the row whose id equals object.a() is rewritten column by column. If
     * no such row exists, or update is clear, a new row is created. The cache map links each
     * source object to its copy, so a Trip or Highlight reached twice is copied once.
     */
    public static Trip M(w realm, a columnInfo, Trip object, boolean update, Map<d0, k.b.s0.n_2> cache, Set<n_2> flags) {
        if (object instanceof k.b.s0.n_2 && !f0.w(object)) {
            k.b.s0.n_2 realmObjectProxy = (k.b.s0.n_2) object;
            if (realmObjectProxy.g().c != null) {
                final k.b.a otherRealm = realmObjectProxy.g().c;
                if (otherRealm.e != realm.e) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal c_3 paths mean the object already belongs to a realm at this path, so no
                // copy is made.
                if (otherRealm.f.c_3.equals(realm.f.c_3)) {
                    return object;
                }
            }
        }
        // The per-thread object context is filled just before new q0(), and objectContext.a() runs
        // in the finally block whether or not proxy creation throws.
        final k.b.a.c objectContext = (k.b.a.c) k.b.a.l.get();
        k.b.s0.n_2 cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Trip) cachedRealmObject;
        }
        Trip realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.m.d(Trip.class);
            long pkColumnIndex = columnInfo.e;
            String value = object.a();
            // A null id cannot be looked up, so an update with a null id throws rather than
            // inserting.
            if (value == null) {
                throw new IllegalArgumentException("null is not supported");
            }
            long objKey = Table.nativeFindFirstString(table.d_5, pkColumnIndex, value);
            // nativeFindFirstString gives -1 when no row has this id; the copy then falls through
            // to the insert branch even though update was requested.
            if (objKey == -1L) {
                canUpdate = false;
            } else {
                try {
                    UncheckedRow row = table.k(objKey);
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = Collections.<String> emptyList();
                    q0 proxy = new q0();
                    cache.put(object, proxy);
                    realmObject = proxy;
                } finally {
                    objectContext.a();
                }
            }
        }

        // The proxy bound to the existing row was made above; here every column of that row is
        // rewritten from object, highlights included.
        if (canUpdate) {
            // Update the existing row with all fields of the given object
            Table table = realm.m.d(Trip.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.y(columnInfo.e, object.a());
            builder.y(columnInfo.f, object.o());
            builder.y(columnInfo.g, object.q());
            builder.y(columnInfo.h, object.p());
            builder.y(columnInfo.i, object.n());
            builder.l(columnInfo.j, object.e());
            builder.l(columnInfo.k, object.m());

            b0<Highlight> highlightsList = object.f();
            if (highlightsList != null) {
                b0<Highlight> managedHighlightsList = new b0<Highlight>();
                for (int i = 0; i < highlightsList.size(); i++) {
                    Highlight highlightsItem = highlightsList.get(i);
                    // Items already copied in this call are reused from the cache; the rest go
                    // through o0.L with update forced to true.
                    Highlight cachehighlights = (Highlight) cache.get(highlightsItem);
                    if (cachehighlights == null) {
                        j0 schema = realm.m;
                        schema.a();
                        cachehighlights = o0.L(realm, (o0.a) schema.f.a(Highlight.class), highlightsItem, true, cache, flags);
                    }
                    managedHighlightsList.add(cachehighlights);
                }
                builder.x(columnInfo.l, managedHighlightsList);
            } else {
                // A null source list is written as an empty list, so the row's highlights are
                // cleared rather than kept.
                builder.x(columnInfo.l, new b0<Highlight>());
            }
            builder.D();
        } else {
            // The cache is checked again; a hit returns the earlier copy instead of creating a
            // second row.
            k.b.s0.n_2 cachedCopy = cache.get(object);
            if (cachedCopy != null) {
                realmObject = (Trip) cachedCopy;
            } else {
                Table table = realm.m.d(Trip.class);
                OsSharedRealm sharedRealm = table.f;
                long sharedRealmPtr = sharedRealm.getNativePtr();
                table.f();
                long tableNativePtr = table.d_5;
                // Native builder memory is allocated here and freed by nativeDestroyBuilder in the
                // finally block below, on success or failure.
                long builderPtr = OsObjectBuilder.nativeCreateBuilder();
                k.b.s0.h_2 nativeContext = sharedRealm.context;
                flags.contains(n_2.CHECK_SAME_VALUES_BEFORE_SET);

                // Add all primitive and String fields to the builder only - including nulls
                String idValue = object.a();
                // Each of the seven scalar columns is added to the native builder, using
                // nativeAddNull for a null value.
                if (idValue == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.e);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.e, idValue);
                }
                String duration = object.o();
                if (duration == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.f);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.f, duration);
                }
                String duration2 = object.q();
                if (duration2 == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.g);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.g, duration2);
                }
                String distance = object.p();
                if (distance == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.h);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.h, distance);
                }
                String distance2 = object.n();
                if (distance2 == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.i);
                } else {
                    OsObjectBuilder.nativeAddString(builderPtr, columnInfo.i, distance2);
                }
                Integer rawPlayState = object.e();
                if (rawPlayState == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.j);
                } else {
                    OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.j, rawPlayState.intValue());
                }
                Integer rawPlayDirection = object.m();
                if (rawPlayDirection == null) {
                    OsObjectBuilder.nativeAddNull(builderPtr, columnInfo.k);
                } else {
                    OsObjectBuilder.nativeAddInteger(builderPtr, columnInfo.k, rawPlayDirection.intValue());
                }

                UncheckedRow row;
                try {
                    // Both trailing flags are false in this call, which returns the key of the row
                    // built from the builder's values.
                    long objKey = OsObjectBuilder.nativeCreateOrUpdate(sharedRealmPtr, tableNativePtr,
                            builderPtr, false, false);
                    row = new UncheckedRow(nativeContext, table, objKey);
                } finally {
                    OsObjectBuilder.nativeDestroyBuilder(builderPtr);
                }

                // Create the underlying object and cache it before setting any object/objectlist references
                // This will allow us to break any circular dependencies by using the object cache.
                final k.b.a.c rowContext = (k.b.a.c) k.b.a.l.get();
                // The column info bound here comes from realm's schema, not from the columnInfo
                // argument.
                j0 schema = realm.m;
                schema.a();
                k.b.s0.c rowColumnInfo = schema.f.a(Trip.class);
                rowContext.a = realm;
                rowContext.b = row;
                rowContext.c = rowColumnInfo;
                rowContext.d = false;
                rowContext.e = Collections.<String> emptyList();
                q0 proxy = new q0();
                realmObject = proxy;
                rowContext.a();
                cache.put(object, proxy);

                // Highlights are copied only after the proxy is cached. A null list leaves the new
                // row's list untouched, and uncached items go through o0.L with the caller's
                // update flag.
                b0<Highlight> highlightsList = object.f();
                if (highlightsList != null) {
                    b0<Highlight> highlightsRealmList = proxy.f();
                    highlightsRealmList.clear();
                    for (int i = 0; i < highlightsList.size(); i++) {
                        Highlight highlightsItem = highlightsList.get(i);
                        Highlight cachehighlights = (Highlight) cache.get(highlightsItem);
                        if (cachehighlights == null) {
                            j0 highlightSchema = realm.m;
                            highlightSchema.a();
                            cachehighlights = o0.L(realm, (o0.a) highlightSchema.f.a(Highlight.class), highlightsItem, update, cache, flags);
                        }
                        highlightsRealmList.add(cachehighlights);
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object into realm through direct Table calls and returns its object key, without
     * creating a proxy. A proxy from a realm with the same path returns its existing key.
     * Otherwise the row with the same id is reused or, if none is found, created with that id. A
     * null id skips the lookup and goes straight to creation.
     */
    public static long O(w realm, Trip object, Map<d0, Long> cache) {
        if (object instanceof k.b.s0.n_2 && !f0.w(object)) {
            k.b.s0.n_2 realmObjectProxy = (k.b.s0.n_2) object;
            if (realmObjectProxy.g().c != null && realmObjectProxy.g().c.f.c_3.equals(realm.f.c_3)) {
                return realmObjectProxy.g().b.D();
            }
        }
        Table table = realm.m.d(Trip.class);
        long tableNativePtr = table.d_5;
        j0 schema = realm.m;
        schema.a();
        a columnInfo = (a) schema.f.a(Trip.class);
        long pkColumnIndex = columnInfo.e;
        String primaryKeyValue = object.a();
        long objKey = -1L;
        if (primaryKeyValue != null) {
            objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (objKey == -1L) {
            objKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The key is cached before the highlights are written, so o0.N calls reached through them
        // can find this Trip's key instead of writing it again.
        cache.put(object, objKey);
        // Every string column is written, nulls included, so a field that is null in object clears
        // the stored value. The last flag is false here, where the accessors' direct path passes
        // true.
        String duration = object.o();
        if (duration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objKey, duration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, objKey, false);
        }
        String duration2 = object.q();
        if (duration2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objKey, duration2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, objKey, false);
        }
        String distance = object.p();
        if (distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objKey, distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, objKey, false);
        }
        String distance2 = object.n();
        if (distance2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objKey, distance2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, objKey, false);
        }
        // The two int getters are widened to long for these columns.
        Table.nativeSetLong(tableNativePtr, columnInfo.j, objKey, object.e(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.k, objKey, object.m(), false);

        // Example: a stored list of 2 and a source list of 2 overwrite slots 0 and 1 in place. A
        // source list of 3, or a null list, first empties the native list and then appends 3 rows
        // or none.
        OsList highlightsOsList = new OsList(table.k(objKey), columnInfo.l);
        b0<Highlight> highlightsList = object.f();
        if (highlightsList != null && highlightsList.size() == highlightsOsList.c()) {
            int objectCount = highlightsList.size();
            for (int i = 0; i < objectCount; i++) {
                Highlight highlightsItem = highlightsList.get(i);
                Long cacheItemIndexhighlights = cache.get(highlightsItem);
                if (cacheItemIndexhighlights == null) {
                    // Highlights not yet written in this call are written by o0.N, and the key it
                    // returns is the one that gets linked.
                    cacheItemIndexhighlights = o0.N(realm, highlightsItem, cache);
                }
                highlightsOsList.b(i, cacheItemIndexhighlights);
            }
        } else {
            OsList.nativeRemoveAll(highlightsOsList.d);
            if (highlightsList != null) {
                for (Highlight highlightsItem : highlightsList) {
                    Long cacheItemIndexhighlights = cache.get(highlightsItem);
                    if (cacheItemIndexhighlights == null) {
                        cacheItemIndexhighlights = o0.N(realm, highlightsItem, cache);
                    }
                    long rowKey = cacheItemIndexhighlights;
                    OsList.nativeAddRow(highlightsOsList.d, rowKey);
                }
            }
        }

        return objKey;
    }

    /**
     * Example: a Trip with id t1, both ints 0 and two highlights ends with
     * {rawPlayState:0},{rawPlayDirection:0},{highlights:RealmList<Highlight>[2]}]. A proxy for
     * which f0.x is false prints "Invalid object" without reading any column.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!f0.x(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Trip = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(a());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        stringBuilder.append(o());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration2:");
        stringBuilder.append(q() != null ? q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(p());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance2:");
        stringBuilder.append(n() != null ? n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rawPlayState:");
        stringBuilder.append(e());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rawPlayDirection:");
        stringBuilder.append(m());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{highlights:");
        stringBuilder.append("RealmList<Highlight>[").append(f().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public v<?> g() {
        return h;
    }

    /**
     * Hashes the realm path, table name and object key with the 17/31 scheme. Example: with both
     * names null and key 5, the result goes 17, 527, 16337, then 506452. The XOR folds the key's
     * high 32 bits into the low ones, so key 4294967297 (2^32 + 1) contributes 0.
     */
    @Override
    public int hashCode() {
        String realmName = h.c.f.c_3;
        String tableName = h.b.q().i();
        long objectKey = h.b.D();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    /**
     * Two objects are equal only if both are q0 and they share the realm path, agree on y(), sit
     * at the same version ID, and point at the same table name and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || q0.class != o.getClass()) return false;
        q0 aTrip = (q0) o;
        k.b.a thisRealm = h.c;
        k.b.a otherRealm = aTrip.h.c;
        String path1 = thisRealm.f.c_3;
        String path2 = otherRealm.f.c_3;
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.y() != otherRealm.y()) return false;
        if (!thisRealm.h.getVersionID().equals(otherRealm.h.getVersionID())) {
            return false;
        }
        String tableName = h.b.q().i();
        String otherTableName = aTrip.h.b.q().i();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return h.b.D() == aTrip.h.b.D();
    }

    /**
     * Binds this proxy once; a second call returns early because h is already set. The column info
     * and h's fields are copied from the thread's object context, so the call gives the intended
     * binding only while that context is filled, as M does around each new q0().
     */
    @Override
    public void r() {
        if (h != null) {
            return;
        }
        // Attach this proxy to the object context prepared for the current thread
        final k.b.a.c objectContext = (k.b.a.c) k.b.a.l.get();
        g = (a) objectContext.c;
        h = new v<Trip>(this);
        h.c = objectContext.a;
        h.b = objectContext.b;
        h.d = objectContext.d;
        h.e = objectContext.e;
    }

    public q0() {
        h.b();
    }

    /**
     * Schema for "Trip", built once by the static block.
     */
    public static final OsObjectSchemaInfo j;

    /**
     * Column keys for this proxy, taken from the object context in r().
     */
    public a g;
    public v<Trip> h;
    /**
     * Cached highlights list, filled by the first call to f().
     */
    public b0<Highlight> i;

    /**
     * Holds the column key of each Trip property, one long per column: e id, f duration, g
     * duration2, h distance, i distance2, j rawPlayState, k rawPlayDirection, l highlights.
     */
    public static final class a extends k.b.s0.c {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;
        public long l;

        /**
         * super(8, true) is given the count of eight columns; each key is looked up by property
         * name in the "Trip" object schema.
         */
        public a(OsSchemaInfo schemaInfo) {
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("Trip");
            this.e = a("id", "id", objectSchemaInfo);
            this.f = a("duration", "duration", objectSchemaInfo);
            this.g = a("duration2", "duration2", objectSchemaInfo);
            this.h = a("distance", "distance", objectSchemaInfo);
            this.i = a("distance2", "distance2", objectSchemaInfo);
            this.j = a("rawPlayState", "rawPlayState", objectSchemaInfo);
            this.k = a("rawPlayDirection", "rawPlayDirection", objectSchemaInfo);
            this.l = a("highlights", "highlights", objectSchemaInfo);
        }

        /**
         * Copies every key from src to dst; both must be a instances, or the casts throw
         * ClassCastException.
         */
        @Override
        public final void b(k.b.s0.c src, k.b.s0.c dst) {
            final a src2 = (a) src;
            final a dst2 = (a) dst;
            dst2.e = src2.e;
            dst2.f = src2.f;
            dst2.g = src2.g;
            dst2.h = src2.h;
            dst2.i = src2.i;
            dst2.j = src2.j;
            dst2.k = src2.k;
            dst2.l = src2.l;
        }
    }
}
