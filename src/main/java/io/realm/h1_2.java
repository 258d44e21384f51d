/*
 * Stores a DiscussionAudienceOptionsDb object in a database row with two link-list columns,
 * _courses and _groups, each holding MessageRecipientInfoDb objects. The nested column-info class
 * reads both column keys from the schema. r6 binds a proxy to its realm, row and column info,
 * taken from a thread-local context that copyOrUpdate fills just before it constructs a proxy. The
 * getters wrap the row's native lists in cached RealmLists, and the setters write into those
 * native lists either slot by slot or by clearing and appending. The static insert, insertOrUpdate
 * and copyOrUpdate write objects into a realm and share one cache map, so an object reached twice
 * is written once.
 */
package io.realm;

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
import discussions.DiscussionAudienceOptionsDb;
import model.MessageRecipientInfoDb;
import text.StringBuilderUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The type Discussion audience options db proxy.
 */
public class h1_2 extends DiscussionAudienceOptionsDb implements RealmObjectProxy {

    /**
     * Assigned by r6 from the object context. Every getter and setter reads its column keys from
     * here, so r6 must have run before any of them.
     */
    public a_2 columnInfo;
    public ProxyState<DiscussionAudienceOptionsDb> proxyState;
    /**
     * Lazily built wrappers over the row's native lists. The first getter call creates each one,
     * and later calls return that same instance.
     */
    public RealmList<MessageRecipientInfoDb> coursesList;
    public RealmList<MessageRecipientInfoDb> groupsList;

    /**
     * Holds the keys of the two columns. super(2, true) sizes it for exactly two columns, and the
     * constructor resolves each key by name in the DiscussionAudienceOptionsDb object schema.
     */
    public static final class a_2 extends ColumnInfo {
        public long coursesColumnIndex;
        public long groupsColumnIndex;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("DiscussionAudienceOptionsDb");
            this.coursesColumnIndex = addColumnDetails("_courses", "courses", objectSchemaInfo);
            this.groupsColumnIndex = addColumnDetails("_groups", "groups", objectSchemaInfo);
        }

