package app.model

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the ObjectivesDb table: one SCORM objective of a ScormExtraDb row (Lesson2's
 * objectives list).
 */
open class Objective : RealmObject() {

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
