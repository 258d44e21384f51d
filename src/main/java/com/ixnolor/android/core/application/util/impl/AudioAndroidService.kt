/*
 * Runs audio playback in a lifecycle-aware service that shows a media notification. onCreate
 * registers the notification channel and builds a ServiceBinder, which owns the ExoPlayer and a
 * PlayerNotificationManager. onStartCommand forwards the intent's data URI and extras to the
 * binder's play, and bound clients can call the binder directly. Posting the notification promotes
 * the service to the foreground, and cancelling it stops the service. Stopping with release
 * detaches the notification, releases the player and then runs onStop, which takes the service out
 * of the foreground and stops it.
 */
package com.ixnolor.android.core.application.util.impl

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import com.ixnolor.android.application.R
import com.ixnolor.android.core.application.ui.MainActivity
import androidx.core.content.ContextCompat as ContextHelper
import app.ui.common.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.lang.ref.WeakReference

/**
 * A [LifecycleService] implementation that hosts audio playback in the background.
 */
class AudioAndroidService : LifecycleService() {

    /**
     * The [android.os.Binder] returned to bound clients, used to interact with the
     * [AudioAndroidService].
     */
    private var binder: ServiceBinder? = null

    /**
     * A controller class, providing us with a way of interacting with the service.
     */
    class ServiceBinder(
        private val context: Context,
        private val serviceRef: WeakReference<AudioAndroidService>
    ) : Binder(), KoinComponent {
        companion object {
            const val UNSET = 0
        }

        /**
         * Built in init and given the player there; play assigns the same player again.
         */
        private val notificationManager: PlayerNotificationManager
        /**
         * Created with the binder and released by stopPlayback(true); a released ExoPlayer cannot
         * be prepared again, so the binder cannot play after that.
         */
        val player = ExoPlayer.Builder(context).build()

        /**
         * Metadata of the current item; title and imageUrl are read back by the description
         * adapter when the notification is built.
         */
        var uri: Uri? = null
        var title: CharSequence? = null
        var imageUrl: String? = null
        /**
         * Run after stopPlayback(true) has released the player; the service sets it in onCreate.
         */
        var onStop: (() -> Unit)? = null

        /**
         * Resolved lazily through Koin on first use, inside the large-icon coroutine.
         */
        private val imageLoaderResolver = inject<ImageLoader>()

        /**
         * Plays the provided audio file.
         *
         * @param uri the uri of the audio file to be played.
         * @param position the position from which to start the playback.
         * @param title the title to be shown in the playback controller.
         * @param imageUrl the url of the image to be shown in the playback controller.
         */
        fun play(uri: Uri, position: Long, title: CharSequence?, imageUrl: String?) {
            // Stops without releasing, so the same player is reused for the new item.
            stopPlayback(false)
            // Fields are updated before playback starts so the notification shows the new title
            // and image.
            this.uri = uri
            this.title = title
            this.imageUrl = imageUrl

            val mediaItem = MediaItem.fromUri(uri)
            player.setMediaItem(mediaItem)
            player.prepare()
            // position is in milliseconds and is applied after prepare; for example, 30000 starts
            // playback 30 seconds in.
            player.seekTo(position)
            player.play()

            notificationManager.setPlayer(player)
        }

        /**
         * Stops the playback and, when [stop] is true, also detaches the notification, releases
         * the player and invokes [onStop].
         *
         * @param stop whether the player should be released after stopping the playback.
         */
        fun stopPlayback(stop: Boolean) {
            player.stop()

            // The notification is detached before the player is released, and onStop runs last,
            // after both.
            if (stop) {
                this.notificationManager.setPlayer(null)
                this.player.release()
                this.onStop?.invoke()
            }
        }

        init {
            // Seconds since the epoch truncated to Int, so a binder created a second later gets a
            // different ID.
            val notificationId = (System.currentTimeMillis() / 1000).toInt()

            val smallIcon = com.google.android.exoplayer2.ui.R.drawable.exo_notification_small_icon
            val playActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_play
            val pauseActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_pause
            val stopActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_stop
            val rewindActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_rewind
            val fastForwardActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_fastforward
            val previousActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_previous
            val nextActionIconResourceId = com.google.android.exoplayer2.ui.R.drawable.exo_notification_next

            val notificationListener = object : PlayerNotificationManager.NotificationListener {

                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    // The posted notification moves the service into the foreground; once the
                    // service has been collected, the callback does nothing.
                    val service = serviceRef.get() ?: return
                    service.startForeground(notificationId, notification)
                }

                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    val service = serviceRef.get() ?: return
                    // Any cancellation, including a dismissal by the user, stops the service.
                    service.stopSelf()
                }

            }

