/*
 * Records microphone audio to a file as MPEG-4/AAC and samples the input's peak amplitude while
 * recording. The service builds one RecorderBinder in onCreate and returns it from onBind, so
 * bound clients drive recording through that binder. startRecording reports acceptance or
 * rejection through resultCallback, and a polling job in the service's lifecycleScope collects
 * amplitudes until stopRecording or releaseRecorder cancels it. The state field switches between
 * STATE_STOPPED and STATE_RECORDING and gates stopRecording and elapsedMillis. On destroy, an
 * active recording is stopped before the recorder is released.
 */
package com.ixnolor.android.core.application.util.impl

import android.content.Context
import android.content.Intent
import android.media.MediaRecorder
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import io.reactivex.rxjava3.subjects.Subject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import java.io.File
import java.lang.ref.WeakReference

class RecorderAndroidService : LifecycleService() {
	private var binder: RecorderBinder? = null

	override fun onBind(intent: Intent): IBinder? {
		super.onBind(intent)
		return binder
	}

	override fun onCreate() {
		super.onCreate()
		binder = RecorderBinder(applicationContext, WeakReference(this))
	}

	override fun onDestroy() {
		super.onDestroy()
		// Stopping first finalizes an active recording before release; stopRecording returns null
		// without side effects when nothing is recording.
		binder?.takeIf { it.state == RecorderBinder.STATE_RECORDING }?.stopRecording()
		binder?.releaseRecorder()
		binder = null
	}

	class RecorderBinder(
		private val context: Context,
		private val serviceRef: WeakReference<RecorderAndroidService>
	) : Binder(), KoinComponent {
		/**
		 * Captured once at construction; if the service is already gone this is null, no polling
		 * job starts and amplitudes stays empty.
		 */
		private val serviceScope = serviceRef.get()?.lifecycleScope

		// The context-aware constructor is only available from API 31
		val recorder = when {
			Build.VERSION.SDK_INT < Build.VERSION_CODES.S -> MediaRecorder()
			else -> MediaRecorder(context)
		}

		private var outputFile: File? = null
		var pollIntervalMs = 500L
		val amplitudes = mutableListOf<Int>()
		private var recordingJob: Job? = null
		var startTime: Long = 0
		var durationMs: Long = 0
		var resultCallback: Subject<Boolean>? = null

		var state: Int = STATE_STOPPED

		/**
		 * A released MediaRecorder cannot be used again, so this binder cannot record after this
		 * call.
		 */
		fun releaseRecorder(stopService: Boolean = false) {
			recorder.release()
			state = STATE_STOPPED
			recordingJob?.cancel()
			recordingJob = null
			if (stopService) serviceRef.get()?.stopSelf()
		}

		fun startRecording(file: File?, duration: Long?, amplitudePollRate: Long) {
			// A second start during recording is rejected with false and leaves the running
			// recording untouched.
			if (state == STATE_RECORDING) {
				resultCallback?.onNext(false)
				return
			}

			// Initialize or reuse file reference
			outputFile = file ?: File.createTempFile("recording_", ".mp3", context.filesDir)
			pollIntervalMs = amplitudePollRate
			amplitudes.clear()

			// Start the recorder
			recorder.run {
				setAudioSource(MediaRecorder.AudioSource.MIC)
				setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
				setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
				setOutputFile(outputFile?.path ?: run {
					resultCallback?.onNext(false)
					return
				})
				
				// On failure, reset returns the recorder to its initial state so a later start can
				// configure it again, and the exception reaches the caller with no resultCallback
				// value.
				try {
					prepare()
					start()
				} catch (e: Exception) {
					reset()
					throw e
				}
			}

			// Update helper fields
			startTime = System.currentTimeMillis()
			state = STATE_RECORDING

			// Pass result
			resultCallback?.onNext(true)

			// Start polling amplitude data in background
			recordingJob = serviceScope?.launch {
				// With the default 500 ms interval this adds about two samples per second for the
				// whole recording.
				while (isActive) {
					amplitudes.add(recorder.maxAmplitude)
					delay(pollIntervalMs)
				}
			}
		}

		fun stopRecording(): File? {
			if (state != STATE_RECORDING)
				return null

			recordingJob?.cancel()
			recordingJob = null

			// stop throws RuntimeException when no valid data was captured; in that case null is
			// returned even though outputFile was set.
			val stopped = try {
				recorder.stop()
				true
			} catch (e: RuntimeException) {
				// No audio data was captured, so the output holds no valid recording.
				false
			}
			state = STATE_STOPPED
			recorder.reset()

			// Samples are dropped here, so read amplitudeList before stopping.
			amplitudes.clear()

			return if (stopped) outputFile else null
		}

		/** The amplitudes sampled during the current recording. */
		fun amplitudeList(): List<Int> = amplitudes.toList()

		/** Milliseconds since the current recording started, or 0 when stopped. */
		fun elapsedMillis(): Long =
			if (state == STATE_RECORDING) System.currentTimeMillis() - startTime else 0L

		/** The file the last recording was written to. */
		fun currentFile(): File? = outputFile

		companion object {
			const val STATE_STOPPED = 1
			const val STATE_RECORDING = 2
		}
	}
}
