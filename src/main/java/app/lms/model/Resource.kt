/*
 * Declares a resource with a non-null string id and optional metadata.
 */
package app.lms.model

interface Resource {
    val url: String?
    val mimeType: String?
    val thumbnail: String?
    val id: String
    val name: String?
    val title: String?
    val size: String?
}
