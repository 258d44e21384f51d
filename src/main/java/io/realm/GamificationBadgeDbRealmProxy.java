/*
 * Binds a GamificationBadgeRealm to a row of the GamificationBadgeDb table, which holds six string
 * columns. The static block declares the expected layout, and GamificationBadgeDbColumnInfo
 * resolves the six column indices from a schema. realm$injectObjectContext attaches each proxy to
 * the Realm and row left in the thread-local object context, and the six getters read one column
 * each through proxyState. copyOrUpdate builds a managed copy through an object builder, while
 * insert and insertList write rows through direct Table calls and record each object's row key in
 * a shared map, which insertList also uses to skip objects it has already seen.
 */
package io.realm;

import app.gamification.GamificationBadgeRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Purpose : Store Badge information
 */

public class GamificationBadgeDbRealmProxy extends GamificationBadgeRealm
        implements RealmObjectProxy {

    /**
     * Expected layout of GamificationBadgeDb, built once by the static block below when the class
     * is loaded.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the "GamificationBadgeDb" table: six nullable string columns.
    static {
        // Sized to the six properties declared next; GamificationBadgeDbColumnInfo passes the same
        // count to its superclass, so adding a column means changing both.
        long[] persistedProperties = new long[6];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("badge_name", "", Property.a(type, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("badge_type", "", Property.a(type, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("badge_criteria", "", Property.a(type, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("badge_image", "", Property.a(type, false), false, false);
        persistedProperties[4] = Property.nativeCreatePersistedProperty("issued_on", "", Property.a(type, false), false, false);
        persistedProperties[5] = Property.nativeCreatePersistedProperty("issued_on_timestamp", "", Property.a(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "GamificationBadgeDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Runs at most once per object: once proxyState is set, later calls return immediately. The
     * Realm, row, column info, flag and field list come from the thread-local context, which
     * copyOrUpdate fills before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {

        if (this.proxyState != null)
            return;

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (GamificationBadgeDbColumnInfo) context.c;

        this.proxyState = new ProxyState<GamificationBadgeRealm>(this);
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    /**
     * Column indices for GamificationBadgeDb as found in a given schema; each field is named after
     * the column it is looked up by, not after the getter that reads it.
     */
    public static final class GamificationBadgeDbColumnInfo extends ColumnInfo {
        public long nameIndex;
        public long typeIndex;
        public long criteriaIndex;
        public long imageIndex;
        public long issuedOnIndex;
        public long issuedOnTimestampIndex;

        public GamificationBadgeDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(6, true);

            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("GamificationBadgeDb");

            this.nameIndex = this.a("badge_name", "badge_name", objectSchemaInfo);
            this.typeIndex = this.a("badge_type", "badge_type", objectSchemaInfo);
            this.criteriaIndex = this.a("badge_criteria", "badge_criteria", objectSchemaInfo);
            this.imageIndex = this.a("badge_image", "badge_image", objectSchemaInfo);
            this.issuedOnIndex = this.a("issued_on", "issued_on", objectSchemaInfo);
            this.issuedOnTimestampIndex = this.a("issued_on_timestamp", "issued_on_timestamp", objectSchemaInfo);
        }

        /**
         * Copies all six indices so the destination resolves the same columns as the source; both
         * arguments must be GamificationBadgeDbColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo destination) {
            GamificationBadgeDbColumnInfo src = (GamificationBadgeDbColumnInfo) source;
            GamificationBadgeDbColumnInfo dst = (GamificationBadgeDbColumnInfo) destination;
            dst.nameIndex = src.nameIndex;
            dst.typeIndex = src.typeIndex;
            dst.criteriaIndex = src.criteriaIndex;
            dst.imageIndex = src.imageIndex;
            dst.issuedOnIndex = src.issuedOnIndex;
            dst.issuedOnTimestampIndex = src.issuedOnTimestampIndex;
        }
    }

    /**
     * Assigned in realm$injectObjectContext from the context's column info and used by every
     * getter.
     */
    public GamificationBadgeDbColumnInfo columnInfo;
    /**
     * d holds the Realm and c the row taken from the object context; e and f hold the context's
     * flag and field-name list.
     */
    public ProxyState<GamificationBadgeRealm> proxyState;

    public GamificationBadgeDbRealmProxy() {
        this.proxyState.b();
    }

    /**
     * Returns the string in the badge_name column. Each getter here reads one fixed column, and
     * copyOrUpdate, insert, insertList and toString all use the same getter-to-column pairing, so
     * changing one pairing means changing all of them.
     */
    @Override
    @SuppressWarnings("cast")
    public String getIdField() {
        this.proxyState.d.d();
        return (this.proxyState.c.E(this.columnInfo.nameIndex));
    }

    /**
     * Returns the badge_type column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getSubtitleField() {
        this.proxyState.d.d();
        return (this.proxyState.c.E(this.columnInfo.typeIndex));
    }

    /**
     * Returns the badge_criteria column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getImageUrlField() {
        this.proxyState.d.d();
        return (this.proxyState.c.E(this.columnInfo.criteriaIndex));
    }

    /**
     * Returns the badge_image column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getTitleField() {
        this.proxyState.d.d();
        return (this.proxyState.c.E(this.columnInfo.imageIndex));
    }

    /**
     * Returns the issued_on column.
     */
    @Override
    @SuppressWarnings("cast")
    public String getIconUrlField() {
        this.proxyState.d.d();
        return (this.proxyState.c.E(this.columnInfo.issuedOnIndex));
    }

    /**
     * Returns the issued_on_timestamp column, which is stored as a string like the other five.
     */
    @Override
    @SuppressWarnings("cast")
    public String getColorField() {
        this.proxyState.d.d();
        return (this.proxyState.c.E(this.columnInfo.issuedOnTimestampIndex));
    }

    /**
     * Returns a managed copy of object in realm. An unfrozen proxy already in a Realm with the
     * same path is returned unchanged, and one from a Realm whose k differs throws
     * IllegalArgumentException. A source already in cache returns its earlier copy; otherwise all
     * six fields are written by the builder, and a proxy is created over the new row and cached.
     * update is not used here.
     */
    public static GamificationBadgeRealm copyOrUpdate(final Realm realm, final GamificationBadgeDbColumnInfo columnInfo, final GamificationBadgeRealm object, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        final boolean throwException;
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().d;
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // throwException is true when both Realms have the same path; it then leads to
                // returning object unchanged, not to a throw.
                throwException = otherRealm.l.c.equals(realm.l.c);
            } else {
                throwException = false;
            }
            if (throwException) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        // The cache maps source objects to copies made earlier with the same map, so a repeated
        // source yields one copy.
        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GamificationBadgeRealm) cachedRealmObject;
        }
        final RealmObjectProxy cachedCopy = cache.get(object);
        final GamificationBadgeRealm realmObject;
        if (cachedCopy != null) {
            realmObject = (GamificationBadgeRealm) cachedCopy;
        } else {
            // Each getter's value is written to the column that getter reads, so reading the copy
            // returns the same six values; null values are passed to z unchanged.
            final Table table = realm.s.i(GamificationBadgeRealm.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.z(columnInfo.nameIndex, object.getIdField());
            builder.z(columnInfo.typeIndex, object.getSubtitleField());
            builder.z(columnInfo.criteriaIndex, object.getImageUrlField());
            builder.z(columnInfo.imageIndex, object.getTitleField());
            builder.z(columnInfo.issuedOnIndex, object.getIconUrlField());
            builder.z(columnInfo.issuedOnTimestampIndex, object.getColorField());
            final UncheckedRow row = builder.H();
            final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
            final RealmSchema schema = realm.s;
            schema.a();
            final ColumnInfo newColumnInfo = schema.f.a(GamificationBadgeRealm.class);
            final List<String> excludeFields = Collections.emptyList();
            // The proxy constructor reads its row and column info from the thread-local context.
            newObjectContext.a = realm;
            newObjectContext.b = row;
            newObjectContext.c = newColumnInfo;
            newObjectContext.d = false;
            newObjectContext.e = excludeFields;
            final GamificationBadgeDbRealmProxy newObject = new GamificationBadgeDbRealmProxy();
            realmObject = newObject;
            newObjectContext.a();
            // Cached under the source object so later calls sharing this map return this copy.
            cache.put(object, newObject);
        }
        return realmObject;
    }

    /**
     * Writes one object into a new GamificationBadgeDb row through direct Table calls and returns
     * the row key. An unfrozen proxy held by a Realm with the same path returns its existing row
     * value and writes nothing. Unlike insertList, this does not check map first, so calling it
     * twice for one unmanaged object creates two rows.
     */
    public static long insert(final Realm realm, final GamificationBadgeRealm gamificationBadgeRealm, final Map<RealmModel, Long> map) {
        if (gamificationBadgeRealm instanceof RealmObjectProxy && !RealmObject.isFrozen(gamificationBadgeRealm)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) gamificationBadgeRealm;
            if (realmObjectProxy.realmGet$proxyState().d != null) {
                final BaseRealm d = realmObjectProxy.realmGet$proxyState().d;
                if (d.l.c.equals(realm.l.c)) {
                    return realmObjectProxy.realmGet$proxyState().c.H();
                }
            }
        }
        final Table table = realm.s.i(GamificationBadgeRealm.class);
        final long nativePtr = table.j;
        final RealmSchema schema = realm.s;
        schema.a();
        final GamificationBadgeDbColumnInfo columnInfo = (GamificationBadgeDbColumnInfo) schema.f.a(GamificationBadgeRealm.class);
        final long createRow = OsObject.createRow(table);
        // Recorded so callers sharing map can find the row for this object, as insertList does for
        // its items.
        map.put(gamificationBadgeRealm, createRow);
        final String idField = gamificationBadgeRealm.getIdField();
        // Every column follows the same rule: a non-null value goes through nativeSetString and
        // null through nativeSetNull, so a null getter value is stored as a null cell.
        if (idField != null) {
            Table.nativeSetString(nativePtr, columnInfo.nameIndex, createRow, idField, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.nameIndex, createRow, false);
        }
        final String subtitleField = gamificationBadgeRealm.getSubtitleField();
        if (subtitleField != null) {
            Table.nativeSetString(nativePtr, columnInfo.typeIndex, createRow, subtitleField, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.typeIndex, createRow, false);
        }
        final String imageUrlField = gamificationBadgeRealm.getImageUrlField();
        if (imageUrlField != null) {
            Table.nativeSetString(nativePtr, columnInfo.criteriaIndex, createRow, imageUrlField, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.criteriaIndex, createRow, false);
        }
        final String titleField = gamificationBadgeRealm.getTitleField();
        if (titleField != null) {
            Table.nativeSetString(nativePtr, columnInfo.imageIndex, createRow, titleField, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.imageIndex, createRow, false);
        }
        final String iconUrlField = gamificationBadgeRealm.getIconUrlField();
        if (iconUrlField != null) {
            Table.nativeSetString(nativePtr, columnInfo.issuedOnIndex, createRow, iconUrlField, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.issuedOnIndex, createRow, false);
        }
        final String colorField = gamificationBadgeRealm.getColorField();
        if (colorField != null) {
            Table.nativeSetString(nativePtr, columnInfo.issuedOnTimestampIndex, createRow, colorField, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.issuedOnTimestampIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * Inserts every object from iterator with the same column rules as insert, resolving the table
     * and column info once for the whole batch. An object already present in map is skipped, so
     * duplicates produce one row: unmanaged a, b, a gives two rows and two map entries. Unfrozen
     * proxies held by a Realm with the same path are mapped to their existing row value and not
     * rewritten.
     */
    public static void insertList(final Realm realm, final Iterator<? extends RealmModel> iterator, final Map<RealmModel, Long> map) {
        final Table i = realm.s.i(GamificationBadgeRealm.class);
        final long nativePtr = i.j;
        final RealmSchema schema = realm.s;
        schema.a();
        final GamificationBadgeDbColumnInfo columnInfo = (GamificationBadgeDbColumnInfo) schema.f.a(GamificationBadgeRealm.class);
        while (iterator.hasNext()) {
            final GamificationBadgeRealm o = (GamificationBadgeRealm) iterator.next();
            if (!map.containsKey(o)) {
                if (o instanceof RealmObjectProxy && !RealmObject.isFrozen(o)) {
                    final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) o;
                    if (realmObjectProxy.realmGet$proxyState().d != null) {
                        final BaseRealm d = realmObjectProxy.realmGet$proxyState().d;
                        // A matching path means the object is already stored here, so its current
                        // row value is recorded and the loop moves on to the next object.
                        if (d.l.c.equals(realm.l.c)) {
                            map.put(o, realmObjectProxy.realmGet$proxyState().c.H());
                            continue;
                        }
                    }
                }
                // The new row key enters map before the fields are written, matching insert.
                final long createRow = OsObject.createRow(i);
                map.put(o, createRow);
                final String idField = o.getIdField();
                if (idField != null) {
                    Table.nativeSetString(nativePtr, columnInfo.nameIndex, createRow, idField, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.nameIndex, createRow, false);
                }
                final String subtitleField = o.getSubtitleField();
                if (subtitleField != null) {
                    Table.nativeSetString(nativePtr, columnInfo.typeIndex, createRow, subtitleField, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.typeIndex, createRow, false);
                }
                final String imageUrlField = o.getImageUrlField();
                if (imageUrlField != null) {
                    Table.nativeSetString(nativePtr, columnInfo.criteriaIndex, createRow, imageUrlField, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.criteriaIndex, createRow, false);
                }
                final String titleField = o.getTitleField();
                if (titleField != null) {
                    Table.nativeSetString(nativePtr, columnInfo.imageIndex, createRow, titleField, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.imageIndex, createRow, false);
                }
                final String iconUrlField = o.getIconUrlField();
                if (iconUrlField != null) {
                    Table.nativeSetString(nativePtr, columnInfo.issuedOnIndex, createRow, iconUrlField, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.issuedOnIndex, createRow, false);
                }
                final String colorField = o.getColorField();
                if (colorField != null) {
                    Table.nativeSetString(nativePtr, columnInfo.issuedOnTimestampIndex, createRow, colorField, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.issuedOnTimestampIndex, createRow, false);
                }
            }
        }
    }

    /**
     * Built from the Realm path, the c.k().o() string and the row value, the same identity parts
     * equals compares, so equal proxies hash alike; e.g. both strings null and row value 7 give (0
     * + 527) * 31 = 16337, then 16337 * 31 + 7 = 506454.
     */
    @Override
    public int hashCode() {
        final String path = this.proxyState.d.l.c;
        final String o = this.proxyState.c.k().o();
        int n = 0;
        final long h = this.proxyState.c.H();
        int hashCode;
        if (path != null) {
            hashCode = path.hashCode();
        } else {
            hashCode = 0;
        }
        final int n2 = (hashCode + 527) * 31;
        if (o != null) {
            n = o.hashCode();
        }
        // (int) (h ^ h >>> 32) folds the upper 32 bits of the row value into the lower 32 before
        // the cast drops them.
        return (n2 + n) * 31 + (int) (h ^ h >>> 32);
    }

    /**
     * Invalid objects print "Invalid object"; otherwise each column prints under its own name in
     * schema order with null shown as null, e.g. only badge_name set to a gives
     * GamificationBadgeDb =
     * proxy[{badge_name:a},{badge_type:null},{badge_criteria:null},{badge_image:null},{issued_on:null},{issued_on_timestamp:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder append = new StringBuilder("GamificationBadgeDb = proxy[").append("{badge_name:");
        String idField;
        // Each getter is called twice when its value is non-null, once for the check and once for
        // the append.
        if (this.getIdField() != null) {
            idField = this.getIdField();
        } else {
            idField = "null";
        }
        return append.append(idField).append("}").append(",").append("{badge_type:").append((this.getSubtitleField() != null) ? this.getSubtitleField() : "null").append("}").append(",").append("{badge_criteria:").append((this.getImageUrlField() != null) ? this.getImageUrlField() : "null").append("}").append(",").append("{badge_image:").append((this.getTitleField() != null) ? this.getTitleField() : "null").append("}").append(",").append("{issued_on:").append((this.getIconUrlField() != null) ? this.getIconUrlField() : "null").append("}").append(",").append("{issued_on_timestamp:").append((this.getColorField() != null) ? this.getColorField() : "null").append("}").append("]").toString();
    }

    /**
     * Equal only when both proxies share the Realm path, the r() result, the version ID, the
     * c.k().o() string and the row value from H(); column contents are not compared, so two rows
     * holding identical badge data are unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final GamificationBadgeDbRealmProxy gamificationBadgeDbRealmProxy = (GamificationBadgeDbRealmProxy) o;
        final String path = this.proxyState.d.l.c;
        final String path2 = gamificationBadgeDbRealmProxy.proxyState.d.l.c;
        if (path == null) {
            if (path2 != null) {
                return false;
            }
        } else if (!path.equals(path2)) {
            return false;
        }
        if (this.proxyState.d.r() != gamificationBadgeDbRealmProxy.proxyState.d.r()) {
            return false;
        }
        if (!this.proxyState.d.n.getVersionID().equals(gamificationBadgeDbRealmProxy.proxyState.d.n.getVersionID())) {
            return false;
        }
        final String o2 = this.proxyState.c.k().o();
        final String o3 = gamificationBadgeDbRealmProxy.proxyState.c.k().o();
        if (o2 == null) {
            if (o3 != null) {
                return false;
            }
        } else if (!o2.equals(o3)) {
            return false;
        }
        return this.proxyState.c.H() == gamificationBadgeDbRealmProxy.proxyState.c.H();
    }

    /**
     * Returns the row binding that copyOrUpdate, insert and insertList inspect on incoming objects
     * to find ones already stored in the target Realm.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }
}
