package app.ui.common

import exam.ExamInfo

/**
 * Hands the audience (groups and branches) picked on the recipients screen to the discussion edit
 * screen that asked for it; one instance for the app.
 */
class AudienceMediator {
    /** The last audience picked; null when none was picked. */
    var audience: ExamInfo? = null
}
