/*
 * Runs the screen for writing a comment on a topic or a reply to a comment, wiring its views to
 * the view model through Rx streams. onViewCreated starts a one-shot load that fetches the post
 * through PostLoader and hands it to PostRenderer. It also maps send clicks into requests executed
 * by the view model's requestState, whose isLoading and error streams drive LoadingHandler and
 * ErrorHandler. Every subscription goes into disposables. handleBackPress refuses to leave while
 * an attachment uploads, and asks through a dialog when text or attachments are unsent.
 */
package app.discussion

import android.os.Bundle
import android.view.View
import app.adapters.IndexedFunction
import ui.bindings.BaseFragment
import app.scheduling.SchedulerTransformer
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import app.stream.FunctionAdapter
import hi.SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.common.DialogFactory
import app.ui.common.DurationFormatter
import app.ui.common.ImageLoader
import app.ui.common.SyncStateListener
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDiscussionCommentBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class DiscussionCommentFragment : BaseFragment(R.layout.fragment_discussion_comment),
    KoinComponent {

    companion object {
        /**
         * Tag on the dialog's discard button; the cancel button carries none and is the default.
         */
        private const val BUTTON_DISCARD = "ButtonDiscard"
        /**
         * Request key under which the back-press confirmation dialog is shown.
         */
        private const val DIALOG_BACK_PRESSED = "DialogBackPressed"
    }

    internal val binding by FragmentViewBindingDelegate(this, FragmentDiscussionCommentBinding::bind)

    internal val viewModel: CourseListViewModel by viewModel()

    internal val dialogManager: DialogFactory by inject()

    internal val avatarLoader: ImageLoader by inject()

    internal val dateFormatter: DurationFormatter by inject()

    internal val progressState: SyncStateListener by inject()

    /**
     * A PublishSubject is hot, so subscribers only see strings emitted after they subscribe.
     */
    internal val replyTextSubject = PublishSubject.create<String>()

    /**
     * Leaves through the base back handling, skipping the discard check in handleBackPress, and
     * always reports the press as handled.
     */
    internal fun backPressedWithoutConfirm(): Boolean {
        super.handleBackPress()

        return true
    }

    // Asks for confirmation before leaving with an unsent comment or attachments.
    override fun handleBackPress(): Boolean {
        // While an upload runs, the press is refused with no dialog, so the screen stays open.
        if (binding.toolbarAttachment.isUploading()) {
            return false
        }

        val previousText = binding.editReply.text

        // With empty text and no attachments, the dialog is skipped and the press falls through to
        // the base handling.
        if (previousText.length > 0 || binding.toolbarAttachment.attachments.isNotEmpty()) {
            val context = this.context

            // Without a context no dialog can be built, yet the press is still refused below.
            if (context != null) {
                // The listener is set before show so the dialog's result reaches this fragment.
                dialogManager.setResultListener(DiscardDialogListener(this))

                dialogManager.show(
                    message = context.getString(R.string.discussion_discard_comment),
                    title = context.getString(R.string.discussion_discard_comment_title),
                    requestKey = DIALOG_BACK_PRESSED,
                    buttons = listOf(
                        DialogFactory.DialogBuilder.DialogButton(
                            text = context.getString(R.string.dialog_action_cancel),
                            isDefault = true,
                        ),
                        DialogFactory.DialogBuilder.DialogButton(
                            text = context.getString(R.string.dialog_action_discard),
                            tag = BUTTON_DISCARD,
                        )
                    )
                )
            }

            return false
        }

        super.handleBackPress()

        return true
    }

    override fun onResume() {
        super.onResume()

        progressState.setVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyPadding(binding.containerMessage, null)

        // Attachments stay off until PostRenderer learns the post is a topic and turns them on.
        binding.toolbarAttachment.allowAttachments = false

        binding.toolbar.leftButton.setOnClickListener { activity?.onBackPressed() }

        disposables.add(
            SharedStreamFactory.from(binding.editReply.textChanges())
                .subscribeNext(ReplyTextConsumer(this)),
        )

        val transformer = SchedulerTransformer.DEFAULT
        // ObservableJust emits a single Unit, so the post is loaded once per view creation.
        val loadTriggers = transformer.apply(ObservableJust(Unit))
        val replyInputs = SharedStreamFactory.from(binding.toolbarAttachment.buttonSend.clicks())
            .map(ReplyInputMapper(this))

        val commentViewModel = viewModel
        val postResults = transformer.apply(
            loadTriggers.flatMap(IndexedFunction(PostLoader(commentViewModel), 12))
        )
        val requestState = commentViewModel.requestState
        val isLoading = requestState.isLoading
        val errors = requestState.error
        val replyRequests = replyInputs
            .map(ReplyRequestMapper(commentViewModel))
            .filter(ReplyRequestFilter)
            .map(ReplyResultMapper)
        // Sending runs through requestState, the same object whose isLoading and error streams are
        // subscribed below.
        val replyResults = commentViewModel.requestState.execute(replyRequests)
        // The pair (false, null) serves as the default state before any send result arrives.
        val replyStates = SharedStreamFactory.fromWithDefault(replyResults, Pair(false, null))
            .doOnNext(ReplyStateHandler(commentViewModel))

        // Only results with a non-null value reach ResultToPost, which unwraps with !! and would
        // throw otherwise.
        val loadedPosts = ObservableFilter(postResults, FunctionAdapter(ResultHasValue, 1))
        disposables.add(
            SharedSource(loadedPosts, transformer)
                .map(ResultToPost)
                .subscribeNext(PostRenderer(this)),
        )
        disposables.add(
            errors
                .filter(ResultHasValueCheck)
                .map(ResultToError)
                .subscribeNext(ErrorHandler(this)),
        )
        disposables.add(isLoading.subscribeNext(LoadingHandler(this)))
        // Subscribing with no consumer is what makes the reply chain and its doOnNext handler run
        // at all.
        disposables.add(replyStates.subscribe())
    }
}
