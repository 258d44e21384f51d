/*
 * Session contract: start it, map a raw key to a resolved one, and read a token and user id that
 * may be null.
 */
package storage

interface SessionStore {
  fun start()

  fun resolveKey(rawKey: String): String

  fun getToken(): String?

  fun getUserId(): String?
}
