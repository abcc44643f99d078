package pl.lanvovio.dietandtraining

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import app.di.ApplicationInjector
import app.di.ComponentProvider
import dagger.android.DaggerApplication
import di.AppComponent
import di.WorkerInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The application base: it holds the dependency graph (the component the subclass returns from
 * applicationInjector()), the application-wide coroutine scope and the app version, and signs the
 * user out. The static side serves code that has only a Context, or nothing.
 */
abstract class BaseApplication : DaggerApplication(), ComponentProvider {

    val appComponent: AppComponent
        get() = applicationInjector() as AppComponent

    val injector: ApplicationInjector by lazy { createApplicationInjector() }

    val workerInjector: WorkerInjector by lazy { createWorkerInjector() }

    private val packageInfo: PackageInfo by lazy { packageManager.getPackageInfo(packageName, 0) }

    /**
     * Realm is set up before the graph is built, so anything injected may open it.
     */
    override fun onCreate() {
        current = this
        initRealm()
        super.onCreate()
        initExtras()
    }

    protected abstract fun initRealm()

    protected abstract fun initExtras()

    /**
     * Forgets the signed-in account, tells the running screens through the restart event, and
     * opens the launcher again in a fresh task, which then shows the start screen.
     */
    open fun logout() {
        appComponent.accountManager().logout()
        applicationScope.launch {
            appComponent.navigationChannel().emitRestart()
        }
        packageManager.getLaunchIntentForPackage(packageName)?.let { launcher ->
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(launcher)
        }
    }

    private fun packageVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)

    companion object {

        private var current: BaseApplication? = null

        /**
         * Outlives every screen; work started here is cancelled only with the process.
         */
        val applicationScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        @get:JvmName("application")
        val instance: BaseApplication
            get() = checkNotNull(current) { "The application has not been created" }

        val component: AppComponent
            get() = instance.appComponent

        @get:JvmName("versionCodeValue")
        val versionCode: Long
            get() = instance.packageVersionCode()

        val appVersion: Long
            get() = versionCode

        fun getInstance(): BaseApplication = instance

        fun applicationScope(): CoroutineScope = applicationScope

        /**
         * Null when the context does not belong to this application (a test's plain Application).
         */
        fun getComponentFrom(context: Context): AppComponent? =
            (context.applicationContext as? BaseApplication)?.appComponent

        fun getComponentOf(context: Context): AppComponent? = getComponentFrom(context)

        fun getComponent(context: Context): AppComponent? = getComponentFrom(context)

        fun getAppComponent(context: Context): AppComponent? = getComponentFrom(context)

        fun from(context: Context): AppComponent? = getComponentFrom(context)

        fun appComponent(context: Context): AppComponent = getComponentFrom(context) ?: component

        fun logout() = instance.logout()

        /**
         * The backend ended the session (a web page reported a forced logout).
         */
        fun triggerTimeout() = instance.logout()

        fun getVersionCode(): Long = versionCode

        fun versionCode(): Long = versionCode

        fun appVersionCode(): Long = versionCode

        fun appVersion(): Long = versionCode

        fun versionName(): String = instance.packageInfo.versionName.orEmpty()

        fun getPackageName2(): String = instance.packageName
    }
}
