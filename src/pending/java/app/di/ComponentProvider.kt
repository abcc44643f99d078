package app.di

/**
 * Implemented by the application object. ContextHolder.ComponentLookup reaches it through
 * applicationContext.
 */
interface ComponentProvider {
    val component: ApplicationInjector
}
