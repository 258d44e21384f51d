package app.util

import app.content.MessageRecipients
import app.dependency.AppUtils

/** The names of all audiences joined by commas, or "-" when there are none. */
fun MessageRecipients.joinTagsOrDash(): String = AppUtils.joinTagsOrDash(this)
