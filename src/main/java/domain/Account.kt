package domain

/**
 * What the server tells about a domain (or one of its branches) when the user enters it on the
 * login screen: its branches, the branch already chosen, and how single sign-on works there.
 */
data class Account(
    val integration: Integration? = null,
    private val sso: SsoSettings? = null,
    private val branchNames: List<String>? = null,
    private val selected: String? = null,
) {
    /** The SSO integration's sign-in page, and whether users sign in there. */
    data class Integration(val url: String?, val ssoEnabled: Boolean)

    /** The domain's branches (none is an empty list) and the branch chosen for it. */
    val branches: List<String>? get() = branchNames
    val defaultBranch: String? get() = selected

    data class SsoSettings(private val enabled: Boolean, private val type: SsoType?) {
        fun enabled(): Boolean = enabled
        fun type(): SsoType? = type
    }

    fun ssoSettings(): SsoSettings? = sso

    fun branches(): List<String>? = branchNames

    fun selectedBranch(): String? = selected
}
