/*
 * Base for the app's activities. On resume it activates the Facebook app events logger and
 * registers with RemoteConfigHolder; a config change then raises a blocking update dialog that
 * either opens the given URL or finishes the activity. attachBaseContext wraps the context with
 * LanguageManager, so resources follow the chosen language. In test builds, dispatchTouchEvent and
 * advanceTapSequence share firstTouchPending, touchPointerCount and tapIndex to recognise a 3-2-1
 * finger tap pattern that launches the debug screen. Every event still goes on to super.
 * Subclasses also get snackbar, toast, progress dialog, keyboard, bar height and login helpers.
 */
package app.systembars

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import app.config.RemoteConfigHolder
import databinding.ToastLayoutBinding
import di.AppComponent
import app.diet.graphql.BuildFlags
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.language.LanguageManager
import logging.DebugLog
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginResult
import com.google.android.material.snackbar.Snackbar
import pl.lanvovio.dietandtraining.BaseApplication
import com.afollestad.materialdialogs.MaterialDialog

abstract class BaseActivity : AppCompatActivity(), RemoteConfigHolder.ConfigListener, SystemBarsController {
    /**
     * Stays true until the current tap has recorded its finger count; touchPointerCount then holds
     * that count for the rest of the tap.
     */
    private var firstTouchPending: Boolean = true
    private var tapIndex: Int = 0
    private var touchPointerCount: Int = 0
    private var progressDialog: MaterialDialog? = null
    /**
     * tapIndex points into this list; each matching tap advances it, and a full match resets it to
     * 0.
     */
    private val tapSequence: List<Int> = listOf(3, 2, 1)

    private fun getContentView(): View? {
        return this.findViewById(android.R.id.content)
    }

    // Test builds open the debug screen after taps with 3, 2 and then 1 fingers
    private fun advanceTapSequence(pointerCount: Int) {
        // Any mismatch restarts from the beginning, even a tap that matches the first step: after
        // 3 and 2, a 3-finger tap sets tapIndex to 0, not 1.
        if (tapSequence.get(tapIndex) == pointerCount) {
            tapIndex++
            if (tapIndex == tapSequence.size) {
                tapIndex = 0
                openDebugIfTestEnvironment()
            }
        } else {
            tapIndex = 0
        }
    }

    override fun onResume() {
        super.onResume()
        AppEventsLogger.activateApp(this.getApplication())
        val componentFrom: AppComponent? = BaseApplication.getComponentFrom(this)
        val configHolder: RemoteConfigHolder? = componentFrom?.remoteConfigHolder()
        // Registration is skipped when the application component is unavailable; otherwise
        // addListener is called on every resume with the current version code.
        configHolder?.addListener(this, BaseApplication.getVersionCode())
    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog, so the
     * user must pick one of the two buttons.
     */
    override fun onConfigChanged(updateUrl: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(StringIds.updateTitle))
        builder.setMessage(getString(StringIds.updateMessage))
        builder.setPositiveButton(getString(StringIds.updateConfirm), { dialog, which -> onUpdateConfirmed(updateUrl, dialog, which) })
        // Cancelling the update finishes this activity instead of only closing the dialog.
        builder.setNegativeButton(getString(StringIds.updateCancel), { dialog, which -> onUpdateDismissed(dialog, which) })
        builder.create().show()
    }

    private fun onUpdateConfirmed(updateUrl: String, dialog: DialogInterface?, which: Int) {
        openUrl(updateUrl)
    }

