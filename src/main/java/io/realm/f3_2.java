package io.realm;

import app.model.Objective;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Proxy that backs a Objective with one row of the ObjectivesDb table (ScormExtraDb's objectives list). The proxies that link
 * to it call Wa to copy a Objective into a Realm and Xa to insert one.
 */
public class f3_2 extends Objective implements RealmObjectProxy {

    public static final class a_2 extends ColumnInfo {

        public a_2(OsSchemaInfo schemaInfo) {
            super(0, true);
        }

        @Override
        public final void copy(ColumnInfo src, ColumnInfo dst) {
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ObjectivesDb", false, 0, 0);
        expectedObjectSchemaInfo = builder.build();
    }

    private a_2 columnInfo;
    private ProxyState<Objective> proxyState;

    public f3_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (a_2) context.getColumnInfo();
        this.proxyState = new ProxyState<Objective>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the object itself when it already belongs to this Realm, the copy made earlier in this
     * call when the cache has one, and otherwise a new managed copy.
     */
    public static Objective Wa(Realm realm, a_2 columnInfo, Objective object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return object;
        }
        RealmObjectProxy cached = cache.get(object);
        if (cached != null) {
            return (Objective) cached;
        }
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(Objective.class), flags);
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, columnInfo, false, Collections.<String>emptyList());
        f3_2 proxy = new f3_2();
        objectContext.clear();
        cache.put(object, proxy);
        return proxy;
    }

    /**
     * Writes the object to a new row and returns the row key; an object met before in this call
     * returns the key it was given then.
     */
    public static long Xa(Realm realm, Objective object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() == realm) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Long cached = cache.get(object);
        if (cached != null) {
            return cached;
        }
        Table table = realm.getTable(Objective.class);
        long tableNativePtr = table.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(Objective.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // ObjectivesDb has no columns of its own: the row is all there is to insert.
        return objKey;
    }
}
