package di.providers

import processing.Processor
import processors.DefaultProcessor

object ProcessingModule {
    /**
     * Returns a new processor on each call, with no dependencies.
     */
    fun provideProcessor(): Processor {
        return DefaultProcessor()
    }
}
