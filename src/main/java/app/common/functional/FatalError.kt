/*
 * An Error subtype, so catch blocks written for Exception do not catch it.
 */
package app.common.functional

class FatalError(message: String) : Error(message)
