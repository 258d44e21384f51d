/*
 * Supplies a new InboxFragment to the tab pager each time it is invoked.
 */
package app.message.folder

object InboxFactory : () -> MessageFolderFragment {

  override fun invoke() = InboxFragment()
}
