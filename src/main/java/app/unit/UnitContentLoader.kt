package app.unit

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.lms.model.ContentType
import app.lms.model.Rules

interface UnitContentLoader {
    /**
     * The unit's data and links arrive as Strings, any of them may be absent.
     */
    fun loadUnit(unitType: ContentType, url: String?, title: String?,
                 engineType: String?, extension: String?, rules: Rules?): AssignmentObservable<UnitContent>
}
