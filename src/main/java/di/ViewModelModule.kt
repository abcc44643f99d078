/*
 * Files each screen's view model under its own class in the component's Map<Class<out ViewModel>,
 * ViewModel>, which Dagger also offers as a map of Providers for the view model factory. Every
 * method is a @Binds declaration with no body: Dagger supplies the argument from its own binding
 * for that class and only upcasts it to ViewModel. None is scoped, so each call to an entry's
 * Provider builds a fresh instance. Adding a screen means adding one more method of the same shape
 * with a new key.
 */
package di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.lorvirex.LorviRexViewModel
import app.diet.dashboard.DietDashboardModuleViewModel
import app.durations.MindfulnessSleepPlayerViewModel
import app.fasting.screens.FastingCounterViewModel
import app.fasting.tips.FastingTipsViewModel
import app.intent.LiveDetailsViewModel
import app.live.player.StreamPlayerViewModel
import app.login.LoginViewModel
import app.mindfulness.dashboard.MindfulnessDashboardModuleViewModel
import app.mindfulness.details.MindfulnessAudioDetailsViewModel
import app.mindfulness.player.MindfulnessPlayerViewModel
import app.mindfulness.player2.SwitchablePlayerViewModel
import app.notify.RemindersSettingsViewModel
import app.streams.ending.StreamFinishedViewModel
import app.workout.WorkoutWrapperViewModel
import app.workout.list.WorkoutListViewModel
import avatar.AvatarViewModel
import dashboard2.DashboardViewModel
import dashboard3.TrainingsDashboardViewModel
import dashboard5.ValtaRiaDashboardViewModel
import fasting.summary.FastingSummaryViewModel
import fasting.wrapper.ValtaRiaWrapperViewModel
import hydration.HydrationDashboardViewModel
import lannemex.LanneMexConfiguratorViewModel
import mindfulness.MindfulnessPagerViewModel
import mindfulness.list.MindfulnessListViewModel
import motivation.MotivationViewModel
import pricing.PricingViewModel
import reminders.WorkoutSettingsView
import ui.access.settings.SettingsViewModel
import ui.trainings.list.ProgramsViewModel
import ui.trainings.list.TrainingNotificationsViewModel
import valtaria.intro.view.IntroViewModel
import webview.SharedWebViewModel
import welcome.WelcomeViewModel
import zendara.ZendaRaViewModel

/**
 * The view models that screens ask the graph's factory for, each under its class.
 */
@Module
abstract class ViewModelModule {

    /**
     * internal limits this method to the Kotlin module, but the entry still joins the same map as
     * the public bindings.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LorviRexViewModel::class)
    internal abstract fun bindLorviRexViewModel(viewModel: LorviRexViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DietDashboardModuleViewModel::class)
    abstract fun bindDietDashboardModuleViewModel(viewModel: DietDashboardModuleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MindfulnessSleepPlayerViewModel::class)
    abstract fun bindMindfulnessSleepPlayerViewModel(viewModel: MindfulnessSleepPlayerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FastingCounterViewModel::class)
    abstract fun bindFastingCounterViewModel(viewModel: FastingCounterViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FastingTipsViewModel::class)
    abstract fun bindFastingTipsViewModel(viewModel: FastingTipsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LiveDetailsViewModel::class)
    abstract fun bindLiveDetailsViewModel(viewModel: LiveDetailsViewModel): ViewModel

    /**
     * Unscoped binding, so every call to this entry's Provider builds a new StreamPlayerViewModel
     * with fresh dependencies.
     */
    @Binds
    @IntoMap
    @ViewModelKey(StreamPlayerViewModel::class)
    abstract fun bindStreamPlayerViewModel(viewModel: StreamPlayerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MindfulnessDashboardModuleViewModel::class)
    abstract fun bindMindfulnessDashboardModuleViewModel(viewModel: MindfulnessDashboardModuleViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MindfulnessPlayerViewModel::class)
    abstract fun bindMindfulnessPlayerViewModel(viewModel: MindfulnessPlayerViewModel): ViewModel

    /**
     * A separate class from MindfulnessPlayerViewModel above, so it needs its own key and binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SwitchablePlayerViewModel::class)
    abstract fun bindSwitchablePlayerViewModel(viewModel: SwitchablePlayerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RemindersSettingsViewModel::class)
    abstract fun bindRemindersSettingsViewModel(viewModel: RemindersSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StreamFinishedViewModel::class)
    abstract fun bindStreamFinishedViewModel(viewModel: StreamFinishedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutWrapperViewModel::class)
    abstract fun bindWorkoutWrapperViewModel(viewModel: WorkoutWrapperViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutListViewModel::class)
    abstract fun bindWorkoutListViewModel(viewModel: WorkoutListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AvatarViewModel::class)
    abstract fun bindAvatarViewModel(viewModel: AvatarViewModel): ViewModel

    /**
     * This is dashboard2's DashboardViewModel; the dashboard3 and dashboard5 view models below are
     * other classes with their own keys.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DashboardViewModel::class)
    abstract fun bindDashboardViewModel(viewModel: DashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrainingsDashboardViewModel::class)
    abstract fun bindTrainingsDashboardViewModel(viewModel: TrainingsDashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ValtaRiaDashboardViewModel::class)
    abstract fun bindValtaRiaDashboardViewModel(viewModel: ValtaRiaDashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FastingSummaryViewModel::class)
    abstract fun bindFastingSummaryViewModel(viewModel: FastingSummaryViewModel): ViewModel

    /**
     * Distinct from ValtaRiaDashboardViewModel; both are from the fasting feature, but each class
     * is its own map key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ValtaRiaWrapperViewModel::class)
    abstract fun bindValtaRiaWrapperViewModel(viewModel: ValtaRiaWrapperViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(HydrationDashboardViewModel::class)
    abstract fun bindHydrationDashboardViewModel(viewModel: HydrationDashboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LanneMexConfiguratorViewModel::class)
    abstract fun bindLanneMexConfiguratorViewModel(viewModel: LanneMexConfiguratorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MindfulnessPagerViewModel::class)
    abstract fun bindMindfulnessPagerViewModel(viewModel: MindfulnessPagerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MindfulnessListViewModel::class)
    abstract fun bindMindfulnessListViewModel(viewModel: MindfulnessListViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MindfulnessAudioDetailsViewModel::class)
    abstract fun bindMindfulnessAudioDetailsViewModel(viewModel: MindfulnessAudioDetailsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MotivationViewModel::class)
    abstract fun bindMotivationViewModel(viewModel: MotivationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PricingViewModel::class)
    abstract fun bindPricingViewModel(viewModel: PricingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WorkoutSettingsView::class)
    abstract fun bindWorkoutSettingsView(viewModel: WorkoutSettingsView): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProgramsViewModel::class)
    abstract fun bindProgramsViewModel(viewModel: ProgramsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TrainingNotificationsViewModel::class)
    abstract fun bindTrainingNotificationsViewModel(viewModel: TrainingNotificationsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(IntroViewModel::class)
    abstract fun bindIntroViewModel(viewModel: IntroViewModel): ViewModel

    /**
     * The key and the parameter name the same class, so the entry is found under the exact type it
     * builds.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SharedWebViewModel::class)
    abstract fun bindSharedWebViewModel(viewModel: SharedWebViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WelcomeViewModel::class)
    abstract fun bindWelcomeViewModel(viewModel: WelcomeViewModel): ViewModel

    /**
     * Dagger assembles the map by key, so the order of these methods has no effect.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ZendaRaViewModel::class)
    abstract fun bindZendaRaViewModel(viewModel: ZendaRaViewModel): ViewModel
}
