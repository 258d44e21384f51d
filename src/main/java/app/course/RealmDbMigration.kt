package app.course

import app.course.model2.TreeItem
import discussion.DiscussionDb

/**
 * The Realm migration that RealmManager runs: [AppHelper.migrate] takes a schema of version 25
 * or later up to 29. Its companion also has the discussion field copies the stores use.
 */
typealias RealmDbMigration = AppHelper

/**
 * Gives [item] the fields that only the stored [source] keeps (rank, note, order, plain text),
 * so they survive when the item overwrites the stored row.
 */
fun AppHelper.Companion.copyLocalFields(item: TreeItem, source: DiscussionDb) {
    copyMissingFields(item, source)
}
