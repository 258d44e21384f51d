/*
 * Exposes a nullable archived flag, so implementers may report true, false or no value.
 */
package userdata

interface Archivable {
  val isArchived: Boolean?
}
