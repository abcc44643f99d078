/*
 * Top-level shorthands that hand debug messages, and errors with an optional message, to DebugLog.
 */
package app.log

import logging.DebugLog

fun debug(message: String) = DebugLog.debug(message)

fun error(throwable: Throwable, message: String? = null) = DebugLog.error(throwable, message)
