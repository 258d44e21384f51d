/*
 * Combiner that drops the login-started flag and returns the domain value unchanged.
 */
package app.login

object DomainValuePassthrough : Function2<Boolean, String, String> {

    override fun invoke(loginStarted: Boolean, domainValue: String): String {
        return domainValue
    }
}
