package app.unit2

/**
 * Adds nothing to UnitFragment; subclasses still implement getUnitState.
 */
abstract class BaseUnitFragment(layoutId : Int) : UnitFragment(layoutId) {
}
