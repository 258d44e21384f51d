package app.unit

import io.reactivex.rxjava3.core.Observable as AssignmentObservable
import app.lms.model.ContentType
import app.lms.model.Rules

interface UnitContentLoader {
    /**
     * Every id is a String here, unlike the Int ids used by the data APIs.
     */
    fun loadUnit(unitType: ContentType, token: String, clusterId: String,
                 courseId: String, actionId: String, simulationMode: Rules): AssignmentObservable<UnitContent>
}
