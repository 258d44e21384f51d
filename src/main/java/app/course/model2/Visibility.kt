/*
 * Three visibility states; any valueOf lookup must match these exact lowercase names.
 */
package app.course.model2

enum class Visibility {
    public,
    private,
    audience
}
