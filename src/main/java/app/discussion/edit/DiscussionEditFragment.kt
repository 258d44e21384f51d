/*
 * Runs the screen for writing a new discussion topic or editing an existing topic, reply or
 * comment, with the mode taken from the post in the view model state. onViewCreated sets the
 * title, fields and discard texts for that mode. It then wires text changes, send clicks and
 * audience sheet events into Rx streams that call the view model and its executor and update the
 * views. The audience bottom sheet reports choices through three subjects that feed those streams.
 * Back presses dismiss the sheet or ask before discarding, and onPause saves the sheet state for
 * onResume to restore.
 */
package app.discussion.edit

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import attachments.AttachedFileInfo
import app.course.model2.Visibility
import hi.SharedSource as Stream
import app.reactive.toStateStream
import app.reactive.toStream
import app.sheet.content.SimpleSheetHeader
import app.ui.common.AudienceMediator
import app.ui.common.BottomSheet
import app.ui.common.BottomSheet.SheetState
import app.ui.common.DialogFactory
import app.ui.common.DialogFactory.Content.DialogButton
import app.ui.common.ScreenController
import app.util3.toEditable
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.ixnolor.android.application.R
import com.ixnolor.android.application.databinding.FragmentDiscussionEditBinding
import com.ixnolor.android.application.databinding.LayoutAudienceSelectionBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.net.URL
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ui.bindings.BaseFragment

class DiscussionEditFragment : BaseFragment(R.layout.fragment_discussion_edit), KoinComponent {

	/**
	 * Null until the audience sheet is first opened. Each showAudienceSheet call replaces it with
	 * a new sheet, and handleBackPress, onPause and onResume read it.
	 */
	private var audienceSheet: BottomSheet? = null

	private val viewModel: DiscussionEditViewModel by viewModel()
	private val binding: FragmentDiscussionEditBinding by viewBinding<FragmentDiscussionEditBinding>(
		FragmentDiscussionEditBinding::bind
	)
	private val audienceMediator: AudienceMediator by inject()
	private val dialogManager: DialogFactory by inject()
	/**
	 * Used by showAudienceSheet to build each audience sheet.
	 */
	private val audienceState: BottomSheet.BottomSheetFactory by inject()
	private val sheetController: ScreenController by inject()

	// Events emitted from the audience sheet and the clear button
	private val selectVisibilitySubject = PublishSubject.create<Visibility>()
	private val selectAudienceSubject = PublishSubject.create<Unit>()
	private val clearAudienceSubject = PublishSubject.create<Unit>()

	// Discard dialog resource IDs (varies by edit mode)
	private var discardDialogMessageResId: Int = R.string.discussion_discard_topic
	private var discardTitleResId: Int = R.string.discussion_discard_topic_title

	/**
	 * Returns true after dismissing an open sheet, or after leaving at once because subject, body
	 * and attachments were all empty. With content it shows the discard dialog and returns false.
	 * It also returns false, with no dialog, while an attachment uploads or when the state does
	 * not ask to confirm discards.
	 */
	override fun handleBackPress(): Boolean {
		if (audienceSheet?.isShowing == true) {
			audienceSheet?.tryDismiss()
			return true
		}

		if (!binding.toolbarAttachment.isUploading() && viewModel.state.confirmDiscard) {
			val hasContent = binding.editSubject.text.isNotEmpty() ||
					binding.editBody.text.isNotEmpty() ||
					binding.toolbarAttachment.attachments.isNotEmpty()

			if (!hasContent) {
				super.handleBackPress()
				return true
			}
			discardIfNeeded()
		}
		return false
	}

	private fun discardIfNeeded() {
		val context = getContext() ?: return

		// The screen is left only from the dialog callback, for a button that carries a tag, such
		// as the discard button.
		dialogManager.setOnActionListener {
			super.handleBackPress()
			true
		}
		dialogManager.show(
			content = context.getString(discardDialogMessageResId),
			title = context.getString(discardTitleResId),
			action = "DialogBackPressed",
			buttons = listOf(
				DialogButton(
					text = context.getString(R.string.dialog_action_cancel),
					nonCancelable = true
				),
				DialogButton(
					text = context.getString(R.string.dialog_action_discard),
					tag = "ButtonDiscard"
				)
			)
		)
	}

	/**
	 * True for a new post (no post in state) and for topics. Replies and comments therefore hide
	 * the subject and recipient controls and skip the subject check.
	 */
	private fun shouldShowRecipients(): Boolean {
		val post = viewModel.state.post
		return post == null || post.type == TYPE_TOPIC
	}

	// A topic is sent with a subject only: a blank one is asked for, and the subject field gets the focus.
	private fun hasSubjectOrAsk(subject: String): Boolean {
		// For example, a reply with a blank subject passes, while a new topic with subject "  "
		// shows the error and fails.
		if (!shouldShowRecipients() || subject.isNotBlank()) return true
		dialogManager.show(message = getString(R.string.message_title_error_message), title = getString(R.string.message_error_subject_required_title))
		// Focus moves only while the fragment is resumed.
		if (isResumed) binding.editSubject.requestFocus()
		return false
	}

