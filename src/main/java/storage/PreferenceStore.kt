/*
 * Key-value preferences with an enabled flag; values are written as Any? but read back as String?.
 */
package storage

interface PreferenceStore {
  var isEnabled: Boolean

  fun putValue(key: String, value: Any?)

  fun getValue(key: String): String?

  fun remove(key: String)
}
