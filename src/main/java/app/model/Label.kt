/*
 * Stores one text column as a Realm object; Rendered.renderedText reads it through f(), and value
 * reads and writes the same field.
 */
package app.model

import app.lms.model.Rendered
import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.w3_2

open class Label : RealmObject(), Rendered, w3_2 {
    @JvmField
    var text: String? = null

    override val renderedText: String? get() {
        return f()
    }

    override fun f(): String? {
        return this.text
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }

    /**
     * value and renderedText share text, so a write here shows up in renderedText.
     */
    var value: String?
        get() = text
        set(value) {
            text = value
        }
}
