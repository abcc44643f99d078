/*
 * Routes every log call through one private write method. It sends the line to Timber, with the
 * throwable when there is one, and then to each registered listener. The many named entry points
 * differ only in priority and in whether they carry a message, a throwable or both. Only i formats
 * extra arguments.
 */
package logging

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList
import timber.log.Timber

/**
 * The app's log. Messages and errors go to Timber; a [Listener] (the debug screen) also gets
 * every line.
 */
object DebugLog {

    fun interface Listener {
        fun onLog(priority: Int, message: String?, throwable: Throwable?)
    }

    /**
     * Copy-on-write, so write iterates over a snapshot, and a listener added or removed during
     * onLog does not disturb the loop.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    @JvmStatic
    fun addListener(listener: Listener) {
        // addIfAbsent stops a listener that is registered twice from getting each line twice.
        listeners.addIfAbsent(listener)
    }

    @JvmStatic
    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    private fun write(priority: Int, throwable: Throwable?, message: String?) {
        if (throwable != null) {
            Timber.log(priority, throwable, message)
        } else {
            Timber.log(priority, message)
        }
        // Listeners get the raw message, which is null for the calls that pass only a throwable.
        listeners.forEach { it.onLog(priority, message, throwable) }
    }

    @JvmStatic
    fun log(message: String) = write(Log.DEBUG, null, message)

    /**
     * Unlike d(throwable), which logs at DEBUG, a bare throwable passed here is logged at WARN.
     */
    @JvmStatic
    fun log(throwable: Throwable) = write(Log.WARN, throwable, null)

    @JvmStatic
    fun d(message: String) = write(Log.DEBUG, null, message)

    @JvmStatic
    fun d(throwable: Throwable) = write(Log.DEBUG, throwable, null)

    @JvmStatic
    fun debug(message: String) = d(message)

    @JvmStatic
    fun logDebug(message: String) = d(message)

    @JvmStatic
    fun a(message: String) = write(Log.ASSERT, null, message)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = write(Log.INFO, null, format(message, args))

    @JvmStatic
    @JvmOverloads
    fun info(message: String, throwable: Throwable? = null) = write(Log.INFO, throwable, message)

    @JvmStatic
    fun e(message: String) = write(Log.ERROR, null, message)

    @JvmStatic
    @JvmOverloads
    fun e(throwable: Throwable, message: String? = null) = write(Log.ERROR, throwable, message)

    @JvmStatic
    fun error(message: String) = e(message)

    @JvmStatic
    @JvmOverloads
    fun error(throwable: Throwable, message: String? = null) = e(throwable, message)

    @JvmStatic
    fun logError(message: String) = e(message)

    @JvmStatic
    @JvmOverloads
    fun logError(throwable: Throwable, message: String? = null) = e(throwable, message)

    @JvmStatic
    fun logException(throwable: Throwable) = e(throwable)

    @JvmStatic
    fun logThrowable(throwable: Throwable) = e(throwable)

    /**
     * For example, i("sync", 3, null) gives "sync 3 null". With no arguments the message is kept
     * as it is.
     */
    private fun format(message: String, args: Array<out Any?>): String =
        if (args.isEmpty()) message else message + " " + args.joinToString(" ")
}
