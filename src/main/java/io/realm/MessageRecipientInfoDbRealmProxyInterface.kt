package io.realm

/**
 * The MessageRecipientInfoDb fields that its proxy reads from an unmanaged object when it copies
 * one into a Realm (annotation-processor style proxy interface).
 */
interface MessageRecipientInfoDbRealmProxyInterface {
    val name: String?
    val nameFormatted: String?
    val firstName: String?
    val lastName: String?
    val userName: String?
    val avatar: String?
    val type: String?
}
