/*
 * Maps a ResourceRealm model object onto a native table named "MessageSenderDb" with one integer
 * column (id) and four string columns (name_formatted, first_name, last_name, avatar).
 * MessageSenderDbColumnInfo resolves the five column keys, and createExpectedObjectSchemaInfo
 * declares the expected layout. copyOrUpdate, insert and insertList write objects into a Realm and
 * record each one in a cache keyed by the source object. The getters pair with columns as their
 * bodies show: getEmail reads name_formatted, getLastName reads first_name, getFirstName reads
 * last_name and getUsername reads avatar. Every writer uses the same pairing, so a copy keeps each
 * value in the same column it came from. A proxy is bound by r6 from the per-thread BaseRealm.r
 * context; equals and hashCode rest on the realm path, the table name and the row key.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import app.course.realm.ResourceRealm;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class MessageSenderDbRealmProxy extends ResourceRealm
    implements RealmObjectProxy {

    /**
     * Keys are assigned from the live schema, so every read and write must use these fields, not
     * fixed numbers.
     */
    public static final class MessageSenderDbColumnInfo extends ColumnInfo {
        public long idColumn;
        public long nameFormattedColumn;
        public long firstNameColumn;
        public long lastNameColumn;
        public long avatarColumn;

        public MessageSenderDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 5 matches the five columns registered below.
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MessageSenderDb");
            this.idColumn = addColumnDetails("id", "id", objectSchemaInfo);
            this.nameFormattedColumn = addColumnDetails("name_formatted", "name_formatted", objectSchemaInfo);
            this.firstNameColumn = addColumnDetails("first_name", "first_name", objectSchemaInfo);
            this.lastNameColumn = addColumnDetails("last_name", "last_name", objectSchemaInfo);
            this.avatarColumn = addColumnDetails("avatar", "avatar", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("UnnecessaryLocalVariable")
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be MessageSenderDbColumnInfo, or the casts throw
            // ClassCastException. All five keys are copied.
            final MessageSenderDbColumnInfo src_ = (MessageSenderDbColumnInfo) src;
            final MessageSenderDbColumnInfo dst_ = (MessageSenderDbColumnInfo) dst;
            dst_.idColumn = src_.idColumn;
            dst_.nameFormattedColumn = src_.nameFormattedColumn;
            dst_.firstNameColumn = src_.firstNameColumn;
            dst_.lastNameColumn = src_.lastNameColumn;
            dst_.avatarColumn = src_.avatarColumn;
        }
    }

    /**
     * Remains null until r6 fills it from the thread context.
     */
    public MessageSenderDbColumnInfo columnInfo;
    public ProxyState<ResourceRealm> proxyState;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public MessageSenderDbRealmProxy() {
        proxyState.b();
    }

    @SuppressWarnings("cast")
    @Override
    public void r6() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (MessageSenderDbColumnInfo) context.c;
        this.proxyState = new ProxyState<ResourceRealm>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public int getId8() {
        proxyState.d.d();
        return (int) proxyState.c.p(columnInfo.idColumn);
    }

    @SuppressWarnings("cast")
    @Override
    public String getEmail() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.nameFormattedColumn);
    }

    @SuppressWarnings("cast")
    @Override
    public String getLastName() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.firstNameColumn);
    }

    @SuppressWarnings("cast")
    @Override
    public String getFirstName() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.lastNameColumn);
    }

    @SuppressWarnings("cast")
    @Override
    public String getUsername() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.avatarColumn);
    }

    /**
     * The id property is built with Property.a(INTEGER, true) and each string with
     * Property.a(STRING, false). The trailing false arguments are the same for all five
     * properties.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] properties = new long[5];
        long[] computedProperties = new long[0];
        properties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), false, false);
        properties[1] = Property.nativeCreatePersistedProperty("name_formatted", "", Property.a(RealmFieldType.STRING, false), false, false);
        properties[2] = Property.nativeCreatePersistedProperty("first_name", "", Property.a(RealmFieldType.STRING, false), false, false);
        properties[3] = Property.nativeCreatePersistedProperty("last_name", "", Property.a(RealmFieldType.STRING, false), false, false);
        properties[4] = Property.nativeCreatePersistedProperty("avatar", "", Property.a(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "MessageSenderDb", false, null);
        OsObjectSchemaInfo.a(info.j, properties, computedProperties);
        return info;
    }

    @SuppressWarnings("cast")
    public static ResourceRealm copyOrUpdate(Realm realm, MessageSenderDbColumnInfo columnInfo, ResourceRealm object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.Ra(object) && proxy.j9().d != null) {
                final BaseRealm existingRealm = proxy.j9().d;
                if (existingRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (existingRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ResourceRealm) cachedRealmObject;
        } else {
            ResourceRealm realmObject = null;
            cachedRealmObject = cache.get(object);

            if (cachedRealmObject != null) {
                realmObject = (ResourceRealm) cachedRealmObject;
            } else {
                Table table = realm.s.i(ResourceRealm.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // The id goes through g and the strings through z. Each getter is paired with the
                // column named in the class comment.
                builder.g(columnInfo.idColumn, object.getId8());
                builder.z(columnInfo.nameFormattedColumn, object.getEmail());
                builder.z(columnInfo.firstNameColumn, object.getLastName());
                builder.z(columnInfo.lastNameColumn, object.getFirstName());
                builder.z(columnInfo.avatarColumn, object.getUsername());

                // The row is created already holding the five values placed in the builder.
                UncheckedRow row = builder.H();
                objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
                RealmSchema schema = realm.s;
                schema.a();
                ColumnInfo schemaColumnInfo = schema.f.a(ResourceRealm.class);
                List<String> excludeFields = Collections.emptyList();
                // These are the fields r6 copies into the new proxy; d is false and the exclude
                // list is empty.
                objectContext.a = realm;
                objectContext.b = row;
                objectContext.c = schemaColumnInfo;
                objectContext.d = false;
                objectContext.e = excludeFields;
                realmObject = new MessageSenderDbRealmProxy();
                objectContext.a();
                // Caching the proxy makes a later request for the same source object within this
                // call tree return it without a second row.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
            return (ResourceRealm) realmObject;
        }
    }

    /**
     * Returns the existing row key for an object already managed at this Realm's path. Otherwise
     * it creates a row, caches its key, always writes the id, and writes each string with
     * nativeSetString or, when it is null, nativeSetNull. The return value is the new row key.
     */
    public static long insert(Realm realm, ResourceRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        Table table = realm.s.i(ResourceRealm.class);
        long tableNativePtr = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        MessageSenderDbColumnInfo columnInfo = (MessageSenderDbColumnInfo) realmSchema.f.a(ResourceRealm.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before any column is written.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, rowIndex, object.getId8(), false);
        String realmGet$name_formatted = object.getEmail();
        if (realmGet$name_formatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFormattedColumn, rowIndex, realmGet$name_formatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedColumn, rowIndex, false);
        }
        String realmGet$first_name = object.getLastName();
        if (realmGet$first_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, rowIndex, realmGet$first_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColumn, rowIndex, false);
        }
        String realmGet$last_name = object.getFirstName();
        if (realmGet$last_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, rowIndex, realmGet$last_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColumn, rowIndex, false);
        }
        String realmGet$avatar = object.getUsername();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColumn, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColumn, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table and column info once, then handles each object in turn. An object already
     * in the cache is skipped. An object managed at this Realm's path has its own row key cached.
     * Any other object gets a new row filled as in insert. Example: for [a, a, m] with m managed
     * here, the first a creates a row, the second a is skipped, and m is cached under its existing
     * key. Nothing is returned; callers read the row keys from the cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s.i(ResourceRealm.class);
        long tableNativePtr = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        MessageSenderDbColumnInfo columnInfo = (MessageSenderDbColumnInfo) realmSchema.f.a(ResourceRealm.class);
        ResourceRealm object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields any model other than
            // ResourceRealm.
            object = (ResourceRealm) objects.next();
            long rowIndex;
            // A repeated object gets no new row and keeps the key it was cached with first.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
                final RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A managed object gets its existing key and no write.
                if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                    cache.put(object, proxy.j9().c.H());
                    continue;
                }
            }
            rowIndex = OsObject.createRow(table);
            // Caching before the writes matches insert, so each object maps to exactly one row.
            cache.put(object, rowIndex);
            Table.nativeSetLong(tableNativePtr, columnInfo.idColumn, rowIndex, object.getId8(), false);
            String realmGet$name_formatted = object.getEmail();
            if (realmGet$name_formatted != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nameFormattedColumn, rowIndex, realmGet$name_formatted, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedColumn, rowIndex, false);
            }
            String realmGet$first_name = object.getLastName();
            if (realmGet$first_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumn, rowIndex, realmGet$first_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColumn, rowIndex, false);
            }
            String realmGet$last_name = object.getFirstName();
            if (realmGet$last_name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumn, rowIndex, realmGet$last_name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColumn, rowIndex, false);
            }
            String realmGet$avatar = object.getUsername();
            if (realmGet$avatar != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.avatarColumn, rowIndex, realmGet$avatar, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.avatarColumn, rowIndex, false);
            }
        }
    }

    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    @Override
    public String toString() {
        // When Sa reports false, the fixed text below is returned and no column is read.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        // The output lists the columns by their stored names, for example "MessageSenderDb =
        // proxy[{id:7},{name_formatted:null},...]". A non-null string getter is called twice, once
        // for the test and once for the value.
        StringBuilder stringBuilder = new StringBuilder("MessageSenderDb = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("id");
        stringBuilder.append(":");
        stringBuilder.append(getId8());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("name_formatted");
        stringBuilder.append(":");
        stringBuilder.append(getEmail() != null ? getEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("first_name");
        stringBuilder.append(":");
        stringBuilder.append(getLastName() != null ? getLastName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("last_name");
        stringBuilder.append(":");
        stringBuilder.append(getFirstName() != null ? getFirstName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("avatar");
        stringBuilder.append(":");
        stringBuilder.append(getUsername() != null ? getUsername() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("ArrayToString")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (MessageSenderDbRealmProxy.class != o.getClass()) return false;
        MessageSenderDbRealmProxy aMessageSenderDb = (MessageSenderDbRealmProxy)o;

        String path = proxyState.d.l.c;
        String otherPath = aMessageSenderDb.proxyState.d.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.d.r() != aMessageSenderDb.proxyState.d.r()) return false;

        if (!proxyState.d.n.getVersionID().equals(aMessageSenderDb.proxyState.d.n.getVersionID())) return false;

        String tableName = proxyState.c.k().o();
        String otherTableName = aMessageSenderDb.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.H() != aMessageSenderDb.proxyState.c.H()) return false;

        return true;
    }
}
