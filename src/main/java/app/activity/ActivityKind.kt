package app.activity

/**
 * The area an attachment belongs to; uploads and the attachment cache are kept per kind. The
 * ordinals are the values of the attachment_category attribute.
 */
enum class ActivityKind {
    message,
    discussion,
    assignment,
    testevidence
}
