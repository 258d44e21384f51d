/*
 * Binds a MessageRecipientInfoDb to one row of a Realm table with eight columns: an integer id
 * used as the primary key, and seven strings. r6 takes the realm, row and column indices from the
 * context object that BaseRealm.r.get() returns, which copyOrUpdate fills just before it creates a
 * proxy, and every getter then reads its column through that row. createExpectedObjectSchemaInfo
 * declares the columns, and MessageRecipientInfoDbColumnInfo resolves their indices by the same
 * names. copyOrUpdate returns a proxy bound to a row, reusing a row with the same id when update
 * is set. The two insertOrUpdate methods write field values straight into the table through native
 * calls and record row positions in a cache.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import model.MessageRecipientInfoDb;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every column read or write goes through proxyState and columnInfo, so r6 must have set both
 * before any getter, setter, equals or hashCode call.
 */
public class MessageRecipientInfoDbRealmProxy extends MessageRecipientInfoDb implements RealmObjectProxy {

    /**
     * Built once when the class loads, by createExpectedObjectSchemaInfo below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indices for the bound row, copied from the context in r6 rather than looked up on
     * each call.
     */
    public MessageRecipientInfoDbColumnInfo columnInfo;
    public ProxyState<MessageRecipientInfoDb> proxyState;

    public MessageRecipientInfoDbRealmProxy() {
        proxyState.b();
    }

    /**
     * Takes the realm, the row, the column info and two further values from the object
     * BaseRealm.r.get() returns, which copyOrUpdate fills immediately before creating a proxy.
     * Because of the null check only the first call takes effect, so a later call with a different
     * context leaves the proxy bound to its first row.
     */
    @Override
    public void r6() {
        if (proxyState != null) {
            return;
        }
        // The cast expects the context to hold this class's column info in field c; any other
        // ColumnInfo subclass there throws ClassCastException.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        columnInfo = (MessageRecipientInfoDbColumnInfo) objectContext.c;

        proxyState = new ProxyState<MessageRecipientInfoDb>(this);
        proxyState.d = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.e = objectContext.d;
        proxyState.f = objectContext.e;
    }

