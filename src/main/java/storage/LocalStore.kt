package storage

/**
 * Most reads return String?, while hasData gives a non-null emptiness check.
 */
interface LocalStore {
  fun first(): String?

  fun put(key: String, value: String?)

  /**
   * The key parameter is nullable, unlike put.
   */
  fun delete(key: String?)

  fun all(): String?

  fun last(): String?

  fun getName(): String?

  fun setName(name: String?)

  fun path(): String?

  fun clear()

  fun hasData(): Boolean
}
