package logging

import timber.log.Timber

/**
 * The log tree of the app: Timber's debug tree, which tags each line with its calling class.
 */
class LogTree : Timber.DebugTree()
