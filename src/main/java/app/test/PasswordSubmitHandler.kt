/*
 * Passes the password to the unit state's check, then sets the fragment's password loading state
 * off.
 */
package app.test

class PasswordSubmitHandler(
    val fragment: UnitTestBeginEndFragment
) : (String) -> Unit {
    override fun invoke(password: String) {
        fragment.unitState.checkPassword(password)
        fragment.setPasswordLoading(false)
    }
}
