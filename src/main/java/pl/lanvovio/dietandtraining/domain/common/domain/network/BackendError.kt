package pl.lanvovio.dietandtraining.domain.common.domain.network

/**
 * The error that indicates that there was a problem with backend server
 */
class BackendError(cause: Throwable) : AppError(cause)
