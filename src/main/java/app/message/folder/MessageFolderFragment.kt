package app.message.folder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.common.BranchLookup as ResultsHolder
import app.coursedetails.ListFragment
import app.ui.common.DialogFactory
import app.html.ViewsHandler
import app.message.Folder
import app.messages.MessageAdapter
import app.recorder.EmptyOrErrorView
import io.reactivex.rxjava3.kotlin.addTo
import hi.ErrorRelay
import app.stream.ProgressRelay
import hi.SharedSource
import app.stream.mode.StreamMode
import app.stream.toSharedSource
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMessageFolderBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Base list for one message folder, handling loading, retry, change-driven reloads and
 * swipe-to-delete. Subclasses supply the folder and the presenter.
 */
abstract class MessageFolderFragment : ListFragment(R.layout.fragment_message_folder) {
    lateinit var viewsHandler: ViewsHandler

    val binding by FragmentViewBindingDelegate(this, FragmentMessageFolderBinding::bind)

    val dialogFactory: Lazy<DialogFactory> = inject()

    val messagesAdapter = MessageAdapter(this)

    val loadMoreRelay: PublishSubject<Int> = PublishSubject.create()

    override val recyclerView: RecyclerView
        get() = binding.recyclerView
    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = binding.swipeRefreshLayout

    abstract val folder: Folder

    abstract val viewModel: MessageListPresenter
    val viewModelState: MessageListPresenter get() = viewModel

    /**
     * Looked up from the parent fragment on every access; null when there is no parent.
     */
    val parentListener: ParentListener?
        get() = parentFragment?.getViewModel<ParentListener>()

    fun createRefreshParams(reload: Boolean, triggeredByUser: Boolean, folder: Folder = this.folder,
                            messageIdToFlash: Int? = null) = MessageListPresenter.MessagesRefreshParams(reload = reload,
            triggeredByUser = triggeredByUser, folder = folder, messageIdToFlash = messageIdToFlash)

    /** Recounts the unread messages of the inbox into the messages screen's counter. */
    fun updateUnreadCount() {
        if (folder != Folder.inbox) return
        parentListener?.counter?.count = messagesAdapter.messages.count { !it.flagged }
    }

    /** Consumes the pending flash: the list highlights that message once it is shown. */
    fun clearFlash() {
        messagesAdapter.highlightedId = parentListener?.state?.messageIdToFlash?.takeIf { it > 0 }
    }

    open fun createDataStream(): SharedSource<StreamMode, MessageListPresenter.MessagesRefreshParams> {
        val refreshParams = createRefreshParams(reload = false, triggeredByUser = false)
        // By default this emits a single non-reload request that is not user-triggered.
        return SharedSource(Observable.just(refreshParams), StreamMode.defaultHelper)
    }

    override fun onPause() {
        super.onPause()
        binding.recyclerView.adapter = null
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.adapter = messagesAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView = recyclerView
        listView.layoutManager = LinearLayoutManager(listView.context)
        listView.adapter = messagesAdapter
        attachRecyclerView(listView, null)

        // Built only for its effect; the instance is not kept.
        SwipeDeleteCallback(this, requireContext(), recyclerView)

        val emptyView = EmptyOrErrorView.FACTORY.create(
                root = binding.containerMessagesFolder,
                resId = R.drawable.ic_info_no_content,
                title = getString(R.string.message_list_no_messages)
        )
        val errorView = EmptyOrErrorView.FACTORY.create(
                root = binding.containerMessagesFolder,
                resId = R.drawable.ic_error_general,
                title = getString(R.string.message_list_network_error)
        )
        viewsHandler = ViewsHandler(emptyView = emptyView, errorView = errorView, swipeRefreshLayout = binding.swipeRefreshLayout,
                retryString = getString(R.string.tap_to_retry), disposables = disposables)

        val initialParams = createDataStream()
        val retryParams = viewsHandler.retryClicks().toSharedSource().map(RefreshFolderTrigger(this))
        val refreshParams = SharedSource.merge(initialParams, retryParams, null, null)
                .doOnNext(SelectedFolderUpdater(this))

        val messagesAdapterItemClicks = messagesAdapter.messageClicks.hide().toSharedSource()

        // Swiped positions become the messages to delete; they stay highlighted until the result arrives.
        val messagesToDelete = loadMoreRelay
                .map { position -> ResultsHolder(messagesAdapter.messages.getOrNull(position)) }
                .filter { it.value != null }
                .map { holder ->
                    holder.value!!.also { message ->
                        message.highlighted = true
                        messagesAdapter.notifyItemChanged(messagesAdapter.messages.indexOf(message))
                    }
                }
                .toSharedSource()

        val presenter = viewModelState
        val progressRelay = ProgressRelay()
        val errorRelay = ErrorRelay()
        val progress = progressRelay.toSharedSource()
        val errors = errorRelay.errorStream()

        // Starts as inbox and is shared with the delete and refresh actions. Change-driven and
        // delete-driven reloads read it instead of this.folder.
        val folderRef = Ref.ObjectRef<Folder>()
        folderRef.element = Folder.inbox

        val deleteResults = messagesToDelete.flatMap(DeleteAction(presenter))
        val deleteRefreshParams = deleteResults.map(RefreshParamsFactory(folderRef))
        // Every repository change becomes a reload of the folder held in folderRef.
        val folderChanges = presenter.useCase.changes()
                .filter { progressRelay.counter.value == 0 } // not the stored result of the folder's own load
                .map {
                    MessageListPresenter.MessagesRefreshParams(reload = true, triggeredByUser = false,
                            folder = folderRef.element, messageIdToFlash = null)
                }

        // skip(1) drops the first change emission. Changes and deletes are debounced by 1000 ms,
        // so three deletes within one second cause a single reload a second after the last one.
        // Initial and retry requests are never delayed.
        val allRefreshParams = SharedSource.merge(refreshParams,
                SharedSource.merge(folderChanges.skip(1).toSharedSource(), deleteRefreshParams, null, null)
                        .debounce(1000L, TimeUnit.MILLISECONDS),
                null, null)

        // Starts true and is shared with the refresh action.
        val firstLoad = Ref.BooleanRef()
        firstLoad.element = true

        // switchMap drops a load still in flight when a newer request arrives, so only the latest
        // request's messages reach the adapter.
        val loadedMessages = allRefreshParams.switchMap(RefreshMessagesAction(presenter, firstLoad, progressRelay, errorRelay, folderRef))
        val clickResults = messagesAdapterItemClicks.map(MessageClickAction(presenter))

        loadedMessages.subscribe(MessagesLoadedConsumer(this)).addTo(disposables)
        // Subscribed only so that clicks reach the presenter; the results are discarded.
        clickResults.subscribeAndIgnore().addTo(disposables)
        deleteResults.subscribe(MessageDeleteHandler(this)).addTo(disposables)

        // The views handler receives requests only from the initial and retry streams. Change- and
        // delete-driven reloads are not included.
        viewsHandler.bind(refreshParams.map(PassThroughMapper), loadedMessages.map(SizeMapper), progress, errors)
    }
}
