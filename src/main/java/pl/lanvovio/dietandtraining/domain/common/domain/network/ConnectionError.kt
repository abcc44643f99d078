package pl.lanvovio.dietandtraining.domain.common.domain.network

/**
 * The error that indicates a problem with connection to backend server
 */
class ConnectionError(cause: Throwable) : AppError(cause)
