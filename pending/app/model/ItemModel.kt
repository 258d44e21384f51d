package app.model

import app.lms.model.Option
import io.realm.RealmObject

open class ItemModel : RealmObject(), Option {

    var rank: Int? = null
    var name: String? = null
    var code: String? = null

    var label: String? = null

    /**
     * Key text comes from name, weight from rank.
     */
    override fun getKeyText(): String? {
        return name
    }

    override fun getWeight(): Int? {
        return rank
    }

    open fun getRankValue(): Int? {
        return rank
    }
}