	/**
	 * When hasUsers is true it shows the mask, audience type and name. When false it shows only
	 * the general audience text and hides both avatars. In both cases the clear button replaces
	 * the arrow.
	 */
	private fun updateRecipientDisplay(hasUsers: Boolean) {
		binding.buttonClearAudience.visibility = View.VISIBLE
		binding.buttonAudienceArrow.visibility = View.GONE
		val recipientBinding = binding.recipient

		recipientBinding.root.visibility = View.VISIBLE
		recipientBinding.imageViewRecipientMask.visibility = if (hasUsers) View.VISIBLE else View.GONE
		recipientBinding.textViewAudienceType.visibility = if (hasUsers) View.VISIBLE else View.GONE
		recipientBinding.textViewAudienceName.visibility = if (hasUsers) View.VISIBLE else View.GONE
		recipientBinding.textViewGeneralAudience.visibility = if (hasUsers) View.GONE else View.VISIBLE

		if (!hasUsers) {
			recipientBinding.groupAvatar.visibility = View.GONE
			recipientBinding.groupAvatarWide.visibility = View.GONE
		}
	}

	private fun showAudienceSheet(initialState: SheetState?) {
		hideKeyboard()
		val sheetBuilder = audienceState
		val sheetBinding = LayoutAudienceSelectionBinding.inflate(layoutInflater)

		// Each choice dismisses the sheet first and emits its event in onDismissed, so the streams
		// in onViewCreated see the choice only after the sheet is gone.
		sheetBinding.buttonAudience.setOnClickListener {
			audienceSheet?.tryDismiss(onDismissed = { selectAudienceSubject.onNext(Unit) })
		}

		sheetBinding.buttonPublic.setOnClickListener {
			audienceSheet?.tryDismiss(onDismissed = { selectVisibilitySubject.onNext(Visibility.`public`) })
		}

		sheetBinding.buttonPrivate.setOnClickListener {
			audienceSheet?.tryDismiss(onDismissed = { selectVisibilitySubject.onNext(Visibility.`private`) })
		}

		// Cancel dismisses the sheet without emitting any event.
		sheetBinding.buttonCancel.setOnClickListener {
			audienceSheet?.tryDismiss()
		}

		// initialState is null for a fresh open from the audience button, and is the saved state
		// when onResume reopens the sheet.
		audienceSheet = sheetBuilder.create(
			content = SimpleSheetHeader(sheetBinding.root),
			background = ContextCompat.getDrawable(binding.root.context, android.R.color.transparent),
			state = initialState
		)
	}

	// ── Lifecycle ───────────────────────────────────────────────────────

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		applyPadding(binding.containerMessage, null)
		val editPost = viewModel.state.post

		// For example, a post of type 2 whose isComment() is true gets the comment edit title, and
		// a type other than 1 or 2 throws.
		binding.toolbar.title = if (editPost != null) {
			when (editPost.type) {
				TYPE_TOPIC -> getString(R.string.discussion_edit_title)
				TYPE_REPLY -> getString(if (editPost.isComment()) R.string.discussion_comment_edit else R.string.discussion_reply_edit)
				else -> throw NoWhenBranchMatchedException()
			}
		} else {
			getString(R.string.discussion_new_topic)
		}

		val showRecipients = shouldShowRecipients()
		binding.groupRecipient.visibility = if (showRecipients) View.VISIBLE else View.GONE
		binding.editSubject.visibility = if (showRecipients) View.VISIBLE else View.GONE

		binding.toolbar.leftButton.setOnClickListener { handleBackPress() }
		binding.buttonAudience.setOnClickListener { showAudienceSheet(null) }
		binding.buttonClearAudience.setOnClickListener { clearAudienceSubject.onNext(Unit) }

		val titleInput = binding.editSubject.textChanges().toStream()
		val bodyInput = binding.editBody.textChanges().toStream()
		// The send button follows only the body. A blank body disables it whatever the subject
		// holds, though the subject is still checked on send.
		disposables.add(
			Stream.merge(titleInput, bodyInput, null, null).subscribe {
				binding.toolbarAttachment.buttonSend.isEnabled = binding.editBody.text.isNotBlank()
			},
		)
		val post = viewModel.state.post

		// A reply that is not a comment matches no branch and keeps the current resource IDs,
		// which start as the topic strings. Comments also lose attachment support.
		when {
			post == null -> {
				discardDialogMessageResId = R.string.discussion_discard_topic
				discardTitleResId = R.string.discussion_discard_topic_title
			}

			post.type == TYPE_TOPIC -> {
				binding.editSubject.setText(post.subject.toEditable())
				discardDialogMessageResId = R.string.discussion_discard_topic
				discardTitleResId = R.string.discussion_discard_topic_title
			}

			post.isComment() -> {
				binding.toolbarAttachment.allowAttachments = false
				discardDialogMessageResId = R.string.discussion_discard_comment
				discardTitleResId = R.string.discussion_discard_comment_title
			}
		}

