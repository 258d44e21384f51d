package domain

import androidx.lifecycle.CoreUtilsKt
import app.config.AppConfig
import app.network.CredentialStore
import storage.PreferenceStore

/**
 * Persists domain/branch session credentials and resolves host variants.
 */
class DomainStore(private val config: AppConfig, private val keyValueStore: PreferenceStore) :
    CredentialStore {
    /**
     * These are cached copies of the stored values. Null means not yet loaded, so a value stored
     * as null is read again on each call.
     */
    private var domain: String? = null
    private var displayDomain: String? = null
    private var branch: String? = null

    /**
     * The stored keys and the cached fields are both cleared.
     */
    override fun clearCredentials() {
        keyValueStore.putValue("domain", null)
        keyValueStore.putValue("display_domain", null)
        keyValueStore.putValue("branch", null)
        domain = null
        displayDomain = null
        branch = null
    }

    /** The instance domain */
    override fun getDomain(): String? {
        if (domain == null)
            domain = keyValueStore.getValue("domain")
        return domain
    }

    /** The instance branch (sub-domain) */
    override fun getBranch(): String? {
        if (branch == null)
            branch = keyValueStore.getValue("branch")
        return branch
    }

    /** Display domain, resolved for the current branch; an empty stored value falls back to the domain */
    override fun getDisplayDomain(): String? {
        if (displayDomain == null) {
            val storedDisplayDomain = keyValueStore.getValue("display_domain")
            displayDomain = storedDisplayDomain
            if (storedDisplayDomain != null && storedDisplayDomain.isEmpty())
                displayDomain = getDomain()
        }
        return resolveDomain(displayDomain, getBranch())
    }

    /** The full URL followed by the configured suffix */
    override val apiBaseUrl: String
        get() = this.domainUrl + config.domainSuffix

    /** The full URL of the domain/host */
    override val domainUrl: String?
        get() {
            val storedBranch = getBranch()

            return if (storedBranch != null && isAbsoluteUrl(storedBranch)) {
                storedBranch
            } else {
                // This needs a stored domain when the branch is not an absolute URL; a null
                // getDomain() throws here.
                config.scheme + (resolveDomain(getDomain()!!, getBranch()) ?: getDomain())
            }
        }

    override fun setBranch(branch: String?) {
        this.branch = branch
        keyValueStore.putValue("branch", branch)
    }

    override fun setDomain(domain: String?) {
        this.domain = if (domain == null) null else CoreUtilsKt.extractHostname(config.baseDomain, domain)
        keyValueStore.putValue("domain", domain)
    }

    override fun setDisplayDomain(displayDomain: String?) {
        this.displayDomain = displayDomain
        keyValueStore.putValue("display_domain", displayDomain)
    }

    /**
     * Resolve a domain for a possible new branch/subdomain
     */
    private fun resolveDomain(branchDomain: String?, newDomain: String?): String? {
        // A branch that is a full http or https URL replaces the domain outright.
        if (newDomain != null && isAbsoluteUrl(newDomain))
            return newDomain
        if (branchDomain == null)
            return null
        if (newDomain != null && newDomain.isNotEmpty()) {
            // Only the first two labels of the domain are kept. For example, "acme.example.com"
            // with branch "dev" gives "dev-acme.example", or "dev.acme.example" for a custom
            // domain.
            val domains = branchDomain.split(".")
            // A domain with no dot cannot take a branch and is returned unchanged.
            if (domains.size < 2)
                return branchDomain

            val separator = if (config.isCustomDomain) "." else "-"
            return newDomain + separator + domains[0] + "." + domains[1]
        }
        return branchDomain
    }

    private fun isAbsoluteUrl(url: String): Boolean {
        val lowerCase = url.lowercase()
        return lowerCase.startsWith("http://") || lowerCase.startsWith("https://")
    }


}
