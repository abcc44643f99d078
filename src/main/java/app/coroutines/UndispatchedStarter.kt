/*
 * Starts suspend blocks at once in the calling thread, with no dispatch, and passes their outcome
 * to a completion. The four start helpers run the block until its first suspension. If the block
 * returns a value or throws before then, they resume the completion themselves. If it suspends,
 * the block resumes the completion later on its own. The two ScopeCoroutine helpers return the
 * outcome to the caller instead, after completing the scope coroutine once. The context-aware
 * variants install the completion's thread context only around the synchronous part.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Runs the block in the caller's thread with the completion's thread context installed.
internal fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    // The continuation returned here, which debug probes may wrap, is the one used for every later
    // resume.
    val undispatchedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // The finally restores the previous thread-context values even when the block throws, so
        // the catch below resumes the completion with the caller's context back in place.
        val oldValue = updateThreadContext(context, null)
        try {
            // This returns COROUTINE_SUSPENDED if the block suspended. Otherwise it returns the
            // block's value.
            startCoroutineUninterceptedOrReturn(undispatchedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A failure before the first suspension is delivered once, and the early return keeps the
        // success path below from also resuming.
        undispatchedCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes the completion itself, so only a direct value is delivered here.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        undispatchedCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * This is the same flow as the receiver-less version, with the receiver passed to the block.
 */
internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val undispatchedCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, undispatchedCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        undispatchedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        undispatchedCompletion.resumeWith(Result.success(result as T))
    }
}

// Runs the block in the caller's thread without touching the thread context.
internal fun <T> (suspend () -> T).startCoroutineUnintercepted(completion: Continuation<T>) {
    // This is the same flow as startCoroutineUndispatched, but thread-context elements are neither
    // installed nor restored.
    val undispatchedCompletion = probeCoroutineCreated(completion)
    val result = try {
        startCoroutineUninterceptedOrReturn(undispatchedCompletion)
    } catch (e: Throwable) {
        undispatchedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        undispatchedCompletion.resumeWith(Result.success(result as T))
    }
}

internal fun <R, T> (suspend R.() -> T).startCoroutineUnintercepted(receiver: R, completion: Continuation<T>) {
    val undispatchedCompletion = probeCoroutineCreated(completion)
    val result = try {
        startCoroutineUninterceptedOrReturn(receiver, undispatchedCompletion)
    } catch (e: Throwable) {
        undispatchedCompletion.resumeWith(Result.failure(e))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        undispatchedCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block with this scope coroutine as its completion and hands back the outcome inline.
 * The result is COROUTINE_SUSPENDED, the block's unboxed value, or the failure thrown to the
 * caller. A thrown exception is wrapped in CompletedExceptionally, so it takes the same completion
 * path as a returned value.
 */
internal fun <T, R> ScopeCoroutine<T>.mnc_undispatchedResult(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // makeCompletingOnce moves the coroutine into completing. COMPLETING_WAITING_CHILDREN means
    // children are still active, so the caller suspends and the coroutine finishes when they do.
    val state = makeCompletingOnce(result)
    return when {
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        // The final state may carry a different cause than the block's, for example a
        // cancellation. That state's cause is what gets thrown.
        state is CompletedExceptionally -> throw state.cause
        else -> state.unboxState()
    }
}

// Like mnc_undispatchedResult, but a timeout raised by this coroutine itself yields the block's own result.
internal fun <T, R> ScopeCoroutine<T>.mnc_undispatchedSelect(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    return when {
        state === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        state is CompletedExceptionally -> {
            val cause = state.cause
            // A timeout is swallowed only when it was raised for this very coroutine. Any other
            // cause, including a timeout owned by another coroutine, is rethrown.
            if (cause !is TimeoutCancellationException || cause.coroutine !== this) {
                throw cause
            }
            // With its own timeout, the block's raw outcome wins. If the block had thrown, that
            // exception is rethrown. If it returned 5 while the timeout cancelled it, 5 is
            // returned.
            if (result is CompletedExceptionally) throw result.cause
            result
        }
        else -> state.unboxState()
    }
}
