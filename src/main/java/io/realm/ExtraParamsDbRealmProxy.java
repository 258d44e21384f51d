/*
 * Maps a SectionRef model object onto a native table named "ExtraParamsDb" that holds a single
 * link column to the "ScormDb" class. ExtraParamsDbColumnInfo resolves that column's key from the
 * schema, and createExpectedObjectSchemaInfo declares the layout the schema is expected to have.
 * copyOrUpdate and insert write an object into a Realm. Each returns early for an object already
 * managed at the same Realm path, records the object in the cache before following its link, and
 * hands the linked Page to ScormDbRealmProxy. A proxy is bound by r6, which copies the realm, row,
 * column info and flags from the per-thread BaseRealm.r context, so that context must be filled
 * before r6 runs. Equality and hashing depend on the realm path, the table name and the row key,
 * not on the field values.
 */
package io.realm;

import app.model.Page;
import app.model.SectionRef;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class ExtraParamsDbRealmProxy extends SectionRef
    implements RealmObjectProxy {

    /**
     * Column keys are resolved from the live schema at run time, so code must read them from this
     * object instead of assuming fixed numbers.
     */
    public static final class ExtraParamsDbColumnInfo extends ColumnInfo {
        public long scormColumn;

        public ExtraParamsDbColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 1 matches the single column registered below.
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ExtraParamsDb");
            // The stored key is the one getProfile, setScorm and insert pass with every read or
            // write of the link.
            this.scormColumn = addColumnDetails("_scorm", "scorm", objectSchemaInfo);
        }

        @Override
        @SuppressWarnings("UnnecessaryLocalVariable")
        public final void copy(ColumnInfo src, ColumnInfo dst) {
            final ExtraParamsDbColumnInfo src_ = (ExtraParamsDbColumnInfo) src;
            final ExtraParamsDbColumnInfo dst_ = (ExtraParamsDbColumnInfo) dst;
            dst_.scormColumn = src_.scormColumn;
        }
    }

    /**
     * Stays null until r6 copies it from the thread context; every accessor dereferences it.
     */
    public ExtraParamsDbColumnInfo columnInfo;
    public ProxyState<SectionRef> proxyState;
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public ExtraParamsDbRealmProxy() {
        proxyState.b();
    }

    /**
     * The null check makes repeated calls a no-op, so the state bound first is never replaced. The
     * context values come from copyOrUpdate: a is the Realm, b the new row, c the column info, d
     * false and e an empty exclude list.
     */
    @SuppressWarnings("cast")
    @Override
    public void r6() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (ExtraParamsDbColumnInfo) context.c;
        this.proxyState = new ProxyState<SectionRef>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Returns null when y on the row holds for the link column. Otherwise it passes the key that C
     * reads from that column to the realm's e, with false and an empty list, to obtain the linked
     * Page.
     */
    @SuppressWarnings("cast")
    @Override
    public Page getProfile() {
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.scormColumn)) {
            return null;
        }
        return proxyState.d.e(Page.class, proxyState.c.C(columnInfo.scormColumn), false, Collections.<String>emptyList());
    }

    /**
     * The path depends on proxyState.b. When b is set, nothing is written if e is false or the
     * field is excluded; otherwise the link goes through the table's B using this row's key and
     * the target's row key. When b is not set, the realm's d runs first and the row is updated
     * directly. In both paths, null clears the link with w.
     */
    public void setScorm(Page value) {
        if (proxyState.b) {
            if (!proxyState.e) return;
            // Do nothing if the field is excluded from the copy.
            if (proxyState.f.contains("_scorm")) return;
            // The value's row key is read through a cast to RealmObjectProxy below, so a plain
            // object is first passed through the realm's H.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = ((Realm) proxyState.d).H(value);
            }
            Row row = proxyState.c;
            if (value == null) {
                row.w(columnInfo.scormColumn);
            } else {
                // proxyState.a receives the target before its key is read, on this path and on the
                // other one.
                proxyState.a(value);
                row.k().B(columnInfo.scormColumn, row.H(), ((RealmObjectProxy) value).j9().c.H(), true);
            }
        } else {
            proxyState.d.d();
            if (value != null) {
                proxyState.a(value);
                proxyState.c.q(columnInfo.scormColumn, ((RealmObjectProxy) value).j9().c.H());
            } else {
                proxyState.c.w(columnInfo.scormColumn);
            }
        }
    }

    /**
     * Declares one persisted link property of kind OBJECT that targets "ScormDb", with no computed
     * properties, under the class name "ExtraParamsDb".
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] properties = new long[1];
        long[] computedProperties = new long[0];
        properties[0] = Property.nativeCreatePersistedLinkProperty("scorm", "_scorm", Property.a(RealmFieldType.OBJECT, false),
                "ScormDb");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ExtraParamsDb", false, null);
        OsObjectSchemaInfo.a(info.j, properties, computedProperties);
        return info;
    }

    /**
     * Returns the argument itself when it is already managed at this Realm's path. Returns the
     * cached proxy when the object was already copied during this call tree. Otherwise it creates
     * an empty row, binds a new proxy to it, and then copies the link, recursing into
     * ScormDbRealmProxy for a Page that has not been copied yet.
     */
    @SuppressWarnings("cast")
    public static SectionRef copyOrUpdate(Realm realm, ExtraParamsDbColumnInfo columnInfo, SectionRef object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (!RealmObject.Ra(object) && proxy.j9().d != null) {
                final BaseRealm existingRealm = proxy.j9().d;
                // The two Realms are compared by their k values; a mismatch stops the copy with
                // the message below.
                if (existingRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm, so no row is created.
                if (existingRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SectionRef) cachedRealmObject;
        } else {
            SectionRef realmObject = null;
            cachedRealmObject = cache.get(object);

            if (cachedRealmObject != null) {
                realmObject = (SectionRef) cachedRealmObject;
            } else {
                Table table = realm.s.i(SectionRef.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);

                // The row is created with no values; the link is filled afterwards through
                // setScorm.
                UncheckedRow row = builder.H();
                objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
                RealmSchema schema = realm.s;
                schema.a();
                ColumnInfo schemaColumnInfo = schema.f.a(SectionRef.class);
                List<String> excludeFields = Collections.emptyList();
                // These five assignments are what r6 reads back, so they must all be set before
                // the proxy is constructed.
                objectContext.a = realm;
                objectContext.b = row;
                objectContext.c = schemaColumnInfo;
                objectContext.d = false;
                objectContext.e = excludeFields;
                ExtraParamsDbRealmProxy proxyObject = new ExtraParamsDbRealmProxy();
                realmObject = proxyObject;
                objectContext.a();
                // Caching before the link is copied lets a chain of links that reaches this object
                // again resolve to this proxy instead of creating a second row.
                cache.put(object, proxyObject);

                Page profile = object.getProfile();
                if (profile == null) {
                    proxyObject.setScorm(null);
                } else {
                    Page cachescorm = (Page) cache.get(profile);
                    if (cachescorm != null) {
                        proxyObject.setScorm(cachescorm);
                    } else {
                        RealmSchema realmSchema = realm.s;
                        realmSchema.a();
                        ScormDbRealmProxy.ScormDbColumnInfo realmScormColumnInfo = (ScormDbRealmProxy.ScormDbColumnInfo) realmSchema.f.a(Page.class);
                        // The same update flag, cache and flags are passed down, so objects shared
                        // within one graph are copied once.
                        proxyObject.setScorm(ScormDbRealmProxy.copyOrUpdate(realm, realmScormColumnInfo, profile, update, cache, flags));
                    }
                }
            }
            return (SectionRef) realmObject;
        }
    }

    /**
     * Returns the existing row key for an object already managed at this Realm's path, writing
     * nothing. Otherwise it creates a row, caches its key, inserts the linked Page unless the
     * cache already holds its key, and sets or clears the link. The return value is the new row
     * key.
     */
    public static long insert(Realm realm, SectionRef object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        Table table = realm.s.i(SectionRef.class);
        long tableNativePtr = table.j;
        RealmSchema realmSchema = realm.s;
        realmSchema.a();
        ExtraParamsDbColumnInfo columnInfo = (ExtraParamsDbColumnInfo) realmSchema.f.a(SectionRef.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the link is followed, for the same reason as in copyOrUpdate.
        cache.put(object, rowIndex);
        Page profile = object.getProfile();
        Long profileIndex;
        if (profile != null) {
            profileIndex = cache.get(profile);
            if (profileIndex == null) {
                profileIndex = Long.valueOf(ScormDbRealmProxy.insert(realm, profile, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.scormColumn, rowIndex, profileIndex, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.scormColumn, rowIndex);
        }
        return rowIndex;
    }

    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    @Override
    public String toString() {
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ExtraParamsDb = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("_scorm");
        stringBuilder.append(":");
        // Only whether the link is set is shown, never its contents, for example "ExtraParamsDb =
        // proxy[{_scorm:ScormDb}]".
        stringBuilder.append(getProfile() != null ? "ScormDb" : "null");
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
        if (ExtraParamsDbRealmProxy.class != o.getClass()) return false;
        ExtraParamsDbRealmProxy aExtraParamsDb = (ExtraParamsDbRealmProxy)o;

        String path = proxyState.d.l.c;
        String otherPath = aExtraParamsDb.proxyState.d.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        if (proxyState.d.r() != aExtraParamsDb.proxyState.d.r()) return false;

        if (!proxyState.d.n.getVersionID().equals(aExtraParamsDb.proxyState.d.n.getVersionID())) return false;

        String tableName = proxyState.c.k().o();
        String otherTableName = aExtraParamsDb.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.H() != aExtraParamsDb.proxyState.c.H()) return false;

        return true;
    }
}
