/*
 * Hosts the main tabbed screen and passes deep links, refresh, reload and menu requests to
 * fragments in the current tab. Each of these methods searches currentTabs()'s fragment manager
 * for the first fragment of one class. When no such fragment is found, the request is dropped
 * without error. The companion builds launch intents that start this activity in a fresh task,
 * with optional date and url extras.
 */
package pl.lanvovio.dietandtraining.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pl.lanvovio.dietandtraining.R
import di.Injector
import navigation.Tabs
import pl.lanvovio.dietandtraining.ui.reminders.popup.RemindersPopupActivity
import pl.lanvovio.dietandtraining.ui.webview.WebViewFragment
import profile.ProfileFragment
import trainings.TrainingsFragment

class MainActivity : BaseActivity() {

    companion object {

        /**
         * Delegates with url left null, so only the date extra can be set through this entry
         * point.
         */
        fun newIntent(
            context: Context,
            date: String?
        ): Intent = buildIntent(context, date)

        fun buildIntent(
            context: Context,
            date: String? = null,
            url: String? = null
        ) = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TASK combined with NEW_TASK discards the existing task, so this activity
            // becomes the root of a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

            // Extras are put only when non-null, so the receiver finds the key absent rather than
            // holding a null value.
            date?.let { putExtra("extra_date", it) }
            url?.let { putExtra("extra_url", it) }
        }
    }

    override fun showRemindersPopup() {
        // The popup always opens as a new-feature announcement, and its result comes back under
        // request code 3951.
        startActivityForResult(
            RemindersPopupActivity.newIntent(
                this,
                RemindersPopupActivity.Type.NewFeatureAnnouncement
            ),
            3951
        )
    }

    override fun openTab(tabId: String, date: String?, url: String?) {
        // The superclass handling runs before any url is forwarded to a fragment.
        super.openTab(tabId, date, url)
        // Only the trainings and profile tabs forward a url. For example, openTab("profile", d, u)
        // calls ProfileFragment.openDeepLink(u, d), while any other tab id or a null url does
        // nothing beyond super.
        when (tabId == "trainings") {
            true -> url?.let {
                val fragment = currentTabs()?.supportFragmentManager?.fragments?.find {
                    TrainingsFragment::class.java.isAssignableFrom(it.javaClass)
                } as? TrainingsFragment ?: return
                fragment.openDeepLink(it, date)
            }
            false -> {
                when (tabId == "profile") {
                    true -> url?.let {
                        val fragment = currentTabs()?.supportFragmentManager?.fragments?.find {
                            ProfileFragment::class.java.isAssignableFrom(it.javaClass)
                        } as? ProfileFragment ?: return
                        fragment.openDeepLink(it, date)
                    }
                }
            }
        }
    }

    override fun notifyProfileFragment() {
        // isAssignableFrom also matches subclasses, and find takes only the first match.
        val fragment = currentTabs()?.supportFragmentManager?.fragments?.find {
            ProfileFragment::class.java.isAssignableFrom(it.javaClass)
        } as? ProfileFragment ?: return
        fragment.refresh()
    }

    override fun setupWebViewMenu() {
        var fragment = currentTabs()?.supportFragmentManager?.fragments?.find {
            WebViewFragment::class.java.isAssignableFrom(it.javaClass)
        } as? WebViewFragment

        // The menu is set only if a WebViewFragment exists. Selecting the diet item opens the
        // favourite meals tab and returns true to consume the click.
        fragment?.setupMenu(R.menu.menu_webview_diet) {
            when (it.itemId) {
                R.id.menu_webview_diet -> {
                    navigator().addTab(
                        Tabs.favouriteMeals(),
                        getString(R.string.title_favourite_meals)
                    )
                    true
                }
                else -> false
            }
        }
    }

    override fun openProfileTab() {
        navigator().navigateTo("profile", null)
        // The lookup runs after navigateTo, and showProfile is skipped when no ProfileFragment is
        // found at that moment.
        val fragment = currentTabs()?.supportFragmentManager?.fragments?.find {
            ProfileFragment::class.java.isAssignableFrom(it.javaClass)
        } as? ProfileFragment ?: return

        fragment.showProfile()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so injected fields are already set while the
        // base setup runs.
        Injector.get().inject(this)

        super.onCreate(savedInstanceState)
        setupToolbar()
        setDisplayHomeAsUp(true)
        setStatusBarColor(R.color.white)
        enableEdgeToEdge()
    }

    override fun reloadWebView() {
        // Does nothing when no WebViewFragment is present.
        currentTabs()?.supportFragmentManager?.fragments?.find {
            WebViewFragment::class.java.isAssignableFrom(it.javaClass)
        }?.let {
            (it as WebViewFragment).reload()
        }
    }

}
