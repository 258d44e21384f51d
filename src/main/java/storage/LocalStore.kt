package storage

/**
 * Most reads return String?, while hasData gives a non-null emptiness check.
 */
interface LocalStore {
  val first: String?

  fun put(username: String, password: String)

  /**
   * The value parameter is nullable, unlike put's.
   */
  fun delete(value: String?)

  fun getAll(): String

  val last: String?

  var name: String?

  fun saveToken(token: String)

  val path: String?

  fun clear()

  val hasData: Boolean
}
