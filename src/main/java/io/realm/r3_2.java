/*
 * Maps a Lesson2 subclass onto rows of the Realm table ScormExtraDb, which holds four string
 * columns, one integer column and two link lists pointing to ObjectivesDb and InteractionsDb. The
 * static schema n and the column keys kept in a_2 describe that table, and each proxy reads and
 * writes its own row through the ProxyState k and the keys in j. ab copies an object into a Realm
 * and returns a managed proxy, while bb and cb write rows straight through native table calls and
 * work with object keys. All three pass one cache map down to the linked items, so a linked object
 * already handled is reused instead of written again. A proxy must be constructed while a Realm
 * object context is pending, because the constructor dereferences k.
 */
package io.realm;

import app.model.Interaction;
import app.model.Lesson2;
import app.model.Objective;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance is a view of one stored row: column values are read from and written to that row,
 * and only the two link-list wrappers in l and m are kept in Java fields.
 */
public class r3_2 extends Lesson2 implements RealmObjectProxy {

    /**
     * Schema of ScormExtraDb, built once by the static initializer; its seven persisted properties
     * come in the same order in which a_2 registers their column keys.
     */
    public static final OsObjectSchemaInfo n;

    /**
     * Column keys for this table, taken from the pending object context in
     * realm$injectObjectContext; every getter and setter indexes the row with them, so they must
     * be set before any access.
     */
    public a_2 j;
    /**
     * Realm, row and construction flags of this proxy; null until realm$injectObjectContext runs,
     * and a non-null value makes that method return at once on any later call.
     */
    public ProxyState<Lesson2> k;
    /**
     * Wrapper for the _objectives column, created by the first S9 call and returned by every later
     * one.
     */
    public RealmList<Objective> l;
    /**
     * Same role as l for the _interactions column, filled by the first R6 call.
     */
    public RealmList<Interaction> m;

    static {
        // Capacity for seven persisted and zero computed properties is reserved, matching the five
        // scalar and two list properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScormExtraDb", false, 7, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        // Every scalar column is added with the three flags false, so none is a primary key,
        // indexed or required; null stays a legal value, which the null branches of the setters
        // and of bb and cb depend on.
        builder.addPersistedProperty("", "suspend_data", stringType, false, false, false);
        builder.addPersistedProperty("", "lesson_location", stringType, false, false, false);
        builder.addPersistedProperty("", "lesson_status", stringType, false, false, false);
        builder.addPersistedProperty("", "session_time", stringType, false, false, false);
        // total_time is the only INTEGER column; it is stored as a long but read back through an
        // int cast in H.
        builder.addPersistedProperty("", "total_time", RealmFieldType.INTEGER, false, false, false);
        RealmFieldType listType = RealmFieldType.LIST;
        // Each link list pairs a Java-side name with an internal name and a target table; a_2
        // registers the same pairs for its keys j and k, so the two must stay in step.
        builder.addPersistedLinkProperty("_objectives", "objectives", listType, "ObjectivesDb");
        builder.addPersistedLinkProperty("_interactions", "interactions", listType, "InteractionsDb");
        n = builder.build();
    }

    public r3_2() {
        // k is read here, so realm$injectObjectContext must already have filled it; ab arranges
        // this by setting the object context before new r3_2() and clearing it right after.
        k.setConstructionFinished();
    }

    /**
     * Copies object into realm and returns the managed result, or returns object itself when it
     * already belongs to a Realm at the same path on this thread. Scalars go in through one
     * OsObjectBuilder, then each link list is rebuilt from the source list, reusing entries
     * already in cache and otherwise copying them through f3_2.Wa or d3_2.copyOrUpdate with the
     * same cache, update and flags.
     */
    public static Lesson2 ab(Realm realm, a_2 columnInfo, Lesson2 object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Objects already managed by this Realm are returned as they are.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // A managed source on another thread is rejected with IllegalArgumentException
                // before any row is written.
                if (otherRealm.threadId != realm.threadId) {
                    final String errMsg = "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.";
                    throw new IllegalArgumentException(errMsg);
                }
                // A managed source from a Realm at a different path is not returned here; it falls
                // through and is copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in the same operation, for example one reached again
        // through a link list, maps to its existing proxy and is not written a second time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Lesson2) cachedRealmObject;
        }

