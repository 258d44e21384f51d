/*
 * Result of starting a test. Both fields are nullable, and error is the app.lms.model LoginError,
 * not this package's own LoginError.
 */
package app.auth

import app.lms.model.Lesson
import app.lms.model.LoginError as TestStartError

data class InitiateTestResult(
    val error: TestStartError?,
    val unit: Lesson?
)