            val descriptionAdapter = object : PlayerNotificationManager.MediaDescriptionAdapter {

                override fun getCurrentContentTitle(player: Player): CharSequence {
                    // Falls back to an empty string because this method must return a non-null
                    // title.
                    return this@ServiceBinder.title ?: ""
                }

                override fun createCurrentContentIntent(player: Player): PendingIntent? {
                    // Tapping the notification starts MainActivity with the launcher action and
                    // category.
                    val intent = Intent(context, MainActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        addCategory(Intent.CATEGORY_LAUNCHER)
                    }
                    // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
                    // request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across
                    // calls.
                    return PendingIntent.getActivity(
                        context,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }

                override fun getCurrentContentText(player: Player): CharSequence? {
                    return null
                }

                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): Bitmap? {
                    // Returns null at once and delivers the bitmap later through callback. The
                    // load runs in the service's lifecycleScope, so it is cancelled when the
                    // service is destroyed, and nothing loads if the service is already gone.
                    val service = serviceRef.get()

                    if (service != null) {
                        service.lifecycleScope.launch {
                            // imageUrl is read when the coroutine runs, and a null URL ends it
                            // without a callback.
                            val imageUrl = this@ServiceBinder.imageUrl ?: return@launch
                            val bitmap = withContext(Dispatchers.IO) {
                                // Any failure in loadBitmap becomes null, so the callback is never
                                // called and the notification has no large icon.
                                runCatching {
                                    imageLoaderResolver.value.loadBitmap(imageUrl)
                                }.getOrNull() ?: return@withContext null
                            } ?: return@launch

                            callback.onBitmap(bitmap)
                        }
                    }
                    return null
                }

                override fun getCurrentSubText(player: Player): CharSequence? {
                    return null
                }

            }

            // The channel ID must match the channel created in onCreate; on Android 8 and later, a
            // notification on an unregistered channel is not shown.
            val notificationManager = PlayerNotificationManager.Builder(
                context,
                notificationId,
                "AUDIO_NOTIFICATION_CHANNEL"
            )
                .setMediaDescriptionAdapter(descriptionAdapter)
                .setNotificationListener(notificationListener)
                .setSmallIconResourceId(smallIcon)
                .setPlayActionIconResourceId(playActionIconResourceId)
                .setPauseActionIconResourceId(pauseActionIconResourceId)
                .setStopActionIconResourceId(stopActionIconResourceId)
                .setRewindActionIconResourceId(rewindActionIconResourceId)
                .setFastForwardActionIconResourceId(fastForwardActionIconResourceId)
                .setPreviousActionIconResourceId(previousActionIconResourceId)
                .setNextActionIconResourceId(nextActionIconResourceId)
                .build()
            this.notificationManager = notificationManager

            val audioAttributes = AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build()
            // true lets ExoPlayer request and give up audio focus itself.
            this.player.setAudioAttributes(audioAttributes, true)
            // Pauses playback when audio becomes noisy, such as when headphones are unplugged.
            this.player.setHandleAudioBecomingNoisy(true)

            // Attaching the player lets the manager post the notification, whose listener then
            // moves the service into the foreground.
            notificationManager.setPlayer(player)
        }

    }

    override fun onCreate() {
        super.onCreate()

        // Notification channels exist only from Android 8 onward; IMPORTANCE_LOW shows the
        // notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextHelper.getSystemService(this, NotificationManager::class.java)?.run {
                val notificationChannelName = getString(R.string.audio_notifications)
                val notificationChannelId = "AUDIO_NOTIFICATION_CHANNEL"
                val channelImportance = NotificationManager.IMPORTANCE_LOW
                val notificationChannel = NotificationChannel(
                    notificationChannelId,
                    notificationChannelName,
                    channelImportance
                )
                createNotificationChannel(notificationChannel)
            }
        }

        // The binder gets the application context, and the service is passed to it only through a
        // weak reference.
        this.binder = ServiceBinder(this.applicationContext, WeakReference(this))
        // The callback clears itself first so it runs at most once, then removes the foreground
        // notification and stops the service.
        this.binder!!.onStop = {
            this.binder?.onStop = null
            stopForeground(true)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // super.onBind lets LifecycleService dispatch its lifecycle events; after onDestroy,
        // binder is null and so is the result.
        super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // A START_STICKY restart can deliver a null intent, and an intent without a data URI is
        // ignored.
        if (intent != null) {
            val uri = intent.data
            if (uri != null) {
                // A missing POSITION extra starts playback from 0.
                val position = intent.getLongExtra("POSITION", 0)
                val title = intent.getCharSequenceExtra("TITLE")
                val imageUrl = intent.getStringExtra("IMAGE")
                binder?.play(uri, position, title, imageUrl)
            }
        }

        // Asks the system to recreate the service if it is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        // Releases the player and notification before super.onDestroy; onStop also runs here,
        // calling stopForeground and stopSelf.
        binder?.stopPlayback(true)
        binder = null
        super.onDestroy()
    }

}