        Lesson2 realmObject;
        RealmObjectProxy cachedRealmObject1 = cache.get(object);
        if (cachedRealmObject1 != null) {
            realmObject = (Lesson2) cachedRealmObject1;
        } else {
            Table table1 = realm.getTable(Lesson2.class);
            OsObjectBuilder builder = new OsObjectBuilder(table1, flags);

            // Columns are addressed by the keys in columnInfo: e suspend_data, f lesson_location,
            // g lesson_status, h session_time and i total_time; each getter result is passed on as
            // returned, null included.
            builder.addString(columnInfo.e, object.J0());

            builder.addString(columnInfo.f, object.I0());

            builder.addString(columnInfo.g, object.h0());

            builder.addString(columnInfo.h, object.t9());

            builder.addInteger(columnInfo.i, object.H());

            // The row is created with all scalar columns at once, before any list is touched, so
            // the lists below are filled on a row that already exists.
            UncheckedRow row = builder.createNewObject();
            ColumnInfo rowColumnInfo = realm.getSchema().getColumnInfo(Lesson2.class);
            List<String> excludeFields = Collections.emptyList();
            // acceptDefaultValue is false here, so any setter that runs while the new proxy is
            // under construction returns without writing; the context is cleared as soon as
            // newProxy exists.
            objectContext.set(realm, row, rowColumnInfo, false, excludeFields);
            r3_2 newProxy = new r3_2();
            objectContext.clear();
            // Registered before the lists are copied, so any later lookup of object in the shared
            // cache, including one made while copying the linked items, finds newProxy.
            cache.put(object, newProxy);

            // A null source list leaves the new row's list untouched; otherwise the managed list
            // is cleared and refilled in source order.
            RealmList<Objective> objectivesList = object.S9();
            if (objectivesList != null) {
                RealmList<Objective> objectivesRealmList = newProxy.S9();
                objectivesRealmList.clear();
                for (int i = 0; i < objectivesList.size(); i++) {
                    Objective objectivesItem = objectivesList.get(i);
                    // Items copied earlier in this operation are reused through the cache; the
                    // rest are copied by f3_2.Wa with the same cache and flags.
                    Objective cacheobjectivesItem = (Objective) cache.get(objectivesItem);
                    if (cacheobjectivesItem != null) {
                        objectivesRealmList.add(cacheobjectivesItem);
                    } else {
                        objectivesRealmList.add(f3_2.Wa(realm, (f3_2.a_2) realm.getSchema().getColumnInfo(Objective.class), objectivesItem, update, cache, flags));
                    }
                }
            }

            RealmList<Interaction> interactionsList = object.R6();
            if (interactionsList != null) {
                RealmList<Interaction> interactionsRealmList = newProxy.R6();
                interactionsRealmList.clear();
                for (int i = 0; i < interactionsList.size(); i++) {
                    Interaction interactionsItem = interactionsList.get(i);
                    // Same reuse rule as for objectives, with d3_2.copyOrUpdate copying the items
                    // the cache has not seen.
                    Interaction cacheinteractionsItem = (Interaction) cache.get(interactionsItem);
                    if (cacheinteractionsItem != null) {
                        interactionsRealmList.add(cacheinteractionsItem);
                    } else {
                        interactionsRealmList.add(d3_2.copyOrUpdate(realm, (d3_2.a_2) realm.getSchema().getColumnInfo(Interaction.class), interactionsItem, update, cache, flags));
                    }
                }
            }
            realmObject = newProxy;
        }

