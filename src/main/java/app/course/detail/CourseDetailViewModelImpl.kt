package app.course.detail

import androidx.lifecycle.ViewModel
import app.auth.UnitRepository
import app.config.AppConfig
import app.ui.common.ErrorMessageMapper

/**
 * View model of a course's details: the course's repository, the mapper of load errors to the
 * messages shown, and the app configuration.
 */
class CourseDetailViewModelImpl(
    val courseDetailRepository: UnitRepository,
    val errorMessageMapper: ErrorMessageMapper,
    val config: AppConfig,
) : ViewModel()
