/*
 * A Realm record pairing two label holders as the start and end of a Rules value; primarySource
 * reads first through U9, secondarySource reads second through O8, and their setters write the
 * fields directly.
 */
package app.model

import app.lms.model.Labeled
import app.lms.model.Rules
import io.realm.RealmObject

open class NestedHolder : RealmObject(), Rules {

    var first: LabelHolder? = null
    var second: LabelHolder? = null

    override val start: Labeled? get() {
        return first as? Labeled
    }

    override val end: Labeled? get() {
        return second as? Labeled
    }

    open fun O8(): LabelHolder? {
        return second
    }

    open fun U9(): LabelHolder? {
        return first
    }

    var primarySource: LabelHolder?
        get() = U9()
        set(value) {
            first = value
        }

    var secondarySource: LabelHolder?
        get() = O8()
        set(value) {
            second = value
        }
}
