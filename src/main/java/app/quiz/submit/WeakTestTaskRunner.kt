/*
 * Updates the fragment's timer only while the weak reference still resolves, and swallows anything
 * the update throws.
 */
package app.quiz.submit

import java.lang.ref.WeakReference

class WeakTestTaskRunner(private val reference: WeakReference<TestFragment>) : Function0<Unit> {

    override fun invoke() {
        try {
            reference.get()?.updateTimer()
        } catch (e: Throwable) {
            // Failures during the update are ignored
        }
    }
}
