/*
 * Declares mutable limit and enabled settings, both nullable.
 */
package app.lms.model

interface Settings2 {
    var limit: Int?
    var isEnabled: Boolean?
}
