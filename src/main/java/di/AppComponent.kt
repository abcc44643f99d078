/*
 * Declares the application-wide Dagger graph. The listed modules supply its bindings, the nested
 * Builder takes the GwjApp instance, and the component then injects the app, many screens,
 * services and workers and hands out selected objects directly. Members-injection methods named
 * inject fill the @Inject fields and methods of objects that something else creates. The
 * no-argument methods return instances from the graph to code that holds a component reference.
 * @Singleton bindings are created once per built component and shared by callers of both kinds of
 * method, while unscoped bindings give a new instance on each request.
 */
package di

import app.di.ApplicationInjector
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import di.providers.AnalyticsModule
import di.providers.BillingModule
import di.providers.ContentModule
import di.providers.ErrorHandlingModule
import di.providers.FeatureModule
import di.providers.GoogleSignInModule
import di.providers.LoggingModule
import di.providers.RemoteConfigModule
import di2.ApolloModule
import di2.DatabaseModule
import di2.DispatcherModule
import di2.OkHttpModule
import di2.RetrofitModule
import di2.ServiceModule
import di2.SdkModule
import javax.inject.Singleton
import dagger.android.AndroidInjector
import pl.lanvovio.dietandtraining.GwjApp
import app.account.AccountManager
import app.achievement.AchievementDialog
import app.activity.ComplimentDetailActivity
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsStore
import base.mvvm.BaseFragment
import gallerio.GalleRioFragment
import breath.BreathComplimentsFragment
import zentevia.ZenteViaFragment
import app.session.BreathPlayerFragment
import app.callbacks.SyncCallback
import app.cart.PricingTemplate1Fragment
import app.compliments.ComplimentsFragment
import app.config.RemoteConfigHolder
import download.DownloadStatusHolder
import download.FileDownloadTask
import app.intent.LiveDetailsFragment
import app.language.LanguageManager
import app.live.player.StreamPlayerFragment
import app.lorvirex.LorviRexSettingsFragment
import logging.DebugLog
import app.measurement.ui.AddMeasurementDialogFragment
import app.messages.BaseMessagesFragment
import ui.mindfulness.player.MindfulnessFullscreenPlayerFragment
import mindfulness.list.MindfulnessListFragment
import app.mindfulness.details.MindfulnessAudioDetailsFragment
import app.mindfulness.player2.BasePlayerFragment as MindfulnessBasePlayerFragment
import mindfulness.LiveMindfulnessPagerFragment
import mindfulness.MindfulnessPagerFragment
import ui.mindfulness.player.MindfulnessMiniPlayerFragment
import app.navigation2.ScreenChangeUseCase
import app.navigation3.NavigationChannel
import app.network.EndpointPaths
import app.network.HostManager
import app.belritra.PreferencesStore
import app.notify.BaseRemindersFragment
import zalsarex.PhotoFragment
import profile.ProfileWrapperFragment
import profile.UserProfileSettingsFragment
import programs.filter.ProgramsFilterFragment
import n00.BaseProgramsFilterResultsFragment
import program.ProgramFragment
import program.settings.BaseProgramSettingsFragment
import reminders3.RemindersFragment
import app.settings.SettingsFragment
import app.settings.SettingsScreenFragment
import app.start.BaseFragment as StartFragment
import app.streams.ending.StreamFinishedFragment
import app.training.TrainingPlanFragment
import app.training.TrainingsWrapperFragment
import app.trainings.sections.TrainingSectionsFragment
import userprofile.ProfileFragment
import app.variants.usecase.VariantCache
import webview.BaseWebViewFragment
import app.workout.BaseWorkoutFragment
import app.workout.WorkoutWrapperFragment
import app.workout.list.WorkoutListFragment
import workout.settings.BaseWorkoutSettingsFragment
import workout.settings.WorkoutSettingsView
import talbero.BaseWorkoutInterruptedFragment
import app.lorvelia.BaseLorveLiaFragment
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import pl.lanvovio.dietandtraining.notifications.service.AppMessagingService
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.live.notifications.LiveNotificationWorker
import pl.lanvovio.dietandtraining.architecture.reminders.ReminderWorker
import pl.lanvovio.dietandtraining.data.database.FilesService
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementContainerActivity
import announcement.AnnouncementFragment
import pl.lanvovio.dietandtraining.data.offline.OfflineSynchronisationService
import pl.lanvovio.dietandtraining.ui.authentication.login.BaseLoginActivity
import pl.lanvovio.dietandtraining.ui.authentication.register.BaseRegisterActivity
import pl.lanvovio.dietandtraining.ui.authentication.resetpassword.BaseResetPasswordActivity
import pl.lanvovio.dietandtraining.ui.mindfulness.breath.BreathActivity
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import pl.lanvovio.dietandtraining.ui.onboarding.screens.summary.loading.OnboardingLoadingActivity
import pl.lanvovio.dietandtraining.ui.player.container.PlayerActivity
import pl.lanvovio.dietandtraining.ui.player.settings.container.BaseWorkoutSettingsActivity
import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity
import pl.lanvovio.dietandtraining.ui.reminders.popup.PopupActivity
import pl.lanvovio.dietandtraining.ui.sync.SynchronizationActivity
import pl.lanvovio.dietandtraining.ui.trainings.program.preview.VideoPreviewActivity
import player.BasePlayerFragment
import pricing.ui.PricingFragment
import ui.access.settings.BaseAccessSettingsFragment
import ui.subsettings.SubSettingsFragment
import ui.trainings.list.TrainingNotificationsFragment
import workoutplan.presenter.WorkoutPlanFragment
import workoutplan.presenter.WorkoutPlanPresenter