		if (post != null) {
			binding.editBody.setText(post.body.toEditable())

			// Clearing the flag after the first restore makes later onViewCreated calls with the
			// same state keep the attachments already in the toolbar.
			if (viewModel.state.restoreAttachments) {
				val attachmentUrl = post.attachmentUrl
				val attachment = if (attachmentUrl != null) {
					// Malformed addresses leave the attachment out
					val url = try {
						URL(attachmentUrl)
					} catch (e: Throwable) {
						null
					}
					if (url != null) {
						// A missing MIME type is passed as an empty string.
						AttachedFileInfo(post.attachmentId, Uri.parse(url.toString()), post.attachmentMimeType ?: "")
					} else {
						null
					}
				} else {
					null
				}

				binding.toolbarAttachment.attachments = if (attachment != null) listOf(attachment) else emptyList()
				viewModel.state.restoreAttachments = false
			}
			shouldShowRecipients()
		}

		val initial = Stream.just(Unit)
		// Each click reads both fields and drops the send when the body is blank. Only a non-blank
		// body reaches hasSubjectOrAsk, which may show the subject dialog. Passing values are
		// trimmed: subject " Hi " and body " Text " send "Hi" and a MessageBody of "Text" with the
		// current attachments.
		val sendClicks = binding.toolbarAttachment.buttonSend.clicks()
			.map { binding.editSubject.text.toString() to binding.editBody.text.toString() }
			.filter { (subject, body) -> body.isNotBlank() && hasSubjectOrAsk(subject) }
			.map { (subject, body) -> subject.trim() to app.messages2.MessageBody(body.trim(), binding.toolbarAttachment.attachments) }
			.toStream()
		val visibilitySelections = selectVisibilitySubject.toStream()
		val audienceSelections = selectAudienceSubject.toStream()
		val audienceClears = clearAudienceSubject.toStream()

		val reference = WeakReference(viewModel)
		// The saved state provider holds the view model only weakly, so it yields null once the
		// view model is collected.
		viewModel.savedState.register(DiscussionEditViewModel.STATE_KEY) { reference.get()?.state }
		val loading = viewModel.executor.loading.doOnNext { viewModel.onLoadingChanged(it) }
		val executor = viewModel.executor
		val errors = executor.errors
		val sendResults = executor.execute(sendClicks)
			.toStateStream(Pair(false, null))
			.doOnNext { viewModel.onSendResult(it) }
		// Visibility selections go through selectVisibility and refresh the recipients. Audience
		// selections only call selectAudience and do not refresh the recipient display here.
		val visibilityChanges = visibilitySelections.map { viewModel.selectVisibility(it) }
		val audienceRequests = audienceSelections.doOnNext { viewModel.selectAudience() }
		// The initial Unit refreshes the recipient display once at start. Clears and visibility
		// changes refresh it again, and a non-null recipient value counts as having users.
		val recipients = Stream.merge(
			initial,
			audienceClears.map { viewModel.clearAudience() },
			visibilityChanges,
			null
		).map { app.common.BranchLookup(viewModel.currentRecipient()) }

		disposables.add(sendResults.launch())
		disposables.add(
			loading.subscribe { isLoading ->
				binding.progressSpinner.visibility = if (isLoading) View.VISIBLE else View.GONE
			},
		)
		// Errors without a message produce no dialog.
		disposables.add(
			errors.filter { it.message != null }
				.subscribe { error ->
					hideKeyboard()
					dialogManager.showError(error)
				},
		)
		disposables.add(audienceRequests.launch())
		disposables.add(recipients.subscribe { recipient -> updateRecipientDisplay(recipient.value != null) })
	}

	// ── Lifecycle ───────────────────────────────────────────────────────

	override fun onPause() {
		// Stores null when no sheet was ever created.
		viewModel.state.sheetState = audienceSheet?.currentState
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		sheetController.setVisible(true)
		// A saved state is used and cleared only when its visibility is true; otherwise it stays
		// in the state. No new sheet is built if one is already showing.
		viewModel.state.sheetState?.let { sheetState ->
			if (sheetState.isCancelable) {
				if (audienceSheet?.isShowing != true) showAudienceSheet(sheetState)
				viewModel.state.sheetState = null
			}
		}
	}

	/**
	 * Compared with post.type to tell topics from replies.
	 */
	companion object {
		// Post types as stored in the post model
		private const val TYPE_TOPIC = 1
		private const val TYPE_REPLY = 2
	}
}

// A saved sheet is reopened only when it was showing.
private val SheetState.isCancelable: Boolean get() = visibility

// The listener runs for a tagged (action) button of the shown dialog.
private fun DialogFactory.setOnActionListener(listener: () -> Boolean) =
	setButtonCallback { _, button -> if (button.tag != null) listener() }
