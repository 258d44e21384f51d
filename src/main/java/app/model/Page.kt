/*
 * Holds one lesson-session row: its commit address, data from the LMS, status, location, student
 * and time text, an objectives flag, and an optional link to its Lesson2 row. Each accessor method
 * reads or writes the one field it returns or assigns. For example, getTitle reads datafromlms and
 * setCaption writes lessonStatus, so a method's effect depends only on the field it touches.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the ScormDb table; its proxy is io.realm.ScormDbRealmProxy.
 */
open class Page : RealmObject() {

    @RealmField("commit_url")
    open var commitUrl: String? = null

    open var datafromlms: String? = null

    @RealmField("lesson_status")
    open var lessonStatus: String? = null

    @RealmField("lesson_location")
    open var lessonLocation: String? = null

    @RealmField("student_id")
    open var studentId: Int? = null

    @RealmField("student_name")
    open var studentName: String? = null

    @RealmField("suspend_data")
    open var suspendData: String? = null

    /**
     * Stored as text here, unlike the integer total_time column of Lesson2.
     */
    @RealmField("total_time")
    open var totalTime: String? = null

    /**
     * A nullable Boolean that isActive reads back; null means no value is set.
     */
    open var objectives: Boolean? = null

    /**
     * Links one Lesson2 row, read through getPermissions and replaced through setLesson; it is
     * null when no row is attached.
     */
    @RealmField("scorm_extra")
    open var scormExtra: Lesson2? = null

    open fun getPermissions(): Lesson2? {
        return scormExtra
    }

    open fun getTitle(): String? {
        return datafromlms
    }

    open fun getDescription(): String? {
        return totalTime
    }

    open fun getLocation(): String? {
        return commitUrl
    }

    open fun getPhone(): String? {
        return studentName
    }

    open fun getCity(): String? {
        return lessonLocation
    }

    open fun getCountry(): String? {
        return suspendData
    }

    open fun setLesson(value: Lesson2?) {
        scormExtra = value
    }

    /**
     * Writes lessonLocation, which getCity reads back, so setAltText("x") makes getCity() return
     * "x".
     */
    open fun setAltText(value: String?) {
        lessonLocation = value
    }

    /**
     * lessonStatus is written here and read by getCode, so these two methods act as a setter and
     * getter pair.
     */
    open fun setCaption(value: String?) {
        lessonStatus = value
    }

    open fun setTranscript(value: String?) {
        suspendData = value
    }

    open fun getRank(): Int? {
        return studentId
    }

    open fun isActive(): Boolean? {
        return objectives
    }

    open fun getCode(): String? {
        return lessonStatus
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
