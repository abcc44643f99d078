package app.di

import di.WorkerInjector

/**
 * Implemented by the application object, which builds the injectors once from its component.
 * ContextHolder.ComponentLookup reaches them through applicationContext.
 */
interface ComponentProvider {

    fun createApplicationInjector(): ApplicationInjector

    fun createWorkerInjector(): WorkerInjector
}
