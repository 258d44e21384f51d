package message.send

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.BranchLookup
import app.events.RecipientItemViewModel
import app.message.folder.MessageListViewModel
import app.message.send.MessageSendViewModel
import app.messages2.MessageDraft
import app.messages2.MessageToSend
import app.messages2.MessageToSendRecipients
import app.ui.common.DialogFactory
import com.ixnolor.android.application.R
import kotlin.jvm.internal.Ref
import recipients.RecipientType

// The pieces of the compose screen's streams (MessageSendFragment.onViewCreated).

/** Any edit of subject or body, or a recipient pick, changes the draft; the typed text is kept in it. */
internal class RecipientsChangeHandler(private val fragment: MessageSendFragment) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val draftState = fragment.getViewModel().draftState
        draftState.currentDraft.title = fragment.binding.editSubject.text.toString()
        draftState.currentDraft.body = fragment.binding.editText.text.toString()
        if (p1 !is String || p1.isNotEmpty()) draftState.isChanged = true
    }
}

/** A tap on send is not yet a confirmed send without a subject: a missing one is asked about (SendHandler). */
internal object IltSessionFullClickHandler : (Unit) -> Boolean {
    override fun invoke(p1: Unit) = false
}

/**
 * Drops the value the relay replays to a new subscriber (a confirmation from an earlier view); later
 * values pass when sending without a subject is confirmed.
 */
internal class SendClickFilter(
    private val firstEmission: Ref.BooleanRef,
    private val fragment: MessageSendFragment
) : (Boolean) -> Boolean {
    init {
        firstEmission.element = fragment.sendWithoutSubject.getValue() != null
    }

    override fun invoke(withoutSubject: Boolean): Boolean {
        if (firstEmission.element) {
            firstEmission.element = false
            return false
        }
        return withoutSubject && fragment.isAdded
    }
}

/**
 * Reads the form into a draft. No recipient, an empty body, or an empty subject (unless sending
 * without one) shows an error and gives an empty lookup.
 */
internal class SendHandler(private val fragment: MessageSendFragment) : (Boolean) -> BranchLookup<MessageDraft> {
    override fun invoke(withoutSubject: Boolean): BranchLookup<MessageDraft> {
        val current = fragment.getViewModel().draftState.currentDraft
        val title = fragment.binding.editSubject.text.toString().trim()
        val body = fragment.binding.editText.text.toString()
        val error = when {
            current.recipients.isEmpty() -> R.string.message_error_no_recipients
            title.isEmpty() && !withoutSubject -> R.string.message_title_error_message
            body.isBlank() -> R.string.message_body_error_message
            else -> null
        }
        if (error != null) {
            // Only a missing subject can be confirmed: "yes" sends the draft without one.
            val confirm: List<DialogFactory.DialogBuilder.DialogButton> = if (error != R.string.message_title_error_message) listOf() else listOf(
                DialogFactory.Content.DialogButton(fragment.getString(R.string.dialog_action_no), isCancel = true),
                DialogFactory.DialogBuilder.DialogButton(fragment.getString(R.string.dialog_action_yes), "ButtonSendWithoutSubject",
                    action = { fragment.sendWithoutSubject.emit(true) })
            )
            fragment.getDialogManager().show(
                message = fragment.getString(error),
                title = if (error == R.string.message_title_error_message) fragment.getString(R.string.message_error_subject_required_title) else null,
                tag = "DialogSendError",
                buttons = confirm
            )
            return BranchLookup(null)
        }
        val attachment = fragment.binding.toolbarAttachment.attachments.firstOrNull()
        return BranchLookup.success(MessageDraft(title, body, attachment, current.recipients))
    }
}

/** Only a built draft goes on to be sent. */
internal object SendReadinessFilter : (BranchLookup<MessageDraft>) -> Boolean {
    override fun invoke(p1: BranchLookup<MessageDraft>) = p1.value != null
}

/** The draft as the send request: the recipients' ids by kind, comma-separated. */
internal object SendPayloadMapper : (BranchLookup<MessageDraft>) -> MessageToSend {
    override fun invoke(p1: BranchLookup<MessageDraft>): MessageToSend {
        val draft = p1.value!!
        fun ids(type: RecipientType) = draft.recipients.filter { it.type == type }.joinToString(",") { it.id.toString() }
            .ifEmpty { null }
        val recipients = MessageToSendRecipients(
            instructor_course_ids = null,
            members_course_ids = ids(RecipientType.course),
            branch_ids = ids(RecipientType.branch),
            group_ids = ids(RecipientType.group),
            user_ids = ids(RecipientType.user),
            all_users = draft.recipients.any { it.type == RecipientType.all_users },
            system_admins = draft.recipients.any { it.type == RecipientType.system_admins }
        )
        return MessageToSend(draft.title, draft.body, draft.attachmentInfo?.id, null, recipients)
    }
}

