/*
 * Application class that owns the Dagger graph and wires app-wide services to it. The component is
 * built lazily on first use and serves as the Android injector and as the source of the
 * application and worker injectors. The injected fields are lateinit and throw if read before
 * injection, so the observer, worker factory and init modules are only usable after the graph has
 * filled them. It also gives WorkManager a worker factory from the graph and sets up Realm's
 * default configuration.
 */
package pl.lanvovio.dietandtraining

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import pl.lanvovio.dietandtraining.architecture.billing.AppWorkerFactory
import dagger.android.AndroidInjector
import di.WorkerInjector
import io.realm.Realm
import io.realm.RealmConfiguration
import di.AppComponent
import app.di.ApplicationInjector
import app.di.ComponentProvider
import app.diet.graphql.InitModule
import di.DaggerAppComponent
import dagger.android.DaggerApplication as InjectableApplication
import qp.WatchingController
import javax.inject.Inject

class GwjApp : BaseApplication(), ComponentProvider, Configuration.Provider {

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var workerFactory: AppWorkerFactory

    @Inject
    lateinit var initModules: Set<@JvmSuppressWildcards InitModule>

    /** WorkManager builds the app's workers through the graph's factory. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    /**
     * Built once on first access, with this application handed to the builder.
     */
    private val component: AppComponent by lazy {
        DaggerAppComponent.builder()
            .inject(this)
            .build()
    }


    override fun logout() {
        // Stops any active watching before the base logout runs.
        WatchingController.interruptWatching()
        super.logout()
    }

    override fun createApplicationInjector(): ApplicationInjector {
        return component.injectorBuilder()
            .build()
    }

    override fun applicationInjector(): AndroidInjector<out InjectableApplication> {
        return component
    }

    override fun initExtras() {
        // Calls every bound module once, in the set's iteration order.
        initModules.forEach { it.onCreateApplication() }
    }
    override fun createWorkerInjector(): WorkerInjector {
        return component.workerBuilder()
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    override fun initRealm() {
        Realm.init(this)
        // A schema change deletes the local database instead of migrating it, so stored data is
        // lost.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build())
    }
}
