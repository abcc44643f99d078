package pl.lanvovio.dietandtraining.domain.common.domain.network

/**
 * The error that indicates that something went wrong
 */
class FatalError(cause: Throwable) : AppError(cause)
