package app.login

/**
 * The SSO login types, as codes of LoginViewModel's loginType, whose success creates an account:
 * a branch login (LOGIN_TYPE_SSO_BRANCH) and a session-token login (LOGIN_TYPE_SSO_JWT).
 */
object LoginType {
    const val TYPE_BRANCH = 3
    const val TYPE_SESSION = 4
}
