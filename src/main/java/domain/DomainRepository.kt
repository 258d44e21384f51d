package domain

import androidx.lifecycle.CoreUtilsKt
import service.AuthService as ApiService
import com.ixnolor.android.core.platform.util.EventBus
import app.config.AppConfig
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import model.ResponseResult
import model.SessionResult
import app.network.ApiExecutor
import app.network.ApiSession
import app.network.CredentialStore
import app.unit.UnitController
import storage.LocalStore
import io.reactivex.rxjava3.core.Observable

/**
 * Switches the portal domain and branch and runs API calls against them.
 */
class DomainRepository(
    val config: AppConfig,
    val networkParameters: CredentialStore,
    val networkManager: ApiExecutor,
    val userSession: UnitController,
    val userCredentials: LocalStore,
    val eventBus: EventBus,
) : ApiSession {

    /**
     * Each of these forwards to networkParameters; the getters turn a missing value into an empty
     * string.
     */
    override fun clearSession() = networkParameters.clearCredentials()
    override fun setBranch(branch: String) = networkParameters.setBranch(branch)
    override fun getDomain() = networkParameters.getDomain().orEmpty()
    override fun getBranch() = networkParameters.getBranch().orEmpty()
    override fun getDisplayDomain() = networkParameters.getDisplayDomain().orEmpty()

    override fun setDomain(domainToSet: String) {
        var domain = CoreUtilsKt.extractHostname(config.baseDomain, domainToSet)
        // When this check holds, the host is stored as domain and display domain before the dot
        // check below can expand it.
        if (CoreUtilsKt.matchesBaseUrl(config.baseDomain, domainToSet)) {
            networkParameters.setDomain(domain)
            networkParameters.setDisplayDomain(domain)
        }
        // A host with no dot is taken as a subdomain of the base domain, so "acme" becomes "acme."
        // followed by config.baseDomain.
        if (!domain.contains(".")) {
            domain = domain + "." + config.baseDomain
        }
        // The branch is cleared before storing, so the new domain is never combined with an old
        // branch.
        networkParameters.setBranch(null)
        storeDomain(domain, domain)
    }

    override fun fetchSettings(domainToSet: String): Observable<SessionResult> {
        // Credentials and branch are wiped first, so every path below starts from an empty
        // session.
        networkParameters.clearCredentials()
        networkParameters.setBranch(null)

        val host = CoreUtilsKt.extractHostname(config.baseDomain, domainToSet)
        val isCustomHostDomain = CoreUtilsKt.matchesBaseUrl(config.baseDomain, domainToSet)

        return when {
            isCustomHostDomain -> {
                switchDomain(host, host)
            }

            // This is the same dot rule as in setDomain: a bare name is expanded with the base
            // domain.
            !host.contains(".") -> {
                val fullDomain = "$host.${config.baseDomain}"
                switchDomain(fullDomain, fullDomain)
            }

            else -> {
                val resolveDomain = if (config.isCustomDomain) {
                    switchDomain(host, host)
                } else {
                    fetchDomainMap(host, isBaseRequest = true)
                }
                // getDomain reads the domain stored by the previous step, so the final switch
                // uses the resolved domain while host stays the display domain.
                resolveDomain.flatMap({ switchDomain(getDomain(), host) }, false, Int.MAX_VALUE)
            }
        }
    }

    override fun fetchUser(branchToSet: String): Observable<SessionResult> {
        val previousBranch = networkParameters.getBranch()
        // The branch is set before switchDomainAndBranch runs, so its own rollback only returns to
        // branchToSet. The failure check below restores the branch read before that.
        networkParameters.setBranch(branchToSet)
        return switchDomainAndBranch(getDomain(), branchToSet)
            .doOnNext(
                { result -> if (result is SessionResult.Failure) networkParameters.setBranch(previousBranch) },
            )
            .onErrorReturn { error -> SessionResult.Failure(error) }
    }

    override fun <T> execute(
        endpoint: (ApiService) -> Observable<T>,
        refreshSession: Boolean,
    ): Observable<ResponseResult<T>> =
        networkManager.request(endpoint, refreshSession)
            .let { z ->
                if (refreshSession) {
                    z.map { it }
                } else {
                    // Without a refreshed session, a failed result leads to callWithSession, which
                    // re-runs with refreshSession = true, so this path nests at most one level.
                    z.flatMap(
                        { r -> if (r is ResponseResult.Failure) callWithSession(endpoint) else Observable.just(r) },
                        false,
                        Int.MAX_VALUE,
                    )
                }
            }

    /** Refreshes the user session, then runs [callable] with it. */
    fun <T> callWithSession(callable: (ApiService) -> Observable<T>): Observable<ResponseResult<T>> =
        userSession.refresh(false)
            .flatMap({ execute(callable, refreshSession = true) }, false, Int.MAX_VALUE)

    /**
     * Looks up the domain map for a host and switches to the domain it resolves to,
     * falling back to the host itself when the lookup fails.
     */
    fun fetchDomainMap(host: String, isBaseRequest: Boolean): Observable<SessionResult> =
        execute(
            endpoint =
                {
                    it.domainMap(
                        "https://app.portal.example/domainMap",
                        host,
                    )
                },
            refreshSession = true,
        ).flatMap(
            { response ->
                val resolvedDomain = if (response is ResponseResult.Success) response.value else host
                // For a base request the display domain stays the requested host; otherwise it
                // follows the resolved domain.
                switchDomain(resolvedDomain, if (isBaseRequest) host else resolvedDomain)
            },
            false,
            Int.MAX_VALUE,
        )

    /**
     * Stores [domain] and [branch] and checks them against the server; the previous
     * domain and branch come back when the check fails.
     */
    fun switchDomainAndBranch(domain: String, branch: String): Observable<SessionResult> {
        // The old domain is read before it is overwritten, and the old branch before setToken, so
        // both can be put back.
        val previousDomain = networkParameters.getDomain()
        networkParameters.setDomain(domain)
        val previousBranch = networkParameters.getBranch()
        networkParameters.setBranch(branch)
        val checked = execute(
            endpoint = { it.checkDomain() },
            refreshSession = false,
        ).doOnError(
            { _ ->
                networkParameters.setDomain(previousDomain)
                // Rollback happens both here and on a Failure response, so either way of failing
                // leaves the earlier domain and branch stored.
                networkParameters.setBranch(previousBranch)
            },
        )
        return ObservableMap(checked) { response ->
            if (response is ResponseResult.Failure) {
                networkParameters.setDomain(previousDomain)
                networkParameters.setBranch(previousBranch)
                SessionResult.Failure(response.error)
            } else {
                SessionResult.Success((response as? ResponseResult.Success)?.value?.toAccount())
            }
        }
    }

    /**
     * Stores the domain and its display form.
     */
    fun storeDomain(session: String, domainSet: String) {
        networkParameters.setDomain(session)
        networkParameters.setDisplayDomain(domainSet)
    }

    /** Switches to [domain] on the current branch and stores it on success. */
    fun switchDomain(domain: String, displayDomain: String): Observable<SessionResult> {
        // A missing branch is passed on as an empty string.
        val branch = networkParameters.getBranch()
        return switchDomainAndBranch(domain, branch ?: "").map { result ->
            if (result !is SessionResult.Failure) storeDomain(domain, displayDomain)
            result
        }
    }

}
