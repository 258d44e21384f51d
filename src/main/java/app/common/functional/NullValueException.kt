/*
 * A NullPointerException subtype that can be built with or without a message.
 */
package app.common.functional

open class NullValueException : NullPointerException {
    constructor() : super()
    constructor(s: String) : super(s)
}
