package stream

/**
 * Stream names hi.SharedSource, keeping its strategy and element type arguments.
 */
typealias Stream<Strategy, Element> = hi.SharedSource<Strategy, Element>
