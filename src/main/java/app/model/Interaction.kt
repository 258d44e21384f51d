/*
 * Holds one interaction row as nullable text columns. Each setter writes exactly one column, so a
 * row can be filled through these methods or through the properties, and both reach the same
 * stored fields.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the InteractionsDb table; its proxy is io.realm.d3_2.
 */
open class Interaction : RealmObject() {

    open var id: String? = null

    open var latency: String? = null

    open var result: String? = null

    /**
     * Stored under the column name student_response, while the Kotlin property keeps camel case.
     */
    @RealmField("student_response")
    open var studentResponse: String? = null

    open var time: String? = null

    open var type: String? = null

    open var weighting: String? = null

    /**
     * Stores the value in latency, with null allowed; no setter here checks or trims its input.
     */
    open fun setTitle(value: String?) {
        latency = value
    }

    open fun setPrompt(value: String?) {
        result = value
    }

    open fun setAnswer(value: String?) {
        studentResponse = value
    }

    open fun setHint(value: String?) {
        time = value
    }

    open fun setFeedback(value: String?) {
        type = value
    }

    open fun setExplanation(value: String?) {
        weighting = value
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
