package app.course.units

import app.course.model2.TreeItem

/**
 * The stored topics, newest first as the store lists them; their replies stay on each topic.
 */
fun List<TreeItem>.toTopicTree(): List<TreeItem> = this

/**
 * The stored topic asked for, with its replies.
 */
fun List<TreeItem>.toReplyTree(): TreeItem = first()
