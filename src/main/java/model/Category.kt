package model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the TerseUnitDb table: a unit named by id and name in the course rules
 * (UnitRulesDb's complete_units and score_units lists).
 */
open class Category : RealmObject(), app.lms.model.Category {

    override var id: Int? = null

    override var name: String? = null

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
