/*
 * Static checks on model objects: a proxy is judged through its proxy state, by its realm for
 * frozen and by its row for valid, while a plain object is never frozen.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;

public abstract class RealmObjectHelper implements RealmModel {
    public static <E extends RealmModel> boolean isFrozen(E object) {
        if (object instanceof RealmObjectProxy) {
            return ((RealmObjectProxy) object).realmGet$proxyState().realm.isFrozen();
        }
        return false;

    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            Row row = ((RealmObjectProxy) object).realmGet$proxyState().row;
            return row != null && row.isValid();
        }
        // A non-proxy object has no row to check, so only null makes it invalid.
        return object != null;

    }
}
