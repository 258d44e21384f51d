/*
 * Frame layout that shows a shared video fragment, found by tag in the host activity's fragment
 * manager, and forwards resume and pause events to it through PlayerControls. attachFragment
 * either adds the fragment to the fragment container or moves its existing view into this layout's
 * frame. attachToParent reparents this whole view. The companion looks the fragment up afresh on
 * every access, so videoPlayer is null whenever no fragment carries the tag or that fragment
 * doesn't implement PlayerControls.
 */
package com.ixnolor.android.core.application.util.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ixnolor.android.application.R
import app.ui.common.ActivityHost
import com.ixnolor.android.application.databinding.UniversalVideoPlayerLayoutBinding
import app.util.removeFromParent
import app.mapping.ModelMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * With a null lifecycle, no events are forwarded to the player.
 */
class UniversalVideoPlayerView(
    private val lifecycleOwner: Lifecycle? = null,
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    LifecycleEventObserver {

    interface PlayerControls {
        fun play()
        fun setPaused(paused: Boolean)
        fun loadUrl(url: String)
        fun release()
        fun isPlaying(): Boolean
        fun getPosition(): Int
        fun getUrl(): String?
    }

    private val binding = UniversalVideoPlayerLayoutBinding.inflate(LayoutInflater.from(context), this, false).also {
        addView(it.root)
    }

    init {
        lifecycleOwner?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> videoPlayer?.play()
            Lifecycle.Event.ON_PAUSE -> videoPlayer?.setPaused(false)
            else -> Unit
        }
    }

    /**
     * A null argument falls back to the tagged fragment, and the call does nothing if neither
     * exists.
     */
    fun attachFragment(playerFragment: Fragment?) {
        (playerFragment ?: findVideoFragment() ?: return).also { fragment ->
            when {
                // Nothing happens when the context's activity is not a FragmentActivity.
                ModelMapper.findActivity(context)
                    .let { it as? FragmentActivity }
                    ?.supportFragmentManager
                    ?.let {
                        // A fragment not yet added is committed into R.id.container_fragment under
                        // the shared tag, so later lookups find it.
                        if (!fragment.isAdded) {
                            it.beginTransaction().apply {
                                add(R.id.container_fragment, fragment, VIDEO_FRAGMENT_TAG)
                            }.apply {
                                commit()
                            }
                        } else {
                            // An added fragment's view is detached from its current parent before
                            // going into this frame, since a view can have only one parent; with
                            // no view, nothing moves.
                            fragment.view?.apply {
                                removeFromParent()
                                binding.frame.addView(this)
                            }
                        }
                        return
                    } == null -> return
            }
        }
    }

    fun attachToParent(parentView: ViewGroup) {
        this.removeFromParent()
        parentView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // The parent is made visible in case it was hidden while empty.
        parentView.visibility = View.VISIBLE
    }

    companion object : KoinComponent {

        // this is to host the universal video fragment
        val hostActivity get() = inject<ActivityHost>().value.getActivity()

        /**
         * Null when the host activity is missing or not a FragmentActivity.
         */
        fun findVideoFragment() =
            hostActivity
                ?.let { it as? FragmentActivity }
                ?.supportFragmentManager
                ?.findFragmentByTag(VIDEO_FRAGMENT_TAG)

        val videoPlayer
            get() =
                findVideoFragment()
                    ?.let { it as? PlayerControls }

        @Suppress("unused")
        fun removeVideoFragment() {
            // The view is detached and the player released before the fragment is removed.
            findVideoFragment()?.view?.removeFromParent()

            videoPlayer
                ?.release()

            findVideoFragment()
                ?.also {
                    // Any failure while removing the fragment is swallowed.
                    runCatching {
                        hostActivity
                            ?.let { it as? FragmentActivity }
                            ?.supportFragmentManager
                            ?.beginTransaction()
                            ?.apply {
                                remove(it)
                            }
                            ?.commit()
                    }
                }
        }

        private const val VIDEO_FRAGMENT_TAG = "UniversalVideoPlayerFragment"
    }
}
