/*
 * Supplies the application-level bindings for AppComponent: platform objects derived from the
 * GwjApp instance, shared preferences and the stores built over them, JSON tools, analytics, and
 * the choice of implementation for several feature interfaces. Methods marked @Singleton run once
 * per component and their result is shared. Unmarked methods run again on every injection, so
 * Realm, CompositeDisposable and WorkoutRepository are new each time. Several providers depend on
 * others here: Context comes from Application, which comes from GwjApp, and the main
 * SharedPreferences feeds PreferencesStore, LanguageManager, AccountManager and
 * OnboardingRepository.
 */
package di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import app.account.AccountManager
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsStore
import app.callbacks.SyncCallback
import download.DownloadStatusHolder
import app.extensions.getMainSharedPreferences
import app.analytics2.AppsFlyerTracker
import app.analytics2.FacebookTracker
import app.analytics2.FirebaseTracker
import com.google.firebase.analytics.FirebaseAnalytics
import app.language.LanguageManager
import app.belritra.PreferencesStore
import app.notifications3.MessagingTokenProvider
import app.notifications3.TextProvider
import app.onboarding.OnboardingInteractor
import app.onboarding.OnboardingRepository
import app.workout.data.WorkoutRepository
import com.apollographql.apollo.ApolloClient
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.realm.Realm
import kotlinx.serialization.json.Json
import pl.lanvovio.dietandtraining.GwjApp
import app.deeplink2.DeepLinkRouter
import app.deeplink2.DefaultDeepLinkRouter
import app.widgets.EmailInputWatcher
import app.live.LiveNotificationScheduler
import app.variants.usecase.VariantCache
import fasting.presentation.FastingDataManager
import valtaria.FastingController
import app.access.AccessDataSource
import app.access.AccessRemoteDataSource
import app.media.PlayerConfig
import app.motivation.CalreNorRemoteRepository
import app.motivation.CalreNorRepository
import app.profile_media.ProfileRepository
import app.refresh.RefreshScheduler
import app.usecase.TextRepository
import app.valvanor.ValvaNorScheduler
import app.welcome.WelcomeDataSource
import app.welcome.WelcomeRepositoryImpl
import com.google.android.exoplayer2.ExoPlayer
import app.fasting.FastingCycleCallback
import app.fasting3.ValtaRiaNotifier
import app.network2.GraphQLNetworkDataSource
import app.remote.UserRepository
import di2.SchedulerProvider
import app.pricing.PricingRepositoryImpl
import pricing2.PricingRepository
import app.pricing.BasePricingProvider
import app.pricing.LiveFallbackPricingProvider
import app.diet.graphql.InitModule
import app.init.LiveInitModule
import app.init.ProfileInitModule
import app.init.TrainingInitModule
import app.live.repository.LiveRepository
import app.mapper.TrainingsRepository
import app.navigation2.NavigationFlowUseCase
import app.program.ObserveProgramChangesUseCase
import app.program.ObserveProgramUseCase
import app.program.ProgramRepository
import app.timeline.TimelineRepository
import dashboard.WorkoutCache
import dagger.multibindings.ElementsIntoSet
import kotlinx.coroutines.CoroutineScope
import pl.lanvovio.dietandtraining.architecture.billing.usecase.ObservePaymentSuccessUseCase

/**
 * As a Kotlin object the module holds no state, so Dagger can call its providers without creating
 * a module instance.
 */
@Module
object AppModule {
    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences {
        // This is a singleton, so every consumer of SharedPreferences in the graph shares the one
        // instance from getMainSharedPreferences.
        return context.getMainSharedPreferences()
    }

    @Provides
    @Singleton
    fun providePreferencesStore(
        sharedPreferences: SharedPreferences,
        json: Json,
    ): PreferencesStore {
        return PreferencesStore(sharedPreferences, json)
    }

    /**
     * Re-exposes the GwjApp passed to the component builder under the Application type.
     */
    @Provides
    @Singleton
    fun provideApplication(application: GwjApp): Application = application

