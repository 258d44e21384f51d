/*
 * Screen for composing a message: a horizontal recipients list, subject and body fields, and a
 * send button, all wired through reactive streams to the view model. onViewCreated builds every
 * stream: a one-value start stream drives draft loading and the save path, and send clicks merged
 * with the send-without-subject relay feed the view model's send request. The view model's flag
 * and error streams go to consumers in this package. Every subscription is added to disposables.
 * On back press, a changed but empty draft is left without asking, and a non-empty one shows a
 * discard dialog.
 */
package message.send

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ui.bindings.BaseFragment
import clicks.RecipientsClickListener
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentMessageSendBinding
import com.zhuinden.fragmentviewbindingdelegatekt.FragmentViewBindingDelegate
import app.dependency.AppUtils
import app.course.AppHelper
import app.message.send.MessageSendViewModel
import kotlin.jvm.internal.Ref
import listeners.BackClickListener
import ui.VisualUserStepsPresenter
import app.events.RecipientItemViewModel
import relays.EventRelay
import relays.ValueRelay
import hi.SharedSource
import hi.SharedStreamFactory
import app.ui.common.DialogFactory
import app.ui.common.SyncStateListener
import org.koin.androidx.viewmodel.ext.android.getViewModel as resolveViewModel

internal class MessageSendFragment : BaseFragment(R.layout.fragment_message_send) {

    val binding: FragmentMessageSendBinding by FragmentViewBindingDelegate(
        fragment = this,
        viewBindingFactory = MessageSendBindingFactory
    )

    private object MessageSendBindingFactory : Function1<View, FragmentMessageSendBinding> {
        override fun invoke(view: View): FragmentMessageSendBinding {
            return FragmentMessageSendBinding.bind(view)
        }
    }

    @get:JvmName("viewModelDelegate")
    private val viewModel: MessageSendViewModel by AppHelper.createLazy(1) {
        resolveViewModel<MessageSendViewModel>()
    }
    fun getViewModel(): MessageSendViewModel = viewModel

    @get:JvmName("dialogManagerDelegate")
    private val dialogManager: DialogFactory by AppHelper.createLazy(1) {
        AppUtils.getKoinScope(this).get(DialogFactory::class, null, null)
    }
    fun getDialogManager() = dialogManager

    private val progressController: SyncStateListener by AppHelper.createLazy(1) {
        AppUtils.getKoinScope(this).get(SyncStateListener::class, null, null)
    }

    private val selectRecipientsSubject = EventRelay<Unit>()
    private val removeRecipientSubject = EventRelay<RecipientItemViewModel>()

    internal val sendWithoutSubject = ValueRelay.create<Boolean>()
    /**
     * Read once at construction; false when the relay holds no value yet.
     */
    private var sendWithoutSubjectDefault = sendWithoutSubject.getValue() ?: false

    /**
     * Taps on a recipient row emit on selectRecipientsSubject, and delete taps emit that row's
     * item on removeRecipientSubject.
     */
    private val recipientsAdapter = RecipientsAdapter(
        containerFragment = this,
        itemClicks = { selectRecipientsSubject.emit(Unit) },
        itemDeleteClicks = { removeRecipientSubject.emit(it) }
    )

