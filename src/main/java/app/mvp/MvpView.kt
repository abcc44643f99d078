/*
 * Defines what a presenter may ask of a screen: progress, errors by text or resource, empty and
 * content states, a coroutine scope and the hosting activity.
 */
package app.mvp

import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import app.systembars.BaseActivity

interface MvpView {
    fun showProgress()

    fun hideProgress()

    fun showErrorResource(@StringRes messageId: Int)

    fun showError(error: String)

    fun showMessage(message: String)

    fun clearErrors()

    fun showEmpty()

    fun showErrorResourceIfVisible(@StringRes messageId: Int)

    fun showContent()

    val lifecycleScope: CoroutineScope?

    val parentView: BaseActivity?
}
