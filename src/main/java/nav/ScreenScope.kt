package nav

import javax.inject.Scope

/** One instance per graph of a screen that depends on the app's singleton graph. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
