/*
 * Builds WorkManager workers by handing construction to injected child factories. The entry whose
 * worker class matches supplies a provider, and that provider is invoked afresh on every call. The
 * resulting child factory then builds the worker from the given context and parameters.
 */
package pl.lanvovio.dietandtraining.architecture.billing

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

class AppWorkerFactory(
        private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
        ) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        // Picks the registered factory whose worker class matches the requested class name
        val factoryEntry = workerFactories.entries.firstOrNull { it.key.canonicalName == workerClassName }
        val factoryClass = factoryEntry?.key
        val workerWorkFactory = workerFactories[factoryClass]?.get()
        // Yields null when no registered class's canonical name matches.
        return workerWorkFactory?.create(appContext, workerParameters)
    }
}
