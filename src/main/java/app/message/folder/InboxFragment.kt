/*
 * Inbox tab: fixes the folder to Folder.inbox and exposes an InboxPresenter, resolved lazily
 * through Koin, as its view model.
 */
package app.message.folder

import app.message.Folder
import org.koin.androidx.viewmodel.ext.android.getViewModel

class InboxFragment : MessageFolderFragment() {

  override val folder = Folder.inbox

  private val presenter by lazy { getViewModel<InboxPresenter>() }

  override val viewModel: MessageListPresenter
    get() = presenter
}