/**
 * The order of this module list means nothing to Dagger, but a key bound in two of these modules
 * is a compile-time error, so a new binding must go into only one of them. AndroidInjectionModule
 * supplies the injector maps that dagger.android needs for its AndroidInjector support.
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        AndroidInjectorsModule::class,
        AppModule::class,
        NavigationModule::class,
        PushModule::class,
        TrackingModule::class,
        AnalyticsModule::class,
        BillingModule::class,
        ContentModule::class,
        ErrorHandlingModule::class,
        FeatureModule::class,
        GoogleSignInModule::class,
        LoggingModule::class,
        RemoteConfigModule::class,
        ApolloModule::class,
        DispatcherModule::class,
        OkHttpModule::class,
        RetrofitModule::class,
        SdkModule::class,
        ServiceModule::class,
        DatabaseModule::class,
        WorkerModule::class,
        ViewModelModule::class,
    ]
)
interface AppComponent : AndroidInjector<GwjApp> {

    @Component.Builder
    interface Builder {
        /** The application the graph is built for. */
        @BindsInstance
        fun inject(application: GwjApp): Builder

        fun build(): AppComponent
    }

    /**
     * Gives callers the builder for ApplicationInjector from this graph.
     */
    fun injectorBuilder(): ApplicationInjector.Builder

    fun workerBuilder(): WorkerInjector.Builder


    fun inject(activity: ComplimentDetailActivity)

    fun inject(galleRioFragment: GalleRioFragment)

    fun inject(fragment: BaseWorkoutSettingsActivity)

    fun inject(fragment: BreathPlayerFragment)

    /**
     * AppMessagingService is injected in place through this method, in the same way as the workers
     * and other services listed here.
     */
    fun inject(firebaseMessagingService: AppMessagingService)

    fun inject(trainingsWrapperFragment: TrainingsWrapperFragment)

    fun inject(fragment: PricingActivity)

    fun inject(activity: BaseLoginActivity)

    fun inject(startFragment: StartFragment)

    fun inject(fragment: MindfulnessBasePlayerFragment)

    fun billingDelegate(): BillingDelegate

    /**
     * Through AppModule, the VariantCache returned here is the LiveNotificationScheduler instance.
     */
    fun variantCache(): VariantCache

    fun inject(activity: PlayerActivity)

    fun inject(activity: VideoPreviewActivity)

    fun inject(playerFragment: BasePlayerFragment)

    fun debugLogListener(): DebugLog.Listener

    /**
     * Returns the ApolloClient bound by one of the listed modules, for code that issues GraphQL
     * calls without constructor injection.
     */
    fun apolloClient(): ApolloClient

    fun hostManager(): HostManager

    fun pathProvider(): EndpointPaths

    /**
     * Returns the LanguageManager singleton built over the main SharedPreferences.
     */
    fun languageManager(): LanguageManager

    fun inject(activity: BaseResetPasswordActivity)

    fun inject(fragment: BreathComplimentsFragment)

    fun inject(fragment: MindfulnessFullscreenPlayerFragment)

    fun inject(fragment: ProgramsFilterFragment)

    fun inject(fragment: BaseFragment)

    fun inject(fragment: TrainingSectionsFragment)

    fun inject(fragment: WorkoutListFragment)

    fun inject(fragment: LiveMindfulnessPagerFragment)

    fun inject(fragment: MindfulnessListFragment)

    fun inject(photoFragment: PhotoFragment)

    fun inject(fragment: MindfulnessMiniPlayerFragment)

    fun inject(fragment: UserProfileSettingsFragment)

    fun inject(popupActivity: PopupActivity)

    fun inject(fragment: BaseAccessSettingsFragment)

    /**
     * remoteConfigHolder() obtains the holder from the graph, while inject(RemoteConfigHolder)
     * near the end fills the fields of a holder built elsewhere.
     */
    fun remoteConfigHolder(): RemoteConfigHolder

    fun inject(fragment: AddMeasurementDialogFragment)

    fun inject(breathActivity: BreathActivity)

    fun inject(baseRegisterActivity: BaseRegisterActivity)

    fun inject(fragment: RemindersFragment)

    fun inject(fragment: MindfulnessPagerFragment)

    fun inject(fragment: ProfileFragment)

    fun inject(fragment: WorkoutPlanFragment)

    fun inject(fragment: BaseWorkoutSettingsFragment)

    /**
     * ReminderWorker and LiveNotificationWorker are filled by members injection, so their injected
     * fields stay unset until this call has run.
     */
    fun inject(reminderWorker: ReminderWorker)

    fun inject(workoutInterruptedFragment: BaseWorkoutInterruptedFragment)

    fun inject(activity: OnboardingActivity)

    fun inject(fragment: StreamFinishedFragment)

    fun inject(liveDetailsFragment: LiveDetailsFragment)

    fun inject(fragment: WorkoutWrapperFragment)

    fun inject(fragment: BaseWorkoutFragment)

    fun inject(fragment: ZenteViaFragment)

    fun inject(synchronizeActivity: SynchronizationActivity)

    fun inject(fragment: SettingsFragment)

    fun inject(fragment: SettingsScreenFragment)

    fun syncCallback(): SyncCallback

    fun inject(achievementDialog: AchievementDialog)

    fun inject(subSettingsFragment: SubSettingsFragment)

    fun inject(fragment: ComplimentsFragment)

    fun inject(trainingPlanFragment: TrainingPlanFragment)


    fun navigationChannel(): NavigationChannel

    fun screenChangeUseCase(): ScreenChangeUseCase

    fun inject(lorviRexSettingsFragment: LorviRexSettingsFragment)

    fun inject(adapter: TrainingNotificationsFragment)

    fun inject(view: WorkoutSettingsView)

    fun inject(announcementContainerActivity: AnnouncementContainerActivity)

    fun inject(fragment: AnnouncementFragment)

    fun inject(service: OfflineSynchronisationService)

    /**
     * Returns the AccountManager singleton that AppModule builds from the main SharedPreferences,
     * the shared Gson and the MessagingTokenProvider bound as TextProvider.
     */
    fun accountManager(): AccountManager

    fun inject(fragment: BaseRemindersFragment)

    fun inject(fragment: BaseProgramSettingsFragment)

    fun inject(fragment: ProgramFragment)

    fun inject(fragment: BaseMessagesFragment)

    fun inject(fragment: PricingFragment)

    fun inject(fragment: StreamPlayerFragment)

    fun workoutPlanPresenter(): WorkoutPlanPresenter

    fun inject(fragment: MindfulnessAudioDetailsFragment)

    fun inject(service: FilesService)

    /**
     * There is one DownloadStatusHolder per component, so every caller of this method sees the
     * same holder.
     */
    fun downloadStatusHolder(): DownloadStatusHolder

    /**
     * Returns the single Gson from AppModule, a default-configured instance shared by every
     * caller.
     */
    fun gson(): Gson

    /**
     * Returns the AnalyticManager that AppModule fills with its three trackers before anyone
     * receives it.
     */
    fun analyticManager(): AnalyticManager

    fun inject(fragment: PricingTemplate1Fragment)

    fun inject(fragment: BaseProgramsFilterResultsFragment)

    /**
     * Returns the PreferencesStore over the main SharedPreferences. The store inside WorkoutCache
     * is a separate instance over its own file and cannot be reached here.
     */
    fun preferencesStore(): PreferencesStore

    fun inject(fragment: BaseWebViewFragment)

    fun inject(worker: LiveNotificationWorker)

    fun analyticsStore(): AnalyticsStore

    fun inject(fragment: ProfileWrapperFragment)

    fun inject(fileDownloadTask: FileDownloadTask)

    fun inject(fragment: BaseLorveLiaFragment)

    fun inject(remoteConfigHolder: RemoteConfigHolder)

    /**
     * This is the last of the members-injection methods. A new screen that needs fields injected
     * this way needs its own method here, typed as that screen's class.
     */
    fun inject(activity: OnboardingLoadingActivity)

}