        return realmObject;
    }

    /**
     * Writes object as a new row and returns its object key, or returns the existing key when
     * object is a non-frozen proxy of a Realm at the same path. Only the linked items are looked
     * up in cache; object itself is just recorded there with its new key.
     */
    public static long bb(Realm realm, Lesson2 object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(Lesson2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Lesson2.class);
        // The cache entry is added before the lists are written, so a lookup of object while the
        // linked items are inserted finds this row.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);

        // Each scalar getter result is written either as a value or, when it is null, as an
        // explicit null in the same column.
        String realmGet$suspendData = object.J0();
        if (realmGet$suspendData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$suspendData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
        }

        String realmGet$lessonLocation = object.I0();
        if (realmGet$lessonLocation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$lessonLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
        }

        String realmGet$lessonStatus = object.h0();
        if (realmGet$lessonStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lessonStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
        }

        String realmGet$sessionTime = object.t9();
        if (realmGet$sessionTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$sessionTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
        }

        Number realmGet$totalTime = object.H();
        if (realmGet$totalTime != null) {
            // total_time arrives as an Integer and is widened with longValue, so any int, for
            // example -5, is stored unchanged as -5L.
            Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$totalTime.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
        }

        // Wrapper over the new row's _objectives column. When its size equals the source size,
        // entries are overwritten by position with setRow; otherwise it is emptied and the keys
        // appended with addRow. Example: 3 source items against 0 stored ones take the second
        // branch and append three keys.
        OsList objectives1List = new OsList(table.getUncheckedRow(rowIndex), columnInfo.j);
        RealmList<Objective> objectivesList = object.S9();
        if (objectivesList != null && objectivesList.size() == objectives1List.size()) {
            int objectivesCount = objectivesList.size();

            for (int i = 0; i < objectivesCount; i++) {
                Objective objectivesItem = objectivesList.get(i);
                Long cacheobjectivesItemIndex = cache.get(objectivesItem);
                if (cacheobjectivesItemIndex == null) {
                    // f3_2.Xa is called only for objectives that have no key in cache yet, and the
                    // key it returns is what the list stores.
                    cacheobjectivesItemIndex = f3_2.Xa(realm, objectivesItem, cache);
                }
                objectives1List.setRow(i, cacheobjectivesItemIndex);
            }
        } else {
            objectives1List.removeAll();
            if (objectivesList != null) {
                for (Objective objectivesItem : objectivesList) {
                    Long cacheobjectivesItemIndex = cache.get(objectivesItem);
                    if (cacheobjectivesItemIndex == null) {
                        cacheobjectivesItemIndex = f3_2.Xa(realm, objectivesItem, cache);
                    }
                    objectives1List.addRow(cacheobjectivesItemIndex);
                }
            }
        }

        // Same overwrite-or-rebuild rule as for objectives, with d3_2.insert writing the
        // interactions the cache has not seen.
        OsList interactions1List = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
        RealmList<Interaction> interactionsList = object.R6();
        if (interactionsList != null && interactionsList.size() == interactions1List.size()) {
            int interactionsCount = interactionsList.size();

            for (int i = 0; i < interactionsCount; i++) {
                Interaction interactionsItem = interactionsList.get(i);
                Long cacheinteractionsItemIndex = cache.get(interactionsItem);
                if (cacheinteractionsItemIndex == null) {
                    cacheinteractionsItemIndex = d3_2.insert(realm, interactionsItem, cache);
                }
                interactions1List.setRow(i, cacheinteractionsItemIndex);
            }
        } else {
            interactions1List.removeAll();
            if (interactionsList != null) {
                for (Interaction interactionsItem : interactionsList) {
                    Long cacheinteractionsItemIndex = cache.get(interactionsItem);
                    if (cacheinteractionsItemIndex == null) {
                        cacheinteractionsItemIndex = d3_2.insert(realm, interactionsItem, cache);
                    }
                    interactions1List.addRow(cacheinteractionsItemIndex);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Inserts each object from the iterator as bb does, but returns no keys; objects already
     * present in cache are skipped, and managed objects of a Realm at the same path only get their
     * existing key recorded. The table, its native pointer and the column info are fetched once
     * and reused for every object.
     */
    public static void cb(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Lesson2.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Lesson2.class);
        Lesson2 object = null;
        while (objects.hasNext()) {
            object = (Lesson2) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator still
            // produces only one row.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Caching the existing key lets the check above skip any later repeat of this
                // object in the iterator.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // From here the steps match bb: record the new key, write the five scalar columns,
            // then overwrite or rebuild both link lists.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);

            String realmGet$suspendData = object.J0();
            if (realmGet$suspendData != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, rowIndex, realmGet$suspendData, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.e, rowIndex, false);
            }

            String realmGet$lessonLocation = object.I0();
            if (realmGet$lessonLocation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, rowIndex, realmGet$lessonLocation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.f, rowIndex, false);
            }

            String realmGet$lessonStatus = object.h0();
            if (realmGet$lessonStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, rowIndex, realmGet$lessonStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.g, rowIndex, false);
            }

            String realmGet$sessionTime = object.t9();
            if (realmGet$sessionTime != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, rowIndex, realmGet$sessionTime, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.h, rowIndex, false);
            }

            Number realmGet$totalTime = object.H();
            if (realmGet$totalTime != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, rowIndex, realmGet$totalTime.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.i, rowIndex, false);
            }

            OsList objectives1List = new OsList(table.getUncheckedRow(rowIndex), columnInfo.j);
            RealmList<Objective> objectivesList = object.S9();
            // An empty source against an empty stored list takes this branch and writes nothing,
            // since the loop runs zero times.
            if (objectivesList != null && objectivesList.size() == objectives1List.size()) {
                int objectivesCount = objectivesList.size();

                for (int i = 0; i < objectivesCount; i++) {
                    Objective objectivesItem = objectivesList.get(i);
                    Long cacheobjectivesItemIndex = cache.get(objectivesItem);
                    if (cacheobjectivesItemIndex == null) {
                        cacheobjectivesItemIndex = f3_2.Xa(realm, objectivesItem, cache);
                    }
                    objectives1List.setRow(i, cacheobjectivesItemIndex);
                }
            } else {
                objectives1List.removeAll();
                if (objectivesList != null) {
                    for (Objective objectivesItem : objectivesList) {
                        Long cacheobjectivesItemIndex = cache.get(objectivesItem);
                        if (cacheobjectivesItemIndex == null) {
                            cacheobjectivesItemIndex = f3_2.Xa(realm, objectivesItem, cache);
                        }
                        objectives1List.addRow(cacheobjectivesItemIndex);
                    }
                }
            }

            OsList interactions1List = new OsList(table.getUncheckedRow(rowIndex), columnInfo.k);
            RealmList<Interaction> interactionsList = object.R6();
            if (interactionsList != null && interactionsList.size() == interactions1List.size()) {
                int interactionsCount = interactionsList.size();

                for (int i = 0; i < interactionsCount; i++) {
                    Interaction interactionsItem = interactionsList.get(i);
                    Long cacheinteractionsItemIndex = cache.get(interactionsItem);
                    if (cacheinteractionsItemIndex == null) {
                        cacheinteractionsItemIndex = d3_2.insert(realm, interactionsItem, cache);
                    }
                    interactions1List.setRow(i, cacheinteractionsItemIndex);
                }
            } else {
                // removeAll runs even when interactionsList is null, so a null source leaves the
                // column empty.
                interactions1List.removeAll();
                if (interactionsList != null) {
                    for (Interaction interactionsItem : interactionsList) {
                        Long cacheinteractionsItemIndex = cache.get(interactionsItem);
                        if (cacheinteractionsItemIndex == null) {
                            cacheinteractionsItemIndex = d3_2.insert(realm, interactionsItem, cache);
                        }
                        interactions1List.addRow(cacheinteractionsItemIndex);
                    }
                }
            }

        }
    }

    /**
     * Reads total_time: a null cell gives null, otherwise the stored long is cast to int, so a
     * value outside int range such as 4294967297 comes back as 1.
     */
    @Override
    public Integer H() {
        k.getRealm$realm().checkIfValid();
        if (k.getRow$realm().isNull(j.i)) {
            return null;
        }
        return (int) k.getRow$realm().getLong(j.i);
    }

    /**
     * Reads lesson_location; like every getter here it runs checkIfValid first, so it fails on an
     * unusable Realm instead of reading the row.
     */
    @Override
    public String I0() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.f);
    }

    /**
     * Reads suspend_data through key e.
     */
    @Override
    public String J0() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.e);
    }

    /**
     * Returns the list bound to the row's _interactions column; the first call wraps its OsList in
     * a RealmList and stores it in m, and every later call returns that same instance.
     */
    @Override
    public RealmList<Interaction> R6() {
        k.getRealm$realm().checkIfValid();
        // use the cached value if available
        RealmList<Interaction> interactionsList = this.m;
        if (interactionsList != null) {
            return interactionsList;
        }
        OsList osList = k.getRow$realm().getModelList(j.k);
        return this.m = new RealmList<Interaction>(Interaction.class, osList, k.getRealm$realm());
    }

    /**
     * Same caching as R6, for the _objectives column and field l.
     */
    @Override
    public RealmList<Objective> S9() {
        k.getRealm$realm().checkIfValid();
        // use the cached value if available
        RealmList<Objective> objectivesList = this.l;
        if (objectivesList != null) {
            return objectivesList;
        }
        OsList osList = k.getRow$realm().getModelList(j.j);
        return this.l = new RealmList<Objective>(Objective.class, osList, k.getRealm$realm());
    }

    /**
     * Replaces the row's _interactions list with value. During construction it does nothing unless
     * default values are accepted and _interactions is not excluded; an unmanaged value is first
     * rebuilt with each non-proxy item copied in by copyToRealm, while proxies and nulls are kept.
     */
    @Override
    public void Ta(RealmList<Interaction> value) {
        ProxyState<Lesson2> proxyState = this.k;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_interactions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.k.getRealm$realm();
                final RealmList<Interaction> original = value;
                value = new RealmList<Interaction>();
                for (Interaction item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.copyToRealm(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }
        // Reached on both paths, so the Realm is checked before the stored list is touched even
        // when the proxy is still under construction.
        this.k.getRealm$realm().checkIfValid();
        OsList osList = this.k.getRow$realm().getModelList(j.k);
        // Equal sizes overwrite entries in place; otherwise the stored list is cleared and
        // refilled. Either way it ends with value's order and length, or empty when value is null.
        if (value != null && value.size() == osList.size()) {
            int objectsCount = value.size();
            for (int i = 0; i < objectsCount; i++) {
                Interaction linkedObject = value.get(i);
                // checkValidObject runs before the cast, so each item is validated before its
                // object key is read.
                this.k.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Example: a value of 2 items against a stored list of 3 lands here, empties the list
            // and appends both keys.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectsCount = value.size();
            for (int i = 0; i < objectsCount; i++) {
                Interaction linkedObject = value.get(i);
                this.k.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Objectives counterpart of Ta: it honors the _objectives exclusion and writes column j, and a
     * null value empties the list.
     */
    @Override
    public void Ua(RealmList<Objective> value) {
        ProxyState<Lesson2> proxyState = this.k;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_objectives")) {
                return;
            }
            // Only an unmanaged value is rebuilt; a managed list is used directly, and its items'
            // object keys are stored as they are.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) this.k.getRealm$realm();
                final RealmList<Objective> original = value;
                value = new RealmList<Objective>();
                for (Objective item : original) {
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.copyToRealm(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }
        this.k.getRealm$realm().checkIfValid();
        OsList osList = this.k.getRow$realm().getModelList(j.j);
        if (value != null && value.size() == osList.size()) {
            int objectsCount = value.size();
            for (int i = 0; i < objectsCount; i++) {
                Objective linkedObject = value.get(i);
                this.k.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectsCount = value.size();
            for (int i = 0; i < objectsCount; i++) {
                Objective linkedObject = value.get(i);
                this.k.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Sets lesson_location through key f. During construction it writes through the Table with the
     * trailing flag true and skips checkIfValid; otherwise it checks the Realm and writes through
     * the row, storing null as an explicit null.
     */
    @Override
    public void Va(String value) {
        ProxyState<Lesson2> proxyState = this.k;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(j.f, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(j.f, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.k.getRow$realm().setNull(j.f);
            return;
        }
        this.k.getRow$realm().setString(j.f, value);
    }

    /**
     * Same two paths as Va, for lesson_status through key g.
     */
    @Override
    public void Wa(String value) {
        ProxyState<Lesson2> proxyState = this.k;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(j.g, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(j.g, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.k.getRow$realm().setNull(j.g);
            return;
        }
        this.k.getRow$realm().setString(j.g, value);
    }

    /**
     * Same two paths as Va, for session_time through key h.
     */
    @Override
    public void Xa(String value) {
        ProxyState<Lesson2> proxyState = this.k;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(j.h, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(j.h, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.k.getRow$realm().setNull(j.h);
            return;
        }
        this.k.getRow$realm().setString(j.h, value);
    }

    /**
     * Same two paths as Va, for suspend_data through key e.
     */
    @Override
    public void Ya(String value) {
        ProxyState<Lesson2> proxyState = this.k;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(j.e, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(j.e, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.k.getRow$realm().setNull(j.e);
            return;
        }
        this.k.getRow$realm().setString(j.e, value);
    }

    /**
     * Sets total_time through key i with the same two paths; the Integer is unboxed with intValue
     * and stored as a long, so 42 is written as 42L and reads back as 42 through H.
     */
    @Override
    public void Za(Integer value) {
        ProxyState<Lesson2> proxyState = this.k;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(j.i, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(j.i, row$realm.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.k.getRow$realm().setNull(j.i);
            return;
        }
        this.k.getRow$realm().setLong(j.i, value.intValue());
    }

    /**
     * Two proxies are equal only when their Realms share path, frozen state and version and they
     * point to the same table and object key; an object of any other class, a plain Lesson2
     * included, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (r3_2.class != o.getClass()) return false;
        r3_2 aScormExtraDb = (r3_2) o;
        BaseRealm realm = k.getRealm$realm();
        BaseRealm otherRealm = aScormExtraDb.k.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because of this check, the same row seen through Realms at different versions compares
        // unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = k.getRow$realm().getTable().getName();
        String otherTableName = aScormExtraDb.k.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (k.getRow$realm().getObjectKey() != aScormExtraDb.k.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Reads lesson_status through key g.
     */
    @Override
    public String h0() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.g);
    }

    /**
     * Combines path, table name and object key, a subset of what equals compares, so equal proxies
     * always produce the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = k.getRealm$realm().getPath();
        String tableName = k.getRow$realm().getTable().getName();
        long objKey = k.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key -1 gives 0 because both halves
        // are all ones and cancel out.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Exposes k so that code such as ab, bb and cb can reach the Realm and row behind any proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return k;
    }

    @Override
    public void realm$injectObjectContext() {
        if (k != null) {
            return;
        }
        // Binds this proxy to the realm, row and column info of the pending object context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // j is filled here before k, and every accessor goes through its keys.
        j = (a_2) context.getColumnInfo();
        ProxyState<Lesson2> proxyState = new ProxyState<Lesson2>(this);
        k = proxyState;
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads session_time through key h.
     */
    @Override
    public String t9() {
        k.getRealm$realm().checkIfValid();
        return k.getRow$realm().getString(j.h);
    }

    /**
     * Lists every column as {name:value} inside ScormExtraDb = proxy[...], printing null for null
     * scalars and only the size of each link list, for example
     * {_objectives:RealmList<ObjectivesDb>[2]}; an invalid object yields the fixed text Invalid
     * object.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScormExtraDb = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("suspend_data:");
        // A non-null getter is called twice, once for the test and once for the value, and each
        // call checks the Realm again.
        stringBuilder.append(J0() != null ? J0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lesson_location:");
        stringBuilder.append(I0() != null ? I0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("lesson_status:");
        stringBuilder.append(h0() != null ? h0() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("session_time:");
        stringBuilder.append(t9() != null ? t9() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("total_time:");
        stringBuilder.append(H() != null ? H() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_objectives:");
        stringBuilder.append("RealmList<ObjectivesDb>[").append(S9().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("_interactions:");
        stringBuilder.append("RealmList<InteractionsDb>[").append(R6().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys of ScormExtraDb: e to i for the five scalars in schema order, j for _objectives
     * and k for _interactions.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;
        public long j;
        public long k;

        public a_2(OsSchemaInfo schemaInfo) {
            // Sized for seven columns, matching the seven addColumnDetails calls below.
            super(7, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScormExtraDb");
            e = addColumnDetails("suspend_data", "suspend_data", objectSchemaInfo);
            f = addColumnDetails("lesson_location", "lesson_location", objectSchemaInfo);
            g = addColumnDetails("lesson_status", "lesson_status", objectSchemaInfo);
            h = addColumnDetails("session_time", "session_time", objectSchemaInfo);
            i = addColumnDetails("total_time", "total_time", objectSchemaInfo);
            // The list columns map a Java-side name to a different internal name, the same pairs
            // the schema builder uses.
            j = addColumnDetails("_objectives", "objectives", objectSchemaInfo);
            k = addColumnDetails("_interactions", "interactions", objectSchemaInfo);
        }

        @Override
        public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
            dst.j = src.j;
            dst.k = src.k;
        }
    }
}
