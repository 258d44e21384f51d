/*
 * Binds a Video to a row of the CaptionsDb table, which holds a nullable show flag and a list of
 * links to CaptionsEntryDb rows. The static block declares the expected table layout, and
 * CaptionsDbColumnInfo turns a schema into column indices. realm$injectObjectContext attaches each
 * proxy to the Realm and row left in the thread-local object context, and isPlayable, getCaptions
 * and setCaptions then work on that row through proxyState. copyOrUpdate and insert move an
 * unmanaged Video into a Realm. Both pass every caption item to CaptionsEntryDbRealmProxy with the
 * same identity map, so items already in that map are reused.
 */
package io.realm;

import app.model.ItemModel;
import app.model.Video;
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
 * Purpose : Store Captions
 */
public class CaptionsDbRealmProxy extends Video implements RealmObjectProxy {

    /**
     * Expected layout of the CaptionsDb table, built once by the static block below when the class
     * is loaded.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    // Schema of the "CaptionsDb" table: a boolean column and a list of CaptionsEntryDb links.
    static {
        // Sized to the two properties declared next; CaptionsDbColumnInfo passes the same count,
        // 2, to its superclass, so adding a column means changing both.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("show", "", Property.a(RealmFieldType.BOOLEAN, false), false,
                false);
        // The link list is registered as "entries" with "_entries" as its second name; setCaptions
        // and toString refer to it as "_entries".
        persistedProperties[1] = Property.nativeCreatePersistedLinkProperty("entries", "_entries",
                Property.a(RealmFieldType.LIST, false), "CaptionsEntryDb");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "CaptionsDb", false, null);
        OsObjectSchemaInfo.a(info.j, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    /**
     * Column indices for CaptionsDb as found in a given schema; every accessor and insert in this
     * class addresses columns only through these two values.
     */
    public static final class CaptionsDbColumnInfo extends ColumnInfo {
        public long playableIndex;
        public long captionsIndex;

        public CaptionsDbColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);

            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("CaptionsDb");

