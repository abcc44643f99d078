/*
 * Coroutine and flow helpers. One builds a one-slot shared flow that keeps only the newest pending
 * value. The other launches a ViewModel coroutine whose failures are logged instead of
 * propagating.
 */
package app.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import logging.DebugLog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * There is no replay and one extra slot, so emit never suspends. When a subscriber lags, the older
 * buffered value is dropped in favor of the newest.
 */
fun <T> createConflatedChannel(): MutableSharedFlow<T> =
    MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

fun ViewModel.launchSafely(
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch(
    object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        // Uncaught failures from the block end here, so they are logged instead of reaching the
        // thread's default handler.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            DebugLog.logError(exception, "Coroutine failed: ${exception.localizedMessage}")
        }
    },
    block = block,
)
