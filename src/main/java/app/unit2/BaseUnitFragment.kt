package app.unit2

/**
 * Adds nothing to UnitFragment; subclasses still implement unitState.
 */
typealias BaseUnitFragment = UnitFragment
