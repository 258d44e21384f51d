/*
 * Declares a course's header, footer, note, title, sections and resources.
 */
package app.lms.model

interface Course {
    val header: String?
    val count: Int?
    val sections: List<Section>
    val resources: List<Resource>

    val footer: String?
    val note: String?
    val titleText: String?
}
