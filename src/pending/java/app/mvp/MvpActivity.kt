package app.mvp

import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope as ownerLifecycleScope
import kotlinx.coroutines.CoroutineScope
import app.systembars.BaseActivity

open class MvpActivity<T : MvpView> : BaseActivity(), MvpView {

    private var presenter: Presenter<T>? = null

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