    /**
     * With ignoreUnknownKeys, decoding JSON that has a key the target class lacks skips that key
     * instead of throwing. For a class with only field a, {"a":1,"b":2} decodes to a = 1.
     */
    @Provides
    @Singleton
    fun provideJson(): Json = Json { ignoreUnknownKeys = true }

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    @Provides
    @Singleton
    fun provideDeviceTokenProvider(): TextProvider = MessagingTokenProvider()

    @Provides
    @Singleton
    fun provideContext(application: Application): Context {
        // Context is the Application itself, so singletons that hold a Context from here keep the
        // application object and not an activity.
        return application
    }

    @Provides
    @Singleton
    fun provideNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    @Provides
    @Singleton
    fun provideDownloadStatusHolder(): DownloadStatusHolder {
        return DownloadStatusHolder()
    }

    @Provides
    @Singleton
    fun provideLanguageManager(sharedPreferences: SharedPreferences): LanguageManager {
        return LanguageManager(sharedPreferences)
    }

    /**
     * This is unscoped, so each injection gets a fresh CompositeDisposable and clearing one does
     * not affect another holder's.
     */
    @Provides
    fun provideCompositeDisposable() = CompositeDisposable()

    @Provides
    fun provideRealm(): Realm {
        // Realm.getDefaultInstance returns a reference-counted instance confined to the calling
        // thread, and the receiver has to close it. Because this provider is unscoped, each
        // injection opens another one.
        return Realm.getDefaultInstance();
    }

    @Provides
    fun provideWorkoutRepository(context: Context, realm: Realm): WorkoutRepository {
        // WorkoutRepository is unscoped too, so each one is built with its own Realm from
        // provideRealm.
        return WorkoutRepository(context, realm);
    }

    @Provides
    @Singleton
    fun provideAccountManager(sharedPreferences: SharedPreferences, gson: Gson, deviceRecognizer: TextProvider): AccountManager {
        // The deviceRecognizer here is the MessagingTokenProvider bound as TextProvider above.
        return AccountManager(sharedPreferences, gson, deviceRecognizer)
    }

    @Provides
    @Singleton
    fun provideContentResolver(context: Context): ContentResolver {
        return context.contentResolver
    }

    /**
     * Events go to Firebase, Facebook app events and AppsFlyer.
     */
    @Provides
    @Singleton
    fun provideAnalyticManager(
        context: Context,
        firebase: FirebaseAnalytics,
    ): AnalyticManager {
        // Trackers are registered before the manager is returned, in the order Firebase, Facebook,
        // AppsFlyer. FirebaseAnalytics itself is bound in another module.
        return AnalyticManager().apply {
            addTracker(FirebaseTracker(firebase))
            addTracker(FacebookTracker(context))
            addTracker(AppsFlyerTracker(context))
        }
    }

    @Provides
    @Singleton
    fun provideDeepLinkRouter(): DeepLinkRouter {
        return DefaultDeepLinkRouter();
    }

    @Provides
    @Singleton
    fun provideEmailInputWatcher(): EmailInputWatcher {
        return EmailInputWatcher();
    }

    @Provides
    @Singleton
    internal fun provideOnboardingInteractor(
        onboardingRepository: OnboardingRepository,
        apolloClient: ApolloClient,
        compositeDisposable: CompositeDisposable,
    ): OnboardingInteractor {
        // The interactor is a singleton but receives an unscoped CompositeDisposable, so it keeps
        // its own disposable for the life of the component.
        return OnboardingInteractor(onboardingRepository, apolloClient, compositeDisposable)
    }

    @Provides
    @Singleton
    fun provideOnboardingRepository(
        sharedPreferences: SharedPreferences,
    ): OnboardingRepository {
        val onboardingRepository = OnboardingRepository(sharedPreferences)
        // reloadForms runs before the repository is handed out, and only once per component
        // because the provider is @Singleton. The first consumer therefore already sees the forms
        // reloaded.
        onboardingRepository.reloadForms()

        return onboardingRepository;
    }

