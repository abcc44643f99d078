/*
 * Backs a debug screen that switches the front and API hosts, toggles two debug flags, saves an
 * account token, lists stored preferences, sets the pricing currency and dumps logcat text.
 * refreshSettings pushes the current host and flag state to the attached view, and the setters
 * write that same state. Each result reaches the view through a nullable call, which is skipped
 * while no view is attached.
 */
package app.session2

import android.icu.util.Currency
import app.account.AccountManager
import app.diet.graphql.StringIds
import app.mvp.BasePresenter
import app.network.HostManager
import app.belritra.PreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pricing2.PricingType
import pricing3.PricingData

abstract class BaseDebugPresenter(
    private val hostManager: HostManager,
    private val accountManager: AccountManager,
    private val preferences: PreferencesStore
): BasePresenter<DebugView>() {

    /**
     * Sorted once by currency code when the presenter is built; getCurrencies returns this same
     * list on every call.
     */
    private val currencies = Currency.getAvailableCurrencies().sortedBy { it.currencyCode }

    /**
     * Calls finishScreen when the URL equals the default front URL and dismissDialog otherwise;
     * setHostUrl and refreshSettings both go through here.
     */
    private fun updateHostHighlight(url: String) {
        if (url == hostManager.defaultFrontUrl()) {
            view?.finishScreen()
        } else {
            view?.dismissDialog()
        }
    }

    /**
     * Same check against the default API URL: showEmptyState when equal, hideLoading otherwise.
     */
    private fun updateLiveHostState(url: String) {
        if (url == hostManager.defaultApiUrl()) {
            view?.showEmptyState()
        } else {
            view?.hideLoading()
        }
    }

    open fun dumpLogs(showAnalyticLogs: Boolean, showFirebaseLogs: Boolean) {
        view?.hideKeyboard()

        // Each flag appends its own -s filter, so with only analytics on the command is "logcat -d
        // -v raw -s Analytics".
        var cmd = "logcat -d -v raw"
        if (showAnalyticLogs) {
            cmd += " -s Analytics"
        }
        if (showFirebaseLogs) {
            cmd += " -s FA"
        }

        CoroutineScope(Dispatchers.Default).launch {
            val stringBuilder = StringBuilder()

            // Reads on the IO dispatcher in a separate scope, so it is not a child of the outer
            // coroutine; each output line is followed by a blank line.
            val job = CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                Runtime.getRuntime().exec(cmd).inputStream.bufferedReader().use { reader ->
                    reader.lineSequence().forEach {
                        stringBuilder.append(it)
                        stringBuilder.append("\n\n")
                    }
                }
            }

            // After a one-second pause, join on the main dispatcher waits for the read to finish
            // before the collected text goes to setTitle2.
            delay(1000)
            withContext(Dispatchers.Main) {
                job.join()
                view?.setTitle2(stringBuilder.toString())
            }
        }
    }

    fun openPricing() {
        view?.showWorkout(PricingType.PRICING)
    }

    fun openSo() {
        view?.showWorkout(PricingType.SO)
    }

    open fun setHostUrl(host: String) {
        hostManager.setFrontUrl(host)
        updateHostHighlight(host)
    }

    /**
     * Shows the default API URL with showEmptyState, the same view state updateLiveHostState picks
     * for a default URL.
     */
    open fun resetHost() {
        hostManager.resetApiUrl()
        view?.run {
            showImage(hostManager.defaultApiUrl())
            showEmptyState()
        }
    }

    fun getCurrencies(): List<Currency> {
        return currencies
    }

    protected fun getPreferences(): PreferencesStore {
        return preferences
    }

    open fun resetView() {
        view?.startAnimation()
    }

    open fun saveToken(token: String) {
        accountManager.saveToken(token)
        view?.refresh()
    }

    fun openPricingDetails(pricingId: String) {
        view?.showMessage3(pricingId)
    }

    fun setCurrency(currency: Currency?) {
        PricingData.PriceUnit.currencyStore.setCurrency(currency)
    }

    open fun openDebugMenu() {
        view?.clearSelection()
    }

    /**
     * Builds one "key : value" entry per stored preference, separated by blank lines; with no
     * preferences the view gets an empty string.
     */
    open fun showPreferences() {
        val prefKeyValues = preferences.getAll()
        var contentString = ""

        for (key in prefKeyValues.keys) {
            val value = prefKeyValues[key]
            contentString += "$key : $value\n\n"
        }

        view?.openUrl(contentString)
    }

    open fun refreshSettings() {
        val host = hostManager.frontUrl()
        view?.setSubtitle(host)
        updateHostHighlight(host)

        val imageUrl = hostManager.apiUrl()
        view?.showImage(imageUrl)
        updateLiveHostState(imageUrl)

        // These keys must match the ones written by setAnalyticsLiveLogging and
        // setWebViewUrlPreview; a missing value reads as false.
        val buttonState = preferences.getBoolean("pref_analytics_live_logging", false)
        view?.setButtonEnabled(buttonState)

        val soundState = preferences.getBoolean("pref_debug_web_view_url_preview", false)
        view?.setSoundEnabled(soundState)
    }

    open fun setWebViewUrlPreview(isEabled: Boolean) {
        preferences.putBoolean("pref_debug_web_view_url_preview", isEabled)
    }

    open fun setAnalyticsLiveLogging(isEnabled: Boolean) {
        preferences.putBoolean("pref_analytics_live_logging", isEnabled)
    }

    open fun setCustomHostUrl(value: String) {
        hostManager.setApiUrl(value)
        updateLiveHostState(value)
    }

    open fun resetHostUrl() {
        hostManager.resetFrontUrl()
        view?.setSubtitle(hostManager.defaultFrontUrl())
        view?.finishScreen()
    }

    /**
     * doOnSuccess shows the token in a dialog; the empty callbacks given to subscribe drop the
     * emitted value and any error.
     */
    open fun subscribeToDeviceToken() {
        accountManager.deviceToken().doOnSuccess { token ->
            view?.showDialog("Device Token", token, StringIds.DEVICE_TOKEN_COPIED)
        }.subscribe({ }, { })
    }

    companion object
}