    override fun handleBackPress(): Boolean {
        return when {
            // Applies only while attachment input is disabled and the draft has changed; every
            // other case returns false.
            !binding.toolbarAttachment.isAttachmentEnabled && viewModel.draftState.isChanged -> {

                // A changed draft whose subject, body and attachments are all empty is left
                // without a dialog: super's handling runs and true is returned.
                if (binding.editSubject.text.isEmpty()
                    && binding.editText.text.isEmpty()
                    && binding.toolbarAttachment.attachments.isEmpty()
                ) {
                    true.also { super.handleBackPress() }
                } else {
                    // Without a context no dialog is shown, yet false is still returned. The
                    // result listener is set before the dialog is shown, and the discard button is
                    // tagged "ButtonDiscard" so it can be told apart from the cancel button.
                    context?.let { context ->
                        getDialogManager().setResultListener(DialogDismissHandler(this))

                        getDialogManager().showDialog(
                            title = context.getString(R.string.discussion_discard_message),
                            contentText = context.getString(R.string.discussion_discard_message_title),
                            tag = "DialogBackPressed",
                            buttons = listOf(
                                DialogFactory.Content.DialogButton(
                                    context.getString(R.string.dialog_action_cancel),
                                    isCancel = true
                                ),
                                DialogFactory.Content.DialogButton(
                                    context.getString(R.string.dialog_action_discard),
                                    tag = "ButtonDiscard"
                                )
                            )
                        )
                    }
                    false
                }
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        progressController.setVisible(true)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        applyPadding(binding.containerMessage)

        with(binding.recyclerRecipients) {
            // Orientation 0 is horizontal, and the list is not reversed.
            layoutManager = LinearLayoutManager(context, 0, false)
            adapter = recipientsAdapter
            // The fading edge is enabled only in left-to-right layouts.
            setHorizontalFadingEdgeEnabled(!VisualUserStepsPresenter.isRtl())
        }

        with(binding) {
            toolbar.leftButton.setOnClickListener(BackClickListener(this@MessageSendFragment, 1))
            buttonRecipients.setOnClickListener(RecipientsClickListener(this@MessageSendFragment, 3))
        }

        // Text changes in either field and requests to select recipients all reach
        // RecipientsChangeHandler.
        disposables.add(
            SharedSource.merge(
                SharedStreamFactory.fromObservable(AppUtils.observeTextInput(binding.editSubject)),
                SharedStreamFactory.fromObservable(AppUtils.observeTextInput(binding.editText)),
                SharedStreamFactory.fromObservable(selectRecipientsSubject)
            ).subscribeNext(RecipientsChangeHandler(this)),
        )

        // Emits a single Unit, which starts both the draft load and the first pass of the save
        // path.
        val start = SharedSource.just(Unit)

        // Shared with the filter so it can tell the first emission apart
        val firstEmission = Ref.BooleanRef()
        firstEmission.element = true

        // Each send-button event is mapped by IltSessionFullClickHandler before it is merged.
        val sendClicks = SharedStreamFactory.fromObservable(AppUtils.viewEvents(binding.toolbarAttachment.buttonSend))
            .map(IltSessionFullClickHandler)

        // The relay side starts with false as its default and passes through SendClickFilter.
        // Clicks and relay values are then mapped by SendHandler, kept only if they pass
        // SendReadinessFilter, and mapped by SendPayloadMapper. Here the stream is only composed;
        // it runs through sendRequest.save in sendCommand.
        val sendAction = SharedSource.merge(
            sendClicks,
            SharedStreamFactory.fromObservableWithDefault(sendWithoutSubject, false)
                .filter(SendClickFilter(firstEmission, this))
        ).map(SendHandler(this))
            .filter(SendReadinessFilter)
            .map(SendPayloadMapper)

        val recipientsSelection = SharedStreamFactory.fromObservable(selectRecipientsSubject)
        val removeCommand = SharedStreamFactory.fromObservable(removeRecipientSubject)

        // Its result goes to DraftStateConsumer, so ViewModelMapper1 must produce a MessageDraft.
        val loadCommand = start.map(ViewModelMapper1(viewModel))
        val sendEnabled = viewModel.sendRequest.flag.doOnNext(ViewModelFilter(viewModel))
        val errors = viewModel.sendRequest.errors.filter(ErrorMapper)
        val selectRecipientsCommand = recipientsSelection.doOnNext(RecipientsSelectionMapper(viewModel))

        // Emits once for the start value and again for each recipient removal; each emission is
        // mapped by CombinedMapper and then handed to SendResultConsumer.
        val saveCommand = SharedSource.merge(
            start,
            removeCommand.map(RemoveLatestMapper(viewModel))
        ).map(CombinedMapper(viewModel))

        // The save stream's default is Pair(false, null), and each pair passes through SaveMapper.
        val sendCommand = SharedStreamFactory.fromObservableWithDefault(
            viewModel.sendRequest.save(sendAction),
            Pair(false, null)
        ).doOnNext(SaveMapper(viewModel))

        disposables.add(loadCommand.subscribeNext(DraftStateConsumer(this)))
        disposables.add(sendEnabled.subscribeNext(SendEnabledConsumer(this)))
        disposables.add(errors.subscribeNext(ErrorDialogConsumer(this)))
        disposables.add(saveCommand.subscribeNext(SendResultConsumer(this)))
        // These two subscriptions take no consumer, so their work is done only in their doOnNext
        // steps.
        disposables.add(selectRecipientsCommand.subscribe())
        disposables.add(sendCommand.subscribe())
    }

    companion object
}
