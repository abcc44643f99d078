package pl.lanvovio.dietandtraining.domain.common.domain.network

/**
 * The error that indicates that the user is not authenticated
 */
class UnauthorizedError(cause: Throwable) : AppError(cause)
