/*
 * Shows one message with its attachment and a reply box, and wires the reply flow through Rx
 * streams. The view model's state holds the current message. onViewCreated builds a message
 * stream, pairs the latest message with each send click, and runs each pair through the state
 * store's load tracking. It then subscribes the binding, progress and error actions, and adds
 * every subscription to the base fragment's disposables. Back press asks for confirmation in a
 * dialog when a draft holds text or attachments.
 */
package app.message.reply

import android.os.Bundle
import android.view.View
import app.migration.MigrationEngine
import app.recorder.LabelProvider
import app.ui.common.DialogFactory
import app.ui.common.DialogFactory.DialogContent.DialogButton
import app.ui.common.DurationFormatter
import app.ui.common.ImageLoader
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMessageSingleBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import hi.SharedSource
import hi.SharedStreamFactory
import ui.actions.LeftButtonClickListener
import ui.bindings.BaseFragment

class MessageSingleFragment : BaseFragment(R.layout.fragment_message_single) {
    companion object {
        /**
         * Tags for the discard-confirmation dialog and its discard button, passed to dialogs.show
         * in handleBackPress.
         */
        private const val DIALOG_DISCARD_MESSAGE = "DialogBackPressed"

        private const val BUTTON_DISCARD = "ButtonDiscard"
    }

    val viewModel: ReplyViewModel by viewModel()
    val dialogs: DialogFactory by inject()

    val binding by FragmentViewBindingDelegate(this, FragmentMessageSingleBinding::bind)

    private val durationFormatter: DurationFormatter by inject()
    val imageLoader: ImageLoader by inject()
    private val labelProvider: LabelProvider by inject()

    /**
     * While this is false, back press never shows the discard dialog and always falls through to
     * the base handling.
     */
    var hasDraft: Boolean = false

    /** The names the binding actions use. */
    val timeFormatter: DurationFormatter get() = durationFormatter
    val labels: LabelProvider get() = labelProvider

    /**
     * Runs the base back handling directly, skipping the draft checks in handleBackPress, and
     * reports the press as consumed.
     */
    fun onDiscardConfirmed(): Boolean {
        super.handleBackPress()
        return true
    }


    /**
     * Returns true only when the base handler ran. For example, with hasDraft true, attachments
     * disabled and reply text "hi", the dialog is shown and false is returned.
     */
    override fun handleBackPress(): Boolean {
        if (hasDraft) {
            // While the attachment toolbar is enabled, the press is left unhandled and the base
            // handler is not called.
            if (binding.toolbarAttachment.isAttachmentEnabled) {
                return false
            } else {
                if (binding.editTextReply.text.isNotEmpty() || binding.toolbarAttachment.attachments.isNotEmpty()) {
                    context?.let {
                        // The registered action receives the dialog's button clicks; without a
                        // context nothing is registered or shown, yet false is still returned
                        // below.
                        dialogs.onButtonClick(DiscardOnBackPressedAction(this))

                        dialogs.show(
                                message = it.getString(R.string.discussion_discard_message),
                                title = it.getString(R.string.discussion_discard_message_title),
                                tag = DIALOG_DISCARD_MESSAGE,
                                buttonList = listOf(
                                        DialogButton(it.getString(R.string.dialog_action_cancel), isNegative = true),
                                        DialogButton(it.getString(R.string.dialog_action_discard), tag = BUTTON_DISCARD)
                                )
                        )
                    }

                    return false
                } else {
                    super.handleBackPress()
                    return true
                }
            }
        } else {
            super.handleBackPress()
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding.containerMessage applyPadding null)

        // init view
        with(binding) {
            val attachment = viewModel.state.message
            val attachmentUrl = attachment?.attachmentUrl

            messageAttachmentView.run {
                // The attachment view gets a click handler only when both the current message and
                // its URL are present; otherwise it is made non-clickable.
                if (attachment == null || attachmentUrl == null) {
                    setClickable(false)
                } else {
                    clickObservable
                            .subscribe(AttachmentClickHandler(attachmentUrl, attachment, this@MessageSingleFragment))
                            .let { disposables.add(it) }
                }
            }
        }

        binding.toolbar.leftButton.setOnClickListener(LeftButtonClickListener(this))

        /*************      Message reply     *************/

        SharedStreamFactory
                .from(binding.editTextReply.textChanges().map { it.toString() })
                .subscribeNext(UpdateSendButtonAction(this))
                .let { disposables.add(it) }

        // Each send click is mapped to the reply body, which ReadBodyInputAction reads through the
        // fragment.
        val sendComment = SharedStreamFactory
                .from(binding.toolbarAttachment.buttonSend.clicks())
                .map(ReadBodyInputAction(this))

        val engine = MigrationEngine.defaultHelper
        val reloadTrigger = engine.transform(Observable.empty<Any>().toFlowable(BackpressureStrategy.LATEST))

        val replyViewModel = viewModel
        val stateStore = replyViewModel.stateStore
        val isLoading = stateStore.isLoading
        // Only results that pass HasResultPredicate reach HandleErrorAction at the end of
        // onViewCreated.
        val results = stateStore.result.filter(HasResultPredicate)

        // switchMap turns each trigger emission into a fresh LoadMessageAction load and drops any
        // load still in progress.
        var messageSource = SharedSource(reloadTrigger.switchMap(LoadMessageAction(replyViewModel)), engine)

        // emit the already known message before the loaded ones
        val currentMessage = replyViewModel.state.message
        // concat subscribes to the loaded source only after the single known message has been
        // emitted and completed.
        if (currentMessage != null) {
            val initialMessage = engine.transform(
                    Observable.just(currentMessage).toFlowable(BackpressureStrategy.LATEST))
            messageSource = SharedSource(Flowable.concat(initialMessage, messageSource.flowable), engine)
        }

        // doOnNext writes each message into the view model before any subscriber receives it.
        val message = messageSource.doOnNext(UpdateMessageAction(replyViewModel))

        // combineLatest emits nothing until both a message and a click have arrived;
        // HasReplyTextPredicate then drops pairs without reply text.
        val sendCommentAndAttachments = SharedSource(
                engine.transform(Flowable.combineLatest(message.flowable, sendComment.flowable, CombineMessageAndBody))
                        .filter(HasReplyTextPredicate),
                engine
        )

        // The load-tracked send stream starts with Pair(false, null), so HandleReplyResultAction
        // sees that value before any send result.
        val sendReply = SharedStreamFactory
                .fromWithInitial(stateStore.observeLoad(sendCommentAndAttachments), Pair(false, null))
                .doOnNext(HandleReplyResultAction(replyViewModel))

        message
                .subscribeNext(BindMessageAction(this))
                .let { disposables.add(it) }

        // Subscribed without a handler only to run the send pipeline and its doOnNext step.
        sendReply
                .subscribe()
                .let { disposables.add(it) }

        // ToggleProgressAction follows the state store's loading flag.
        isLoading
                .subscribeNext(ToggleProgressAction(this))
                .let { disposables.add(it) }

        results
                .subscribeNext(HandleErrorAction(this))
                .let { disposables.add(it) }
    }
}
