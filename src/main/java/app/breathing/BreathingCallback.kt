/*
 * Callback contract for a breathing session: start request, countdown updates and finish.
 */
package app.breathing

interface BreathingCallback {

    fun onStartRequested()

    fun onCountdown(seconds: Int)

    fun onFinish()
}
