package di2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import pl.lanvovio.dietandtraining.BaseApplication

object DispatcherModule {

    fun provideIoDispatcher(): CoroutineScope = GlobalScope

    /**
     * Comes from BaseApplication.applicationScope(), not from a fixed dispatcher like
     * provideIoDispatcher.
     */
    fun provideDataDispatcher(): CoroutineScope = BaseApplication.applicationScope()

    fun provideIoScope(): CoroutineDispatcher = Dispatchers.IO

    fun provideDefaultScope(): CoroutineDispatcher = Dispatchers.Default

    fun provideMainScope(): CoroutineDispatcher = Dispatchers.Main
}
