package reactive

/**
 * Within this package, a two-argument Observable means hi.SharedSource, not RxJava's.
 */
typealias Observable<Strategy, Element> = hi.SharedSource<Strategy, Element>
