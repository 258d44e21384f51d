/*
 * A Realm record holding one string, returned both as its label text and by getUrl.
 */
package app.model

import app.lms.model.Labeled
import io.realm.RealmObject

open class LabelHolder : RealmObject(), Labeled {
    var value: String? = null
    override val labelText: String? get() {
        return value
    }

    open fun getUrl(): String? {
        return value
    }
}
