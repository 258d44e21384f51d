/*
 * A Realm record wrapping one Page; details casts it to Details, giving null when it is not one,
 * while settings and getProfile return it unchanged.
 */
package app.model

import app.lms.model.Details
import app.lms.model.DetailsHolder
import io.realm.RealmObject

open class SectionRef : RealmObject(), DetailsHolder {

   private var section: Page? = null

    override val details: Details? get() {
        return section as? Details
    }

    var settings: Page?
        get() = section
        set(value) {
            section = value
        }

    open fun getProfile(): Page? {
        return section
    }
}
