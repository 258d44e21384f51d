/*
 * MigrationEngine under another name, as the sharing strategy of streams.
 */
package app.stream.mode

typealias StreamMode = app.migration.MigrationEngine

