package strategy

/**
 * DriverStrategy names MigrationEngine, the strategy that SignalStrategy also extends.
 */
typealias DriverStrategy = app.migration.MigrationEngine
