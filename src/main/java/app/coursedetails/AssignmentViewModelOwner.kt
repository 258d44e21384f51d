package app.coursedetails

import app.courseunit.AssignmentViewModel
import relays.EventRelay

/** A screen that shares the course view model with its tabs and takes the tabs' state changes. */
interface AssignmentViewModelOwner {
    val bindings: EventRelay<AssignmentViewModel.State>
}
