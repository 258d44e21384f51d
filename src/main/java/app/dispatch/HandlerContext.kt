/*
 * Coroutine dispatcher that runs blocks and delayed resumptions on an Android Handler's thread. It
 * has an immediate variant that runs work inline when the caller is already on that looper.
 */
package app.dispatch

import android.os.Handler
import android.os.Looper
import app.util.CommonUtils
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext

@OptIn(InternalCoroutinesApi::class)
class HandlerContext(
    val handler: Handler,
    val name: String?,
    val isImmediate: Boolean
) : DispatcherBase(){
	/**
	 * Only the immediate variant skips dispatch, and only when the caller is already on the
	 * handler's looper.
	 */
	override fun isDispatchNeeded(context: CoroutineContext) = !isImmediate || Looper.myLooper() != handler.looper

	override fun dispatch(context: CoroutineContext, block: Runnable) { handler.post(block) }

	/**
	 * Equality and hash use only the handler's identity, so the immediate and normal variants of
	 * one handler compare equal.
	 */
	override fun equals(other: Any?) = other is HandlerContext && other.handler === handler

	override fun hashCode() = System.identityHashCode(handler)

	override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>){
		val task = HandlerContext.ResumeTask(continuation, this@HandlerContext)
		// caps the delay at Long.MAX_VALUE / 2
		handler.postDelayed(task, CommonUtils.minLong(timeMillis, 4611686018427387903L))
		// Removes the pending task if the continuation is cancelled, so a cancelled delay does not
		// resume later.
		continuation.invokeOnCancellation { handler.removeCallbacks(task) }
	}

	override fun toString(): String = toStringInternalImpl() ?: "${name ?: handler.toString()}${if (isImmediate) ".immediate" else ""}"

	@Volatile
	private var _immediate: HandlerContext? = if (isImmediate) this else null
	/**
	 * An immediate context is its own immediate variant; otherwise a second context with
	 * isImmediate set is built once, at construction.
	 */
	override val immediate: HandlerContext = _immediate ?: HandlerContext(handler, name, true).also { _immediate = it }

	internal class ResumeTask(private val continuation: CancellableContinuation<Unit>, private val context: HandlerContext) : Runnable {
		/**
		 * Resumes without another dispatch, because the task already runs on the handler's thread.
		 */
		override fun run() = with(continuation) { this@ResumeTask.context.resumeUndispatched(Unit) }
	}
}
