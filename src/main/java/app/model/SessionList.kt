/*
 * A Realm record that gives a Summary: stats casts the level link to Stats, and activities casts
 * each stored Unit2 to Activity2 into a new list. Both grading and getOwner share level, and
 * setSessionsValue replaces null with an empty list.
 */
package app.model

import app.lms.model.Activity2
import app.lms.model.Stats
import app.lms.model.Summary
import io.realm.RealmList
import io.realm.RealmObject

open class SessionList : RealmObject(), Summary {
    var level: QuizResult? = null
    var sessions: RealmList<Unit2> = RealmList()

    override val stats: Stats? get() {
        return level as? Stats
    }

    override val activities: List<Activity2> get() {
        return sessions.map {
            it as Activity2
        }.toList()
    }

    open fun getChildren(): RealmList<Unit2>? {
        return sessions
    }

    open fun getOwner(): QuizResult? {
        return level
    }

    open fun setSessionsValue(value: RealmList<Unit2>?) {
        sessions = value ?: RealmList()
    }

    var grading: QuizResult?
        get() = level
        set(value) {
            level = value
        }
}
