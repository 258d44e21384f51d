/*
 * Holds one stored course as a Realm object. Each open property is a column, and @RealmField gives
 * the stored column name where it differs from the Kotlin name. The getter methods only return
 * fields as stored. Realm subclasses the class with a managed proxy, which is why the class and
 * its members are open.
 */
package app.course.model

import app.model.ExamModel
import app.model.Section
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmField
import io.realm.internal.RealmObjectProxy

/**
 * Realm model of the CourseDb table; its proxy is io.realm.z0_2.
 */
open class UnitRecord : RealmObject() {

    /**
     * Primary key, so objects with the same id map to one stored row; a new object not given an id
     * keeps the default 0.
     */
    @PrimaryKey
    open var id: Int = 0

    open var name: String? = null

    open var code: String? = null

    /**
     * Most fields are nullable, so null stands for a value the row does not hold, apart from id
     * and units.
     */
    @RealmField("category_id")
    open var categoryId: Int? = null

    @RealmField("category_name")
    open var categoryName: String? = null

    open var price: Float? = null

    open var status: String? = null

    @RealmField("time_limit")
    open var timeLimit: Int? = null

    @RealmField("time_limit_retain_access")
    open var timeLimitRetainAccess: Boolean? = null

    open var description: String? = null

    @RealmField("description_stripped")
    open var descriptionStripped: String? = null

    open var level: Int? = null

    open var shared: Boolean? = null

    open var avatar: String? = null

    @RealmField("big_avatar")
    open var bigAvatar: String? = null

    @RealmField("bigger_avatar")
    open var biggerAvatar: String? = null

    open var certification: String? = null

    @RealmField("enrolled_on")
    open var enrolledOn: String? = null

    @RealmField("enrolled_on_timestamp")
    open var enrolledOnTimestamp: Int? = null

    @RealmField("expiration_date")
    open var expirationDate: String? = null

    @RealmField("course_progress_id")
    open var courseProgressId: Int? = null

    @RealmField("completion_status")
    open var completionStatus: String? = null

    @RealmField("completion_percentage")
    open var completionPercentage: Int? = null

    open var unavailable: Boolean? = null

    open var score: String? = null

    @RealmField("total_time")
    open var totalTime: Int? = null

    @RealmField("has_course")
    open var hasCourse: Boolean? = null

    @RealmField("user_to_course_status")
    open var userToCourseStatus: String? = null

    open var licenses: String? = null

    @RealmField("last_update_on")
    open var lastUpdateOn: Int? = null

    @RealmField("last_progress_on")
    open var lastProgressOn: Int? = null

    @RealmField("files_count")
    open var filesCount: Int? = null

    @RealmField("last_unit_viewed")
    open var lastUnitViewed: Int? = null

    @RealmField("intro_video_url")
    open var introVideoUrl: String? = null

    /**
     * Starts as an empty unmanaged list, so the field is never null before the object is stored;
     * the column is named _units, like _rules and _availability below.
     */
    @RealmField("_units")
    open var units: RealmList<ExamModel> = RealmList()

    @RealmField("_rules")
    open var rules: Section? = null

    /**
     * Link to a ScoreRecord row; null when no availability is stored for the course.
     */
    @RealmField("_availability")
    open var availability: ScoreRecord? = null

    /**
     * Returns id as stored, like the three getters after it do for their own fields.
     */
    open fun getId10(): Int {
        return id
    }

    open fun getName3(): String? {
        return name
    }

    open fun getStatus2(): String? {
        return status
    }

    open fun getDescription3(): String? {
        return description
    }

    open fun getTitle(): String? {
        return avatar
    }

    init {
        // Binds a managed proxy instance to its Realm context
        if (this is RealmObjectProxy) {
            ((this as RealmObjectProxy)).`realm$injectObjectContext`()
        }
    }
}
