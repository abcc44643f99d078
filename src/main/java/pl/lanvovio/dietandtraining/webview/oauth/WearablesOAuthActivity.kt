/*
 * Runs one OAuth round trip in a Custom Tab, with the saved flags deciding each callback. onCreate
 * launches the tab once. onNewIntent receives the redirect and finishes with OK. onResume treats a
 * later return that carries no redirect data as the user backing out.
 */
package pl.lanvovio.dietandtraining.webview.oauth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.browser.customtabs.CustomTabsIntent

import timber.log.Timber

/**
 * Opens the OAuth url in a Custom Tab and finishes with the redirect's "confirm" parameter
 * as result, or cancels when the user comes back without a redirect.
 */
class WearablesOAuthActivity : Activity() {

    /**
     * Set once a launch has been attempted and saved in onSaveInstanceState, so a recreated
     * activity (state restored) skips the launch in onCreate.
     */
    private var authStarted = false
    /**
     * The first onResume comes right after onCreate, while the tab is still opening; this flag
     * absorbs that one, so only a later resume counts as the user returning.
     */
    private var hasShownTab = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restore state so a recreated activity does not open a second tab
        authStarted = savedInstanceState?.getBoolean(STATE_AUTH_STARTED) ?: false
        hasShownTab = savedInstanceState?.getBoolean(STATE_HAS_SHOWN_TAB) ?: false

        // A restored activity has already opened its tab, so it only waits for onNewIntent or
        // onResume.
        if (authStarted) return

        val authUrl = intent.getStringExtra("extra_auth_url")
        if (authUrl.isNullOrEmpty()) {
            Timber.e("WearablesOAuthActivity launched without an auth url")
            finish(); return
        }
        // Marked before the launch, so onResume also skips its cancel logic for a missing url
        // because finish was already called.
        authStarted = true

        try {
            // Custom Tab with the page title shown
            val tabBuilder = CustomTabsIntent.Builder()
            tabBuilder.setShowTitle(true)
            val tabLaunch = tabBuilder.build()
            val tabIntent = tabLaunch.intent
            tabIntent.data = Uri.parse(authUrl)
            startActivity(tabIntent, tabLaunch.startAnimationBundle)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "Could not open Custom Tab for OAuth")
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A redirect without the confirm parameter still finishes with RESULT_OK, with a null
        // extra.
        val confirm = intent.data?.getQueryParameter("confirm")
        setResult(Activity.RESULT_OK, Intent().putExtra("extra_confirm_provider", confirm))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // onResume can run after onNewIntent has stored the redirect intent; the data check keeps
        // it from replacing the OK result with a cancel.
        if (!authStarted || intent.data != null) return

        if (!hasShownTab) {
            hasShownTab = true
            return
        }
        // Reached on a second resume with no redirect data, meaning the user closed the tab
        // without finishing sign-in.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_AUTH_STARTED, authStarted)
        outState.putBoolean(STATE_HAS_SHOWN_TAB, hasShownTab)
    }

    private companion object {
        const val STATE_AUTH_STARTED = "state_auth_started"
        const val STATE_HAS_SHOWN_TAB = "state_has_shown_tab"
    }
}