/** The draft the screen shows at start. */
internal class ViewModelMapper1(private val viewModel: MessageSendViewModel) : (Unit) -> MessageDraft {
    override fun invoke(p1: Unit) = viewModel.draftState.currentDraft
}

/** Keeps whether a send runs. */
internal class ViewModelFilter(private val viewModel: MessageSendViewModel) : (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        viewModel.isSending = running
    }
}

/** Only events that carry an error are shown. */
internal object ErrorMapper : (BranchLookup<Throwable>) -> Boolean {
    override fun invoke(p1: BranchLookup<Throwable>) = (p1.value ?: p1.error) != null
}

/** A tap on the recipients opens the recipients screen. */
internal class RecipientsSelectionMapper(private val viewModel: MessageSendViewModel) : (Unit) -> Unit {
    override fun invoke(p1: Unit) = viewModel.selectRecipients()
}

/** Takes the removed recipient out of the draft. */
internal class RemoveLatestMapper(private val viewModel: MessageSendViewModel) : (RecipientItemViewModel) -> Unit {
    override fun invoke(item: RecipientItemViewModel) {
        viewModel.draftState.currentDraft.recipients.remove(item)
        viewModel.draftState.isChanged = true
    }
}

/** The draft's recipients, to be shown. */
internal class CombinedMapper(private val viewModel: MessageSendViewModel) : (Unit) -> List<RecipientItemViewModel> {
    override fun invoke(p1: Unit) = viewModel.draftState.currentDraft.recipients
}

/** A sent message goes back to the list, which flashes it. */
internal class SaveMapper(private val viewModel: MessageSendViewModel) : (Pair<Boolean, Int?>) -> Unit {
    override fun invoke(result: Pair<Boolean, Int?>) {
        val id = result.second
        if (result.first && id != null) {
            viewModel.router.setResult(MessageListViewModel.TAG, id)
            viewModel.router.exit()
        }
    }
}

/** Send is enabled while no send runs. */
internal class SendEnabledConsumer(private val fragment: MessageSendFragment) : (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        fragment.binding.toolbarAttachment.buttonSend.isEnabled = !running
    }
}

internal class ErrorDialogConsumer(private val fragment: MessageSendFragment) : (BranchLookup<Throwable>) -> Unit {
    override fun invoke(event: BranchLookup<Throwable>) {
        (event.value ?: event.error)?.let { fragment.getDialogManager().showError(it) }
    }
}

/** Shows the draft's recipients. */
internal class SendResultConsumer(private val fragment: MessageSendFragment) : (List<RecipientItemViewModel>) -> Unit {
    override fun invoke(recipients: List<RecipientItemViewModel>) {
        val adapter = fragment.binding.recyclerRecipients.adapter as? RecipientsAdapter ?: return
        adapter.items = recipients
        adapter.notifyDataSetChanged()
    }
}

/** "Discard" in the leave dialog drops the draft and leaves the screen. */
internal class DialogDismissHandler(private val fragment: MessageSendFragment) : (DialogFactory.DialogHandle, Any) -> Unit {
    override fun invoke(dialog: DialogFactory.DialogHandle, item: Any) {
        if ((item as? DialogFactory.DialogBuilder.DialogButton)?.tag == "ButtonDiscard") {
            dialog.dismiss()
            fragment.featureService.goBack()
        }
    }
}

/** The recipients of the draft in a row; a tap opens the recipients screen, a long tap removes one. */
internal class RecipientsAdapter(
    private val containerFragment: MessageSendFragment,
    private val itemClicks: () -> Unit,
    private val itemDeleteClicks: (RecipientItemViewModel) -> Unit
) : RecyclerView.Adapter<RecipientsAdapter.Holder>() {

    var items: List<RecipientItemViewModel> = listOf()

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context)
        textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.gravity = Gravity.CENTER_VERTICAL
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        textView.setPadding(padding, 0, padding, 0)
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        item.resolveName(containerFragment.requireContext())
        holder.textView.text = item.name
        holder.textView.setOnClickListener { itemClicks() }
        holder.textView.setOnLongClickListener { itemDeleteClicks(item); true }
    }
}
