/*
 * Two nullable lists of media files, one for videos, one for documents.
 */
package app.course.model2

import app.content.MediaFile

interface ResourceGroup {
    val videos: List<MediaFile>?
    val documents: List<MediaFile>?
}
