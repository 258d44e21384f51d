package scope

/**
 * ViewScope names MigrationEngine, the strategy type that SharedSource values carry.
 */
typealias ViewScope = app.migration.MigrationEngine