    /**
     * Requests for VariantCache receive the LiveNotificationScheduler instance itself, and no
     * separate cache object exists.
     */
    @Provides
    @Singleton
    fun provideVariantCache(scheduler: LiveNotificationScheduler): VariantCache = scheduler

    /**
     * In the same way, FastingController is answered with the FastingDataManager instance.
     */
    @Provides
    @Singleton
    fun provideFastingController(manager: FastingDataManager): FastingController = manager

    /**
     * The IO and main schedulers are taken from SchedulerProvider's static getters, not from the
     * graph.
     */
    @Provides
    @Singleton
    fun provideUserRepository(dataSource: GraphQLNetworkDataSource): UserRepository =
        UserRepository.UserRepositoryImpl(dataSource, SchedulerProvider.getIoScheduler(), SchedulerProvider.getMainScheduler())

    @Provides
    @Singleton
    fun providePricingRepository(repository: PricingRepositoryImpl): PricingRepository = repository

    @Provides
    @Singleton
    fun provideFallbackPricingProvider(provider: LiveFallbackPricingProvider): BasePricingProvider = provider

    @Provides
    @Singleton
    fun provideFastingCycleCallback(context: Context): FastingCycleCallback = ValtaRiaNotifier(context)

    /**
     * This is unscoped, so each injection wraps the remote source in a new RemoteAccessDataSource.
     */
    @Provides
    fun provideAccessDataSource(remote: AccessRemoteDataSource): AccessDataSource = AccessDataSource.RemoteAccessDataSource(remote)

    @Provides
    fun provideCalreNorRepository(repository: CalreNorRemoteRepository): CalreNorRepository = repository

    /**
     * Each injection builds a new ValvaNorScheduler over the application Context.
     */
    @Provides
    fun provideRefreshScheduler(context: Context): RefreshScheduler = ValvaNorScheduler(context)

    /**
     * WelcomeDataSource is constructed here with the Context rather than taken from the graph,
     * while ProfileRepository comes from the graph.
     */
    @Provides
    fun provideTextRepository(context: Context, profileRepository: ProfileRepository): TextRepository =
        WelcomeRepositoryImpl(WelcomeDataSource(context), profileRepository)

    /** A new player for each holder: the mindfulness players take one for audio and one for video. */
    @Provides
    fun provideExoPlayer(context: Context): ExoPlayer = PlayerConfig.createNetworkConfig(context)

    /** The features' work at application start; GwjApp starts each once. */
    @Provides
    @ElementsIntoSet
    fun provideInitModules(
        timelineRepository: TimelineRepository,
        trainingsRepository: TrainingsRepository,
        programRepository: ProgramRepository,
        observePaymentSuccessUseCase: ObservePaymentSuccessUseCase,
        logoutEvents: NavigationFlowUseCase,
        observeProgramChangesUseCase: ObserveProgramChangesUseCase,
        liveRepository: LiveRepository,
        profileRepository: ProfileRepository,
        applicationScope: CoroutineScope,
    ): Set<InitModule> = setOf(
        TrainingInitModule(timelineRepository, trainingsRepository, ObserveProgramUseCase(programRepository),
            observePaymentSuccessUseCase, logoutEvents, observeProgramChangesUseCase, applicationScope),
        LiveInitModule(liveRepository, logoutEvents, observePaymentSuccessUseCase, applicationScope),
        ProfileInitModule(profileRepository, logoutEvents, applicationScope),
    )

    /** The dashboard's workouts are cached in preferences of their own, which its clear() empties. */
    @Provides
    @Singleton
    fun provideWorkoutCache(context: Context, json: Json): WorkoutCache =
        WorkoutCache(PreferencesStore(context.getSharedPreferences("dashboard_trainings", Context.MODE_PRIVATE), json))
}