            this.playableIndex = this.a("show", "show", objectSchemaInfo);
            this.captionsIndex = this.a("_entries", "entries", objectSchemaInfo);
        }

        /**
         * Copies both indices so the destination resolves the same columns as the source; both
         * arguments must be CaptionsDbColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        public final void copy(ColumnInfo source, ColumnInfo destination) {
            CaptionsDbColumnInfo src = (CaptionsDbColumnInfo) source;
            CaptionsDbColumnInfo dst = (CaptionsDbColumnInfo) destination;
            dst.playableIndex = src.playableIndex;
            dst.captionsIndex = src.captionsIndex;
        }
    }

    public CaptionsDbColumnInfo columnInfo;
    /**
     * d holds the Realm and c the row from the object context, while e and f carry the context's
     * flag and list of field names, which setCaptions checks.
     */
    public ProxyState<Video> proxyState;
    /**
     * Created on the first getCaptions call and returned on later ones, so every caller shares one
     * RealmList over the same native list.
     */
    public RealmList<ItemModel> captionsRealmList;

    public CaptionsDbRealmProxy() {
        this.proxyState.b();
    }

    /**
     * The show column accepts nulls (insert writes one with nativeSetNull), so the result is a
     * Boolean: null when proxyState.c.u reports true for the column, otherwise the value from
     * proxyState.c.o.
     */
    @Override
    public Boolean isPlayable() {
        this.proxyState.d.d();
        return this.proxyState.c.u(this.columnInfo.playableIndex) ? null : this.proxyState.c.o(this.columnInfo.playableIndex);
    }

    /**
     * Builds the RealmList over the native list at captionsIndex on first use, tied to the same
     * Realm as this proxy, and keeps it in captionsRealmList.
     */
    @Override
    public RealmList<ItemModel> getCaptions() {
        this.proxyState.d.d();
        if (this.captionsRealmList != null) {
            return this.captionsRealmList;
        }
        final OsList list = this.proxyState.c.r(this.columnInfo.captionsIndex);
        this.captionsRealmList = new RealmList<>(ItemModel.class, list, this.proxyState.d);
        return this.captionsRealmList;
    }

    @Override
    public void setCaptions(RealmList<ItemModel> list) {

        // The copying branch runs only when proxyState.b is set; in that case a false
        // proxyState.e, or a field list in proxyState.f that names "_entries", makes the call
        // return without writing.
        if (this.proxyState.b) {
            if (!this.proxyState.e) {
                return;
            }
            final RealmList<ItemModel> captions = list;
            if (this.proxyState.f.contains("_entries")) {
                return;
            }
            // Unmanaged entries are copied into the Realm before being linked.
            if (captions != null && !captions.r()) {
                final Realm realm = (Realm) this.proxyState.d;
                final RealmList<ItemModel> realmList = new RealmList<>();
                final Iterator<ItemModel> iterator = captions.iterator();
                while (iterator.hasNext()) {
                    final ItemModel item = iterator.next();
                    // Nulls and objects that are already proxies are kept as given; every other
                    // item is replaced by the result of realm.H before linking.
                    if (item == null || item instanceof RealmObjectProxy) {
                        realmList.add(item);
                    } else {
                        realmList.add(realm.H(item));
                    }
                }
                list = realmList;
            }
        }

        this.proxyState.d.d();
        final OsList list2 = this.proxyState.c.r(this.columnInfo.captionsIndex);
        // With equal sizes the stored links are overwritten slot by slot with Q, e.g. three items
        // over a three-entry list give Q(0), Q(1), Q(2) and no D call.
        if (list != null && list.size() == list2.P()) {
            final int size = list.size();
            for (int i = 0; i < size; ++i) {
                final ItemModel item2 = list.get(i);
                // Each item goes to proxyState.a first, then is cast to RealmObjectProxy to read
                // its row value, so items reaching this point must be proxies.
                this.proxyState.a(item2);
                list2.Q(i, ((RealmObjectProxy) item2).realmGet$proxyState().c.H());
            }
            return;
        }
        // Different sizes or a null list take this path: D is called on the stored list, a null
        // argument stops there, and each item's row value is appended with j in list order.
        list2.D();
        if (list == null) {
            return;
        }
        for (int size2 = list.size(), j = 0; j < size2; ++j) {
            final ItemModel item3 = list.get(j);
            this.proxyState.a(item3);
            list2.j(((RealmObjectProxy) item3).realmGet$proxyState().c.H());
        }
    }

    /**
     * Returns a managed copy of realmObject in realm. An unfrozen proxy already in a Realm with
     * the same path is returned unchanged, and one from a Realm whose k differs throws
     * IllegalArgumentException. Otherwise the copy is built from the show value, its captions are
     * linked afterwards, and cache maps the source to its copy. update is only passed on to the
     * caption copies.
     */
    public static Video copyOrUpdate(final Realm realm, final CaptionsDbColumnInfo columnInfo, final Video realmObject, final boolean update, final Map<RealmModel, RealmObjectProxy> cache, final Set<ImportFlag> flags) {
        final boolean throwException;
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
            if (proxy.realmGet$proxyState().d != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().d;
                if (otherRealm.k != realm.k) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                throwException = otherRealm.l.c.equals(realm.l.c);
            } else {
                throwException = false;
            }
            if (throwException) {
                return realmObject;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        // A source already copied earlier with the same cache is answered from it, so repeated
        // references end up on one copy.
        final RealmObjectProxy cachedRealmObject = cache.get(realmObject);
        if (cachedRealmObject != null) {
            return (Video) cachedRealmObject;
        }
        final RealmObjectProxy cachedCopy = cache.get(realmObject);
        final Video copiedObject;
        if (cachedCopy != null) {
            copiedObject = (Video) cachedCopy;
        } else {
            final OsObjectBuilder a = new OsObjectBuilder(realm.s.i(Video.class), flags);
            // Only show goes through the builder; caption links need the new proxy's list, so they
            // are added after the proxy is created.
            a.d(columnInfo.playableIndex, realmObject.isPlayable());
            final UncheckedRow a2 = a.H();
            final BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
            final RealmSchema schema = realm.s;
            schema.a();
            final ColumnInfo newColumnInfo = schema.f.a(Video.class);
            final List<String> emptyList = Collections.emptyList();
            // The proxy constructor reads its row and column info from the thread-local context.
            newObjectContext.a = realm;
            newObjectContext.b = a2;
            newObjectContext.c = newColumnInfo;
            newObjectContext.d = false;
            newObjectContext.e = emptyList;

            final CaptionsDbRealmProxy newObject = new CaptionsDbRealmProxy();
            copiedObject = newObject;
            newObjectContext.a();
            // The copy is cached before the captions are walked, so it is already in cache while
            // the caption items are copied with that same map.
            cache.put(realmObject, newObject);
            final RealmList<ItemModel> captions = realmObject.getCaptions();
            if (captions != null) {
                final RealmList<ItemModel> captions2 = newObject.getCaptions();
                // Clears whatever the new row's list starts with, so the result holds exactly the
                // source's captions in source order.
                captions2.clear();
                for (int i = 0; i < captions.size(); ++i) {
                    final ItemModel item = captions.get(i);
                    // Items found in the cache are linked as they are; others are copied with the
                    // CaptionsEntryDb column info from the target schema, passing on update, cache
                    // and flags.
                    final ItemModel entry = (ItemModel) cache.get(item);
                    if (entry != null) {
                        captions2.add(entry);
                    }
                    else {
                        final RealmSchema schema2 = realm.s;
                        schema2.a();
                        captions2.add(CaptionsEntryDbRealmProxy.copyOrUpdate(realm, (CaptionsEntryDbRealmProxy.CaptionsEntryDbColumnInfo) schema2.f.a(ItemModel.class), item, update, cache, flags));
                    }
                }
            }
        }
        return copiedObject;
    }

    /**
     * Writes video into a new CaptionsDb row through direct Table calls and returns the new row
     * key. An unfrozen proxy held by a Realm with the same path returns its existing row value and
     * writes nothing. The key enters map before captions are handled; captions already in map
     * reuse their key, others go through CaptionsEntryDbRealmProxy.insert.
     */
    public static long insert(final Realm realm, final Video video, final Map<RealmModel, Long> map) {
        if (video instanceof RealmObjectProxy && !RealmObject.isFrozen(video)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) video;
            if (realmObjectProxy.realmGet$proxyState().d != null) {
                final BaseRealm d = realmObjectProxy.realmGet$proxyState().d;
                if (d.l.c.equals(realm.l.c)) {
                    return realmObjectProxy.realmGet$proxyState().c.H();
                }
            }
        }
        final Table table = realm.s.i(Video.class);
        final long nativePtr = table.j;
        final RealmSchema schema = realm.s;
        schema.a();
        final CaptionsDbColumnInfo columnInfo = (CaptionsDbColumnInfo) schema.f.a(Video.class);
        final long createRow = OsObject.createRow(table);
        map.put(video, createRow);
        final Boolean playable = video.isPlayable();
        if (playable != null) {
            Table.nativeSetBoolean(nativePtr, columnInfo.playableIndex, createRow, (boolean) playable, false);
        }
        else {
            Table.nativeSetNull(nativePtr, columnInfo.playableIndex, createRow, false);
        }
        final OsList list = new OsList(table.q(createRow), columnInfo.captionsIndex);
        final RealmList<ItemModel> captions = video.getCaptions();
        // Same two paths as setCaptions: equal sizes overwrite slots with Q, otherwise D and then
        // append with j; a null caption list gets only the D call.
        if (captions != null && captions.size() == list.P()) {
            for (int i = 0, size = captions.size(); i < size; ++i) {
                final ItemModel item = captions.get(i);
                Long n;
                if ((n = map.get(item)) == null) {
                    n = CaptionsEntryDbRealmProxy.insert(realm, item, map);
                }
                list.Q(i, n);
            }
        }
        else {
            list.D();
            if (captions != null) {
                final Iterator<ItemModel> iterator = captions.iterator();
                while (iterator.hasNext()) {
                    final ItemModel item2 = iterator.next();
                    Long n2;
                    if ((n2 = map.get(item2)) == null) {
                        n2 = CaptionsEntryDbRealmProxy.insert(realm, item2, map);
                    }
                    list.j((long) n2);
                }
            }
        }
        return createRow;
    }


    /**
     * Runs at most once per object: once proxyState is set, later calls return at once. Reads the
     * Realm, row, column info, flag and field list from the thread-local context, so that context
     * must be filled first, as copyOrUpdate does before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {

        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.r.get();
        this.columnInfo = (CaptionsDbColumnInfo) context.c;

        this.proxyState = new ProxyState<Video>(this);
        this.proxyState.d = context.a;
        this.proxyState.c = context.b;
        this.proxyState.e = context.d;
        this.proxyState.f = context.e;
    }

    /**
     * Equal only when both proxies share the Realm path, the r() result, the version ID, the
     * string from c.k().o() and the row value from H(); field contents are not compared, so two
     * rows with identical data are still unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final CaptionsDbRealmProxy captionsDbRealmProxy = (CaptionsDbRealmProxy) o;
        final String path = this.proxyState.d.l.c;
        final String path2 = captionsDbRealmProxy.proxyState.d.l.c;
        if (path == null) {
            if (path2 != null) {
                return false;
            }
        }
        else if (!path.equals(path2)) {
            return false;
        }
        if (this.proxyState.d.r() != captionsDbRealmProxy.proxyState.d.r()) {
            return false;
        }
        if (!this.proxyState.d.n.getVersionID().equals(captionsDbRealmProxy.proxyState.d.n.getVersionID())) {
            return false;
        }
        final String o2 = this.proxyState.c.k().o();
        final String o3 = captionsDbRealmProxy.proxyState.c.k().o();
        if (o2 == null) {
            if (o3 != null) {
                return false;
            }
        }
        else if (!o2.equals(o3)) {
            return false;
        }
        return this.proxyState.c.H() == captionsDbRealmProxy.proxyState.c.H();
    }

    /**
     * Combines the Realm path, the c.k().o() string and the row value, the identity parts equals
     * also checks; e.g. both strings null and row value 0 give (0 + 527) * 31 = 16337, then 16337
     * * 31 + 0 = 506447.
     */
    @Override
    public int hashCode() {
        final String path = this.proxyState.d.l.c;
        final String o = this.proxyState.c.k().o();
        final long h = this.proxyState.c.H();
        int n = 0;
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
        // (int) (h ^ h >>> 32) folds the high half of the 64-bit row value into the low half, so
        // rows differing only above bit 31 still hash differently.
        return (n2 + n) * 31 + (int) (h ^ h >>> 32);
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        final StringBuilder append = new StringBuilder("CaptionsDb = proxy[").append("{show:");
        final Object playable = (isPlayable() != null) ? isPlayable() : "null";
        return append.append(playable).append("}").append(",").append("{_entries:").append("RealmList<CaptionsEntryDb>[").append(this.getCaptions().size()).append("]").append("}").append("]").toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }
}
