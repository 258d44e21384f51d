/*
 * Unit type values; the Unit constant is unrelated to the Unit interface.
 */
package app.lms.model

enum class UnitType {
    Unknown, Webpage, IFrame, Video , Audio, Test , Survey, Document, Unit, Vimeo, YouTube, Ilt, Scorm, Assignment, Image
}
