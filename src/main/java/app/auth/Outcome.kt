/*
 * A two-value result, emitted by AuthService.checkAccount.
 */
package app.auth

enum class Outcome {
    SUCCESS,
    FAILURE
}
