package app.login.popup

/**
 * What the login popup asks for first: a domain, or the company. Both merchant flows open the
 * login screen in domain mode with the stored domain.
 */
enum class LoginType {
    Domain,
    Company,
    MerchantSplitFlow,
    MerchantBackupFlow
}
