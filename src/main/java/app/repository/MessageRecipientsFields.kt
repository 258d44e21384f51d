package app.repository

import app.message.MessageRecipients

// The fields of the send request's recipients, read from the comma-separated id lists of a draft.

private fun String?.toIdList(): List<String>? = this?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }

fun MessageRecipients.getAllUsers(): Boolean? = all_users

fun MessageRecipients.getUsers(): List<String>? = user_ids.toIdList()

fun MessageRecipients.getGroups(): List<String>? = group_ids.toIdList()

fun MessageRecipients.getRole(): String? = if (system_admins == true) "administrator" else null

fun MessageRecipients.getManager(): Boolean? = instructor_course_ids?.isNotEmpty()

fun MessageRecipients.getParent(): List<String>? = members_course_ids.toIdList()

fun MessageRecipients.getBranch(): String? = branch_ids
