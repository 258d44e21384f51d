package app.model

/** A course in its basic form, as CommonUtils.toBasicUser builds it from an Identifiable. */
open class Course {
    var id: Int = 0
    var name: String? = null
    var code: String? = null
    var summary: String? = null
    var thumbnailUrl: String? = null
}
