package pl.lanvovio.dietandtraining.domain.common.remoteconfig

/**
 * Exception which is thrown when there is no value for key in remote config
 */
class NoRemoteConfigKeyException(override val message: String) : RuntimeException(message)
