/*
 * Builds a scrollable dashboard with one section per OnboardingStep value and maps each step to
 * its module screen. DashboardScreen collects the DashboardViewModel state and hands each visible
 * step, together with that state, to a caller-supplied content lambda. DashboardComponent is such
 * a renderer for a Fragment: each branch resolves its module's view model through the given
 * factory, feeds it date information from the state where needed, and wraps most screens in a
 * DashboardModuleBox. The hydration branch also listens to an activity-scoped web view effect
 * stream.
 */
package dashboard2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dashboard.motivation.MotivationDashboard as MotivationDashboardScreen
import dashboard3.TrainingsDashboardViewModel
import app.timer.ui.WorkoutScreen as TrainingsDashboardScreen
import app.calendar.CalendarDay
import app.ui.DashboardErrorInfo
import app.ui.DashboardModuleBox
import app.mindfulness.dashboard.MindfulnessDashboardModuleViewModel
import mindfulness.ui.MindfulnessDashboardScreen
import app.diet.dashboard.DietDashboardViewModel
import app.mealplan.ui.MealPlanContent as DietDashboardScreen
import dashboard5.ValtaRiaDashboardViewModel
import fasting.screen.ValtaRiaDashboardScreen
import hydration.HydrationDashboardViewModel
import app.compose.TickerScreen as HydrationDashboardScreen
import motivation.MotivationViewModel
import onboarding.OnboardingStep
import welcome.WelcomeViewModel
import fasting.screen.FastingScreen as WelcomeScreen
import webview.SharedWebViewModel
import webview.WebViewEffect
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.time.LocalDate

@Composable
fun DashboardScreen(
    viewModel: DashboardViewModel,
    content: @Composable (OnboardingStep, DashboardState) -> Unit
) {
    val state by viewModel.state.collectAsState()

    Box {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState(), enabled = !state.isEmpty)
                .fillMaxSize()
        ) {
            // The error info is checked separately from emptiness, so it can appear above either
            // the modules or the placeholders.
            if (state.isError) {
                DashboardErrorInfo()
            }
            if (!state.isEmpty) {
                // The shown date is compared with the device's current date; on any other day,
                // steps flagged onlyForToday are animated out while the rest stay visible.
                val isToday = state.currentDate == LocalDate.now()
                // Sections appear in the enum's declaration order, and every step gets a slot even
                // if the content lambda draws nothing for it.
                for (module in OnboardingStep.values()) {
                    AnimatedVisibility(
                        visible = isToday || !module.onlyForToday,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column {
                            // WELCOME and MOTIVATION get no 24dp gap above them; every other
                            // module is separated by one.
                            if (module != OnboardingStep.WELCOME && module != OnboardingStep.MOTIVATION) {
                                Spacer(Modifier.height(24.dp))
                            }
                            content(module, state)
                        }
                    }
                }
            } else {
                // Placeholder boxes while the modules are not available
                repeat(5) {
                    DashboardModuleBox {}
                }
            }
        }
    }
}

@Composable
fun Fragment.DashboardComponent(
    module: OnboardingStep,
    state: DashboardState,
    viewModelFactory: ViewModelProvider.Factory
) {
    when (module) {
        OnboardingStep.WELCOME -> {
            // viewModels is scoped to the Fragment, so later recompositions reuse the same
            // instance and the factory is only consulted when it is first created.
            val welcomeViewModel by viewModels<WelcomeViewModel> { viewModelFactory }
            // Runs on each recomposition of this branch, pushing the dashboard's current date into
            // the welcome view model every time.
            welcomeViewModel.setCurrentDate(state.currentDate)
            WelcomeScreen(welcomeViewModel)
        }
        OnboardingStep.MOTIVATION -> {
            val motivationViewModel by viewModels<MotivationViewModel> { viewModelFactory }
            MotivationDashboardScreen(motivationViewModel)
        }
        OnboardingStep.TRAININGS -> {
            val trainingsViewModel by viewModels<TrainingsDashboardViewModel> { viewModelFactory }
            // The first entry whose localDate equals selectedDate becomes a CalendarDay; for
            // example, a selectedDate absent from dates passes null instead.
            trainingsViewModel.onSelectedDateChanged(
                state.dates.firstOrNull { it.localDate == state.selectedDate }
                    ?.let { CalendarDay(it.id, it.localDate, it.status) }
            )
            DashboardModuleBox {
                TrainingsDashboardScreen(trainingsViewModel)
            }
        }
        OnboardingStep.DIET -> {
            val dietViewModel by viewModels<DietDashboardViewModel> { viewModelFactory }
            DashboardModuleBox {
                DietDashboardScreen(dietViewModel)
            }
        }
        OnboardingStep.HYDRATION -> {
            val hydrationViewModel by viewModels<HydrationDashboardViewModel> { viewModelFactory }
            DashboardModuleBox {
                HydrationDashboardScreen(hydrationViewModel)
            }
            // Taken from the activity scope, so this module observes the same web view effects as
            // any other fragment of that activity.
            val sharedWebViewModel by activityViewModels<SharedWebViewModel> { viewModelFactory }
            val effects = sharedWebViewModel.effects
            val minActiveState = Lifecycle.State.STARTED
            val lifecycleOwner = viewLifecycleOwner
            // Forwards URL changes from the shared web view to the hydration module while started
            LaunchedEffect(lifecycleOwner, effects) {
                // Collection runs only while the view lifecycle is at least STARTED, is cancelled
                // below it, and restarts on return; the effect itself restarts if the owner or the
                // flow changes.
                lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
                    effects.collect { effect ->
                        if (effect is WebViewEffect.UrlChanged) {
                            hydrationViewModel.onUrlChanged(effect.url)
                        }
                    }
                }
            }
        }
        OnboardingStep.MINDFULNESS -> {
            val mindfulnessViewModel by viewModels<MindfulnessDashboardModuleViewModel> { viewModelFactory }
            DashboardModuleBox {
                MindfulnessDashboardScreen(mindfulnessViewModel)
            }
        }
        OnboardingStep.INTERMITTENT_FASTING -> {
            val fastingViewModel by viewModels<ValtaRiaDashboardViewModel> { viewModelFactory }
            DashboardModuleBox {
                ValtaRiaDashboardScreen(fastingViewModel)
            }
        }
        else -> {
            // No-op
        }
    }
}
