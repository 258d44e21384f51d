package jobs

import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.graphics.ColorUtils
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.question2.FillGapsPresenter
import app.start.AppTestSupport
import backendstub.BackendServer
import com.ixnolor.android.application.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.ixnolor.android.core.application.util.impl.RecorderAndroidService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import android.media.AudioTrack
import android.os.SystemClock
import com.ixnolor.android.core.application.util.view.PlayerRecorderView
import com.ixnolor.android.core.application.util.view.SeekView
import java.time.Duration

/**
 * Tests, questions and assignments (jobs 23-31): the units of the seed's course "Customer care",
 * reached from the course list and the course's unit list, as a user does.
 */
@RunWith(RobolectricTestRunner::class)
class TestsJobsTest : AppTestSupport() {

    /** Job 23: the test's start screen shows the attempts left; Start initiates it and opens the questions. */
    @Test
    fun startTestShowsAttemptsAndOpensQuestions() {
        openUnit("Customer care test")
        waitUntil("the start screen") { textShown("attempts remaining") && textShown("Start test") }
        clickText("Start test")
        waitUntil("the initiate call and the first question") {
            sent("POST /tests/initiate", "2002") && questionPage()
        }
    }

    /**
     * Job 23: a wrong password is refused: the test stays closed and the screen says so. A second
     * refusal's notice takes the place of the first, and in time neither is left on screen.
     */
    @Test
    fun wrongTestPasswordIsRefused() {
        openUnit("Certification test")
        enterPasswordAndStart("guess")
        waitUntil("the refusal") {
            sent("POST /tests/initiate", "guess") && textShown(activity.getString(R.string.test_start_error_wrong_password))
        }
        assertFalse(questionPage())
        val first = notices().single()
        enterPasswordAndStart("guess again")
        waitUntil("the second refusal's notice") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            notices().any { it !== first }
        }
        waitUntil("the notices gone") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            notices().isEmpty()
        }
    }

    private fun notices() = shownViews().filterIsInstance<app.notification.NotificationView>()

    /**
     * Job 24: a wrong pick fails the first attempt (the stand-in grades it), one of the two is
     * left; Retry brings Start back at once, and the second attempt opens.
     */
    @Test
    fun retryStartsASecondAttempt() {
        openUnit("Certification test")
        enterPasswordAndStart("cert-pass")
        waitUntil("the question's options") { questionPage() && textShown("Anyone") }
        clickText("Anyone")
        submitPage()
        waitUntil("the failed attempt counted") {
            !questionPage() && textShown("0%") && textShown(activity.getString(R.string.test_attempt_remaining, 1))
        }
        val starts = testStarts()
        shownView(R.id.button_retry)!!.performClick()
        enterPasswordAndStart("cert-pass")
        waitUntil("the second attempt") { testStarts() == starts + 1 && questionPage() }
    }

    /**
     * Jobs 15, 24 and 29: a passed test keeps its score when the learner leaves the unit; the
     * lesson time sent then is the time spent, and the reopened test shows the score, its bar full.
     */
    @Test
    fun passedTestKeepsItsScoreWhenLeft() {
        openUnit("Certification test")
        enterPasswordAndStart("cert-pass")
        waitUntil("the question's options") { questionPage() && textShown("Staff who serve them") }
        clickText("Staff who serve them")
        submitPage()
        waitUntil("the passed attempt") { !questionPage() && textShown("100%") }
        assertTrue(scoreBar().progress == 100)
        // The back end's reply, and the unit's score with it, is stored on a background thread,
        // which may end after the score shows; the lesson time sends the stored score.
        val stored = app.di.KoinHolder.koinInstance.koin.get<app.db.CourseDatabase>()
        val result = com.ixnolor.android.core.platform.data.entities.generated.unit.UnitUpdateJson().also { it.id = 2006 }
        waitUntil("the result stored") { stored.observeNotifications(listOf(result)).blockingFirst().isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the lesson time sent") { sent("POST /units/update", "\"status\":\"unknown\"") }
        val time = BackendServer.received().last { it.startsWith("POST /units/update") && it.contains("\"status\":\"unknown\"") }
        assertTrue(time, time.contains("\"score\":100.0"))
        val seconds = Regex("\"totaltime\":(-?\\d+)").find(time)!!.groupValues[1].toLong()
        assertTrue(time, seconds in 0..120)
        clickText("Certification test")
        waitUntil("the reopened test's score") { textShown("100%") }
        assertTrue(scoreBar().progress == 100)
    }

    private fun scoreBar() = shownView(R.id.progress_score) as ProgressBar

    private fun testStarts() = BackendServer.received().count { it.startsWith("POST /tests/initiate") && it.contains("cert-pass") }

    private fun enterPasswordAndStart(password: String) {
        waitUntil("the password field and Start") { shownView(R.id.edit_password) != null && textShown("Start test") }
        (shownView(R.id.edit_password) as EditText).setText(password)
        clickText("Start test")
    }

    /** Jobs 24 and 25: page through the test, type a free-text answer, submit; the back end grades it. */
    @Test
    fun takeTestWithFreeTextAnswerAndSubmit() {
        startTest()
        nextUntil("the free-text page") { shownView(R.id.edit_text) != null }
        // The empty box, with its hint, fills the space between the question and the submit area.
        val box = shownView(R.id.edit_text) as EditText
        assertTrue(!box.hint.isNullOrEmpty() && box.width == (box.parent as View).width - 2 * box.left)
        assertTrue("${box.height} of ${shownView(R.id.button_submit)!!.top}", box.height > shownView(R.id.button_submit)!!.top * 3 / 4)
        box.setText("I listen first")
        nextUntil("the last page") { !shownView(R.id.button_next)!!.isEnabled }
        submitPage()
        waitUntil("the answers sent") { sent("POST /units/update", "I listen first") }
        waitUntil("the test screen closed") { !questionPage() }
    }

    /**
     * Job 24: a question the app can't show (Match) is sent unanswered, not with its options, so
     * the score the app works out from the correct answers it is given is the stand-in's: one of
     * two right, 50 %, which the test then shows, its bar half filled in the failed score's colour.
     */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun unsupportedQuestionIsSentUnanswered() {
        ownSeed { seed ->
            val test = (seed["courses"] as List<Map<String, Any?>>).flatMap { it["units"] as List<MutableMap<String, Any?>> }
                .first { it["name"] == "Customer care test" }
            test["questions"] = (test["questions"] as List<Map<String, Any?>>).filter { it["type"] == "MultipleOne" || it["type"] == "Match" }
                .map { q -> q + ("correct_answers" to if (q["type"] == "Match") q["answers"] else mapOf("answers" to listOf(mapOf("key" to "a", "value" to "Hello, how can I help?")))) }
        }
        startTest()
        clickText("Hello, how can I help?")
        nextUntil("the unsupported page") { shownView(R.id.button_dummy) != null }
        submitPage()
        waitUntil("the graded attempt") { !questionPage() && textShown("50%") }
        val failedLook = ColorUtils.blendARGB(activity.getColor(R.color.progress_failed), activity.getColor(R.color.progress_bar_progress), 0.5f)
        assertTrue(scoreBar().progress == 50 && scoreBar().progressTintList?.defaultColor == failedLook)
        val sent = BackendServer.received().last { it.startsWith("POST /units/update") && it.contains("\"questions\"") }
        assertTrue(sent, sent.contains("{\"id\":2,\"answers\":{\"answers\":[]") && sent.contains("\"score\":50.0"))
    }

    /** Job 26: tapping a gap (the page's script calls the app) opens the options; the pick is sent. */
    @Test
    fun fillTheGapPicksAnOption() {
        startTest()
        nextUntil("the fill-the-gaps page") { gapsPage() != null }
        val gaps = gapsPage()!!
        waitUntil("the gaps read from the question") { gaps.tabRepository != null }
        gaps.openGap("{\"gap\":0}")
        waitUntil("the gap's options") { dialogText("ignore") != null }
        tap(dialogText("thank")!!)
        nextUntil("the last page") { !shownView(R.id.button_next)!!.isEnabled }
        submitPage()
        // The gap's answer is the number of the picked option ("thank" is the gap's first).
        waitUntil("the gap's answer sent") { sent("POST /units/update", "{\"id\":5,\"answers\":{\"answers\":[{\"key\":\"1\",\"value\":\"1\"}]") }
    }

    /**
     * Job 27 (and the end of 23/24): a survey's Likert row is answered with one tap and submitted;
     * back on the unit, the survey shows as done (the passed image, no Start button).
     */
    @Test
    fun likertSurveyAnsweredAndSubmitted() {
        openUnit("Course survey")
        waitUntil("the survey start") { textShown("Start") }
        clickText("Start")
        waitUntil("the Likert rows") { textShown("How useful was this course?") && textShown("Useful") }
        clickText("Not useful")
        submitPage()
        waitUntil("the survey sent") { sent("POST /units/update", "2003") }
        // The done text shares its view with the question count, which the screen also sets for a
        // survey (no attempt limit) and whose HTML renders off the main thread: the image is what
        // shows the done state for sure.
        waitUntil("the survey done") { !textShown("Start test") && shownImage(R.id.image_top) == R.drawable.ic_test_passed }
    }

    /**
     * Job 28: a typed assignment reply is sent and then shown as pending, with its modify button;
     * "Your answer" shows it, and again once the unit is opened after a restart of the app, which
     * shows no instructor reply for it.
     */
    @Test
    fun assignmentTextReplySubmitted() = withEnabledOff {
        openUnit("Write a reply to a complaint")
        waitUntil("the reply buttons") { shownView(R.id.button_text) != null }
        shownView(R.id.button_text)!!.performClick()
        waitUntil("the reply field") { shownView(R.id.edit_text_your_answer) != null }
        (shownView(R.id.edit_text_your_answer) as EditText).setText("We are sorry; a refund is on its way.")
        shownView(R.id.button_reply)!!.performClick()
        waitUntil("the reply sent") { BackendServer.received().any { it.startsWith("POST /units/update") && it.contains("a refund is on its way") && it.contains("\"course_id\":102") } }
        // The stand-in keeps the reply for grading: the screen says so.
        waitUntil("the pending reply") { shownView(R.id.button_modify_answer) != null && textShown(activity.getString(R.string.assignments_status_pending)) }
        shownView(R.id.button_your_answer)!!.performClick()
        waitUntil("the reply under Your answer") { sheetText("We are sorry; a refund is on its way.") }
        restartApplication()
        start()
        waitUntil("the courses after the restart") { textShown("Customer care") }
        // The course's row resumes the unit opened last.
        clickText("Customer care")
        waitUntil("the pending reply after the restart") { shownView(R.id.button_your_answer) != null && shownView(R.id.button_modify_answer) != null }
        assertTrue(shownView(R.id.button_instructor_reply) == null)
        shownView(R.id.button_your_answer)!!.performClick()
        waitUntil("the reply under Your answer after the restart") { sheetText("We are sorry; a refund is on its way.") }
    }

    /**
     * Job 28: an assignment whose reply the instructor has graded opens on its outcome, with the
     * grade and comments under "Instructor reply" and the reply under "Your answer"; a file sent in
     * its place is uploaded, and "Your answer" then opens that file from the server.
     */
    @Test
    fun assignmentGradedReplyThenFileReply() = withEnabledOff {
        seedGradedReply("failed", "We will look into it.", 40, "Say what happens next.")
        openUnit("Write a reply to a complaint")
        waitUntil("the failed reply") { textShown(activity.getString(R.string.assignments_status_failed)) }
        shownView(R.id.button_instructor_reply)!!.performClick()
        waitUntil("the grade and comments") { sheetText("Grade: 40") && sheetText("Say what happens next.") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the sheet closed") { !sheetText("Grade: 40") }
        shownView(R.id.button_your_answer)!!.performClick()
        waitUntil("the graded reply") { sheetText("We will look into it.") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("the sheet closed") { !sheetText("We will look into it.") }
        shownView(R.id.button_modify_answer)!!.performClick()
        waitUntil("the reply buttons") { shownView(R.id.button_file) != null }
        val file = java.io.File.createTempFile("rope-drill-log", ".txt").apply { writeText("3 wraps, 2 knots") }
        shownView(R.id.button_file)!!.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.fromFile(file)))
        waitUntil("the file sent and pending") { sent("POST /units/update", "\"reply_type\":\"file\"") && textShown(activity.getString(R.string.assignments_status_pending)) }
        shownView(R.id.button_your_answer)!!.performClick()
        val assignment = activity.supportFragmentManager.fragments.flatMap { fragments(it) }.filterIsInstance<app.assignment.AssignmentFragment>().single()
        waitUntil("the file opened") { shadowOf(assignment.unitState.state.webView!!).lastLoadedUrl != null }
        assertEquals(file.readText(), java.net.URL(shadowOf(assignment.unitState.state.webView!!).lastLoadedUrl).readText())
    }

    /** Job 28: a completed reply opens with the instructor's reply and the learner's, and is not offered for change. */
    @Test
    fun assignmentCompletedReplyIsNotModifiable() = withEnabledOff {
        seedGradedReply("completed", "The refund is sent today.", 85, "Clear and kind.")
        openUnit("Write a reply to a complaint")
        waitUntil("the completed reply") { textShown(activity.getString(R.string.assignments_status_completed)) && shownView(R.id.button_instructor_reply) != null }
        assertTrue(shownView(R.id.button_modify_answer) == null)
        shownView(R.id.button_your_answer)!!.performClick()
        waitUntil("the completed reply under Your answer") { sheetText("The refund is sent today.") }
    }

    /** The learner's typed reply to the assignment (unit 2004), graded by the instructor: its [status], grade and comments. */
    private fun seedGradedReply(status: String, reply: String, grade: Int, comments: String) = ownSeed { seed ->
        @Suppress("UNCHECKED_CAST")
        val learner = (seed["users"] as List<MutableMap<String, Any?>>)[0]
        learner["progress"] = mapOf("2004" to mapOf("status" to status, "reply_type" to "textbox", "reply" to reply, "grade" to grade, "comments" to comments))
    }

    private fun fragments(f: androidx.fragment.app.Fragment): List<androidx.fragment.app.Fragment> =
        listOf(f) + f.childFragmentManager.fragments.flatMap { fragments(it) }

    /** Whether a shown text, not a text field, holds [text] (a sheet's content). */
    private fun sheetText(text: String) = shownViews().any { it is TextView && it !is EditText && it.text.toString().contains(text) }

    /** Job 29: opening a content unit reports it viewed to the back end. */
    @Test
    fun openedUnitIsReportedViewed() {
        openUnit("Site rules", course = "Workplace safety")
        waitUntil("the viewed report") { sent("POST /units/viewed", "1005") }
    }

    /**
     * Job 30: the assignment's audio reply records a clip, offers it for playback, and sends it.
     * Before anything is recorded, and once a clip is deleted, the recorder shows its whole button,
     * no error and the hint to tap it, which hides while recording and while a clip exists (and
     * shows not above the reply choices). The clip's length reads 00:01.04 (1,040 ms). A played
     * clip's time and bar move while it plays and stop where it is paused.
     */
    @Test
    @Config(shadows = [TimedAudioTrack::class])
    fun audioReplyRecordsAClip() = withEnabledOff {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        // Robolectric binds no service by itself: the app's recorder service is created and bound.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(RecorderAndroidService::class.java).create().get()
        val binder = service.onBind(Intent(app, RecorderAndroidService::class.java)) as RecorderAndroidService.RecorderBinder
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, RecorderAndroidService::class.java), binder)
        openUnit("Write a reply to a complaint")
        waitUntil("the reply buttons") { shownView(R.id.button_audio) != null }
        assertFalse(shown(R.id.text_view_start_recording))
        shownView(R.id.button_audio)!!.performClick()
        waitUntil("the recorder") { shownView(R.id.player_recorder_view) != null }
        val recorder = shownView(R.id.player_recorder_view)!!
        val button = recorder.findViewById<View>(R.id.button_action)!!
        val delete = recorder.findViewById<View>(R.id.button_delete)!!
        val status = recorder.findViewById<TextView>(R.id.text_view_status)!!
        val bar = recorder.findViewById<SeekView>(R.id.seek_view)!!
        fun hint() = shown(R.id.text_view_start_recording)
        fun idleWithoutError() = !delete.isShown && button.top >= 0 && button.bottom <= recorder.height &&
            !textShown(activity.getString(R.string.player_recorder_could_not_load_waveform)) && hint()
        fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        fun record() {
            button.performClick()
            waitUntil("the recording, without the hint") { status.isShown && !hint() }
            Thread.sleep(300)
            // Robolectric's MediaRecorder writes nothing: 1.04 s of silence stands in for the microphone.
            writeSilence(binder.currentFile()!!)
            button.performClick()
            // The player prepares the clip on its own thread, which runs on Robolectric's clock: advance it.
            waitUntil("the clip, with its delete button") { advance(50); delete.isShown }
            assertFalse(hint())
        }
        waitUntil("the idle recorder") { idleWithoutError() }
        record()
        waitUntil("the clip's length, its hundredths as two digits") { advance(20); status.text.endsWith("/ 00:01.04") }
        // Played, the clip's time and bar move (the player's clock is Robolectric's); paused, they stay.
        val player = PlayerRecorderView.viewModelOf(recorder as PlayerRecorderView)!!.playbackState.player!!
        button.performClick()
        waitUntil("the time and bar moving while it plays") { advance(20); player.isPlaying && bar.positionPercent > 0f && !status.text.startsWith("00:00.00") }
        button.performClick()
        waitUntil("the clip paused") { advance(20); !player.isPlaying }
        // The time shown is the player's when it paused; its playback thread may report the last few ms later.
        fun shownMs() = status.text.split(" ")[0].split(':', '.').map { it.toLong() }.let { (m, s, h) -> (m * 60 + s) * 1000 + h * 10 }
        waitUntil("the paused position shown") { advance(20); kotlin.math.abs(shownMs() - player.currentPosition) < 100 }
        val paused = status.text.toString() to bar.positionPercent
        repeat(5) { advance(100); Thread.sleep(120) }
        assertTrue(paused.toString(), paused.second > 0f && paused == status.text.toString() to bar.positionPercent)
        delete.performClick()
        waitUntil("the recorder idle again") { idleWithoutError() }
        record()
        shownView(R.id.button_reply)!!.performClick()
        waitUntil("the clip uploaded and sent as the reply") {
            sent("POST /uploadattachment/type:assignment", "filename=\"recording_") && BackendServer.received().any {
                it.startsWith("POST /units/update") && it.contains("\"reply_type\":\"file\"") && it.contains("\"course_id\":102")
            }
        }
    }

    /** A WAV file of 1.04 s of 8 kHz, 16-bit mono silence. */
    private fun writeSilence(file: java.io.File) {
        val data = 16640
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        file.writeBytes(header.array() + ByteArray(data))
    }

    /** Job 31: a finished test offers its answers; the report shows the learner's answer and the correct one. */
    @Test
    fun finishedTestOpensItsReport() {
        openUnit("Onboarding quiz")
        waitUntil("the answers button") { shownView(R.id.button_answers) != null }
        shownView(R.id.button_answers)!!.performClick()
        waitUntil("the report") { shownView(R.id.test_report_webview) != null }
        val report = shadowOf(shownView(R.id.test_report_webview) as WebView).lastLoadDataWithBaseURL.data
        // The learner's answer ("Nobody", the seed's) and the correct one.
        assertTrue(report, report.contains("Who answers the phone first?") && report.contains("<p>Nobody</p>") && report.contains("The team on duty"))
    }

    private fun openUnit(unit: String, course: String = "Customer care") {
        signIn()
        waitUntil("the course $course") { textShown(course) }
        clickText(course)
        waitUntil("the unit $unit in the list") { textShown(unit) }
        clickText(unit)
    }

    private fun startTest() {
        openUnit("Customer care test")
        waitUntil("the start button") { textShown("Start test") }
        clickText("Start test")
        waitUntil("the questions") { questionPage() }
    }

    private fun nextUntil(what: String, done: () -> Boolean) {
        repeat(8) {
            waitUntil("a question page", 3_000) { questionPage() }
            if (done()) return
            shownView(R.id.button_next)?.takeIf { it.isEnabled }?.performClick()
            idle()
        }
        waitUntil(what, 3_000, done)
    }

    /** The test screen shows a question page (its position, "1 / 5", in the bottom bar). */
    private fun questionPage() = (shownView(R.id.text_position) as? TextView)?.text?.isNotEmpty() == true

    /** Taps the shown question page's submit button (an unsupported question's page has its own). */
    private fun submitPage() =
        tap(((shownView(R.id.button_submit) ?: shownView(R.id.button_dummy)) as ViewGroup).getChildAt(0))

    /** Taps [view] as a finger does: its nearest clickable ancestor takes the click. */
    private fun tap(view: View) {
        var v: View? = view
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        idle()
    }

    /** A shown text view holding [text] in an open dialog's window (the gap's option picker). */
    private fun dialogText(text: String): View? {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString().contains(text) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .mapNotNull { it.dialog?.window?.decorView }.firstNotNullOfOrNull { find(it) }
    }

    private fun gapsPage(): FillGapsPresenter? =
        shownViews().filterIsInstance<WebView>()
            .firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface("Android") as? FillGapsPresenter }

    /** Whether the stand-in received a request starting with [call] whose text holds [text]. */
    private fun sent(call: String, text: String) =
        BackendServer.received().any { it.startsWith(call) && it.contains(text) }

    /** The drawable resource the shown image view with [id] was given. */
    private fun shownImage(id: Int) = (shownView(id) as? ImageView)?.drawable?.let { shadowOf(it).createdFromResId }

    /** The shown view with [id] (pager pages reuse ids, so the first match may be off screen). */
    private fun shownView(id: Int): View? = shownViews().firstOrNull { it.id == id }

    private fun shownViews(): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (!v.isShown) return
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }
}

/**
 * Robolectric's audio output counts a clip's frames played as soon as they are written, so a clip
 * ends at once; a device plays them in time: here on Robolectric's clock, while the track plays.
 */
@Implements(AudioTrack::class)
class TimedAudioTrack : ShadowAudioTrack() {
    @field:RealObject private lateinit var track: AudioTrack
    private var playedMs = 0L
    private var lastMs = 0L

    @Implementation
    public override fun play() {
        super.play()
        lastMs = SystemClock.uptimeMillis()
    }

    @Implementation
    public override fun getPlaybackHeadPosition(): Int {
        val now = SystemClock.uptimeMillis()
        if (track.playState == AudioTrack.PLAYSTATE_PLAYING) playedMs += now - lastMs
        lastMs = now
        return minOf(super.getPlaybackHeadPosition().toLong(), playedMs * track.sampleRate / 1000).toInt()
    }
}
