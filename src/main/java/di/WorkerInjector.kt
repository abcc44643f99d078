package di

/**
 * The part of the graph that fills in background workers, made once by the application.
 */
interface WorkerInjector {

    interface Builder {
        fun build(): WorkerInjector
    }
}