    private fun openUrl(updateUrl: String) {
        val intent: Intent = Intent("android.intent.action.VIEW", Uri.parse(updateUrl))
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun onUpdateDismissed(dialog: DialogInterface?, which: Int) {
        finish()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!BuildFlags.TEST_ENVIRONMENT) {
            return super.dispatchTouchEvent(event)
        }
        // Masking with 255 (ACTION_MASK) drops the pointer index bits, so 0 is ACTION_DOWN, 1
        // ACTION_UP, 5 ACTION_POINTER_DOWN and 6 ACTION_POINTER_UP.
        val action: Int = (event.action and 255)
        if (action != 0) {
            if (action != 1) {
                // Another finger touching down discards any count recorded so far, so a tap is
                // counted only when its first finger lifts.
                if ((action == 5)) {
                    touchPointerCount = 0
                    firstTouchPending = true
                    return super.dispatchTouchEvent(event)
                } else if (action != 6) {
                    return super.dispatchTouchEvent(event)
                }
            }
            // The first lift fixes the tap's finger count, because pointerCount still includes the
            // lifting pointer. With three fingers down, the first lift records 3 and advances the
            // sequence; the later lifts at 2 and 1 fingers no longer match and are ignored.
            if (firstTouchPending) {
                touchPointerCount = event.pointerCount
                firstTouchPending = false
            }
            if (event.pointerCount == touchPointerCount) {
                advanceTapSequence(touchPointerCount)
            }

            return super.dispatchTouchEvent(event)
        }
        // ACTION_DOWN begins a new tap, so the recorded count is cleared.
        touchPointerCount = 0
        firstTouchPending = true
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returns true in test builds even when DebugActivity cannot be started, in which case the
     * exception is only logged; other builds return false and start nothing.
     */
    fun openDebugIfTestEnvironment(): Boolean {
        if (!BuildFlags.TEST_ENVIRONMENT) {
            return false
        } else {
            try {
                val intent: Intent = Intent()
                intent.setClassName(BaseApplication.getPackageName2(), "pl.lanvovio.dietandtraining.ui.debug.DebugActivity")
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                DebugLog.logException(e)
            }
            return true
        }
    }

    fun showSnackbar(message: String) {
        // The keyboard is hidden before the snackbar appears, and no snackbar is shown when the
        // content view is missing.
        hideKeyboard()
        val contentView: View? = getContentView()
        if (contentView == null) return
        Snackbar.make(contentView, message, Snackbar.LENGTH_LONG).show()
    }

    fun showToast(text: String) {
        // Starts from an empty-text toast and swaps in the inflated custom layout. The inflate
        // parent is the default view's parent when that is a ViewGroup, otherwise null, and the
        // layout is never attached to it.
        val toast: Toast = Toast.makeText(this, "", Toast.LENGTH_LONG)
        val toastBinding: ToastLayoutBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutIds.toast, toast.getView()?.parent as? ViewGroup, false)
        toastBinding.toastText.setText(text)
        toast.setView(toastBinding.toastContainer)
        toast.show()
    }

    /**
     * Each call builds a new non-cancelable spinner dialog and stores it in progressDialog,
     * replacing any earlier reference; hideProgress6 works only on the stored one.
     */
    fun showMessage4(message: String) {
        progressDialog = MaterialDialog
            .Builder(this)
            .progress(true, 0)
            .content(message)
            .cancelable(false)
            .show()
    }

    // The names screens of other generations use for the progress dialog.
    open fun showMessage(message: String) = showMessage4(message)

    open fun showProgress() = showMessage4("")

    open fun hideProgress() = hideProgress6()

    fun hideKeyboard() {
        val focusedView: View? = getCurrentFocus()
        if (focusedView == null) return

        val manager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(focusedView.windowToken, 0)
    }

    fun showLoading() {}

    fun hideProgress6() {
        // Dismisses only a dialog that is currently showing, and keeps the reference afterwards.
        if ((progressDialog != null) && (progressDialog?.isShowing() as Boolean)) {
            progressDialog?.dismiss()
        }
    }

    fun getActionBarHeight(): Int {
        var actionBarHeight: Int = 0
        val tv: TypedValue = TypedValue()
        // Resolves actionBarSize from the current theme and converts it to pixels, leaving 0 when
        // the theme does not define it.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics())
        }
        return actionBarHeight
    }

    fun getStatusBarHeight(): Int {
        var result: Int = 0
        // getIdentifier returns 0 when the platform has no such dimen, and the method then returns
        // 0.
        val resourceId: Int = getResources().getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId)
        }
        return result
    }

    open fun getActivityContext(): Context {
        return this
    }

    val activityContext: Context
        @JvmName("activityContextValue") get() = getActivityContext()

    fun appContext(): Context = applicationContext

    override fun getRootWindowInsets(): WindowInsetsCompat? {
        val contentView: View? = getContentView()
        return if (contentView == null) null else ViewCompat.getRootWindowInsets(contentView)
    }

    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the keyboard is requested only when the
            // view actually took focus.
            imm.showSoftInput(view, 1)
        }
    }

    override fun attachBaseContext(base: Context) {
        // Falls back to the unwrapped base context when the component or its LanguageManager is
        // unavailable.
        val languageManager: LanguageManager? = BaseApplication.getComponentFrom(base)?.languageManager()
        super.attachBaseContext(languageManager?.wrapContext(base) ?: base)
    }

    fun createLoginCallback(onSuccess: (LoginResult) -> Unit): FacebookCallback<LoginResult> {
        return BaseActivity.FacebookLoginCallback(onSuccess)
    }

    /**
     * Only success reaches the caller's lambda; cancel and error are only logged.
     */
    private class FacebookLoginCallback(callback: (LoginResult) -> Unit) : FacebookCallback<LoginResult> {
        private val callback: (LoginResult) -> Unit

        override fun onSuccess(result: LoginResult) {
            callback.invoke(result)
        }

        override fun onCancel() {
            DebugLog.logDebug("facebook:onCancel")
        }

        override fun onError(error: FacebookException) {
            DebugLog.logError("facebook:onError: " + error)
        }

        init {
            this.callback = callback
        }
    }

}
