package pl.lanvovio.dietandtraining.domain.common.remoteconfig

/**
 * Exception for a problem with initialization of remote config
 */
class RemoteConfigInitializationException : RuntimeException("There is a problem with remote config initialization")
