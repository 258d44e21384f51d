package domain

/**
 * The single sign-on protocol a domain or branch uses; the login screen offers a button for
 * SAML20, LDAP and OPENID only.
 */
enum class SsoType {
    SAML20,
    LDAP,
    OPENID
}
