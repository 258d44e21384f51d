/*
 * Backs GamificationRealm with a stored GamificationDb row holding four nullable integer columns
 * and a list of links to GamificationBadgeDb rows. The static block declares the schema,
 * GamificationDbColumnInfo resolves the column indexes, and the proxy's getters and setBadgesField
 * go through proxyState with those indexes. copyOrUpdate builds a row for the scalar fields first,
 * caches the new proxy, and only then copies the badge links, recursing into
 * GamificationBadgeDbRealmProxy. insert and insertList write rows directly and record each
 * object's row key in a shared cache. Proxies compare and hash by Realm path, table name and row
 * key.
 */
package io.realm;

import app.gamification.GamificationBadgeRealm;
import app.gamification.GamificationRealm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
 * The type Gamification db realm proxy.
 */
@SuppressWarnings("all")
public class GamificationDbRealmProxy extends GamificationRealm implements RealmObjectProxy {

    /**
     * Schema for GamificationDb, built once at class load. Its five properties are declared in the
     * same order in which GamificationDbColumnInfo registers them.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        long[] persistedProperties = new long[5];
        long[] computedProperties = new long[0];
        RealmFieldType integerType = RealmFieldType.INTEGER;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("points", "", Property.a(integerType, false), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("level", "", Property.a(integerType, false), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("certifications_count", "", Property.a(integerType, false), false, false);
        persistedProperties[3] = Property.nativeCreatePersistedProperty("badges_count", "", Property.a(integerType, false), false, false);
        // The badges list is stored under the internal name _badges, the name that
        // GamificationDbColumnInfo and setBadgesField use, and it links to the GamificationBadgeDb
        // class.
        persistedProperties[4] = Property.nativeCreatePersistedLinkProperty("badges", "_badges", Property.a(RealmFieldType.LIST, false), "GamificationBadgeDb");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "GamificationDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        schemaInfo = info;
    }

    /**
     * Reads the points column, not the level column. It returns null when the null check on that
     * column succeeds, and otherwise casts the value to int.
     */
    @Override
    public Integer getLevelField(){
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.pointsIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.pointsIndex);
    }

    /**
     * The type Gamification db column info.
     */
    @SuppressWarnings("unused")
    public static final class GamificationDbColumnInfo extends ColumnInfo {
        /** The Points index. */
        public long pointsIndex;
        /** The Level index. */
        public long levelIndex;
        /** The Certifications count index. */
        public long certificationsCountIndex;
        /** The Badges count index. */
        public long badgesCountIndex;
        /** The Badges index. */
        public long badgesIndex;

        /**
         * super(5, true) expects five columns, one per addColumnDetails call. The list column is
         * looked up by its internal name _badges and is also given the name badges.
         */
        public GamificationDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("GamificationDb");
            this.pointsIndex = addColumnDetails("points", "points", objectSchemaInfo);
            this.levelIndex = addColumnDetails("level", "level", objectSchemaInfo);
            this.certificationsCountIndex = addColumnDetails("certifications_count", "certifications_count", objectSchemaInfo);
            this.badgesCountIndex = addColumnDetails("badges_count", "badges_count", objectSchemaInfo);
            this.badgesIndex = addColumnDetails("_badges", "badges", objectSchemaInfo);
        }

        /**
         * Copies all five indexes from other to to. A column added to the class but not copied
         * here would keep whatever index to already held.
         */
        @Override
        public final void b(ColumnInfo other, ColumnInfo to) {
            final GamificationDbColumnInfo src = (GamificationDbColumnInfo) other;
            final GamificationDbColumnInfo dst = (GamificationDbColumnInfo) to;
            dst.pointsIndex = src.pointsIndex;
            dst.levelIndex = src.levelIndex;
            dst.certificationsCountIndex = src.certificationsCountIndex;
            dst.badgesCountIndex = src.badgesCountIndex;
            dst.badgesIndex = src.badgesIndex;
        }
    }

    /**
     * All three fields start null. columnInfo and proxyState are set by realm$injectObjectContext,
     * and badgesList is filled lazily by getBadgesField.
     */
    public GamificationDbColumnInfo columnInfo;
    public ProxyState<GamificationRealm> proxyState;
    /**
     * Cached wrapper over the badges link list, built at most once per proxy.
     */
    public RealmList<GamificationBadgeRealm> badgesList;

    /**
     * Instantiates a new Gamification db realm proxy.
     */
    public GamificationDbRealmProxy() {
        proxyState.b();
    }

    /**
     * Only the first call sets state. The realm, row, column info and two remaining settings are
     * read from the context in BaseRealm.r, which copyOrUpdate fills just before it constructs the
     * proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (GamificationDbColumnInfo) context.c;
        this.proxyState = new ProxyState<GamificationRealm>(this);
        proxyState.d = context.a;
        proxyState.c = context.b;
        proxyState.e = context.d;
        proxyState.f = context.e;
    }

    /**
     * Reads the level column, returning null when its null check succeeds and otherwise the value
     * cast to int.
     */
    @Override
    public Integer getPointsField(){
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.levelIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.levelIndex);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Reads the certifications_count column, or returns null when its null check succeeds.
     */
    @Override
    public Integer getRankField(){
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.certificationsCountIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.certificationsCountIndex);
    }

    /**
     * Reads the badges_count column, or returns null when its null check succeeds.
     */
    @Override
    public Integer getStreakField(){
        proxyState.d.d();
        if (proxyState.c.u(columnInfo.badgesCountIndex)) {
            return null;
        }
        return (int) proxyState.c.p(columnInfo.badgesCountIndex);
    }

    /**
     * After the first call, returns the same RealmList instance every time. That list wraps the
     * OsList for the badges column together with this proxy's realm.
     */
    @Override
    public RealmList<GamificationBadgeRealm> getBadgesField(){
        proxyState.d.d();
        // use the cached value if available
        if (badgesList != null) {
            return badgesList;
        } else {
            OsList osList = proxyState.c.r(columnInfo.badgesIndex);
            badgesList = new RealmList<GamificationBadgeRealm>(GamificationBadgeRealm.class, osList, proxyState.d);
            return badgesList;
        }
    }

    /**
     * Replaces the contents of the link list with value. When proxyState.b is set, the call
     * returns without change if proxyState.e is false or if proxyState.f lists _badges. Otherwise,
     * if value.r() is false, a new list is built in which each non-null item that is not a
     * RealmObjectProxy is replaced by realm.H(item), and every other item is kept as is.
     */
    @Override
    public void setBadgesField(RealmList<GamificationBadgeRealm> value) {
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }
            if (proxyState.f.contains("_badges")) {
                return;
            }
            // unmanaged items have to be copied into the Realm first
            if (!value.r()) {
                final Realm realm = (Realm) proxyState.d;
                final RealmList<GamificationBadgeRealm> original = value;
                value = new RealmList<GamificationBadgeRealm>();
                for (GamificationBadgeRealm item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.H(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }

        // When the lengths match, slot i is overwritten with the key of value[i], so the stored
        // list keeps its length. Otherwise the list is emptied with D() and each key is appended.
        // Each item passes through proxyState.a before its key is read. Example: three stored
        // links and a two-item value take the clear-and-append branch and end with two links.
        proxyState.d.d();
        OsList osList = proxyState.c.r(columnInfo.badgesIndex);
        if (value.size() == osList.P()) {
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                GamificationBadgeRealm linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
                i++;
            }
        } else {
            osList.D();
            int objects = value.size();
            for (int i = 0; i < objects; ) {
                GamificationBadgeRealm linkedObject = value.get(i);
                proxyState.a(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey());
                i++;
            }
        }
    }

    /**
     * Follows the same rules as the scalar proxies. A proxy already in a Realm with the same path
     * is returned unchanged, and one whose Realm has a different k raises
     * IllegalArgumentException. A source already in cache returns the cached copy.
     */
    @SuppressWarnings("cast")
    public static GamificationRealm copyOrUpdate(Realm realm, GamificationDbColumnInfo columnInfo, GamificationRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().d;
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();

        final RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GamificationRealm) cachedRealmObject;
        }
        GamificationRealm realmObject;
        final RealmObjectProxy cachedCopy = cache.get(object);
        if (cachedCopy != null) {
            realmObject = (GamificationRealm) cachedCopy;
        } else {
            Table table = realm.s.i(GamificationRealm.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.g(columnInfo.pointsIndex, object.getLevelField());
            // Each getter feeds the column its proxy counterpart reads: getLevelField goes to
            // points, getPointsField to level, getRankField to certifications_count and
            // getStreakField to badges_count.
            builder.g(columnInfo.levelIndex, object.getPointsField());
            builder.g(columnInfo.certificationsCountIndex, object.getRankField());
            builder.g(columnInfo.badgesCountIndex, object.getStreakField());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.H();
            // The context is filled, the proxy is constructed and a() is called, in the same order
            // as in CaptionsEntryDbRealmProxy, so the new proxy's injection picks up this row.
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
            RealmSchema schema = realm.s;
            schema.a();
            ColumnInfo columnInfo1 = schema.f.a(GamificationRealm.class);
            List<String> excludeFields = Collections.<String>emptyList();
            context.a = realm;
            context.b = row;
            context.c = columnInfo1;
            context.d = false;
            context.e = excludeFields;
            realmObject = new GamificationDbRealmProxy();
            context.a();
            cache.put(object, (RealmObjectProxy) realmObject);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            RealmList<GamificationBadgeRealm> badgesList = object.getBadgesField();
            // A null source list leaves the new row's list untouched. Otherwise the target is
            // cleared and each badge is appended in source order. A badge already held in cache is
            // reused; any other badge is copied with GamificationBadgeDbRealmProxy.copyOrUpdate,
            // which receives the same cache, update flag and import flags.
            if (badgesList != null) {
                RealmList<GamificationBadgeRealm> badgesRealmList = realmObject.getBadgesField();
                badgesRealmList.clear();
                for (int i = 0; i < badgesList.size(); i++) {
                    GamificationBadgeRealm badgesItem = badgesList.get(i);
                    GamificationBadgeRealm cachebadges = (GamificationBadgeRealm) cache.get(badgesItem);
                    if (cachebadges != null) {
                        badgesRealmList.add(cachebadges);
                    } else {
                        RealmSchema itemSchema = realm.s;
                        itemSchema.a();
                        // The badge column info is read from the realm's schema for
                        // GamificationBadgeRealm and cast; any other ColumnInfo type there would
                        // throw ClassCastException.
                        badgesRealmList.add(GamificationBadgeDbRealmProxy.copyOrUpdate(realm, (GamificationBadgeDbRealmProxy.GamificationBadgeDbColumnInfo) itemSchema.f.a(GamificationBadgeRealm.class), badgesItem, update, cache, flags));
                    }
                }
            }
        }

        return realmObject;
    }

    /**
     * Insert realm object.
     *
     * @param realm  realm
     * @param object object
     * @param cache  cache
     * @return long <object row key>
     */
    public static long insert(Realm realm, GamificationRealm object, Map<RealmModel, Long> cache) {
        // An object already attached to a Realm at the same path is not inserted. Its existing key
        // is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.l.c.equals(realm.l.c)) {
                return proxy.realmGet$proxyState().c.H();
            }
        }
        Table table = realm.s.i(GamificationRealm.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        GamificationDbColumnInfo columnInfo = (GamificationDbColumnInfo) schema.f.a(GamificationRealm.class);
        // The key is cached before any field is written, so any lookup of object in cache during
        // the badge inserts below finds objKey.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // Each of the four integer fields is written as a long, or as an explicit null when its
        // getter returns null.
        Number looproot_levelField = object.getLevelField();
        if (looproot_levelField != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, objKey, looproot_levelField.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pointsIndex, objKey, false);
        }
        Number looproot_pointsField = object.getPointsField();
        if (looproot_pointsField != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, objKey, looproot_pointsField.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.levelIndex, objKey, false);
        }
        Number looproot_rankField = object.getRankField();
        if (looproot_rankField != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.certificationsCountIndex, objKey, looproot_rankField.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.certificationsCountIndex, objKey, false);
        }
        Number looproot_streakField = object.getStreakField();
        if (looproot_streakField != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.badgesCountIndex, objKey, looproot_streakField.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.badgesCountIndex, objKey, false);
        }

        // The native list is opened on the row just created. Each badge key comes from cache when
        // present, and otherwise from GamificationBadgeDbRealmProxy.insert. A null badges list
        // takes the else branch, where the list is cleared and nothing is appended.
        OsList badgesOsList = new OsList(table.q(objKey), columnInfo.badgesIndex);
        RealmList<GamificationBadgeRealm> badgesList = object.getBadgesField();
        // When the sizes match, slots are overwritten one by one. Otherwise the list is cleared and
        // each key appended.
        if (badgesList != null && badgesList.size() == badgesOsList.P()) {
            int objects = badgesList.size();
            for (int i = 0; i < objects; ) {
                GamificationBadgeRealm badgesItem = badgesList.get(i);
                Long cacheItemIndexbadges = cache.get(badgesItem);
                if (cacheItemIndexbadges == null) {
                    cacheItemIndexbadges = GamificationBadgeDbRealmProxy.insert(realm, badgesItem, cache);
                }
                badgesOsList.setRow(i, cacheItemIndexbadges);
                i++;
            }
        } else {
            badgesOsList.D();
            if (badgesList != null) {
                for (GamificationBadgeRealm badgesItem : badgesList) {
                    Long cacheItemIndexbadges = cache.get(badgesItem);
                    if (cacheItemIndexbadges == null) {
                        cacheItemIndexbadges = GamificationBadgeDbRealmProxy.insert(realm, badgesItem, cache);
                    }
                    badgesOsList.j(cacheItemIndexbadges);
                }
            }
        }

        return objKey;
    }

    /**
     * Insert all realm objects from Iterator.
     *
     * @param realm   realm
     * @param object  object
     * @param cache   the cache
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are fetched once before the loop and
        // reused for every element. Each element not skipped gets a new row written exactly as
        // insert writes one, including its badge links.
        Table table = realm.s.i(GamificationRealm.class);
        long tableNativePtr = table.j;
        RealmSchema schema = realm.s;
        schema.a();
        GamificationDbColumnInfo columnInfo = (GamificationDbColumnInfo) schema.f.a(GamificationRealm.class);
        while (object.hasNext()) {
            GamificationRealm object2 = (GamificationRealm) object.next();
            // Skipping cached elements means an object repeated in the iterator, or already
            // inserted earlier with the same cache, gets only one row.
            if (cache.containsKey(object2)) {
                continue;
            }
            if (object2 instanceof RealmObjectProxy && !RealmObject.Ra(object2)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object2;
                if (proxy.realmGet$proxyState().d != null && proxy.realmGet$proxyState().d.l.c.equals(realm.l.c)) {
                    // Records the existing key, so the element counts as handled for the rest of
                    // the run without a new row.
                    cache.put(object2, proxy.realmGet$proxyState().c.H());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object2, objKey);
            Number looproot_levelField = object2.getLevelField();
            if (looproot_levelField != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, objKey, looproot_levelField.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.pointsIndex, objKey, false);
            }
            Number looproot_pointsField = object2.getPointsField();
            if (looproot_pointsField != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.levelIndex, objKey, looproot_pointsField.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.levelIndex, objKey, false);
            }
            Number looproot_rankField = object2.getRankField();
            if (looproot_rankField != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.certificationsCountIndex, objKey, looproot_rankField.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.certificationsCountIndex, objKey, false);
            }
            Number looproot_streakField = object2.getStreakField();
            if (looproot_streakField != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.badgesCountIndex, objKey, looproot_streakField.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.badgesCountIndex, objKey, false);
            }

            // The badge links follow the same overwrite-or-rebuild rule as in insert, including
            // the clear when the list is null.
            OsList badgesOsList = new OsList(table.q(objKey), columnInfo.badgesIndex);
            RealmList<GamificationBadgeRealm> badgesList = object2.getBadgesField();
            if (badgesList != null && badgesList.size() == badgesOsList.P()) {
                int objects = badgesList.size();
                for (int i = 0; i < objects; ) {
                    GamificationBadgeRealm badgesItem = badgesList.get(i);
                    Long cacheItemIndexbadges = cache.get(badgesItem);
                    if (cacheItemIndexbadges == null) {
                        cacheItemIndexbadges = GamificationBadgeDbRealmProxy.insert(realm, badgesItem, cache);
                    }
                    badgesOsList.setRow(i, cacheItemIndexbadges);
                    i++;
                }
            } else {
                badgesOsList.D();
                if (badgesList != null) {
                    for (GamificationBadgeRealm badgesItem : badgesList) {
                        Long cacheItemIndexbadges = cache.get(badgesItem);
                        if (cacheItemIndexbadges == null) {
                            cacheItemIndexbadges = GamificationBadgeDbRealmProxy.insert(realm, badgesItem, cache);
                        }
                        badgesOsList.j(cacheItemIndexbadges);
                    }
                }
            }
        }
    }

    /**
     * Output looks like GamificationDb =
     * proxy[{points:10},{level:null},{certifications_count:2},{badges_count:0},{_badges:RealmList<GamificationBadgeDb>[3]}].
     * The badge list is shown only by its size, and reading it through getBadgesField also builds
     * the cached list wrapper.
     */
    @Override
    public String toString() {
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GamificationDb = proxy[");

        stringBuilder.append("{points:");
        stringBuilder.append(getLevelField() != null ? getLevelField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level:");
        stringBuilder.append(getPointsField() != null ? getPointsField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{certifications_count:");
        stringBuilder.append(getRankField() != null ? getRankField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{badges_count:");
        stringBuilder.append(getStreakField() != null ? getStreakField() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_badges:");
        stringBuilder.append("RealmList<GamificationBadgeDb>[").append(getBadgesField().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Equality means the same stored row: same exact class, Realm path, result of r(), version ID,
     * table name and row key. Field values and badge links are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GamificationDbRealmProxy.class != o.getClass()) return false;

        GamificationDbRealmProxy a_GamificationDbRealmProxy = (GamificationDbRealmProxy)o;

        final BaseRealm realm = this.proxyState.d;
        final BaseRealm otherRealm = a_GamificationDbRealmProxy.proxyState.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.r() != otherRealm.r()) return false;
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

        String tableName = proxyState.c.k().o();
        String otherTableName = a_GamificationDbRealmProxy.proxyState.c.k().o();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.H() != a_GamificationDbRealmProxy.proxyState.c.H()) return false;

        return true;
    }

    /**
     * Hashes the path, table name and row key that equals compares, so equal proxies get equal
     * hashes. It uses the same 17 and 31 scheme as CaptionsEntryDbRealmProxy: a null path and
     * table name with key 3 give 506447 + 3 = 506450.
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

}
