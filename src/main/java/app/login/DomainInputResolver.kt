package app.login

class DomainInputResolver(private val viewModel: LoginViewModel) : Function2<String, String, String> {

    // Uses the typed domain unless it is empty (or the login type forces it) on the first emission
    override fun invoke(domainUseCase: String, domainInput: String): String {
        // On the first call a non-empty typed domain wins unless the type is SAML credentials;
        // after that the typed input always wins.
        val domain = if ((domainInput.isNotEmpty() && viewModel.uiState.loginType != LoginViewModel.LOGIN_TYPE_SAML_CREDENTIALS ||
                    !viewModel.firstDomainPending)) {
            domainInput
        } else {
            domainUseCase
        }
        viewModel.firstDomainPending = false
        return domain
    }
}
