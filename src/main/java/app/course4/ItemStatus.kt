/*
 * Item states; ItemRules uses not_attempted as the default and checks completed in isLocked.
 */
package app.course4

@Suppress("EnumEntryName")
enum class ItemStatus {
    unknown, completed, incomplete, not_attempted,
    failed,
}
