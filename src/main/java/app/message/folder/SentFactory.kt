/*
 * Supplies a new SentFragment to the tab pager each time it is invoked.
 */
package app.message.folder

object SentFactory : () -> MessageFolderFragment {

  override fun invoke() = SentFragment()
}
