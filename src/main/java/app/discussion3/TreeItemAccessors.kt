/*
 * Wraps each listed property of TreeItem, Sender and Titled in an internal getter-style extension
 * that returns it unchanged, nulls included, with no conversion or default.
 */
package app.discussion3

import app.activity.Titled
import app.content.MessageRecipients
import app.course.model2.TreeItem
import app.course.model2.Visibility
import app.message.Sender

// The getters under the names DiscussionItem reads from a topic, its author and its author info.

internal fun TreeItem.getSubtitle(): String? = subtitle
internal fun TreeItem.getSummary(): String? = summary
internal fun TreeItem.getLabel(): String? = label
internal fun TreeItem.getRank(): Int? = rank
internal fun TreeItem.getKey(): String? = key
internal fun TreeItem.getTimestamp(): Int? = timestamp
internal fun TreeItem.getSource(): Sender? = source
internal fun TreeItem.getProgress(): Titled? = progress
internal fun TreeItem.getVisibility(): Visibility? = visibility
internal fun TreeItem.getOwner(): MessageRecipients? = owner
internal fun TreeItem.getOrder(): Int? = order

/**
 * The only getter here with a non-null result; every other one returns a nullable value just as
 * the property gives it.
 */
internal fun Sender.getId(): Int = id
internal fun Sender.getEmail2(): String? = email2
internal fun Sender.getAvatarUrl(): String? = avatarUrl
internal fun Sender.getPhone(): String? = phone
internal fun Sender.getName(): String? = name

internal fun Titled.getTitle(): String? = title
/**
 * Shares its name with TreeItem.getKey; Kotlin picks between the two by the receiver's type.
 */
internal fun Titled.getKey(): String? = key
