package pl.lanvovio.dietandtraining.architecture.exception

/**
 * A failure on the screens after a workout (celebration, photo and share), logged with its message.
 */
class ComplimentsException(message: String) : Exception(message)
