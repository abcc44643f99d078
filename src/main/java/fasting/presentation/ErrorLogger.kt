/*
 * Logs any error passed to it through DebugLog, for use as an error callback.
 */
package fasting.presentation

import logging.DebugLog

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        DebugLog.log(t)
    }
}
