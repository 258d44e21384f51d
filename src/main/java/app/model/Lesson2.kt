/*
 * Holds a lesson's extra progress state: text columns, a nullable integer total time, and two
 * owned lists of Objective and Interaction rows. The short-named methods are plain accessors over
 * these fields, with one getter and one setter for each of the seven columns. Callers using either
 * the properties or the methods therefore see the same stored values.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the ScormExtraDb table; its proxy is io.realm.r3_2.
 */
open class Lesson2 : RealmObject() {

    @RealmField("suspend_data")
    open var suspendData: String? = null

    @RealmField("lesson_location")
    open var lessonLocation: String? = null

    @RealmField("lesson_status")
    open var lessonStatus: String? = null

    @RealmField("session_time")
    open var sessionTime: String? = null

    /**
     * Held as a nullable Int, while sessionTime is text; null means no value is stored.
     */
    @RealmField("total_time")
    open var totalTime: Int? = null

    /**
     * Starts as an empty list and stays non-null, because Ua turns a null argument into a new
     * list.
     */
    @RealmField("_objectives")
    open var objectives: RealmList<Objective> = RealmList()

    @RealmField("_interactions")
    open var interactions: RealmList<Interaction> = RealmList()

    /**
     * Returns totalTime unchanged; Za writes the same field.
     */
    open fun H(): Int? {
        return totalTime
    }

    open fun I0(): String? {
        return lessonLocation
    }

    open fun J0(): String? {
        return suspendData
    }

    open fun R6(): RealmList<Interaction>? {
        return interactions
    }

    open fun S9(): RealmList<Objective>? {
        return objectives
    }

    /**
     * A null argument becomes a fresh empty list, so Ta(null) leaves R6 returning an empty list,
     * not null.
     */
    open fun Ta(value: RealmList<Interaction>?) {
        interactions = value ?: RealmList()
    }

    open fun Ua(value: RealmList<Objective>?) {
        objectives = value ?: RealmList()
    }

    open fun Va(value: String?) {
        lessonLocation = value
    }

    open fun Wa(value: String?) {
        lessonStatus = value
    }

    open fun Xa(value: String?) {
        sessionTime = value
    }

    open fun Ya(value: String?) {
        suspendData = value
    }

    open fun Za(value: Int?) {
        totalTime = value
    }

    open fun h0(): String? {
        return lessonStatus
    }

    open fun t9(): String? {
        return sessionTime
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
