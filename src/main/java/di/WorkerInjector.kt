package di

import dagger.Subcomponent

/**
 * The part of the graph that fills in background workers, made once by the application.
 */
@Subcomponent
interface WorkerInjector {

    @Subcomponent.Builder
    interface Builder {
        fun build(): WorkerInjector
    }
}
