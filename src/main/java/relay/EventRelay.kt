package relay

/**
 * Lets the relay package use relays.EventRelay, which replays no earlier events.
 */
typealias EventRelay<T> = relays.EventRelay<T>