        /**
         * Copies both keys from one column info to another. Both arguments must be a_2 instances,
         * or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.coursesColumnIndex = src.coursesColumnIndex;
            dst.groupsColumnIndex = src.groupsColumnIndex;
        }
    }

    /**
     * Built once when the class loads and then shared by every caller.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Create expected object schema info according to the properties defined inside the class.
     *
     * @return the OsObjectSchemaInfo
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Two persisted properties and no computed ones. Both are LIST links whose target class is
        // MessageRecipientInfoDb.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.LIST;
        persistedProperties[0] = Property.nativeCreatePersistedLinkProperty("courses", "_courses", Property.a(type, false),
                "MessageRecipientInfoDb");
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("groups", "_groups", Property.a(type, false),
                "MessageRecipientInfoDb");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "DiscussionAudienceOptionsDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        return info;
    }

    public h1_2() {
        proxyState.b();
    }

    /**
     * Returns at once if state already exists, so a repeat call never replaces the realm, row or
     * column info. Otherwise every value is copied from the context in BaseRealm.r. Context a
     * becomes proxy d, b becomes c, d becomes e, and e becomes f.
     */
    @Override
    public void r6() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (a_2) objectContext.c;
        this.proxyState = new ProxyState<DiscussionAudienceOptionsDb>(this);
        proxyState.d = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.e = objectContext.d;
        proxyState.f = objectContext.e;
    }

    /**
     * Returns the same cached RealmList on every call. The RealmList is backed by the native list
     * at the courses column of this proxy's row.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<MessageRecipientInfoDb> getCourses() {
        proxyState.d.d();
        // use the cached value if available
        if (coursesList != null) {
            return coursesList;
        } else {
            OsList osList = proxyState.c.r(columnInfo.coursesColumnIndex);
            coursesList = new RealmList<MessageRecipientInfoDb>(MessageRecipientInfoDb.class, osList, proxyState.d);
            return coursesList;
        }
    }

    @Override
    @SuppressWarnings("cast")
    public void setCourses(RealmList<MessageRecipientInfoDb> value) {
        // Only when proxyState.b is set can the write be skipped or the value rewritten. It is
        // skipped when proxyState.e is false or when "_courses" appears in the exclude list f.
        // copyOrUpdate puts false and an empty list into the context for these two fields.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }

            if (proxyState.f.contains("_courses")) {
                return;
            }

            // The list is used as given when it is null or its r() check holds. Otherwise a new
            // list is built: elements that are not proxies are replaced by realm.M(item), while
            // proxies and nulls are kept. For example, [plain A, proxy B] becomes [M(A), B].
            boolean changeable = value == null || value.r();

            if (!changeable) {
                Realm realm = (Realm) proxyState.d;
                RealmList<MessageRecipientInfoDb> original = value;
                value = new RealmList<MessageRecipientInfoDb>();
                for (MessageRecipientInfoDb item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.M(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        proxyState.d.d();
        // A native list of 3 and a value of 3 take the in-place branch with setRow for i = 0, 1,
        // 2. A value of 2 clears the native list and appends two rows. A null value clears it and
        // leaves it empty.
        OsList osList = proxyState.c.r(columnInfo.coursesColumnIndex);
        // Equal lengths overwrite each slot in place. Otherwise the native list is cleared and,
        // for a non-null list, every element is appended, in order.
        if (value != null && value.size() == osList.P()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = value.size();
            MessageRecipientInfoDb linkedObject;
            // linkedObject is assigned in the body before the update clause reads it. The update
            // clause stores the row of that element at index i and advances i.
            for (int i = 0; i < objectCount; osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey()), i++) {
                linkedObject = value.get(i);
                // Each element goes through proxyState.a before its row key is read. Every element
                // must be a RealmObjectProxy, or the cast in the update clause throws
                // ClassCastException.
                proxyState.a(linkedObject);
            }
        } else {
            // Otherwise, remove all and add the elements again.
            osList.D();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            MessageRecipientInfoDb linkedObject;
            // As above, the update clause reads linkedObject only after the body has assigned it.
            // It appends that element's row and advances i.
            for (int i = 0; i < objectCount; osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey()), i++) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<MessageRecipientInfoDb> getGroups() {
        proxyState.d.d();
        // use the cached value if available
        if (groupsList != null) {
            return groupsList;
        } else {
            OsList osList = proxyState.c.r(columnInfo.groupsColumnIndex);
            groupsList = new RealmList<MessageRecipientInfoDb>(MessageRecipientInfoDb.class, osList, proxyState.d);
            return groupsList;
        }
    }

    /**
     * Returns the same cached RealmList on every call. The RealmList is backed by the native list
     * at the groups column of this proxy's row.
     */
    @Override
    @SuppressWarnings("cast")
    public void setGroups(RealmList<MessageRecipientInfoDb> value) {
        // Follows the same rules as setCourses, with "_groups" as the excluded name and the groups
        // column as the target.
        if (proxyState.b) {
            if (!proxyState.e) {
                return;
            }

            if (proxyState.f.contains("_groups")) {
                return;
            }

            boolean changeable = value == null || value.r();

            if (!changeable) {
                Realm realm = (Realm) proxyState.d;
                RealmList<MessageRecipientInfoDb> original = value;
                value = new RealmList<MessageRecipientInfoDb>();
                for (MessageRecipientInfoDb item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.M(item));
                    } else {
                        value.add(item);
                    }
                }
            }
        }

        proxyState.d.d();
        OsList osList = proxyState.c.r(columnInfo.groupsColumnIndex);
        // Equal sizes overwrite each slot in order. Otherwise the native list is cleared and,
        // unless the value is null, every element's row is appended.
        if (value != null && value.size() == osList.P()) {
            // For lists of equal lengths, we need to set each element directly
            int objectCount = value.size();
            MessageRecipientInfoDb linkedObject;
            // linkedObject is assigned in the loop body before the update clause stores its row
            // key at slot i.
            for (int i = 0; i < objectCount; osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey()), i++) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        } else {
            // Otherwise, remove all and add the elements again.
            osList.D();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            MessageRecipientInfoDb linkedObject;
            for (int i = 0; i < objectCount; osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().row.getObjectKey()), i++) {
                linkedObject = value.get(i);
                proxyState.a(linkedObject);
            }
        }
    }

    /**
     * Exposes the proxy state. insert, insertOrUpdate and copyOrUpdate call this on other objects
     * to read their realm and row.
     */
    @Override
    public ProxyState<?> j9() {
        return proxyState;
    }

    /**
     * Two proxies are equal only when they are the same class and match on six things: realm path
     * l.c, the r() flag, version ID, table name, and the H() value of the row. Every check must
     * pass.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || h1_2.class != o.getClass()) return false;

        h1_2 aDiscussionAudienceOptionsDb = (h1_2) o;

        BaseRealm otherRealm = aDiscussionAudienceOptionsDb.proxyState.d;

        BaseRealm realm = proxyState.d;
        String path = realm.l.c;
        String otherPath = otherRealm.l.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.r() != otherRealm.r()) return false;
        // Proxies read at different versions are never equal, even on the same row.
        if (!realm.n.getVersionID().equals(otherRealm.n.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.k().o();
        String otherTableName = aDiscussionAudienceOptionsDb.proxyState.c.k().o();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.c.H() == aDiscussionAudienceOptionsDb.proxyState.c.H();
    }

    /**
     * Uses realm path, table name and H(), which equals already requires to match, so equal
     * proxies always hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.d.l.c;
        String tableName = proxyState.c.k().o();
        long rowIndex = proxyState.c.H();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORs the high 32 bits into the low 32 bits before truncating to int, so the upper half
        // of the long still changes the hash.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // When Sa is false, the object is reported as invalid and neither list is read.
        if (!RealmObject.Sa(this)) {
            return "Invalid object";
        }
        // Prints only the sizes, not the elements. With 2 courses and 0 groups the text built here
        // is DiscussionAudienceOptionsDb =
        // proxy[{_courses:RealmList<MessageRecipientInfoDb>[2]},{_groups:RealmList<MessageRecipientInfoDb>[0],
        // followed by the "}" and "]" passed to appendAndBuild.
        StringBuilder stringBuilder = new StringBuilder("DiscussionAudienceOptionsDb = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("_courses:");
        stringBuilder.append("RealmList<MessageRecipientInfoDb>[").append(getCourses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_groups:");
        stringBuilder.append("RealmList<MessageRecipientInfoDb>[").append(getGroups().size()).append("]");
        return StringBuilderUtils.appendAndBuild(stringBuilder, "}", "]");
    }

    /**
     * Insert long.
     *
     * @param realm the realm
     * @param object the object
     * @param cache the cache
     * @return the long
     */
    public static long insert(Realm realm, DiscussionAudienceOptionsDb object, Map<RealmModel, Long> cache) {
        // A proxy whose Ra check is false and whose realm path matches this realm already has a
        // row, so its H() value is returned and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                return proxy.j9().c.H();
            }
        }
        Table table = realm.s.i(DiscussionAudienceOptionsDb.class);
        RealmSchema schema = realm.s;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(DiscussionAudienceOptionsDb.class);
        // The new key goes into the cache before the lists are written, so a later lookup of this
        // object during the same pass finds it.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList coursesOsList = new OsList(table.q(rowIndex), columnInfo.coursesColumnIndex);
        RealmList<MessageRecipientInfoDb> coursesList = object.getCourses();
        // If the sizes match, including both being zero, each slot is overwritten. Otherwise the
        // native list is cleared and every element is appended in order.
        if (coursesList != null && coursesList.size() == coursesOsList.P()) {
            // For lists of equal lengths, we need to set each element directly
            int size = coursesList.size();
            MessageRecipientInfoDb coursesItem;
            Long cacheItemIndex;
            // The update clause uses the element's cached key when present. Otherwise it inserts
            // the element through MessageRecipientInfoDbRealmProxy.insertOrUpdate and stores the
            // key it returns.
            for (int i = 0; i < size; coursesOsList.setRow(i, cacheItemIndex == null
                    ? Long.valueOf(MessageRecipientInfoDbRealmProxy.insertOrUpdate(realm, coursesItem, cache)) : cacheItemIndex), i++) {
                coursesItem = coursesList.get(i);
                cacheItemIndex = cache.get(coursesItem);
            }
        } else {
            coursesOsList.D();
            if (coursesList != null) {
                for (MessageRecipientInfoDb coursesItem : coursesList) {
                    // Each element is looked up in the cache first, so an element shared by both
                    // lists or by several objects is inserted only once.
                    Long cacheItemIndex = cache.get(coursesItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = MessageRecipientInfoDbRealmProxy.insertOrUpdate(realm, coursesItem, cache);
                    }
                    coursesOsList.j(cacheItemIndex);
                }
            }
        }
        OsList groupsOsList = new OsList(table.q(rowIndex), columnInfo.groupsColumnIndex);
        RealmList<MessageRecipientInfoDb> groupsList = object.getGroups();
        // Handles groups exactly like courses, against the groups column of the same new row.
        if (groupsList != null && groupsList.size() == groupsOsList.P()) {
            // For lists of equal lengths, we need to set each element directly
            int size = groupsList.size();
            MessageRecipientInfoDb groupsItem;
            Long cacheItemIndex;
            for (int i = 0; i < size; groupsOsList.setRow(i, cacheItemIndex == null
                    ? Long.valueOf(MessageRecipientInfoDbRealmProxy.insertOrUpdate(realm, groupsItem, cache)) : cacheItemIndex), i++) {
                groupsItem = groupsList.get(i);
                cacheItemIndex = cache.get(groupsItem);
            }
        } else {
            groupsOsList.D();
            if (groupsList != null) {
                for (MessageRecipientInfoDb groupsItem : groupsList) {
                    Long cacheItemIndex = cache.get(groupsItem);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = MessageRecipientInfoDbRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                    }
                    groupsOsList.j(cacheItemIndex);
                }
            }
        }
        // Returns the key of the newly created row. The early return above returns the existing
        // row's key instead.
        return rowIndex;
    }

    /**
     * Insert or update.
     *
     * @param realm the realm
     * @param collection the collection
     * @param cache the cache
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> collection, Map<RealmModel, Long> cache) {
        // The table and column info are looked up once and reused for every object in the
        // iterator.
        Table table = realm.s.i(DiscussionAudienceOptionsDb.class);
        RealmSchema schema = realm.s;
        schema.a();
        a_2 columnInfo = (a_2) schema.f.a(DiscussionAudienceOptionsDb.class);
        DiscussionAudienceOptionsDb object = null;
        while (collection.hasNext()) {
            object = (DiscussionAudienceOptionsDb) collection.next();
            // Objects already in the cache are skipped, including any that an earlier insert call
            // in the same batch already wrote.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.Ra(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // A proxy that already lives in this realm path needs no new row; its existing key
                // is cached so later references resolve to it.
                if (proxy.j9().d != null && proxy.j9().d.l.c.equals(realm.l.c)) {
                    cache.put(object, proxy.j9().c.H());
                    continue;
                }
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            OsList coursesOsList = new OsList(table.q(rowIndex), columnInfo.coursesColumnIndex);
            RealmList<MessageRecipientInfoDb> coursesList = object.getCourses();
            // List handling matches insert: in-place overwrite on equal sizes, else clear and
            // append, with each element resolved through the shared cache.
            if (coursesList != null && coursesList.size() == coursesOsList.P()) {
                // For lists of equal lengths, we need to set each element directly
                int size = coursesList.size();
                MessageRecipientInfoDb coursesItem;
                Long cacheItemIndex;
                for (int i = 0; i < size; coursesOsList.setRow(i, cacheItemIndex == null
                        ? Long.valueOf(MessageRecipientInfoDbRealmProxy.insertOrUpdate(realm, coursesItem, cache)) : cacheItemIndex), i++) {
                    coursesItem = coursesList.get(i);
                    cacheItemIndex = cache.get(coursesItem);
                }
            } else {
                coursesOsList.D();
                if (coursesList != null) {
                    for (MessageRecipientInfoDb coursesItem : coursesList) {
                        Long cacheItemIndex = cache.get(coursesItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = MessageRecipientInfoDbRealmProxy.insertOrUpdate(realm, coursesItem, cache);
                        }
                        coursesOsList.j(cacheItemIndex);
                    }
                }
            }
            OsList groupsOsList = new OsList(table.q(rowIndex), columnInfo.groupsColumnIndex);
            RealmList<MessageRecipientInfoDb> groupsList = object.getGroups();
            // Groups follow the same rule, written to the row created for this object.
            if (groupsList != null && groupsList.size() == groupsOsList.P()) {
                // For lists of equal lengths, we need to set each element directly
                int size = groupsList.size();
                MessageRecipientInfoDb groupsItem;
                Long cacheItemIndex;
                for (int i = 0; i < size; groupsOsList.setRow(i, cacheItemIndex == null
                        ? Long.valueOf(MessageRecipientInfoDbRealmProxy.insertOrUpdate(realm, groupsItem, cache)) : cacheItemIndex), i++) {
                    groupsItem = groupsList.get(i);
                    cacheItemIndex = cache.get(groupsItem);
                }
            } else {
                groupsOsList.D();
                if (groupsList != null) {
                    for (MessageRecipientInfoDb groupsItem : groupsList) {
                        Long cacheItemIndex = cache.get(groupsItem);
                        if (cacheItemIndex == null) {
                            cacheItemIndex = MessageRecipientInfoDbRealmProxy.insertOrUpdate(realm, groupsItem, cache);
                        }
                        groupsOsList.j(cacheItemIndex);
                    }
                }
            }
        }
    }

    /**
     * Copy or update discussion audience options db.
     *
     * @param realm          the realm
     * @param newObject      the new object
     * @param update         the update
     * @param cache          the cache
     * @param flags          the flags
     * @return the discussion audience options db
     */
    public static DiscussionAudienceOptionsDb copyOrUpdate(Realm realm, a_2 columnInfo, DiscussionAudienceOptionsDb newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Proxies from another thread, detected by a differing k, raise IllegalArgumentException.
        // A proxy whose realm path already matches is returned unchanged, with no copy.
        if (newObject instanceof RealmObjectProxy && !RealmObject.Ra(newObject)) {
            RealmObjectProxy proxy = (RealmObjectProxy) newObject;
            if (proxy.j9().d != null) {
                BaseRealm otherRealm = proxy.j9().d;
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.l.c.equals(realm.l.c)) {
                    return newObject;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        // A cache hit returns the proxy already made for this object in the current copy pass.
        Object realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (DiscussionAudienceOptionsDb) realmObject;
        } else {
            realmObject = (RealmObjectProxy) cache.get(newObject);
            DiscussionAudienceOptionsDb result;
            if (realmObject != null) {
                result = (DiscussionAudienceOptionsDb) realmObject;
            } else {
                Table table = realm.s.i(DiscussionAudienceOptionsDb.class);
                // The builder supplies the row for the new object. The schema's column info for
                // the class is then placed in the context with it.
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                UncheckedRow row = builder.H();
                RealmSchema schema = realm.s;
                schema.a();
                ColumnInfo tableColumnInfo = schema.f.a(DiscussionAudienceOptionsDb.class);
                List<String> excludeFields = Collections.emptyList();
                // The constructor and r6 read these context fields, so all of them must be set
                // before new h1_2() runs. objectContext.a() is called only after construction.
                objectContext.a = realm;
                objectContext.b = row;
                objectContext.c = tableColumnInfo;
                objectContext.d = false;
                objectContext.e = excludeFields;
                h1_2 realmObjectCopy = new h1_2();
                objectContext.a();
                // Caching the proxy before copying its lists means any nested copyOrUpdate that
                // reaches newObject again gets this proxy and does not create a second row.
                cache.put(newObject, realmObjectCopy);
                RealmList<MessageRecipientInfoDb> coursesList = newObject.getCourses();
                // A null source list leaves the new object's list untouched. A non-null one is
                // cleared and then refilled in source order.
                if (coursesList != null) {
                    RealmList<MessageRecipientInfoDb> coursesRealmList = realmObjectCopy.getCourses();
                    coursesRealmList.clear();
                    for (int i = 0; i < coursesList.size(); i++) {
                        MessageRecipientInfoDb coursesItem = coursesList.get(i);
                        // Items already copied in this pass are reused from the cache. The rest
                        // are copied with MessageRecipientInfoDbRealmProxy.copyOrUpdate, which is
                        // passed the same update flag, cache and import flags.
                        MessageRecipientInfoDb cacheobj = (MessageRecipientInfoDb) cache.get(coursesItem);
                        if (cacheobj != null) {
                            coursesRealmList.add(cacheobj);
                        } else {
                            RealmSchema itemSchema = realm.s;
                            itemSchema.a();
                            coursesRealmList.add(MessageRecipientInfoDbRealmProxy.copyOrUpdate(realm, (MessageRecipientInfoDbRealmProxy.MessageRecipientInfoDbColumnInfo) itemSchema.columnIndices.a(MessageRecipientInfoDb.class), coursesItem, update, cache, flags));
                        }
                    }
                }
                RealmList<MessageRecipientInfoDb> groupsList = newObject.getGroups();
                // Groups are copied the same way as courses, reusing cached items and copying the
                // rest.
                if (groupsList != null) {
                    RealmList<MessageRecipientInfoDb> groupsRealmList = realmObjectCopy.getGroups();
                    groupsRealmList.clear();
                    for (int i = 0; i < groupsList.size(); i++) {
                        MessageRecipientInfoDb groupsItem = groupsList.get(i);
                        MessageRecipientInfoDb cachegroups = (MessageRecipientInfoDb) cache.get(groupsItem);
                        if (cachegroups != null) {
                            groupsRealmList.add(cachegroups);
                        } else {
                            RealmSchema itemSchema = realm.s;
                            itemSchema.a();
                            groupsRealmList.add(MessageRecipientInfoDbRealmProxy.copyOrUpdate(realm, (MessageRecipientInfoDbRealmProxy.MessageRecipientInfoDbColumnInfo) itemSchema.columnIndices.a(MessageRecipientInfoDb.class), groupsItem, update, cache, flags));
                        }
                    }
                }
                // The result is the freshly built proxy. The inner cache check above can return an
                // existing one instead.
                result = realmObjectCopy;
            }
            return result;
        }
    }
}
