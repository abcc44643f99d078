package di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import device2.NewTokenRegistrar
import dagger.multibindings.Multibinds
import push.PushHandler
import token.PushTokenListener

/**
 * The handlers of pushes and of new push tokens; features add theirs with @IntoSet.
 */
@Module
abstract class PushModule {

    @Multibinds
    abstract fun pushHandlers(): Set<PushHandler>

    @Multibinds
    abstract fun pushTokenListeners(): Set<PushTokenListener>

    @Binds
    @IntoSet
    abstract fun newTokenRegistrar(registrar: NewTokenRegistrar): PushTokenListener
}
