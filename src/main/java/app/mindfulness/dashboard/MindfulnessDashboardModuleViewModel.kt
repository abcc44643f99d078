/*
 * Turns taps on the mindfulness dashboard module into navigation to a category screen plus an
 * analytics event. Each handler launches the screen change in viewModelScope and logs its event
 * straight away, without waiting for the navigation to finish.
 */
package app.mindfulness.dashboard

import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.analytics.BalanceTapEvent
import app.analytics.MeditationTapEvent
import app.analytics.SleepTapEvent
import app.category.Category
import app.navigation2.ScreenChangeUseCase
import base.mvvm.BaseViewModel
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.ui.navigation.MindfulnessScreen

class MindfulnessDashboardModuleViewModel @Inject constructor(
    private val screenChangeUseCase: ScreenChangeUseCase
) : BaseViewModel() {

    fun onSleepClick() {
        viewModelScope.launch {
            screenChangeUseCase(
                MindfulnessScreen.MindfulnessCategoryScreen(Category.Sleep::class)
            )
        }
        logEvent(SleepTapEvent())
    }

    /**
     * Opens the Featured category but logs BalanceTapEvent.
     */
    fun onMoreClick() {
        viewModelScope.launch {
            screenChangeUseCase(
                MindfulnessScreen.MindfulnessCategoryScreen(Category.Featured::class)
            )
        }
        logEvent(BalanceTapEvent())
    }

    fun onMeditationClick() {
        viewModelScope.launch {
            screenChangeUseCase(
                MindfulnessScreen.MindfulnessCategoryScreen(Category.Meditation::class)
            )
        }
        logEvent(MeditationTapEvent())
    }
}
