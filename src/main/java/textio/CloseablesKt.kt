package textio

import java.io.Closeable

// Closes this; a failure while closing is added as suppressed to [cause] when there is one.
internal inline fun Closeable?.closeFinally(cause: Throwable?) = when {
    // A null receiver has nothing to close.
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original failure stays the one propagated, and the close failure is attached to
            // it.
            cause.addSuppressed(closeException)
        }
}
