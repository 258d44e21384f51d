/*
 * Realm callback that passes every stored UserAccount to CoreUtilsKt.releaseRealmObjects and
 * returns its Boolean result.
 */
package app.course

import androidx.lifecycle.CoreUtilsKt
import io.realm.Realm

internal class FirstProfileQuery(private val store: ProfileStore) :
        (Realm) -> Boolean {
    override fun invoke(realm: Realm): Boolean {
        return CoreUtilsKt.releaseRealmObjects(store.profilesQuery(realm).findAll())
}}
