package pl.lanvovio.dietandtraining.architecture.crashlytics

/**
 * Reported to the crash reporter when store product details or a purchase activation fail.
 */
class SkuDetailsLoadException(message: String) : Exception(message)
