package app.course

import app.course.model2.TreeItem
import app.lms.model.Option
import com.ixnolor.android.core.domain.entities.user.UserAccount

// The members AppHelper reads under other names.

/** A topic's HTML body, kept as its subtitle (DiscussionDb.body). */
var TreeItem.body: String?
    get() = subtitle
    set(value) { subtitle = value }

/** A topic's tag-free body, kept as its content (DiscussionDb.bodyPlainText). */
var TreeItem.bodyPlainText: String?
    get() = content
    set(value) { content = value }

/** An option is identified by its key. */
internal val Option.id: String? get() = keyText
internal val Option.label: String? get() = optionText
internal val Option.value: String? get() = valueText

/** An account's name is its username. */
internal val UserAccount.name: String? get() = username