    /**
     * When u() reports true for the id column the getter yields null; otherwise the value from p()
     * is cast to int.
     */
    @Override
    public Integer getId() {
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.idColumnIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.idColumnIndex);
    }

    /**
     * Each string getter calls d() on the realm first and then returns E() for its own column.
     * None of them caches a value, so every call reads the row again.
     */
    @Override
    public String getName() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.nameColumnIndex);
    }

    @Override
    public String getNameFormatted() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.nameFormattedColumnIndex);
    }

    @Override
    public String getFirstName() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.firstNameColumnIndex);
    }

    @Override
    public String getLastName() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.lastNameColumnIndex);
    }

    @Override
    public String getUserName() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.userNameColumnIndex);
    }

    @Override
    public String getAvatar() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.avatarColumnIndex);
    }

    @Override
    public String getType() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.typeColumnIndex);
    }

    /**
     * proxyState.b chooses between two paths. When b is true and proxyState.e is false, the value
     * is dropped without error. When b and e are both true, the write goes through the row's table
     * at the row's H() position, with the final flag true. When b is false, the realm's d() runs
     * and then the row's h() sets the column directly.
     */
    @Override
    public void setType(String value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }

            final Row row = proxyState.c;
            row.k().E(columnInfo.typeColumnIndex, row.H(), value, true);
        } else {
            proxyState.d.d();
            proxyState.c.h(columnInfo.typeColumnIndex, value);
        }
    }

    /**
     * Declares the eight stored properties in the same order as the column info fields, and the
     * count 8 passed to the Builder matches the eight b calls. Only id is INTEGER, and only id
     * passes true in the first flag position, which fits its use as the key column in copyOrUpdate
     * and insertOrUpdate. The type property alone is stored under "_type"; the other seven pass an
     * empty first argument.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MessageRecipientInfoDb", false, 8, 0);
        builder.b("", "id", RealmFieldType.INTEGER, true, false, false);
        builder.b("", "name", RealmFieldType.STRING, false, false, false);
        builder.b("", "name_formatted", RealmFieldType.STRING, false, false, false);
        builder.b("", "first_name", RealmFieldType.STRING, false, false, false);
        builder.b("", "last_name", RealmFieldType.STRING, false, false, false);
        builder.b("", "user_name", RealmFieldType.STRING, false, false, false);
        builder.b("", "avatar", RealmFieldType.STRING, false, false, false);
        builder.b("_type", "type", RealmFieldType.STRING, false, false, false);
        return builder.d();
    }

    /**
     * Holds one column index per property, each resolved by name from the live schema, so the
     * proxy does not depend on column order.
     */
    public static final class MessageRecipientInfoDbColumnInfo extends ColumnInfo {
        public long idColumnIndex;
        public long nameColumnIndex;
        public long nameFormattedColumnIndex;
        public long firstNameColumnIndex;
        public long lastNameColumnIndex;
        public long userNameColumnIndex;
        public long avatarColumnIndex;
        public long typeColumnIndex;

        /**
         * The name pairs given to a() follow the names used in createExpectedObjectSchemaInfo,
         * with "_type" paired to "type" just as in the schema builder. The 8 given to super
         * matches the eight fields set below.
         */
        public MessageRecipientInfoDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("MessageRecipientInfoDb");
            this.idColumnIndex = a("id", "id", objectSchemaInfo);
            this.nameColumnIndex = a("name", "name", objectSchemaInfo);
            this.nameFormattedColumnIndex = a("name_formatted", "name_formatted", objectSchemaInfo);
            this.firstNameColumnIndex = a("first_name", "first_name", objectSchemaInfo);
            this.lastNameColumnIndex = a("last_name", "last_name", objectSchemaInfo);
            this.userNameColumnIndex = a("user_name", "user_name", objectSchemaInfo);
            this.avatarColumnIndex = a("avatar", "avatar", objectSchemaInfo);
            this.typeColumnIndex = a("_type", "type", objectSchemaInfo);
        }

        /**
         * Copies all eight indices from src to dst. Both arguments must be this class, or the
         * casts throw ClassCastException, and any new column needs a line here as well as in the
         * constructor.
         */
        @Override
        public final void b(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageRecipientInfoDbColumnInfo src = (MessageRecipientInfoDbColumnInfo) rawSrc;
            final MessageRecipientInfoDbColumnInfo dst = (MessageRecipientInfoDbColumnInfo) rawDst;
            dst.idColumnIndex = src.idColumnIndex;
            dst.nameColumnIndex = src.nameColumnIndex;
            dst.nameFormattedColumnIndex = src.nameFormattedColumnIndex;
            dst.firstNameColumnIndex = src.firstNameColumnIndex;
            dst.lastNameColumnIndex = src.lastNameColumnIndex;
            dst.userNameColumnIndex = src.userNameColumnIndex;
            dst.avatarColumnIndex = src.avatarColumnIndex;
            dst.typeColumnIndex = src.typeColumnIndex;
        }
    }

    /**
     * Lists the columns in schema order, with "null" for missing values and the type column
     * labelled by its stored name, for example "MessageRecipientInfoDb =
     * proxy[{id:5},{name:Ann},...,{_type:null}]". When RealmObject.Sa returns false, no column is
     * read and "Invalid object" is returned.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageRecipientInfoDb = proxy[");
        {
            stringBuilder.append("{id:");
            // The ternary calls each getter twice when its value is non-null, so each such column
            // is read from the row twice.
            stringBuilder.append(getId() != null ? getId() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name:");
            stringBuilder.append(getName() != null ? getName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{name_formatted:");
            stringBuilder.append(getNameFormatted() != null ? getNameFormatted() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{first_name:");
            stringBuilder.append(getFirstName() != null ? getFirstName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{last_name:");
            stringBuilder.append(getLastName() != null ? getLastName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{user_name:");
            stringBuilder.append(getUserName() != null ? getUserName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{avatar:");
            stringBuilder.append(getAvatar() != null ? getAvatar() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{_type:");
            stringBuilder.append(getType() != null ? getType() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState so that copyOrUpdate and insertOrUpdate can reach another proxy's realm
     * and row.
     */
    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    /**
     * Combines the realm path, the table name and the row's H() position with the 17/31 scheme,
     * using values that equals also compares, so equal proxies hash alike. The long position is
     * folded to int by XOR of its two halves. For position 3 with a null path and a null table
     * name: 17*31 = 527, 527*31 = 16337, and 16337 + (3 ^ 0) = 16340.
     */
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

    /**
     * Two proxies are equal only when they share the realm path, the frozen state from r(), the
     * version id, the table name and the row position. Field values are not compared, and the
     * exact class check means a plain MessageRecipientInfoDb that is not a proxy never equals one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MessageRecipientInfoDbRealmProxy.class != o.getClass()) {
            return false;
        }

        MessageRecipientInfoDbRealmProxy aMessageRecipientInfoDb = (MessageRecipientInfoDbRealmProxy) o;

        BaseRealm realm = proxyState.d;
        BaseRealm otherRealm = aMessageRecipientInfoDb.proxyState.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        boolean isFrozen = realm.r();
        boolean otherIsFrozen = otherRealm.r();
        if (isFrozen != otherIsFrozen) {
            return false;
        }

        // Proxies of the same row at different versions compare unequal; hashCode ignores version
        // and frozen state, so such proxies still hash alike.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.k().o();
        String otherTableName = aMessageRecipientInfoDb.proxyState.c.k().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }

        if (proxyState.c.H() != aMessageRecipientInfoDb.proxyState.c.H()) {
            return false;
        }

        return true;
    }


    /**
     * Returns a proxy bound to a row in realm. An object that is already a proxy on a realm with
     * the same path is returned unchanged, and one whose realm has a different k than realm
     * throws. With update set, an existing row with the same id is reused and overwritten;
     * otherwise, or when no row has that id, a new row is created. cache maps source objects to
     * the proxies already produced, so a repeated object gets the same proxy.
     */
    public static MessageRecipientInfoDb copyOrUpdate(Realm realm, MessageRecipientInfoDbColumnInfo columnInfo, MessageRecipientInfoDb object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.j9().d != null) {
                BaseRealm otherRealm = proxy.j9().d;
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this realm, so nothing is
                // copied.
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        // A cache hit returns the earlier proxy without writing any fields, even when update is
        // set.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageRecipientInfoDb) cachedRealmObject;
        }

        MessageRecipientInfoDb realmObject = null;
        if (update) {
            Table table = realm.s.i(MessageRecipientInfoDb.class);
            long pkColumnIndex = columnInfo.idColumnIndex;
            long rowIndex;
            Number value = object.getId();
            // A null id is looked up with g(), and a non-null one with f() on its long value. The
            // code treats -1 as no matching row.
            if (value == null) {
                rowIndex = table.g(pkColumnIndex);
            } else {
                rowIndex = table.f(pkColumnIndex, value.longValue());
            }
            if (rowIndex != -1L) {
                // The context fields are set before the proxy is constructed because r6 reads them
                // back from the same context object. The finally block calls a() on the context
                // even if construction throws.
                try {
                    UncheckedRow row = table.q(rowIndex);
                    List<String> excludeFields = Collections.emptyList();
                    objectContext.a = realm;
                    objectContext.b = row;
                    objectContext.c = columnInfo;
                    objectContext.d = false;
                    objectContext.e = excludeFields;
                    realmObject = new MessageRecipientInfoDbRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.a();
                }
            } else {
                // With no row for this id the insert branch below runs instead; for example,
                // update with id 42 on an empty table creates a new row.
                update = false;
            }
        }

        // Rewrites all eight columns of the matched row from the source object, including the id
        // used to find it. realmObject is already the proxy for that row.
        if (update) {
            Table table = realm.s.i(MessageRecipientInfoDb.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.g(columnInfo.idColumnIndex, object.getId());
            builder.z(columnInfo.nameColumnIndex, object.getName());
            builder.z(columnInfo.nameFormattedColumnIndex, object.getNameFormatted());
            builder.z(columnInfo.firstNameColumnIndex, object.getFirstName());
            builder.z(columnInfo.lastNameColumnIndex, object.getLastName());
            builder.z(columnInfo.userNameColumnIndex, object.getUserName());
            builder.z(columnInfo.avatarColumnIndex, object.getAvatar());
            builder.z(columnInfo.typeColumnIndex, object.getType());
            builder.M();
        } else {
            RealmObjectProxy cachedNewObject = cache.get(object);
            if (cachedNewObject != null) {
                realmObject = (MessageRecipientInfoDb) cachedNewObject;
            } else {
                Table table = realm.s.i(MessageRecipientInfoDb.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // Add all non-"object reference" fields
                builder.g(columnInfo.idColumnIndex, object.getId());
                builder.z(columnInfo.nameColumnIndex, object.getName());
                builder.z(columnInfo.nameFormattedColumnIndex, object.getNameFormatted());
                builder.z(columnInfo.firstNameColumnIndex, object.getFirstName());
                builder.z(columnInfo.lastNameColumnIndex, object.getLastName());
                builder.z(columnInfo.userNameColumnIndex, object.getUserName());
                builder.z(columnInfo.avatarColumnIndex, object.getAvatar());
                builder.z(columnInfo.typeColumnIndex, object.getType());

                // H() yields the row the builder created. The proxy is then bound to that row
                // using the column info taken from the schema, not the columnInfo argument.
                UncheckedRow row = builder.H();
                BaseRealm.RealmObjectContext rowObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
                RealmSchema realmSchema = realm.s;
                realmSchema.a();
                ColumnInfo schemaColumnInfo = realmSchema.f.a(MessageRecipientInfoDb.class);
                List<String> excludeFields = Collections.emptyList();
                rowObjectContext.a = realm;
                rowObjectContext.b = row;
                rowObjectContext.c = schemaColumnInfo;
                rowObjectContext.d = false;
                rowObjectContext.e = excludeFields;
                realmObject = new MessageRecipientInfoDbRealmProxy();
                rowObjectContext.a();
                // Cached after construction, so later references to the same source object reuse
                // this proxy.
                cache.put(object, (RealmObjectProxy) realmObject);
            }
        }

        return realmObject;
    }

    /**
     * Writes the object's values into the row that has the same id, creating that row when none
     * exists, and returns the row position; no proxy is created. A proxy already on a realm with
     * the same path is not rewritten and just returns its own row's H() value.
     */
    public static long insertOrUpdate(Realm realm, MessageRecipientInfoDb object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        Table table = realm.s.i(MessageRecipientInfoDb.class);
        long tableNativePtr = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        MessageRecipientInfoDbColumnInfo columnInfo = (MessageRecipientInfoDbColumnInfo) realmSchema.f.a(MessageRecipientInfoDb.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        long rowIndex;
        Number primaryKeyValue = object.getId();
        // The id is looked up with intValue, which loses nothing because getId returns Integer. A
        // null id matches the row whose id is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId().intValue());
        }
        if (rowIndex == -1L) {
            // The new row gets the object's id as its key value; the string columns are filled
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
        }
        // Recorded before the columns are written, so the cache already maps the object while the
        // field writes run.
        cache.put(object, rowIndex);
        // Each string column is either set or explicitly set to null. An update therefore clears
        // stored values that are null in the object; for example, a null avatar overwrites a
        // stored avatar with null.
        String realmGet$name = object.getName();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
        }
        String realmGet$nameFormatted = object.getNameFormatted();
        if (realmGet$nameFormatted != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameFormattedColumnIndex, rowIndex, realmGet$nameFormatted, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedColumnIndex, rowIndex, false);
        }
        String realmGet$firstName = object.getFirstName();
        if (realmGet$firstName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumnIndex, rowIndex, realmGet$firstName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColumnIndex, rowIndex, false);
        }
        String realmGet$lastName = object.getLastName();
        if (realmGet$lastName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumnIndex, rowIndex, realmGet$lastName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColumnIndex, rowIndex, false);
        }
        String realmGet$userName = object.getUserName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, false);
        }
        String realmGet$avatar = object.getAvatar();
        if (realmGet$avatar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarColumnIndex, rowIndex, realmGet$avatar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarColumnIndex, rowIndex, false);
        }
        String realmGet$type = object.getType();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of the method above. The table, the native pointer and the column info are
     * resolved once, and then each element is handled like the single version. Elements already in
     * cache are skipped, so an object that appears twice in the iterator is written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.s.i(MessageRecipientInfoDb.class);
        long tableNativePtr = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        MessageRecipientInfoDbColumnInfo columnInfo = (MessageRecipientInfoDbColumnInfo) realmSchema.f.a(MessageRecipientInfoDb.class);
        long pkColumnIndex = columnInfo.idColumnIndex;
        MessageRecipientInfoDb object = null;
        while (objects.hasNext()) {
            object = (MessageRecipientInfoDb) objects.next();
            if(!cache.containsKey(object)) {
                // For a proxy on a realm with the same path, only its existing row is recorded in
                // cache, and none of its columns are written.
                if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if(proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                        cache.put(object, proxy.j9().c.H());
                        continue;
                    }
                }
                long rowIndex;
                Number primaryKeyValue = object.getId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, object.getId().intValue());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, object.getId());
                }
                cache.put(object, rowIndex);
                // Values are read through MessageRecipientInfoDbRealmProxyInterface, so every
                // element must implement it or the cast throws ClassCastException.
                String realmGet$name = ((MessageRecipientInfoDbRealmProxyInterface)object).getName();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameColumnIndex, rowIndex, false);
                }
                String realmGet$nameFormatted = ((MessageRecipientInfoDbRealmProxyInterface)object).getNameFormatted();
                if (realmGet$nameFormatted != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameFormattedColumnIndex, rowIndex, realmGet$nameFormatted, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameFormattedColumnIndex, rowIndex, false);
                }
                String realmGet$firstName = ((MessageRecipientInfoDbRealmProxyInterface)object).getFirstName();
                if (realmGet$firstName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.firstNameColumnIndex, rowIndex, realmGet$firstName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.firstNameColumnIndex, rowIndex, false);
                }
                String realmGet$lastName = ((MessageRecipientInfoDbRealmProxyInterface)object).getLastName();
                if (realmGet$lastName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastNameColumnIndex, rowIndex, realmGet$lastName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastNameColumnIndex, rowIndex, false);
                }
                String realmGet$userName = ((MessageRecipientInfoDbRealmProxyInterface)object).getUserName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameColumnIndex, rowIndex, false);
                }
                String realmGet$avatar = ((MessageRecipientInfoDbRealmProxyInterface)object).getAvatar();
                if (realmGet$avatar != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.avatarColumnIndex, rowIndex, realmGet$avatar, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.avatarColumnIndex, rowIndex, false);
                }
                String realmGet$type = ((MessageRecipientInfoDbRealmProxyInterface)object).getType();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeColumnIndex, rowIndex, false);
                }
            }
        }
    }
}
