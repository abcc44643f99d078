package pl.lanvovio.dietandtraining.domain.common.domain.network

/**
 * General error
 */
class GeneralError(cause: Throwable) : AppError(cause)
