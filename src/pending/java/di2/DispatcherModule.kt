package di2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import pl.lanvovio.dietandtraining.BaseApplication

object DispatcherModule {

    fun provideIoDispatcher(): CoroutineScope = GlobalScope.y

    /**
     * Comes from BaseApplication.applicationScope(), not from a fixed dispatcher like
     * provideIoDispatcher.
     */
    fun provideDataDispatcher(): CoroutineScope = BaseApplication.applicationScope()

    fun provideIoScope(): CoroutineDispatcher = Dispatchers.a()

    fun provideDefaultScope(): CoroutineDispatcher = Dispatchers.b()

    fun provideMainScope(): CoroutineDispatcher = Dispatchers.c()
}
