/*
 * Builds the WorkManager factory and the per-worker factories it chooses from. Each worker class
 * is a map key; its value is a Provider of the ChildWorkerFactory that can construct that worker
 * with the graph's dependencies, which WorkManager alone could not pass in. The map goes into
 * AppWorkerFactory, which is the place where a requested class name is turned into one of these
 * entries. Because the values are Providers, a child factory and its dependencies are built only
 * when its worker is asked for.
 */
package di

import androidx.work.ListenableWorker
import app.account.AccountManager
import app.analytics2.AnalyticManager
import app.domain.LiveAccessUseCase
import app.fasting5.RescheduleZendaRaUseCase
import app.json.JsonMapper
import com.apollographql.apollo.ApolloClient
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import offline.OfflineStore
import pl.lanvovio.dietandtraining.architecture.billing.AppWorkerFactory
import pl.lanvovio.dietandtraining.architecture.billing.AppWorkerFactory_Factory
import pl.lanvovio.dietandtraining.architecture.billing.ChildWorkerFactory
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PricingPrefetchWorker
import pl.lanvovio.dietandtraining.architecture.billing.PricingPrefetchWorker_Factory_Factory
import pl.lanvovio.dietandtraining.architecture.live.access.LiveUserAccessWorker
import pl.lanvovio.dietandtraining.architecture.live.access.LiveUserAccessWorkerFactory
import pl.lanvovio.dietandtraining.architecture.valtaria.refresh.ValtaRiaDataRefreshWorker
import pl.lanvovio.dietandtraining.architecture.valtaria.refresh.ValtaRiaDataRefreshWorkerFactory
import pl.lanvovio.dietandtraining.data.offline.OfflineSyncWorker
import pricing2.PricingDataUseCase

/**
 * The workers that need the graph, each under its class and built by its factory's newInstance, and
 * the WorkManager factory that picks one of them by the class name WorkManager asks for.
 */
@Module
object WorkerModule {

    /**
     * newInstance builds an AppWorkerFactory from the map of providers; the binding is unscoped,
     * so each injection gets a new factory over the same map.
     */
    @Provides
    fun provideWorkerFactory(
        factories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>,
    ): AppWorkerFactory = AppWorkerFactory_Factory.newInstance(factories)

    /**
     * Constructed directly through the worker's nested WorkerFactory, whereas the other entries go
     * through a newInstance call.
     */
    @Provides
    @IntoMap
    @WorkerKey(OfflineSyncWorker::class)
    fun offlineSync(dispatcher: CoroutineDispatcher, api: ApolloClient, offlineStore: OfflineStore, json: JsonMapper): ChildWorkerFactory =
        OfflineSyncWorker.WorkerFactory(dispatcher, api, offlineStore, json)

    @Provides
    @IntoMap
    @WorkerKey(ValtaRiaDataRefreshWorker::class)
    fun fastingRefresh(accountManager: AccountManager, reschedule: RescheduleZendaRaUseCase): ChildWorkerFactory =
        ValtaRiaDataRefreshWorkerFactory.newInstance(accountManager, reschedule)

    /**
     * Runs only when a PricingPrefetchWorker is requested, so the pricing use case and the payment
     * delegate are resolved at that moment, not at startup.
     */
    @Provides
    @IntoMap
    @WorkerKey(PricingPrefetchWorker::class)
    fun pricingPrefetch(getPricingData: PricingDataUseCase, paymentDelegate: PaymentDelegate): ChildWorkerFactory =
        PricingPrefetchWorker_Factory_Factory.newInstance(getPricingData, paymentDelegate)

    /**
     * Scheduler here is the RxJava scheduler that the graph binds, handed to the worker together
     * with the access check.
     */
    @Provides
    @IntoMap
    @WorkerKey(LiveUserAccessWorker::class)
    fun liveUserAccess(scheduler: Scheduler, checkHasLiveAccess: LiveAccessUseCase, analyticManager: AnalyticManager): ChildWorkerFactory =
        LiveUserAccessWorkerFactory.newInstance(scheduler, checkHasLiveAccess, analyticManager)
}
