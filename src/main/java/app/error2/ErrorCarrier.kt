/*
 * Lets any type report its failure as one ApiErrorCode through getError.
 */
package app.error2

interface ErrorCarrier {
    fun getError(): ApiErrorCode
}
