package reactive

/**
 * Lets this package use relays.EventRelay, a publish relay that never terminates.
 */
typealias EventRelay<T> = relays.EventRelay<T>
