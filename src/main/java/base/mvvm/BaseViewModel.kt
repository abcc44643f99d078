/*
 * Base ViewModel holding an injected analytics manager, a messages LiveData that only this class
 * can replace, and Rx disposables that are disposed when the view model is cleared. All the
 * logging helpers forward to log, which falls back to event.getBundle() when no bundle is given.
 */
package base.mvvm

import javax.inject.Inject
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import base.NamedBase

abstract class BaseViewModel : ViewModel() {

    @Inject
    lateinit var analyticManager: AnalyticManager

    var messages = MutableLiveData<NamedBase>()
        private set
    /**
     * Entries are never removed, so each disposable stays held until onCleared.
     */
    private val disposables = ArrayList<Disposable>()

    override fun onCleared() {
        super.onCleared()
        // Disposes each collected subscription once; anything added after clearing is never
        // disposed.
        for (disposable in disposables) {
            disposable.dispose()
        }
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    // Same JVM signature as the extension above, hence another JVM name.
    @JvmName("addDisposableOf")
    protected fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    protected fun log(event: AnalyticsEvent, bundle: Bundle = event.getBundle()) {
        analyticManager.logEvent(event = event, bundle = bundle)
    }

    // The names view models of other generations log under.
    protected fun logEvent(event: AnalyticsEvent) = log(event)

    protected fun logWithDefaults(event: AnalyticsEvent) = log(event)

    protected fun trackEvent(event: AnalyticsEvent) = log(event)
}
