/*
 * Binds Processor to DefaultProcessor, unscoped, so each injection point gets its own instance.
 */
package di.providers

import dagger.Module
import dagger.Provides
import processing.Processor
import processors.DefaultProcessor

@Module
object ProcessingModule {
    @Provides
    fun provideProcessor(): Processor {
        return DefaultProcessor()
    }
}
