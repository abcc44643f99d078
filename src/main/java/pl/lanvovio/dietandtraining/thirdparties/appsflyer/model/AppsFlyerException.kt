package pl.lanvovio.dietandtraining.thirdparties.appsflyer.model

/**
 * An exception related to the AppsFlyer integration.
 */
class AppsFlyerException(message: String) : Exception(message)
