package app.db

import app.message.Folder
import app.message.Message2
import io.reactivex.rxjava3.core.Observable

/**
 * The stored messages of each folder (Realm: app.course.FileRepository).
 */
interface DbMessages {
    /**
     * Deletes the stored message with [id]; true when there was one.
     */
    fun hasAttachment(id: Int): Observable<Boolean>
    fun getFiles(folder: Folder): Observable<List<Message2>>
    fun getFiles(folder: Folder, fileFolderId: Int?): Observable<List<Message2>>
    /**
     * Replaces the folder's stored messages with [messages].
     */
    fun insertFiles(messages: List<Message2>, inFolder: Folder): Observable<Unit>
    fun insertFile(message: Message2): Observable<Unit>

    /**
     * The names MessageRepository calls these by.
     */
    fun selectMessages(folder: Folder): Observable<List<Message2>> = getFiles(folder)
    fun selectMessage(folder: Folder, messageId: Int?): Observable<List<Message2>> = getFiles(folder, messageId)

    /**
     * Replaces the folder's stored messages and then gives the messages on.
     */
    fun insertMessages(folder: Folder, messages: List<Message2>): Observable<List<Message2>> =
        insertFiles(messages, folder).map { messages }

    /**
     * Replaces the stored inbox with [messages].
     */
    fun replaceInbox(messages: List<Message2>): Observable<Unit> = insertFiles(messages, Folder.inbox)
}
