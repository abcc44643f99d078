package di2

import jn.a1_2
import jn.h0_2
import jn.l0_2
import jn.p1_2
import pl.lanvovio.dietandtraining.BaseApplication

object DispatcherModule {

    fun provideIoDispatcher(): l0_2 = p1_2.y

    /**
     * Comes from BaseApplication.applicationScope(), not from a fixed dispatcher like
     * provideIoDispatcher.
     */
    fun provideDataDispatcher(): l0_2 = BaseApplication.applicationScope()

    fun provideIoScope(): h0_2 = a1_2.a()

    fun provideDefaultScope(): h0_2 = a1_2.b()

    fun provideMainScope(): h0_2 = a1_2.c()
}
