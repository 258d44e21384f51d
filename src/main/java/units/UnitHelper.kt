package units

import app.activity2.activityType
import app.lms.model.ContentType
import app.lms.model.Lesson

/**
 * The unit facts the content downloader decides by: the unit's content type, and which types are
 * shown live from the web and which are kept as a cached copy.
 */
object UnitHelper {
    /** Content that is played or shown from its host and never kept on the device. */
    @JvmField
    val liveTypes: Set<ContentType> = setOf(
        ContentType.iframe_online_only, ContentType.vimeo, ContentType.youtube, ContentType.wistia,
        ContentType.slideshare, ContentType.prezi, ContentType.google_doc
    )

    /** Content kept as a downloaded copy that goes stale and is fetched again. */
    @JvmField
    val cachedTypes: Set<ContentType> = setOf(
        ContentType.webpage, ContentType.iframe, ContentType.document, ContentType.scorm,
        ContentType.tincan, ContentType.h5p
    )

    @JvmStatic
    fun typeOf(unit: Lesson): ContentType = unit.activityType

    /** Whether the unit's page is embedded from another site. */
    @JvmStatic
    fun isRemote(unit: Lesson): Boolean = typeOf(unit) == ContentType.iframe || typeOf(unit) == ContentType.iframe_online_only

    @JvmStatic
    fun titleOf(unit: Lesson): String = unit.name

    @JvmStatic
    fun typeNameOf(unit: Lesson): String = typeOf(unit).name

    /** The unit's content version, which changes when its content is edited. */
    @JvmStatic
    fun versionOf(unit: Lesson): Int? = unit.sequence
}
