/*
 * Turns the SSO API result into a login-result stream. A Failure becomes a one-item SharedSource
 * of LoginResult.Failure with an SSO error. On Success, branch and session login types create an
 * account from the UI-state domain, the branch, the token and a session cookie, and map the
 * resulting stream through ObservableMap with ErrorToResultMapper for errors. Every other login
 * type calls loginWithSso with the token and the same cookie, and maps errors through
 * LoginErrorMapper. Both cookie reads use the integration URL stored by DomainSubmitResultMapper.
 */
package app.login

import app.error2.ApiResult
import app.dispatch2.IndexedFunction
import app.migration.MigrationEngine
import hi.SharedSource
import hi.SharedStreamFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import app.auth.LoginError
import app.auth.DomainLoginResult as LoginResult

class SsoLoginMapper(
    private val viewModel: LoginViewModel
): Function1<ApiResult, Any> {
    override fun invoke(loginSSOResult: ApiResult): Any {
        return when (loginSSOResult) {
            is ApiResult.Failure -> {
                // The API error is kept intact inside LoginError.SSO rather than converted to a
                // general error.
                loginSSOResult.error
                    .run { LoginResult.Failure(LoginError.SSO(ssoError = this)) }
                    .run {
                        SharedSource(
                            source = ObservableJust(this),
                            strategy = MigrationEngine.defaultHelper
                        )
                    }
            }
            is ApiResult.Success -> {
                when (viewModel.uiState.loginType) {
                    LoginType.TYPE_BRANCH,
                    LoginType.TYPE_SESSION -> {
                        // The branch's code is preferred, with its name as a fallback. Both are
                        // null when no branch is chosen. The cookie URL falls back to an empty
                        // string when the domain info, integration or URL is missing.
                        viewModel.loginUseCase.createAccount(
                            email = viewModel.uiState.loginInfo.domain,
                            field = viewModel.uiState.loginInfo.branch
                                ?.code()
                                ?: viewModel.uiState.loginInfo.branch?.name,
                            choice = loginSSOResult.tokenAndUsername,
                            owner = LoginViewModel
                                .readSessionCookie(
                                    viewModel = viewModel,
                                    url = viewModel.domainInfo?.integration?.url.orEmpty()
                                )
                        ).run {
                            // IndexedFunction.SEVEN is applied to each item of the
                            // account-creation stream, and the result is treated as a login-result
                            // observable.
                            SharedStreamFactory.fromSingle(
                                ObservableMap(this, IndexedFunction.SEVEN) as Observable<LoginResult>,
                                ErrorToResultMapper
                            )
                        }

                    }
                    else -> {
                        // This path covers every login type except TYPE_BRANCH and TYPE_SESSION.
                        SharedStreamFactory.fromSingle(
                            viewModel.loginUseCase.loginWithSso(
                                companyId = loginSSOResult.tokenAndUsername,
                                loginToken = LoginViewModel
                                    .readSessionCookie(
                                        viewModel = viewModel,
                                        url = viewModel.domainInfo?.integration?.url.orEmpty()
                                    )
                            ),
                            LoginErrorMapper
                        )
                    }
                }
            }
        }
    }
}
