/*
 * Content kinds read by Lesson.type; the companion holds one string constant.
 */
package app.lms.model

enum class ContentType {
    unknown,
    webpage,
    iframe,
    iframe_online_only,
    video,
    audio,
    audio_legacy,
    test,
    survey,
    document,
    unit,
    vimeo,
    youtube,
    wistia,
    instructor,
    scorm,
    tincan,
    slideshare,
    prezi,
    google_doc,
    assignment,
    image,
    h5p;

    companion object {
        /**
         * A const val, so its value is inlined into callers at compile time.
         */
        const val VIMEO_DEPRECATED_URL = "deprecated"
    }
}
