/*
 * Shows a failed test start on the fragment. It first ends loading and hides the password status
 * icon, then either shows an alert for a general failure or marks the password as wrong.
 */
package app.test

import android.view.View
import com.ixnolor.android.application.R
import tests.InitiateTestError

class TestResultHandler(
    val fragment: UnitTestBeginEndFragment
) : (InitiateTestError) -> Unit {
    override fun invoke(error: InitiateTestError) {
        fragment.setLoading(false)
        fragment.binding.imagePasswordStatus.visibility = View.GONE

        when (error) {
            is InitiateTestError.Failure -> {
                // Whether an evidence photo is attached decides which text the alert shows and
                // what gets logged.
                val testEvidenceId = fragment.viewModel.cameraAttachmentHelper.currentAttachment()?.id

                val message = if (testEvidenceId != null) {
                    fragment.remoteLog.warn("Error initiating test with test_evidence_id: $testEvidenceId)", null)

                    fragment.getString(R.string.test_error_snapshot)
                } else {
                    fragment.remoteLog.warn("General error initiating test: ${error.throwable})", null)

                    fragment.getString(R.string.test_error_initiation)
                }

                fragment.alertHelper.show(
                    message,
                    fragment.getString(R.string.test_error_cannot_start)
                )
            }
            is InitiateTestError.WrongPassword -> {
                // Focus returns to the password field, and the status icon that was just hidden is
                // shown again with the not-passed image.
                fragment.binding.editPassword.requestFocus()
                fragment.binding.imagePasswordStatus.setImageResource(R.drawable.ic_ribbon_not_passed)
                fragment.binding.imagePasswordStatus.visibility = View.VISIBLE

                fragment.hostScreen?.showMessage(R.string.test_start_error_wrong_password, false)
                fragment.hostScreen?.performFeedback(2)
            }
        }
    }
}
