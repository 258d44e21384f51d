/*
 * Nullable active and verified flags plus an optional status label.
 */
package userdata

interface UserStatus {
    val isActive: Boolean?
    val statusLabel: String?
    val isVerified: Boolean?
}
