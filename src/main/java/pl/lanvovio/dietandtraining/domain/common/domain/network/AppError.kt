package pl.lanvovio.dietandtraining.domain.common.domain.network

/**
 * Error models for network connection
 */
open class AppError(cause: Throwable) : RuntimeException(cause)
