package com.ixnolor.android.core.application.util.impl

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.ui.common.OfflineFileStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File

/**
 * Binds [RecorderAndroidService] and records through its [RecorderAndroidService.RecorderBinder].
 * A call made before the service is connected runs once it is.
 */
class RecorderServiceStore(private val context: Context) : OfflineFileStore {
    private var binder: RecorderAndroidService.RecorderBinder? = null
    private var bound = false
    private var pending: ((RecorderAndroidService.RecorderBinder) -> Unit)? = null
    private var lastFile: File? = null
    private val handler = Handler(Looper.getMainLooper())

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val connected = service as? RecorderAndroidService.RecorderBinder ?: return
            binder = connected
            pending?.invoke(connected)
            pending = null
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binder = null
        }
    }

    private fun withBinder(action: (RecorderAndroidService.RecorderBinder) -> Unit) {
        binder?.let {
            action(it)
            return
        }
        pending = action
        if (!bound) {
            bound = context.bindService(
                Intent(context, RecorderAndroidService::class.java),
                connection,
                Context.BIND_AUTO_CREATE
            )
        }
    }

    private fun isRecording(recorder: RecorderAndroidService.RecorderBinder?) =
        recorder?.state == RecorderAndroidService.RecorderBinder.STATE_RECORDING

    override fun download(destination: File?, expectedBytes: Long?, counterStart: Long): Observable<Boolean> {
        val result = BehaviorSubject.create<Boolean>()
        withBinder { recorder ->
            recorder.resultCallback = result
            try {
                recorder.startRecording(destination, expectedBytes, counterStart)
            } catch (e: Exception) {
                result.onNext(false)
                return@withBinder
            }
            val file = recorder.currentFile()
            lastFile = file
            // The recording stops by itself once the maximum duration has passed.
            if (expectedBytes != null) {
                handler.postDelayed({
                    if (isRecording(binder) && binder?.currentFile() == file) binder?.stopRecording()
                }, expectedBytes)
            }
        }
        return result.hide()
    }

    override fun getFile(): File? {
        if (isRecording(binder)) binder?.stopRecording()
        return lastFile
    }

    override fun elapsedMillis(): Long = binder?.elapsedMillis() ?: 0L

    override fun isRecording(): Boolean = isRecording(binder)

    override fun getPermissionStates(): List<Int> = binder?.amplitudeList() ?: emptyList()

    override fun delete() {
        if (isRecording(binder)) binder?.stopRecording()
        lastFile?.delete()
        lastFile = null
        pending = null
        if (bound) {
            context.unbindService(connection)
            bound = false
            binder = null
        }
    }
}
