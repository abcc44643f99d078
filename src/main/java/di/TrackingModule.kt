package di

import app.mindfulness4.BreatheParser
import app.mindfulness4.MindfulnessCategoryParser
import app.mindfulness4.MindfulnessItemParser
import dagger.Module
import dagger.Provides

/**
 * The parsers that read what a notification or deep link asks to open, for the main tabs.
 */
@Module
object TrackingModule {

    @Provides
    fun provideMindfulnessItemParser(): MindfulnessItemParser = MindfulnessItemParser()

    @Provides
    fun provideBreatheParser(): BreatheParser = BreatheParser()

    @Provides
    fun provideMindfulnessCategoryParser(): MindfulnessCategoryParser = MindfulnessCategoryParser()
}
