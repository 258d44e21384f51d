package app.model

import app.lms.model.Option
import io.realm.RealmObject

open class ItemModel : RealmObject(), Option {

    var rank: Int? = null
    open var name: String? = null
    var code: String? = null

    var label: String? = null

    /**
     * Key text comes from name, weight from rank.
     */
    override val keyText: String? get() {
        return name
    }

    override val weight: Int? get() {
        return rank
    }

    // As in CaptionsEntryJson: the option text is the label and the value is the url, which
    // this table keeps in name ("url" column).
    override val optionText: String? get() = label

    override val valueText: String? get() = name

    open fun getRankValue(): Int? {
        return rank
    }
}
