/*
 * Provides a toolbar strip that lets the user pick one file to attach, shows its name with a
 * remove control, and exposes the send button. The layout is inflated and bound by hand at
 * construction. The attachment and its category live in a view model state reached through a
 * delegate, and are read and written through properties. Changes to those properties or to
 * allowAttachments, and each uiState emission, refresh visibility and text. Listeners and the
 * uiState subscription are set on each attach, and the subscription is disposed on detach.
 */
package com.ixnolor.android.core.application.ui.toolbar_attachment

import app.activity.ActivityKind
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import attachments.AttachedFileInfo
import attachments.UploadFactory
import com.ixnolor.android.application.R
import app.ui.common.FileChooser
import com.ixnolor.android.application.databinding.ToolbarAttachmentBinding as ScormExtraDbRealmProxy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import app.toolbar.attachment.FragmentViewModelDelegate
import app.toolbar.attachment.ToolbarAttachment2 as ToolbarAttachmentViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ToolbarAttachment(
        context: Context,
        attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0), KoinComponent {

    private val binding: ScormExtraDbRealmProxy

    /**
     * Must run before the properties declared below, because the delegates bound to binding's
     * members read binding during construction.
     */
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.toolbar_attachment, this, false)

        addView(root)

        val buttonAttach = root.findRequiredView<ImageButton>(R.id.button_attach)
        val buttonAttachmentRemove = root.findRequiredView<ImageView>(R.id.button_attachment_remove)
        val buttonSend = root.findRequiredView<Button>(R.id.button_send)
        val groupAttachment = root.findRequiredView<Group>(R.id.group_attachment)
        val imageAttachment = root.findRequiredView<ImageView>(R.id.image_attachment)
        // The root is passed twice: once as the binding's root and once as its layout field.
        val layout = root as ConstraintLayout
        val textAttachmentName = root.findRequiredView<TextView>(R.id.text_attachment_name)

        binding = ScormExtraDbRealmProxy(
                layout,
                buttonAttach,
                buttonAttachmentRemove,
                buttonSend,
                groupAttachment,
                imageAttachment,
                layout,
                textAttachmentName,
        )
    }

    /**
     * Null when the delegate finds no view model; the accessors below then read empty values and
     * ignore writes.
     */
    private val viewModel: ToolbarAttachmentViewModel? by FragmentViewModelDelegate()

    private val androidUtil: FileChooser by inject()

    private val attachmentUploader: UploadFactory by inject()

    val buttonSend: Button by binding::buttonSend

    private val buttonAttach: ImageButton by binding::buttonAttach

    /**
     * Resolves the injected uploader during construction; the flag itself is read from the
     * uploader on every access.
     */
    val isAttachmentEnabled: Boolean by attachmentUploader::isUploading

    /** An attachment is being uploaded. */
    fun isUploading(): Boolean = isAttachmentEnabled

    var allowAttachments = true
        set(value) {
            field = value

            refreshUi()
        }

    private var disposables = CompositeDisposable()

    // Category requested through the view's XML attributes, applied once attached.
    private var styledAttachmentCategory: ActivityKind? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ToolbarAttachment, 0, 0).run {
            try {
                // -1 marks an absent attribute; any index at or above values().size also gives
                // null instead of throwing.
                val index = getInt(R.styleable.ToolbarAttachment_attachment_category, -1)

                styledAttachmentCategory = if (index > -1 && index < ActivityKind.values().size) {
                    ActivityKind.values()[index]
                } else null
            } finally {
                // Called in finally so the TypedArray is released even if reading throws.
                recycle()
            }
        }
    }

    private fun <T : View> View.findRequiredView(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                    ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    internal fun refreshUi() {
        // Nothing is updated until the view has a parent; onAttachedToWindow refreshes again.
        if (null == parent) {
            return
        }

        buttonAttach.run {
            // The attach button shows only when there is no attachment and attachments are
            // allowed.
            visibility = if (attachments.isEmpty() && allowAttachments) {
                View.VISIBLE
            } else View.GONE
        }

        binding.groupAttachment.run {
            // The group is the complement: it shows only when an attachment exists and attachments
            // are allowed.
            visibility = if (buttonAttach.visibility == View.VISIBLE || !allowAttachments) {
                View.GONE
            } else View.VISIBLE
        }

        binding.textAttachmentName.run {
            val attachment = attachments.firstOrNull()

            // A null title clears the text once the attachment is removed.
            text = attachment?.title
        }

        binding.textAttachmentName.setBackgroundColor(ContextCompat.getColor(context, R.color.attachment_view_background))
    }

    var attachmentCategory: ActivityKind?
        get() = viewModel?.state?.attachmentCategory
        set(value) {
            viewModel?.state?.attachmentCategory = value
        }

    var attachments: List<AttachedFileInfo>
        get() {
            // Wraps the single stored attachment, so the list holds zero or one item.
            return viewModel?.state?.attachment
                    ?.let { listOf(it) }
                    .orEmpty()
        }
        set(value) {
            viewModel?.state?.run {
                // Keeps only the first element: assigning two files stores the first and drops the
                // second, and an empty list clears it.
                attachment = value.firstOrNull()
            }

            refreshUi()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Reapplies the XML category on every attach, overwriting any value set since.
        styledAttachmentCategory?.also { attachmentCategory = it }

        refreshUi()

        binding.buttonAttach
                .setOnClickListener {
                    // Does nothing without a view model; otherwise passes its content key and the
                    // accepted MIME types to the chooser.
                    viewModel?.also { m ->
                        androidUtil.chooseFile(
                                m.contentKey,
                                "application/mspowerpoint",
                                "application/powerpoint",
                                "application/vnd.ms-powerpoint",
                                "application/x-mspowerpoint",
                                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                                "application/msword",
                                "application/ms-doc",
                                "application/doc",
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                                "application/pdf",
                                "image/*",
                                "video/*",
                                "audio/*",
                        )
                    }
                }

        binding.buttonAttachmentRemove
                .setOnClickListener {
                    // Goes through the attachments setter, which clears the state and refreshes.
                    attachments = emptyList()
                }

        // Without a view model no subscription is made, so refreshes come only from the setters.
        viewModel?.uiState?.run {
            subscribe { refreshUi() }
                    .addTo(disposables)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // A disposed CompositeDisposable disposes anything added later, so a new one is created
        // for the next attach.
        disposables.dispose()

        disposables = CompositeDisposable()
    }
}
