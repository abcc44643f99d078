package di

import pl.lanvovio.dietandtraining.BaseApplication

/**
 * The application's component, for classes that are not given a Context.
 */
object Injector {

    fun get(): AppComponent = BaseApplication.component
}
