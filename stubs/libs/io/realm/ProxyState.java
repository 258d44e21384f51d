// Stand-in for realm-android-library (io.realm), whose native engine does not load on this JVM:
// the state a generated proxy keeps: its Realm, its row and how it is being built.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.List;

public class ProxyState<E extends RealmModel> {
    private final E model;
    public BaseRealm realm;
    public Row row;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;
    public boolean underConstruction = true;

    public ProxyState() {
        this.model = null;
    }

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() {
        return realm;
    }

    public void setRealm$realm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow$realm() {
        return row;
    }

    public void setRow$realm(Row row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue$realm() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public List<String> getExcludeFields$realm() {
        return excludeFields;
    }

    public void setExcludeFields$realm(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }

    public boolean isLoaded() {
        return true;
    }

    /** A value linked from a managed object must be a valid object of the same Realm. */
    public void checkValidObject(RealmModel value) {
        if (!RealmObject.isValid(value) || !RealmObject.isManaged(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (value instanceof RealmObjectProxy) {
            BaseRealm other = ((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm();
            if (other != null && realm != null && other != realm) {
                throw new IllegalArgumentException("Cannot add an object from another Realm instance.");
            }
        }
    }

    // The generated proxies name the same state and calls with short names: d the Realm, c the
    // row, e acceptDefaultValue, f excludeFields, b underConstruction, b() and a(value).
    public BaseRealm d;
    public Row c;
    public boolean e;
    public List<String> f;
    public boolean b = true;
    public boolean isUnderConstruction = true;

    public void b() {
        b = false;
        isUnderConstruction = false;
        setConstructionFinished();
    }

    public void a(RealmModel value) {
        checkValidObject(value);
    }
}
