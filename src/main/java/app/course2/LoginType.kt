package app.course2

/**
 * The provider the user signs in with on the login screen. Apple sign-in has its own flow: its
 * first screen is the initial one, and leaving it closes the session.
 */
enum class LoginType {
    DEFAULT,
    FACEBOOK,
    MICROSOFT,
    APPLE
}
