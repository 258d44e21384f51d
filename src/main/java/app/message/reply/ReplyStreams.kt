package app.message.reply

import android.view.View
import androidx.fragment.app.FragmentManager
import app.assignment.setHtml
import app.fileviewer.FileViewerViewModel
import app.messages.MessageItem
import app.messages2.MessageBody
import app.migration.MigrationEngine
import app.router.ScreenCommand
import app.screens.FileViewerScreenFactory
import app.screens.Screen
import hi.SharedSource
import hi.SharedStreamFactory
import hi.SharingStrategy
import hi.fromObservable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import ui.bindings.BaseFragment
import ui.bindings.TaskViewModel

// The stream pieces of the message screen (MessageSingleFragment.onViewCreated).

/** An error of the reply request is shown in a dialog. */
typealias HandleErrorAction = ShowErrorAction

/** Loads the shown message again from the store (and the server). */
class LoadMessageAction(private val viewModel: ReplyViewModel) : Function<Any, Publisher<MessageItem>> {
    override fun apply(trigger: Any): Publisher<MessageItem> {
        val id = viewModel.state.message?.id ?: return Flowable.empty()
        return viewModel.useCase.getGrades(id, true)
            .filter { it.value != null }
            .map { MessageItem(it.value!!) }
            .toFlowable(io.reactivex.rxjava3.core.BackpressureStrategy.LATEST)
    }
}

/**
 * Keeps the shown message in the view model and marks it read, once: each subscriber of the shown
 * message runs this again, and a flagged item is not marked again. The item is the folder list's
 * own, so the list shows it read on return.
 */
class UpdateMessageAction(private val viewModel: ReplyViewModel) : (MessageItem) -> Unit {
    override fun invoke(message: MessageItem) {
        viewModel.state.message = message
        MarkMessageReadAction(viewModel)(message)
        message.flagged = true
    }
}

/** The message with the reply typed for it. */
object CombineMessageAndBody : BiFunction<MessageItem, MessageBody, ReplyViewModel.MessageAndReplyBody> {
    override fun apply(message: MessageItem, body: MessageBody) = MessageAndReplyBodyFactory(message, body)
}

/** A tap on the message's attachment opens it in the file viewer. */
class AttachmentClickHandler(
    private val url: String,
    private val message: MessageItem,
    private val fragment: MessageSingleFragment
) : Consumer<kotlin.Unit> {
    override fun accept(click: kotlin.Unit) {
        val fileDetails = FileViewerViewModel.FileDetails.create(url, message.attachmentTitle ?: "") ?: return
        fragment.viewModel.router.navigate(ScreenCommand(Screen.UNIFIED_FILE_VIEWER, FileViewerScreenFactory(fileDetails)))
    }
}

/** Pads the view as its screen pads its content (BaseFragment.applyPadding). */
infix fun View.applyPadding(referenceView: View?) {
    FragmentManager.findFragment<BaseFragment>(this).applyPadding(this, referenceView)
}

/** The stream shared the strategy's way. */
fun <E> MigrationEngine.transform(source: Flowable<E>): Flowable<E> = share(source)

val <S : SharingStrategy, E> SharedSource<S, E>.flowable: Flowable<E> get() = source

/** Whether the request runs. */
val <I : Any, O : Any> TaskViewModel.ObservableTask<I, O>.isLoading get() = runningFlag

/** The request's errors. */
val <I : Any, O : Any> TaskViewModel.ObservableTask<I, O>.result get() = errors

/** Runs the request for each value of [trigger] and gives the results. */
fun <I : Any, O : Any> TaskViewModel.ObservableTask<I, O>.observeLoad(trigger: SharedSource<MigrationEngine, I>): Observable<O> =
    bindTrigger(trigger)

/**
 * The results of [source], starting with [initial]: what is shown before any result (a not-loading,
 * empty pair), which need not be of the results' type.
 */
@Suppress("UNCHECKED_CAST")
fun <E : Any> SharedStreamFactory.fromWithInitial(source: Observable<E>, initial: Any): SharedSource<MigrationEngine, E> =
    source.fromObservable().startWithItem(initial as E)

/** Shows the message's formatted body, a whole HTML page; no body shows nothing. */
fun android.webkit.WebView.setHtml(html: String?): Unit = setHtml(html.orEmpty())

/** The steps of loading a message by id (LoadMessageByIdAction). */
object MessageLoadSteps {
    /** Loads on the io threads and delivers on the main thread. */
    class OnIoToMain : io.reactivex.rxjava3.core.ObservableTransformer<app.common.BranchLookup<app.message.Message2>, app.common.BranchLookup<app.message.Message2>> {
        override fun apply(upstream: Observable<app.common.BranchLookup<app.message.Message2>>) =
            upstream.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

        companion object {
            val INSTANCE = OnIoToMain()
        }
    }

    /** The loaded message; a failed lookup ends the stream with its error. */
    class Unwrap : Function<app.common.BranchLookup<app.message.Message2>, app.message.Message2> {
        override fun apply(lookup: app.common.BranchLookup<app.message.Message2>): app.message.Message2 =
            lookup.value ?: throw (lookup.error ?: NoSuchElementException("No message"))

        companion object {
            val INSTANCE = Unwrap()
        }
    }

    /** The message as the screen shows it. */
    class ToItem : Function<app.message.Message2, MessageItem> {
        override fun apply(message: app.message.Message2) = MessageItem(message)

        companion object {
            val INSTANCE = ToItem()
        }
    }
}
