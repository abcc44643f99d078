/*
 * Base for screens that gives subclasses an injected ViewModel factory, a lazily resolved app
 * component, shared fragment animations, and helpers that send toasts, snackbars, messages and
 * progress hiding to the hosting activity. The helpers find the activity through a safe cast on
 * each call, so they do nothing when the fragment is detached or its activity is of another type.
 * Subclasses put view setup in onViewReady, which onViewCreated calls after the superclass step.
 */
package base.mvvm

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import pl.lanvovio.dietandtraining.App
import app.widget.FragmentAnimations
import base.NamedBase
import di.AppComponent
import navigation.SystemBarsController
import state.Toggleable

abstract class BaseFragment @JvmOverloads constructor(@LayoutRes layoutId: Int = 0) : Fragment(layoutId), Toggleable {

    /**
     * Set in onCreate and null when the activity does not implement navigation's
     * SystemBarsController.
     */
    private var parentHost: SystemBarsController? = null


    protected val host: app.systembars.BaseActivity?
        get() = activity as? app.systembars.BaseActivity

    /** The activity's system bars; null when detached or when the activity has none. */
    protected val activityHost: app.systembars.SystemBarsController?
        get() = activity as? app.systembars.SystemBarsController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read only while attached: with no activity the application is null and the cast to App
     * fails.
     */
    val appComponent: AppComponent by lazy(LazyThreadSafetyMode.NONE) {
        (activity?.application as App).appComponent
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentHost = activity as? SystemBarsController
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass step, so the view is already attached to this fragment.
        onViewReady()

        // CONSUME CLICKS
        view.isClickable = true
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The transit code is ignored; only the direction and the animation resource decide the
        // animation.
        return FragmentAnimations.loadFragmentAnimation(enter, nextAnim, this)
    }

    /**
     * Called from [onViewCreated] once the view is ready.
     */
    protected open fun onViewReady() {}

    /**
     * Shows a toast only when the error has a name; loading is hidden either way, including for a
     * null error.
     */
    protected open fun showError(error: NamedBase?) {

        error?.name?.let {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        hideLoading()
    }

    fun hideLoading() = setLoadingVisibility(View.GONE)

    private fun setLoadingVisibility(visibility: Int) {
        // Only hiding is acted on: passing VISIBLE does nothing, so this helper never shows
        // progress.
        if (visibility != View.VISIBLE) host?.hideProgress()
    }

    protected fun showMessage(message: String) {
        host?.showMessage(message)
    }

    protected fun showMessageRes(@StringRes res: Int) {
        // Outside the added and resumed state the message is dropped, not queued.
        if (isAdded && isResumed) {
            host?.showSnackbar(resources.getString(res))
        }
    }

    protected fun dismissMessage() {
        host?.hideProgress()
    }

    override fun isOn(): Boolean {
        // Always reports off for every subclass that does not override it.
        return false
    }

    protected fun showErrorMessage(error: String) {
        if (isAdded && isResumed) {
            host?.showSnackbar(error)
        }
    }

}
