/*
 * Hosts the message folders as two non-swipeable tabs, Inbox then Sent, and switches to the Sent
 * tab when a message id is handed back through the router. That router result is stored in the
 * view model's state and signalled on flashMessage. A merged stream reacts to the signal: if the
 * fragment is resumed it changes page at once, otherwise it sets flashPending and onResume
 * performs the switch later. The toolbar's right button opens the send screen with an empty draft.
 */
package app.message.folder

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.ViewCompat
import app.message.Folder
import app.messages2.MessageDraft
import app.screens.DraftFactory
import app.screens.Screen
import app.tabs.TabPagerAdapter
import app.tabs.TabPagerBinder
import app.tabs.TabConfig
import app.ui.common.SyncStateListener
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMessageListBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import app.router.ScreenCommand
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import hi.SharedSource
import rx.asSource
import ui.bindings.BaseFragment
import ui.bindings.MarginAdjuster
import java.lang.ref.WeakReference

class MessageListFragment : BaseFragment(R.layout.fragment_message_list) {

  /**
   * Resolved lazily so the Koin lookup happens only on first use, after the fragment is attached.
   */
  private val viewModel by lazy { getViewModel<MessageListViewModel>() }

  private val bindingDelegate = FragmentViewBindingDelegate(this, FragmentMessageListBinding::bind)
  private val binding by bindingDelegate

  private val tracker: SyncStateListener by lazy {
    getKoin().get<SyncStateListener>()
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, not just the first.
    tracker.setVisible(false)

    // Set by the flash subscription while the fragment was not resumed. Page 1 is the Sent tab
    // from the tab order below, and posting delays the page change until after onResume returns.
    // Clearing the flag makes the deferred switch happen only once.
    if (flashPending) {
      Handler(Looper.getMainLooper()).post {
        binding.messagesFolderViewPager.setCurrentItem(1, true)
      }
      flashPending = false
    }
  }

  private val folders = listOf(Folder.inbox, Folder.sent)
  private var flashPending = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The order decides page indices, so index 1 must stay Sent for the flash logic to land on the
    // right tab.
    val tabs = listOf(
      TabConfig(getString(R.string.messages_inbox), InboxFactory),
      TabConfig(getString(R.string.messages_sent), SentFactory)
    )

    // Turns off swiping between folders in the pager.
    binding.messagesFolderViewPager.isUserInputEnabled = false

    TabPagerBinder
      .attach(
        binding.messagesFolderViewPager,
        TabPagerAdapter(
          this@MessageListFragment,
          tabs
        ),
        binding.tabs,
        R.style.IxnoLorTheme2_Messages_Tabs_Text
      )

    ViewCompat
      .setOnApplyWindowInsetsListener(
        binding.tabs,
        MarginAdjuster(
          binding.tabs,
          this@MessageListFragment,
          binding.tabs
        )
      )


    // Initial emission so a flash requested before this view existed is handled
    val initialSubject = SharedSource.just(Unit)

    // Taps on the toolbar's right button, converted to a Source so they can be disposed with the
    // other subscriptions.
    val newMessageClick = binding
      .toolbarTop
      .rightButton
      .viewEvents()
      .asSource()

    val viewModel = viewModel
    // The router callback reads the view model only through this weak reference, so the
    // subscription does not keep it strongly reachable.
    val reference = WeakReference(viewModel)
    viewModel
      .router
      .subscribe(MessageListViewModel.tag) { result ->
        val messageId = (result as? Int)?.let { it } ?: -1
        reference.get()?.state?.messageIdToFlash = messageId
        reference.get()?.flashMessage?.onNext(Unit)
      }

    // Merging in the single initial emission makes an id already stored in state, before this view
    // existed, pass through the same filter once. Only ids above 0 go on.
    SharedSource
      .mergeWithDefault(
        initialSubject,
        viewModel
          .flashMessage
          .asSource()
      )
      .filter { viewModel.state.messageIdToFlash > 0 }
      .map { viewModel.state.messageIdToFlash }
      .subscribeNext {
        // isResumed is checked when the signal arrives, because router results can come while
        // another screen is in front.
        when {
          isResumed ->
            // Still resumed, it's safe to flash now
            Handler(Looper.getMainLooper()).post {
              binding.messagesFolderViewPager.setCurrentItem(1, true)
            }
          else ->
            // No longer resumed, we'll flash next time we resume
            flashPending = true
        }
      }
      .disposedBy(disposables)

    // The draft starts with two empty strings, null and an empty list, so the send screen opens
    // blank.
    newMessageClick
      .doOnNext {
        viewModel
          .router
          .navigate(
            ScreenCommand(
              Screen.MESSAGE_SEND,
              DraftFactory(MessageDraft("", "", null, ArrayList()))
            )
          )
      }
      .subscribe()
      .disposedBy(disposables)
  }
}
