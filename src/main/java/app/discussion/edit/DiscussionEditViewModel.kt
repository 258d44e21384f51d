package app.discussion.edit

import app.auth.ExamRepository
import app.course.model2.CardItem
import app.course.model2.ProgressSummary
import app.course.model2.Range
import app.course.model2.Visibility
import app.messages2.MessageBody
import app.migration.MigrationEngine
import app.router.Router
import app.ui.common.BottomSheet
import discussion.ItemType
import discussion.Post
import exam.ExamInfo
import hi.SharedSource
import io.reactivex.rxjava3.core.Observable
import ui.bindings.TaskViewModel

/**
 * Creates a topic or edits a topic or a reply: sends the subject and body through the discussions
 * use case and goes back once the server accepted them.
 */
class DiscussionEditViewModel(
    val router: Router,
    val useCase: ExamRepository
) : TaskViewModel() {

    /** The post being edited, as the edit screen shows it. */
    class EditedPost(
        val id: Int,
        /** [TYPE_TOPIC] or [TYPE_REPLY]. */
        val type: Int,
        val subject: String,
        val body: String,
        val attachmentId: Int?,
        val attachmentUrl: String?,
        val attachmentMimeType: String?,
        /** The reply's parent (0 for a comment on the topic itself). */
        val parentId: Int,
        val visibility: Visibility?
    ) {
        constructor(post: Post) : this(
            post.id,
            if (post.kind == ItemType.TOPIC) TYPE_TOPIC else TYPE_REPLY,
            post.title,
            post.body,
            post.groupId,
            post.groupAvatar.ifEmpty { null },
            post.groupName.ifEmpty { null },
            post.replies,
            post.privacy
        )

        /** A reply to the topic itself rather than to another reply. */
        fun isComment(): Boolean = type == TYPE_REPLY && parentId == 0
    }

    class State(
        var post: EditedPost? = null,
        /** Back asks before dropping typed text; off once the post was sent. */
        var confirmDiscard: Boolean = true,
        /** The edited post's attachment is shown once, on the first view. */
        var restoreAttachments: Boolean = true,
        var sheetState: BottomSheet.SheetState? = null,
        var visibility: Visibility = Visibility.`public`,
        /** The groups and branches picked for an audience topic; null for everyone. */
        var audience: ExamInfo? = null,
        var isLoading: Boolean = false,
        /** The id of the topic just created. */
        var createdTopicId: Int? = null
    )

    /** The states the screen registers to keep across re-creation, by key. */
    class SavedStates {
        private val providers = mutableMapOf<String, () -> Any?>()

        fun register(key: String, provider: () -> Any?) {
            providers[key] = provider
        }
    }

    /** Runs the sends: their progress, their errors and their results. */
    class SendExecutor(private val task: ObservableTask<Pair<String, MessageBody>, Pair<Boolean, Int?>>) {
        val loading: SharedSource<MigrationEngine, Boolean> get() = task.runningFlag
        val errors: Observable<Throwable> get() = task.errors.asObservable().filter { it.value != null }.map { it.value!! }

        fun execute(sends: SharedSource<MigrationEngine, Pair<String, MessageBody>>): Observable<Pair<Boolean, Int?>> =
            task.bindTrigger(sends)
    }

    companion object {
        const val STATE_KEY = "DiscussionEditViewModel.state"
        const val TYPE_TOPIC = 1
        const val TYPE_REPLY = 2
    }

    val state = State()
    val savedState = SavedStates()
    val executor = SendExecutor(createTask { (subject, body) -> send(subject, body) })

    /** Sends the subject and body: a new topic, an edited topic (each with its uploaded attachment, by its id) or an edited reply. */
    private fun send(subject: String, body: MessageBody): Observable<Pair<Boolean, Int?>> {
        val post = state.post
        val attachment = body.attachments.firstOrNull()?.id?.toString()
        return when {
            post == null -> useCase.validateExamScore(topic(subject, body.text, attachment)).map { Pair(it.first, it.second as Int?) }
            post.type == TYPE_TOPIC -> useCase.saveExamResult(post.id, editedTopic(subject, body.text, attachment)).map { Pair(it, post.id as Int?) }
            else -> useCase.saveExamScore(post.id, reply(body.text, post.parentId)).map { Pair(it, post.id as Int?) }
        }
    }

    private fun topic(subject: String, body: String, attachment: String?): CardItem {
        val visibility = state.visibility
        return object : CardItem {
            override val count: Int? = null
            override val range: Range = object : Range {
                override val min: Int? = null
                override val max: Int? = null
            }
            override val visibility: Visibility = visibility
            override val title: String? = subject
            override val description: String? = body
            override val attachment: String? = attachment
        }
    }

    /** An edited topic goes to the topic update (DiscussionApi.ratePost: PUT discussions/{id}). */
    private fun editedTopic(subject: String, body: String, attachment: String?): ProgressSummary {
        val visibility = state.visibility.name
        return object : ProgressSummary {
            override val total: Int? = null
            override val done: Int? = null
            override val label: String? = null
            override val groupId: Int? = null
            override val title: String? = subject
            override val description: String? = body
            override val visibility: String? = visibility
            override val attachment: String? = attachment
        }
    }

    /** An edited reply goes to the reply update (DiscussionApi.updatePostRating: PUT discussions/replies/{id}). */
    private fun reply(body: String, parentId: Int): CardItem = object : CardItem {
        override val count: Int? = null
        override val range: Range = object : Range {
            override val min: Int? = null
            override val max: Int? = null
        }
        override val visibility: Visibility = state.visibility
        override val title: String? = null
        override val description: String? = null
        override val text: String? = body
        override val parentId: Int? = parentId
    }

    fun onLoadingChanged(isLoading: Boolean) {
        state.isLoading = isLoading
    }

    /** A sent post closes the screen without asking; a new topic is remembered for the list. */
    fun onSendResult(result: Pair<Boolean, Int?>) {
        if (!result.first) return
        if (state.post == null) state.createdTopicId = result.second
        if (state.post == null) result.second?.let { app.di.EventBusLocator().lazyInstance.value.broadcast(app.discussion2.DiscussionListViewModel.LIST_EVENT, mapOf("topicId" to it.toString())) }
        if (state.post != null) app.di.EventBusLocator().lazyInstance.value.broadcast(app.discussion5.DiscussionSingleViewModel.EDIT_RESULT_KEY)
        state.confirmDiscard = false
        router.back()
    }

    fun selectVisibility(visibility: Visibility) {
        state.visibility = visibility
        state.audience = null
    }

    fun selectAudience() {
        state.visibility = Visibility.audience
    }

    fun clearAudience() {
        state.visibility = Visibility.`public`
        state.audience = null
    }

    /** The audience picked for the topic; null stands for the general audience. */
    fun currentRecipient(): ExamInfo? = state.audience
}
