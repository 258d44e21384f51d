package common

import app.migration.MigrationEngine

/** The strategy of drivers: replay of the latest value while connected. */
val DriverStrategy: MigrationEngine get() = MigrationEngine.defaultHelper
