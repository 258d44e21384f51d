/*
 * Decides what follows a domain submit and returns either an error source or the source that will
 * carry the SSO outcome. It first stores the domain info from a BranchSet or DomainSet result on
 * the view model. Any missing piece of the integration ends the call early with an
 * ApiResult.Failure, wrapped as a one-item SharedSource. Only an integration with a type other
 * than NONE and a valid URL leads to navigation to the SSO web view and the start of the deep
 * linker, after which the injected fallbackResult is returned.
 */
package app.login

import android.webkit.URLUtil
import app.domain.IntegrationType
import app.error2.ApiResult
import app.error2.IntegrationErrorCode
import app.migration.MigrationEngine
import app.router.ScreenCommand as NavigationTarget
import hi.SharedSource
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust
import app.screens.Screen
import app.screens.SsoWebViewParams
import app.auth.DomainLoginResult as LoginResult

class DomainSubmitResultMapper(
    private val viewModel: LoginViewModel,
    private val fallbackResult: SharedSource<MigrationEngine, ApiResult>
): Function1<LoginResult, Any> {
    override fun invoke(domainSubmitResult: LoginResult): Any {
        val account = when (domainSubmitResult) {
            is LoginResult.BranchSet -> domainSubmitResult.domainInfo
            is LoginResult.DomainSet -> domainSubmitResult.domainInfo
            else -> null
        }

        // This is written before any check, so every other result kind (Failure, Cleared, Empty)
        // sets viewModel.domainInfo to null.
        viewModel.domainInfo = account

        // The elvis return covers both a null account and an account without an integration, and
        // both report IntegrationErrorCode.unknown.
        val integration = account?.integration ?: return ApiResult.Failure(IntegrationErrorCode.unknown)
            .run {
                SharedSource(
                    source = ObservableJust(this),
                    obtainDefaultInstance = MigrationEngine.defaultHelper
                )
            }

        return when (integration.type) {
            // A null type is treated the same as NONE and gets its own error code, distinct from
            // the missing-integration case above.
            IntegrationType.NONE,
            null -> {
                ApiResult.Failure(IntegrationErrorCode.com_ixnolor_android_unknown_integration_type)
                    .run {
                        SharedSource(
                            source = ObservableJust(this),
                            obtainDefaultInstance = MigrationEngine.defaultHelper
                        )
                    }
            }

            else -> {
                integration.url.let {
                    // URLUtil.isValidUrl only accepts strings with a known scheme prefix, so a
                    // bare host such as "example.com" is reported as having no integration URL.
                    if (it == null || URLUtil.isValidUrl(it).not()) {
                        ApiResult.Failure(IntegrationErrorCode.com_ixnolor_android_no_integration_url)
                            .run {
                                SharedSource(
                                    source = ObservableJust(this),
                                    obtainDefaultInstance = MigrationEngine.defaultHelper
                                )
                            }
                    } else {
                        // The navigation happens as a side effect inside the mapper. The returned
                        // value is the shared fallbackResult, not a result built from this URL.
                        viewModel.router.navigate(
                            NavigationTarget(
                                screen = Screen.SSO_WEBVIEW,
                                parameters = SsoWebViewParams(
                                    url = it
                                )
                            )
                        )
                        viewModel.deepLinker.start()
                        fallbackResult
                    }
                }
            }
        }
    }
}
