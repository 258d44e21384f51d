package app.util

import app.content.MessageRecipients
import app.course4.Scorable
import app.gamification.domain.Badge
import app.message.Message2

// The fields CommonUtils copies, under the JSON key names it reads.

/** "body_simplified": the message preview. */
val Message2.bodySimplified: String? get() = preview
/** "viewed": whether the message was read. */
val Message2.viewed: Boolean? get() = isRead
/** "timestamp_formatted": read back from the stored row as the body. */
val Message2.timestampFormatted: String? get() = body
/** "recipients": the message recipients. */
val Message2.recipients: MessageRecipients get() = recipient
/** "body_plaintext": read back from the stored row as the thread id. */
val Message2.bodyPlaintext: String? get() = threadId

/** A badge's color, kept in its description column (GamificationBadgeRealm.getColorField). */
var Badge.color: String?
    get() = description
    set(value) { description = value }

/** The course counts of a user's progress (CourseProgressDb columns). */
val Scorable.completedCount: Int? get() = score
val Scorable.totalCount: Int? get() = maxScore
val Scorable.startedCount: Int? get() = attempts
val Scorable.remainingCount: Int? get() = passScore
