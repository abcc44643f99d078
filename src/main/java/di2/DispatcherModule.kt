/*
 * Binds coroutine scopes and dispatchers for injection. The unqualified scope is the application's
 * own scope, and the dispatcher bindings are told apart by @Named qualifiers.
 */
package di2

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import pl.lanvovio.dietandtraining.BaseApplication

@Module
object DispatcherModule {

    @Provides
    @Singleton
    @Named("global")
    fun provideIoDispatcher(): CoroutineScope = GlobalScope

    @Provides
    @Singleton
    fun provideDataDispatcher(): CoroutineScope = BaseApplication.applicationScope()

    /**
     * The unqualified dispatcher is IO. Injection sites that want Default or Main must use the
     * matching qualifier.
     */
    @Provides
    @Singleton
    fun provideIoScope(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Singleton
    @Named("default")
    fun provideDefaultScope(): CoroutineDispatcher = Dispatchers.Default

    @Provides
    @Singleton
    @Named("main")
    fun provideMainScope(): CoroutineDispatcher = Dispatchers.Main
}
