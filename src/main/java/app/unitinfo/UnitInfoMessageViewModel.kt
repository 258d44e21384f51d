package app.unitinfo

import app.unit2.UnitStateViewModel

/**
 * The state of a unit page that shows only a message (an error or access page) in place of the
 * unit's content.
 */
class UnitInfoMessageViewModel : UnitStateViewModel() {
    var html: String = ""
}
