/*
 * Default methods that show one non-cancelable spinner dialog on the activity's UI thread and
 * dismiss it again, keeping the dialog through the implementer's getter and setter.
 */
package app.systembars

import android.app.Activity
import app.mvp.MvpView
import com.afollestad.materialdialogs.MaterialDialog

interface ProgressDialogHost : MvpView {

    fun getProgressDialog(): MaterialDialog?

    fun setProgressDialog(progressDialog: MaterialDialog?)

    fun getActivity(): Activity?

    fun getDialogMessageRes(): Int

    fun hideProgress2() {
        getProgressDialog()
            ?.dismiss()
    }

    fun showProgress4() {
        getActivity()?.runOnUiThread {
            // A new dialog is built only when none is stored or the stored one is not showing,
            // because hideProgress2 dismisses without clearing the reference.
            val shouldShowProgressDialog = getProgressDialog() == null || getProgressDialog()?.isShowing != true
            if (shouldShowProgressDialog) {
                val progressDialog = MaterialDialog
                    .Builder(getActivity()!!)
                    .progress(true, 0)
                    .content(getDialogMessageRes())
                    .cancelable(false)
                    .show()
                setProgressDialog(progressDialog)
            }
        }
    }

}
