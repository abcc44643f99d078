package pl.lanvovio.dietandtraining.architecture.exception

/**
 * A workout download that could not start or finish, logged with its message.
 */
class WorkoutDownloadException(message: String) : Exception(message)
