/*
 * Exposes a nullable deleted flag, so implementers may report true, false or no value.
 */
package userdata

interface Deletable {
    val isDeleted: Boolean?
}
