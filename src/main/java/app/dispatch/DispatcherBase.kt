/*
 * Sealed base for main-thread coroutine dispatchers that also schedule delayed resumption.
 */
package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

@OptIn(InternalCoroutinesApi::class)
sealed class DispatcherBase : MainCoroutineDispatcher(), Delay
