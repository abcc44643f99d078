package pl.lanvovio.dietandtraining.domain.common.domain.network

/**
 * Error that indicates a problem with the request
 */
class RequestError(cause: Throwable) : AppError(cause)
