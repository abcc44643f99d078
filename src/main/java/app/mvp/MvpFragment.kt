/*
 * Implements the view contract in a fragment, forwarding progress, messages and snackbars to the
 * hosting BaseActivity when there is one. The presenter is attached through attachPresenter and
 * detached in onDestroyView, so it lives with the fragment's view, not the fragment itself. The
 * fragment also manages an optional keyboard visibility listener on the activity's decor view,
 * custom toasts and enter/exit animations.
 */
package app.mvp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.R
import databinding.ToastLayoutBinding
import app.extensions.hideSoftKeyboard
import kotlinx.coroutines.CoroutineScope
import navigation.SystemBarsController
import state.Toggleable
import app.systembars.BaseActivity
import app.widget.FragmentAnimations
import app.widget.KeyboardVisibilityListener

/**
 * The layout id goes to the Fragment constructor, which inflates it when it is non-zero; with the
 * default 0 no layout is inflated unless onCreateView is overridden.
 */
open class MvpFragment<T : MvpView>(@LayoutRes layoutId: Int = 0) : androidx.fragment.app.Fragment(layoutId), MvpView, Toggleable {

    private var layoutListener : KeyboardVisibilityListener? = null
    private var listener: SystemBarsController? = null
    private var presenter: Presenter<T>? = null

    protected open fun onViewReady() {}

    @Suppress("UNCHECKED_CAST")
    fun attachPresenter(presenter: Presenter<T>) {
        this.presenter = presenter
        (presenter as Presenter<MvpView>).attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity is captured once at creation; the result stays null when the activity does
        // not implement SystemBarsController.
        listener = activity as? SystemBarsController
    }

    /**
     * This is the view lifecycle's scope, so coroutines end with the view; reading it while no
     * view exists throws.
     */
    override val lifecycleScope: CoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewReady runs only after the superclass has finished, so subclasses can rely on the
        // view being in place.
        onViewReady()
        // Consume touches so they don't reach the views underneath
        view.isClickable = true
    }

    override val parentView: BaseActivity?
        get() = activity as? BaseActivity

    override fun showMessage(message: String) {
        parentView?.showMessage(message)
    }

    override fun showProgress() {
        parentView?.showProgress()
    }

    override fun hideProgress() {
        parentView?.hideProgress()
    }

    /**
     * Progress is hidden before the snackbar, so a failed load does not leave a spinner behind.
     */
    override fun showErrorResource(@StringRes messageId: Int) {
        parentView?.run {
            hideProgress()
            showSnackbar(getString(messageId))
        }
    }

    protected fun getListener(): SystemBarsController? {
        return listener
    }

    override fun showErrorResourceIfVisible(@StringRes messageId: Int) {
        // Messages are dropped while the fragment is not added or not visible.
        if (isAdded && isVisible) {
            parentView?.showSnackbar(resources.getString(messageId))
        }
    }

    fun setupKeyboardListener(callback: (state: KeyboardVisibilityListener.KeyboardState) -> Unit) {
        // Each call replaces the stored listener; removeKeyboardListener removes only the one
        // stored by the latest call.
        layoutListener = KeyboardVisibilityListener(requireActivity(), callback)
        activity
                ?.window
                ?.decorView
                ?.viewTreeObserver
                ?.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeKeyboardListener(){
        activity
                ?.window
                ?.decorView
                ?.viewTreeObserver
                ?.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return FragmentAnimations.loadFragmentAnimation(enter, nextAnim, this)
    }

    override fun showError(error: String) {
        if (isAdded && isVisible) {
            parentView?.showSnackbar(error)
        }
    }

    fun hideKeyboard(view: View) {
        hideSoftKeyboard(view)
    }

    fun showToast(@StringRes message: Int) {
        val toast = Toast.makeText(activity, "", Toast.LENGTH_LONG)
        // The custom layout is inflated and set as the toast's view, replacing the default view
        // that the empty text would have shown.
        val binding: ToastLayoutBinding = DataBindingUtil.inflate(layoutInflater, R.layout.toast_layout, toast.view?.parent as? ViewGroup, false)
        binding.message.text = getString(message)
        toast.view = binding.container
        toast.show()
    }

    /**
     * Always reports off.
     */
    override fun isOn(): Boolean = false

    override fun clearErrors() {
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroyView() {
        // Detaching after the view is torn down matches the view-lifecycle coroutine scope.
        super.onDestroyView()
        (presenter as Presenter<MvpView>?)?.detachView(this)
    }

    override fun showEmpty() {

    }
    override fun showContent() {

    }
}
