package pl.lanvovio.dietandtraining.architecture.exception

/**
 * AppsFlyer could not give a deep link (none found, or its lookup failed).
 */
class AppsflyerException(message: String) : Exception(message)
