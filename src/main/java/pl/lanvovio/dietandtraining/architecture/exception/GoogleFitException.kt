package pl.lanvovio.dietandtraining.architecture.exception

/**
 * A failed fit synchronization, logged with its result code in the message.
 */
class GoogleFitException(message: String) : Exception(message)
