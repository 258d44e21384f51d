package app.course

import androidx.lifecycle.v_2
import io.realm.Realm

/**
 * Runs the store's query over all stored accounts and returns the Boolean result of the helper.
 */
internal class FirstProfileQuery(private val store: ProfileStore) :
        (Realm) -> Boolean {
    override fun invoke(realm: Realm): Boolean {
        return v_2.l(store.profilesQuery(realm).findAll())
}}
