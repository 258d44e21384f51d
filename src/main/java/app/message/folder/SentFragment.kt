/*
 * Sent tab: fixes the folder to Folder.sent and uses DefaultMessageFolderViewModel as its
 * presenter. On resume it reads a pending message id from the parent's state. When that id is
 * above 0, it builds a "message sent" snackbar and pushes the id into its own subject. The subject
 * then feeds extra refresh requests into the base data stream.
 */
package app.message.folder

import app.message.Folder
import app.ui.common.Dismissible
import com.ixnolor.android.application.R
import io.reactivex.rxjava3.subjects.PublishSubject
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import hi.SharedSource
import rx.asSource

class SentFragment : MessageFolderFragment() {

  override val folder = Folder.sent

  private val presenter by lazy { getViewModel<DefaultMessageFolderViewModel>() }

  override val viewModel: MessageListPresenter
    get() = presenter

  private val snackbar: Dismissible.DialogBuilder by lazy {
    getKoin().get<Dismissible.DialogBuilder>()
  }

  private val flashSentMessageSubject = PublishSubject.create<Int>()

  /**
   * Every id pushed on the subject becomes a reload request, reload true and user trigger false,
   * that carries that id as messageIdToFlash.
   */
  override fun createDataStream(): Source<MessageListPresenter.MessagesRefreshParams> {
    val dataStream = super.createDataStream()
    parentListener
    return SharedSource.mergeWithDefault(
      dataStream,
      flashSentMessageSubject
        .asSource()
        .map { createRefreshParams(true, false, messageIdToFlash = it) }
    )
  }

  override fun onResume() {
    super.onResume()

    // The id is reset to -1 after use, so a later resume does not flash the same message again. A
    // missing parent or state counts as -1.
    val parent = parentListener
    val targetId = parent?.state?.messageIdToFlash ?: -1
    if (targetId > 0) {
      snackbar.create(
        getString(R.string.message_sent),
        R.drawable.ic_check_green_bg
      )
      flashSentMessageSubject.onNext(targetId)
      clearFlash()
      parent?.state?.messageIdToFlash = -1
    }
  }
}
