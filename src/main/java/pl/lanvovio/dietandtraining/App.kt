package pl.lanvovio.dietandtraining

/**
 * The name newer code gives the application class.
 */
typealias App = BaseApplication
