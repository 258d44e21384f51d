package app.course

/**
 * The name the Realm stores use for [TransactionWrapper]: runs a block inside a write
 * transaction, or inside the caller's one when the Realm is already in a transaction.
 */
typealias TransactionAction = TransactionWrapper
