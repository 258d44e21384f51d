/*
 * Maps the ScormDb table onto the Page model. Each getter and setter reads or writes one column of
 * the row held in proxyState, and finds that column through the indexes in columnInfo. Getter
 * names do not follow column names, so getTitle reads datafromlms and getCode reads lesson_status.
 * r6 must run before any accessor, because it fills proxyState and columnInfo from the context
 * that copyOrUpdate prepares just before it constructs a proxy. The static copyOrUpdate, insert
 * and insertList write a Page's nine plain columns first and the Lesson2 link last. They share a
 * cache keyed by source object, so repeated and circular references reuse one row.
 */
package io.realm;

import app.model.Lesson2;
import app.model.Page;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("all")
public class ScormDbRealmProxy extends Page
        implements RealmObjectProxy{

    /**
     * Holds one long index per ScormDb column, resolved by name against the schema, so accessors
     * never hard-code column positions.
     */
    public static final class ScormDbColumnInfo extends ColumnInfo {
        public long commitUrlIndex;
        public long datafromlmsIndex;
        public long lessonStatusIndex;
        public long lessonLocationIndex;
        public long studentIdIndex;
        public long studentNameIndex;
        public long suspendDataIndex;
        public long totalTimeIndex;
        public long objectivesIndex;
        public long scormExtraIndex;

        public ScormDbColumnInfo(OsSchemaInfo schemaInfo) {
            // Ten matches the ten index fields assigned below; the boolean is passed to the base
            // ColumnInfo as given.
            super(10, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScormDb");
            // Each index comes from a(...), called with a column name twice plus the ScormDb
            // object schema; commit_url, for example, is looked up under "commit_url" both times.
            this.commitUrlIndex = a("commit_url", "commit_url", objectSchemaInfo);
            this.datafromlmsIndex = a("datafromlms", "datafromlms", objectSchemaInfo);
            this.lessonStatusIndex= a("lesson_status", "lesson_status", objectSchemaInfo);
            this.lessonLocationIndex = a("lesson_location", "lesson_location", objectSchemaInfo);
            this.studentIdIndex= a("student_id", "student_id", objectSchemaInfo);
            this.studentNameIndex = a("student_name", "student_name", objectSchemaInfo);
            this.suspendDataIndex = a("suspend_data", "suspend_data", objectSchemaInfo);
            this.totalTimeIndex = a("total_time", "total_time", objectSchemaInfo);
            this.objectivesIndex = a("objectives", "objectives", objectSchemaInfo);
            // Only the link column passes two different names, "_scorm_extra" and "scorm_extra",
            // matching the pair given to builder.a in createExpectedObjectSchemaInfo.
            this.scormExtraIndex = a("_scorm_extra", "scorm_extra", objectSchemaInfo);
        }

        /**
         * Copies every index from src to dst. Both must be ScormDbColumnInfo or the casts throw
         * ClassCastException, and any new index field has to be copied here too or dst keeps its
         * old value.
         */
        @Override
        public final void b(ColumnInfo src, ColumnInfo dst) {
            final ScormDbColumnInfo srcInfo = (ScormDbColumnInfo) src;
            final ScormDbColumnInfo dstInfo = (ScormDbColumnInfo) dst;

            dstInfo.commitUrlIndex = srcInfo.commitUrlIndex;
            dstInfo.datafromlmsIndex = srcInfo.datafromlmsIndex;
            dstInfo.lessonStatusIndex= srcInfo.lessonStatusIndex;
            dstInfo.lessonLocationIndex= srcInfo.lessonLocationIndex;
            dstInfo.studentIdIndex = srcInfo.studentIdIndex;
            dstInfo.studentNameIndex = srcInfo.studentNameIndex;
            dstInfo.suspendDataIndex= srcInfo.suspendDataIndex;
            dstInfo.totalTimeIndex = srcInfo.totalTimeIndex;
            dstInfo.objectivesIndex = srcInfo.objectivesIndex;
            dstInfo.scormExtraIndex = srcInfo.scormExtraIndex;
        }
    }

    /**
     * Built once when the class loads, through createExpectedObjectSchemaInfo.
     */
    public static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by r6 from the context's column info; every accessor takes its column index from here.
     */
    public ScormDbColumnInfo columnInfo;
    /**
     * Null until r6 runs; afterwards d holds the BaseRealm and c the Row that every accessor reads
     * and writes.
     */
    public ProxyState<Page> proxyState;

    public ScormDbRealmProxy() {
        proxyState.b();

    }


    @Override
    @SuppressWarnings("cast")
    public Lesson2 getPermissions() {
        // When the row's y check on scormExtraIndex is true the link is empty and null is
        // returned; otherwise the row key from C is handed to the realm's e call to obtain a
        // Lesson2.
        proxyState.d.d();
        if (proxyState.c.y(columnInfo.scormExtraIndex)) {
            return null;
        }
        return (Lesson2) proxyState.d
                .e(Lesson2.class, proxyState.c.C(columnInfo.scormExtraIndex), false, Collections. <String>emptyList());
    }

    /**
     * Reads the datafromlms column; likewise getDescription reads total_time, getLocation
     * commit_url, getPhone student_name, getCity lesson_location and getCountry suspend_data.
     */
    @Override
    public String getTitle() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.datafromlmsIndex);
    }

    @Override
    public String getDescription() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.totalTimeIndex);
    }

    @Override
    public String getLocation() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.commitUrlIndex);
    }

    @Override
    public String getPhone() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.studentNameIndex);
    }

    @Override
    public String getCity() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.lessonLocationIndex);
    }
    @Override
    public String getCountry() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.suspendDataIndex);
    }



    /**
     * Writes the scorm_extra link to a Lesson2, taking one of two paths depending on proxyState.b.
     */
    @Override
    public void setLesson(Lesson2 permissions) {
        ProxyState<Page> proxyState = this.proxyState;
        BaseRealm realm = proxyState.d;
        Realm realm1 = (Realm) realm;
        // On this path the write is skipped if e is false or if "_scorm_extra" appears in f, so an
        // excluded field keeps its stored link.
        if (proxyState.b) {
            if (!proxyState.e || proxyState.f.contains("_scorm_extra")) {
                return;
            }
            // A Lesson2 that is not yet a proxy is passed through realm1.H first, so the cast to
            // RealmObjectProxy further down holds.
            if (permissions != null && !(permissions instanceof RealmObjectProxy)) {
                permissions = realm1.H(permissions);
            }

            ProxyState<Page> proxyState1 = this.proxyState;
            Row row = proxyState1.c;
            // Null clears the link through row.w; otherwise proxyState.a receives the target
            // before the table's B call links this row's key to the target's row key.
            if (permissions == null) {
                row.w(this.columnInfo.scormExtraIndex);
            } else {
                this.proxyState.a(permissions);
                row.k().B(this.columnInfo.scormExtraIndex, row.H(),
                        ((RealmObjectProxy) permissions).j9().c.H(), true);
            }
            return;

        }
        // On the direct path the same null-or-link choice goes straight to the row, using q with
        // the target's row key.
        this.proxyState.d.d();
        if (permissions == null) {
            this.proxyState.c.w(this.columnInfo.scormExtraIndex);
        } else {
            this.proxyState.a(permissions);
            this.proxyState.c.q(this.columnInfo.scormExtraIndex, ((RealmObjectProxy) permissions).j9().c.H());
        }
    }


    /**
     * Writes lesson_location, the column getCity reads. With b set and e false nothing is written;
     * otherwise a null goes through the table's D call and a string through E, each given this
     * row's key.
     */
    @Override
    public void setAltText(String aptext) {
        ProxyState<Page> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (aptext == null) {
                row.k().D(this.columnInfo.lessonLocationIndex, row.H(), true);
            } else {
                row.k().E(this.columnInfo.lessonLocationIndex, row.H(), aptext, true);
            }
            return;

        }
        // The direct path writes null with z and a string with h on the row itself.
        this.proxyState.d.d();
        if (aptext == null) {
            this.proxyState.c.z(this.columnInfo.lessonLocationIndex);
        } else {
            this.proxyState.c.h(this.columnInfo.lessonLocationIndex, aptext);
        }
    }

    /**
     * Writes lesson_status, the column getCode returns, following the same two paths as
     * setAltText.
     */
    @Override
    public void setCaption(String caption) {
        ProxyState<Page> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (caption == null) {
                row.k().D(this.columnInfo.lessonStatusIndex, row.H(), true);
            } else {
                row.k().E(this.columnInfo.lessonStatusIndex, row.H(), caption, true);
            }
            return;

        }
        this.proxyState.d.d();
        if (caption == null) {
            this.proxyState.c.z(this.columnInfo.lessonStatusIndex);
        } else {
            this.proxyState.c.h(this.columnInfo.lessonStatusIndex, caption);
        }
    }


    /**
     * Writes suspend_data, which getCountry reads back, following the same two paths as
     * setAltText.
     */
    @Override
    public void setTranscript(String suspend_data) {
        ProxyState<Page> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            Row row = proxyState.c;
            if (suspend_data == null) {
                row.k().D(this.columnInfo.suspendDataIndex, row.H(), true);
            } else {
                row.k().E(this.columnInfo.suspendDataIndex, row.H(), suspend_data, true);
            }
            return;

        }
        this.proxyState.d.d();
        if (suspend_data == null) {
            this.proxyState.c.z(this.columnInfo.suspendDataIndex);
        } else {
            this.proxyState.c.h(this.columnInfo.suspendDataIndex, suspend_data);
        }
    }

    /**
     * Reads student_id; a null cell gives null, otherwise the stored long is cast to int, keeping
     * only the low 32 bits, so 4294967297 (2^32 + 1) comes back as 1.
     */
    @Override
    public Integer getRank() {
        proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.studentIdIndex)) {
            return null;
        }
        return (int) this.proxyState.c.p(this.columnInfo.studentIdIndex);
    }

    /**
     * Reads the objectives column as a nullable Boolean, returning null when the cell is null.
     */
    @Override
    public Boolean isActive() {
        proxyState.d.d();
        if (this.proxyState.c.u(this.columnInfo.objectivesIndex)) {
            return null;
        }
        return this.proxyState.c.o(this.columnInfo.objectivesIndex);
    }

    /**
     * Two proxies are equal only if they share realm path, r() value, version ID, table name and
     * row key, checked in that order; any other class, including a plain Page, is never equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;

        if (ScormDbRealmProxy.class != obj.getClass()) return false;

        ScormDbRealmProxy scormDb = (ScormDbRealmProxy) obj;

        String path = this.proxyState.d.l.c;
        String otherPath = scormDb.proxyState.d.l.c;
        // Null-safe comparison: two null paths count as equal, while one null and one set path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;


        if (this.proxyState.d.r() != scormDb.proxyState.d.r()) return false;
        if (!this.proxyState.d.n.getVersionID().equals(scormDb.proxyState.d.n.getVersionID())) return false;

        String tableName = this.proxyState.c.k().o();
        String otherTableName = scormDb.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return this.proxyState.c.H() == scormDb.proxyState.c.H();

    }


    /**
     * Reads lesson_status, the column setCaption writes.
     */
    @Override
    public String getCode() {
        proxyState.d.d();
        return proxyState.c.E(columnInfo.lessonStatusIndex);
    }

    /**
     * Combines realm path, table name and row key with the 17/31 scheme. The r() value and version
     * ID that equals also checks are left out, but objects equal under equals still share these
     * three values, so their hashes match.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. Key 5 gives 5, while 4294967299 (2^32 + 3) gives (2^32
        // + 3) ^ 1 = 2^32 + 2, which casts to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Exposes proxyState so copyOrUpdate, insert and insertList can reach another proxy's realm
     * and row.
     */
    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    @Override
    public void r6() {
        // Returns at once when proxyState is already set, so later calls keep the first realm, row
        // and column info.
        if (proxyState != null) {
            return;
        }
        // The context's a, b and c carry the realm, row and column info, and d and e the flag and
        // field list, that copyOrUpdate stores just before constructing a proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        columnInfo = (ScormDbColumnInfo) context.c;
        proxyState = new ProxyState<Page>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    @Override
    public String toString() {
        // Returns "Invalid object" when RealmObject.Sa reports false, before any getter touches
        // the row.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        // Produces ScormDb = proxy[{commit_url:...},...,{_scorm_extra:...}] in schema column
        // order, printing "null" for empty cells; each non-null getter is called twice.
        StringBuilder stringBuilder = new StringBuilder("ScormDb");
        stringBuilder.append(" = proxy[");
        {
            stringBuilder.append("{commit_url:");
            stringBuilder.append(getLocation() != null ? getLocation() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{datafromlms:");
            stringBuilder.append(getTitle() != null ? getTitle() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lesson_status:");
            stringBuilder.append(getCode() != null ? getCode() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{lesson_location:");
            stringBuilder.append(getCity() != null ? getCity() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{student_id:");
            stringBuilder.append(getRank() != null ? getRank() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{student_name:");
            stringBuilder.append(getPhone() != null ? getPhone() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{suspend_data:");
            stringBuilder.append(getCountry() != null ? getCountry() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{total_time:");
            stringBuilder.append(getDescription() != null ? getDescription() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{objectives:");
            stringBuilder.append(isActive() != null ? isActive() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{_scorm_extra:");
            // When the link is set, only the type name ScormExtraDb is printed, not the linked
            // object's fields.
            stringBuilder.append(getPermissions() != null ? "ScormExtraDb" : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Declares ScormDb with ten properties: seven STRING columns, one INTEGER, one BOOLEAN and one
     * OBJECT link to ScormExtraDb. These names must match the ones ScormDbColumnInfo looks up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScormDb", false, 10, 0);
        builder.b("", "commit_url", RealmFieldType.STRING, false, false, false);
        builder.b("", "datafromlms", RealmFieldType.STRING, false, false, false);
        builder.b("", "lesson_status", RealmFieldType.STRING, false, false, false);
        builder.b("", "lesson_location", RealmFieldType.STRING, false, false, false);
        builder.b("", "student_id", RealmFieldType.INTEGER, false, false, false);
        builder.b("", "student_name", RealmFieldType.STRING, false, false, false);
        builder.b("", "suspend_data", RealmFieldType.STRING, false, false, false);
        builder.b("", "total_time", RealmFieldType.STRING, false, false, false);
        builder.b("", "objectives", RealmFieldType.BOOLEAN, false, false, false);
        builder.a("_scorm_extra", "scorm_extra", RealmFieldType.OBJECT,"ScormExtraDb");
        return builder.d();
    }

    /**
     * Returns a Page backed by realm for object. It either hands back the object itself when it
     * already lives there, or returns a cached proxy, or builds a new row and proxy.
     */
    public static Page copyOrUpdate(Realm realm, ScormDbColumnInfo columnInfo, Page object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The object is already managed and from the same Realm, short-cut return.
        // No need to shallow copy.
        if (object instanceof RealmObjectProxy
                && !RealmObject.Ra(object)  ) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.j9().d != null) {
                final BaseRealm otherRealm = proxy.j9().d;
                // A managed object whose realm differs in k from the target realm is rejected,
                // with the message describing it as belonging to another thread.
                if(otherRealm.k != realm.k){
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A matching path means the object already lives in this Realm, so it is returned
                // unchanged.
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        // A source already copied during this call chain returns its earlier proxy, so duplicates
        // yield one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Page) cachedRealmObject;
        }

        Page realmObject = null;
        if (cachedRealmObject != null) {
            realmObject = (Page) cachedRealmObject;
        } else {
            // The builder collects the nine plain values: rank goes in through g and active
            // through d, since they are Integer and Boolean, and the seven strings go in through
            // z.
            Table table = realm.s.i(Page.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.z(columnInfo.commitUrlIndex, ((Page)object).getLocation());
            builder.z(columnInfo.datafromlmsIndex, ((Page)object).getTitle());
            builder.z(columnInfo.lessonStatusIndex, ((Page)object).getCode());
            builder.z(columnInfo.lessonLocationIndex, ((Page)object).getCity());
            builder.g(columnInfo.studentIdIndex, ((Page)object).getRank());
            builder.z(columnInfo.studentNameIndex, ((Page)object).getPhone());
            builder.z(columnInfo.suspendDataIndex, ((Page)object).getCountry());
            builder.z(columnInfo.totalTimeIndex, ((Page)object).getDescription());
            builder.d(columnInfo.objectivesIndex, ((Page)object).isActive());

            // Create the underlying object and cache it before setting any object references
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.H();
            // These context fields are what r6 copies into the new proxy's columnInfo and
            // proxyState, so they must be set before the constructor runs; false and the empty
            // list become proxyState.e and f.
            realm.s.a();
            ColumnInfo columnInfo1 = realm.s.f.a(Page.class);
            objectContext.a = realm;
            objectContext.b = row;
            objectContext.c = columnInfo1;
            objectContext.d = false;
            objectContext.e = Collections.<String>emptyList();
            realmObject = new ScormDbRealmProxy();
            objectContext.a();
            cache.put(object, (RealmObjectProxy) realmObject);

            // Finally add the field that references another Realm object
            Lesson2 permissionsObj = ((Page)object).getPermissions();
            // A null link is written as null; a Lesson2 already in cache is linked directly;
            // otherwise the Lesson2 returned by r3_2.ab is linked, called with the same realm,
            // update flag, cache and flags.
            if (permissionsObj == null) {
                realmObject.setLesson(null);
            } else {
                Lesson2 cachepermissions = (Lesson2) cache.get(permissionsObj);
                if (cachepermissions != null) {
                    realmObject.setLesson(cachepermissions);
                } else {
                    realm.s.a();
                    realmObject.setLesson(r3_2.ab(realm, (r3_2.a_2) realm.schema.columnIndices.a(Lesson2.class), permissionsObj, update, cache, flags));
                }
            }
        }

        return realmObject;
    }

    /**
     * Writes object into a new row and returns that row's key, without building a proxy.
     */
    public static long insert(Realm realm, Page object, Map<RealmModel, Long> cache) {
        // A proxy already managed by a Realm with the same path is not inserted again; its
        // existing row key is returned instead.
        if (object instanceof RealmObjectProxy &&
                !RealmObject.Ra(object)  &&
                ((RealmObjectProxy) object).j9().d != null &&
                ((RealmObjectProxy) object).j9().d.l.c.equals(realm.l.c)) {
            return ((RealmObjectProxy) object).j9().c.H();
        }
        Table table = realm.s.i(Page.class);
        long tableNativePtr = table.j;
        realm.s.a();
        ScormDbColumnInfo columnInfo = (ScormDbColumnInfo) realm.s.f.a(Page.class);
        long rowIndex = OsObject.createRow(table);
        // The key is cached before the link is followed, so a Lesson2 graph leading back to this
        // object finds the key instead of inserting it twice.
        cache.put(object, rowIndex);
        // Each getter result is written either as its value or explicitly as null, so every column
        // of the new row is set.
        String realmGetterlocationResult = ((Page)object).getLocation();
        if (realmGetterlocationResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commitUrlIndex, rowIndex, realmGetterlocationResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commitUrlIndex, rowIndex, false);
        }
        String realmGettertitleResult = ((Page)object).getTitle();
        if (realmGettertitleResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.datafromlmsIndex, rowIndex, realmGettertitleResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.datafromlmsIndex, rowIndex, false);
        }
        String realmGettercodeResult = ((Page)object).getCode();
        if (realmGettercodeResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonStatusIndex, rowIndex, realmGettercodeResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lessonStatusIndex, rowIndex, false);
        }
        String realmGettercityResult = ((Page)object).getCity();
        if (realmGettercityResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lessonLocationIndex, rowIndex, realmGettercityResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lessonLocationIndex, rowIndex, false);
        }
        // The Integer from getRank is widened through longValue, so 7 is stored as 7L.
        Number realmGetterrankResult = ((Page)object).getRank();
        if (realmGetterrankResult != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, realmGetterrankResult.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentIdIndex, rowIndex, false);
        }
        String realmGetterphoneResult = ((Page)object).getPhone();
        if (realmGetterphoneResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGetterphoneResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentNameIndex, rowIndex, false);
        }
        String realmGettercountryResult = ((Page)object).getCountry();
        if (realmGettercountryResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.suspendDataIndex, rowIndex, realmGettercountryResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.suspendDataIndex, rowIndex, false);
        }
        String realmGetterdescriptionResult = ((Page)object).getDescription();
        if (realmGetterdescriptionResult != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, realmGetterdescriptionResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, false);
        }
        Boolean realmGetteractiveResult = ((Page)object).isActive();
        if (realmGetteractiveResult != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.objectivesIndex, rowIndex, realmGetteractiveResult, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.objectivesIndex, rowIndex, false);
        }

        // The link reuses a row key cached for this Lesson2 if there is one, otherwise takes the
        // key returned by r3_2.bb; a null link is cleared with nativeNullifyLink.
        Lesson2 permissionsObj = ((Page) object).getPermissions();
        if (permissionsObj != null) {
            Long permissionsNextObjectId = cache.get(permissionsObj);
            if (permissionsNextObjectId == null) {
                permissionsNextObjectId = r3_2.bb(realm, permissionsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.scormExtraIndex, rowIndex, permissionsNextObjectId, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.scormExtraIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Performs the same per-object writes as insert, but resolves the table, native pointer and
     * column info once before the loop; it returns nothing and leaves every row key in cache.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.s.i(Page.class);
        long tableNativePtr = table.j;
        realm.s.a();
        ScormDbColumnInfo columnInfo = (ScormDbColumnInfo) realm.s.f.a(Page.class);
        Page object = null;
        while (objects.hasNext()) {
            object = (Page) objects.next();
            // An object already in cache, from this iterator or an earlier insert, is skipped, so
            // duplicates in objects produce one row.
            if(cache.containsKey(object)){
                continue;
            }
            if (object instanceof RealmObjectProxy &&
                    !RealmObject.Ra(object)  &&
                    ((RealmObjectProxy) object).j9().d != null &&
                    ((RealmObjectProxy) object).j9().d.l.c.equals(realm.l.c)) {
                // A proxy managed by a Realm with the same path is recorded under its existing row
                // key and not copied.
                cache.put(object, ((RealmObjectProxy) object).j9().c.H());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            String realmGetterlocationResult = ((Page)object).getLocation();
            if (realmGetterlocationResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.commitUrlIndex, rowIndex, realmGetterlocationResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.commitUrlIndex, rowIndex, false);
            }
            String realmGettertitleResult = ((Page)object).getTitle();
            if (realmGettertitleResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.datafromlmsIndex, rowIndex, realmGettertitleResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.datafromlmsIndex, rowIndex, false);
            }
            String realmGettercodeResult = ((Page)object).getCode();
            if (realmGettercodeResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lessonStatusIndex, rowIndex, realmGettercodeResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lessonStatusIndex, rowIndex, false);
            }
            String realmGettercityResult = ((Page)object).getCity();
            if (realmGettercityResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.lessonLocationIndex, rowIndex, realmGettercityResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.lessonLocationIndex, rowIndex, false);
            }
            Number realmGetterrankResult = ((Page)object).getRank();
            if (realmGetterrankResult != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.studentIdIndex, rowIndex, realmGetterrankResult.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.studentIdIndex, rowIndex, false);
            }
            String realmGetterphoneResult = ((Page)object).getPhone();
            if (realmGetterphoneResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.studentNameIndex, rowIndex, realmGetterphoneResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.studentNameIndex, rowIndex, false);
            }
            String realmGettercountryResult = ((Page)object).getCountry();
            if (realmGettercountryResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.suspendDataIndex, rowIndex, realmGettercountryResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.suspendDataIndex, rowIndex, false);
            }
            String realmGetterdescriptionResult = ((Page)object).getDescription();
            if (realmGetterdescriptionResult != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, realmGetterdescriptionResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.totalTimeIndex, rowIndex, false);
            }
            Boolean realmGetteractiveResult = ((Page)object).isActive();
            if (realmGetteractiveResult != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.objectivesIndex, rowIndex, realmGetteractiveResult, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.objectivesIndex, rowIndex, false);
            }

            // The link follows the same rule as in insert: a cached key, else the one from
            // r3_2.bb, and a nullified link when getPermissions is null.
            Lesson2 permissionsObj = ((Page) object).getPermissions();
            if (permissionsObj != null) {
                Long permissionsNextObjectId = cache.get(permissionsObj);
                if (permissionsNextObjectId == null) {
                    permissionsNextObjectId = r3_2.bb(realm, permissionsObj, cache);
                }
                Table.nativeSetLink(tableNativePtr, columnInfo.scormExtraIndex, rowIndex, permissionsNextObjectId, false);
            } else {
                Table.nativeNullifyLink(tableNativePtr, columnInfo.scormExtraIndex, rowIndex);
            }
        }
    }

}
