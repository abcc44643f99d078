/*
 * Implements the view contract in an activity. attachPresenter stores the presenter and attaches
 * this activity to it, and onDestroy detaches it again before the superclass teardown. Errors go
 * to a snackbar, the coroutine scope is the activity's lifecycle scope, and the empty, content and
 * clearErrors hooks do nothing unless overridden.
 */
package app.mvp

import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import kotlinx.coroutines.CoroutineScope
import app.systembars.BaseActivity

open class MvpActivity<T : MvpView> : BaseActivity(), MvpView {

    private var presenter: Presenter<T>? = null

    /**
     * The cast is unchecked: the activity is attached as itself, so it has to also be the T that
     * the presenter expects.
     */
    @Suppress("UNCHECKED_CAST")
    fun attachPresenter(presenter: Presenter<T>) {
        this.presenter = presenter
        (presenter as Presenter<MvpView>).attachView(this)
    }

    override val lifecycleScope: CoroutineScope
        get() = ownerLifecycleScope

    override fun showErrorResource(@StringRes messageId: Int) {
        showSnackbar(getString(messageId))
    }

    override fun clearErrors() {
    }

    override fun showEmpty() {
    }

    override fun showContent() {
    }

    /**
     * Shown only while the activity is in front; otherwise dropped.
     */
    override fun showErrorResourceIfVisible(@StringRes messageId: Int) {
        if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)) {
            showErrorResource(messageId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onDestroy() {
        (presenter as Presenter<MvpView>?)?.detachView(this)
        super.onDestroy()
    }

    override fun showError(error: String) {
        showSnackbar(error)
    }

    override val parentView: MvpActivity<*>?
        get() = this
}
