/*
 * Base for presenters that holds the attached view and a list of Rx subscriptions. detachView
 * disposes and clears every collected subscription, but only for the view currently attached.
 * handleError, launchInScope and trackEvent all go through the attached view, so they do nothing
 * to the UI while no view is attached.
 */
package app.mvp

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import android.os.Bundle
import androidx.annotation.CallSuper
import base.ErrorCodeHelper
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import timber.log.Timber

abstract class BasePresenter<V : MvpView> : Presenter<V> {

    @Inject
    lateinit var errorCodeHelper: ErrorCodeHelper

    @Inject
    lateinit var analyticManager: AnalyticManager

    val disposables = ArrayList<Disposable>()
    var view: V? = null

    @CallSuper
    override fun attachView(view: V) {
        this.view = view
    }

    @CallSuper
    override fun detachView(view: V) {
        // The identity check means a detach call from a view that was already replaced leaves the
        // newer view and its subscriptions alone.
        if (this.view === view) {
            disposables.forEach { it.dispose() }
            disposables.clear()
            this.view = null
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

    protected fun handleError(throwable: Throwable) {
        Timber.e(throwable, "An error has occurred")
        // Checks run in order: unauthorized wins over connectivity, and any other error clears old
        // errors, then shows the mapped string resource.
        if (errorCodeHelper.isUnauthorized(throwable)) {
            BaseApplication.logout()
        } else if (errorCodeHelper.isConnectivityError(throwable)) {
            view?.hideProgress()
        } else {
            view?.clearErrors()
            view?.showErrorResource(errorCodeHelper.getErrorResId(throwable))
        }
    }

    protected fun launchInScope(block: suspend CoroutineScope.() -> Unit) {
        view?.lifecycleScope?.launch(block = block)
    }

    /**
     * The bundle defaults to the event's own default bundle, and the manager receives the view's
     * hosting activity rather than the view.
     */
    protected fun trackEvent(event: AnalyticsEvent, bundle: Bundle = event.defaultBundle()) {
        view?.let {
            analyticManager.track(it.parentView, event, bundle)
        }
    }

    protected fun trackEventDefault(event: AnalyticsEvent) = trackEvent(event)

    protected fun logEvent(event: AnalyticsEvent) = trackEvent(event)
}
