package app.course.units

import app.data.api.MessageApi
import app.message.Folder
import app.message.Message2
import app.network.ApiService
import com.ixnolor.android.core.platform.data.entities.generated.message.MessageToSendJson
import com.ixnolor.android.core.platform.data.entities.generated.message.recipients.MessageSearchRecipientsJson
import app.common.BranchLookup
import app.db.DbMessages
import app.common.functional.Pair as g_2
import app.common.functional.Unit as o_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import recipients.RecipientSearchResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.subjects.BehaviorSubject

class MessageRepository(
    private val serverAPI: ApiService,
    private val dbMessages: DbMessages
) : MessageApi {

    /**
     * Publishes the count of unread Messages.
     */
    private val unreadCountPublisher = BehaviorSubject.createDefault(0)

    override fun getRecipients(): Observable<o_2> {
        return serverAPI.searchMessages(Folder.inbox)
            // the inbox's unread count for the badge
            .doOnNext { response -> countUnread(response.messages.orEmpty(), Folder.inbox)?.let(unreadCountPublisher::onNext) }
            .flatMap({ response -> dbMessages.replaceInbox(response) }, false, Integer.MAX_VALUE)
    }

    /**
     * downloadedMessage and downloadFinished let an empty read skip the download once a message
     * has arrived.
     */
    override fun getMessages(messageId: Int, syncSingleMessage: Boolean): Observable<BranchLookup<Message2>> {
        var downloadedMessage: Message2? = null
        // True only if the download stored a message, so a finished download that stored nothing
        // leaves it false.
        var downloadFinished = false

        val markMessageReadSyncObservable = serverAPI.getMessage(messageId)
            // add the downloaded Message to the DB
            .flatMap({ response ->
                val message = response.toMessage()
                downloadedMessage = message
                dbMessages.insertMessage(messageId, message)
            }, false, Integer.MAX_VALUE)
            .doOnNext { downloadFinished = downloadedMessage != null }

        // With syncSingleMessage the download is already part of the result, so the empty-store
        // branch never picks it.
        val selectMessagesDownloadSyncObservable = dbMessages.selectMessage(Folder.all, messageId)
            // wait for the download while the Message is not stored yet
            .flatMap({ messages ->
                if (messages.isEmpty() && downloadedMessage == null && !downloadFinished && !syncSingleMessage) {
                    markMessageReadSyncObservable
                } else {
                    ObservableJust(BranchLookup(messages.firstOrNull()))
                }
            }, false, Integer.MAX_VALUE)

        return when {
            syncSingleMessage -> Observable.concat(selectMessagesDownloadSyncObservable, markMessageReadSyncObservable)
            else -> selectMessagesDownloadSyncObservable
        }
    }

    override fun sendMessage(message: MessageToSendJson): Observable<g_2<Boolean, Int>> {
        return serverAPI.sendMessage(message)
            .flatMap({ response -> ObservableJust(g_2(response.success, response.messageId)) }, false, Integer.MAX_VALUE)
    }

    /**
     * Every caller gets the one publisher held by this repository.
     */
    override fun getUnreadCount(): BehaviorSubject<Int> {
        return unreadCountPublisher
    }

    override fun changes(): Observable<kotlin.Unit> = dbMessages.changes()

    override fun pullMessages(folder: Folder, refresh: Boolean): Observable<List<Message2>> {
        var downloadFinished = false
        var lastMessages: List<Message2>? = null

        // The folder choice decides which listing is downloaded.
        val downloadFolderObservable = serverAPI.searchMessages(
            when (folder) {
                // all and inbox both download the inbox listing, but the rows are stored under the
                // requested folder.
                Folder.all, Folder.inbox -> Folder.inbox
                Folder.sent -> Folder.sent
            })
            // add the downloaded Messages to the DB
            .flatMap({ response -> dbMessages.insertMessages(folder, response) }, false, Integer.MAX_VALUE)

        val trackedDownloadObservable = ObservableDoFinally(downloadFolderObservable) { downloadFinished = true }

        // Only the first emission (lastMessages still null) may start the download. Later empty
        // lists are passed on unchanged.
        val fetchMessagesObservable = dbMessages.selectMessages(folder)
            // download the folder on the first empty result when no refresh was requested
            .flatMap({ messages ->
                val firstResult = lastMessages == null
                lastMessages = messages
                if (firstResult && messages.isEmpty() && !refresh && !downloadFinished) trackedDownloadObservable else ObservableJust(messages)
            }, false, Integer.MAX_VALUE)

        // Every list goes through stripTags, which rewrites the subjects on the same Message2
        // objects.
        return when {
            refresh -> Observable.concat(fetchMessagesObservable, trackedDownloadObservable)
            else -> fetchMessagesObservable
        }.doOnNext({ messages ->
            stripTags(messages)
            countUnread(messages, folder)?.let(unreadCountPublisher::onNext)
        })
    }

    /**
     * An empty query returns an empty result object with no request sent.
     */
    override fun warnIfExceedsLimit(query: String): Observable<RecipientSearchResult> {
        return when {
            query.isEmpty() -> ObservableJust<RecipientSearchResult>(MessageSearchRecipientsJson())
            else -> serverAPI.searchRecipients(query)
                .map<RecipientSearchResult> { it }
        }
    }

    override fun deleteMessage(messageId: Int): Observable<Boolean> {
        return serverAPI.deleteMessage(messageId)
            .map { response -> response.success }
            // the stored copy goes with it
            .flatMap({ success ->
                if (success) dbMessages.hasAttachment(messageId).map { success } else ObservableJust(success)
            }, false, Integer.MAX_VALUE)
            .onErrorResumeNext { ObservableJust(false) }
    }

    /**
     * The read state from the response is stored before the message itself is marked read in the
     * DB.
     */
    override fun markMessageRead(messageId: Int): Observable<Boolean> {
        return serverAPI.markCourseRead(messageId)
            .doOnNext { response -> dbMessages.updateReadState(response) }
            // mark the Message as read in the DB
            .flatMap({ dbMessages.markMessageRead(messageId) }, false, Integer.MAX_VALUE)
            // the stored inbox's unread count for the badge
            .flatMap({ read ->
                dbMessages.selectMessages(Folder.inbox)
                    .doOnNext { messages -> countUnread(messages, Folder.inbox)?.let(unreadCountPublisher::onNext) }
                    .map { read }
            }, false, Integer.MAX_VALUE)
    }

    /**
     * Strips any HTML tags from the preview of each of the provided [messages] and sets the
     * result as its subject.
     *
     * @param messages the list of the Messages to be processed
     */
    fun stripTags(messages: List<Message2>) {
        // A null preview leaves a null subject. Example: "<b>Hi</b> there" becomes "Hi there".
        // Entities such as &amp; are kept.
        messages.forEach { it.setSubject(it.preview?.replace(Regex("<[^>]+>"), "")) }
    }

    /**
     * Counts the unread Messages in the provided [messages].
     *
     * @param messages the list of the Messages to be processed
     * @param folder the helper parameter used to decide if the [messages] include Messages of
     * other folder than "inbox" or not
     * @return the number of unread Messages in the provided [messages] if they all belong to the
     * "inbox" folder or null if otherwise
     */
    fun countUnread(messages: List<Message2>, folder: Folder): Int? {
        // Returns null rather than 0 for other folders, so "unknown" differs from "none unread".
        if (folder != Folder.inbox) return null

        var unreadCount = 0
        messages.forEach {
            // A single non-inbox message voids the whole count.
            if (it.folder != Folder.inbox) return null
            // Only an explicit false counts as unread.
            unreadCount += if (it.isRead == false) 1 else 0
        }
        return unreadCount
    }
}
