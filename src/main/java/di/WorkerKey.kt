package di

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

/** The worker class that a ChildWorkerFactory of the worker map builds. */
@MapKey
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
