/*
 * Holds the click handling shared by sub-settings screens. Link items are turned into full URLs
 * through HostManager and opened by the view. Section items are shown by the view. Screen items
 * are tracked and then handed to the subclass's openNativeScreen. Loading a section shows its
 * sections and reports its analytics screen name.
 */
package ui.subsettings

import app.analytics2.AnalyticManager
import app.analytics2.AnalyticsEvent
import app.mvp.BasePresenter
import app.network.HostManager
import app.screen.model.MenuItem2
import app.screen.model.LinkMenuItem
import app.screen.model.Screen2
import app.screen.model.ScreenMenuItem
import app.screen.model.SectionMenuItem
import app.settings.NativeScreenEvent
import pl.lanvovio.dietandtraining.core.model.Url

abstract class SubSettingsPresenter(
    private val hostManager: HostManager
) : BasePresenter<ReminderSubSettingsView>() {

    abstract fun openNativeScreen(screen: Screen2)

    /**
     * Wraps a message as an analytics event whose category carries it as LocationParams.
     */
    private class SubSettingsMessage(private val message: String) : AnalyticsEvent {
        override fun category(): AnalyticManager.EventCategory = AnalyticManager.EventCategory.LocationParams(message)
    }

    private fun showMessage(message: String) {
        trackEventDefault(SubSettingsMessage(message))
    }

    private fun handleRedirect(item: ScreenMenuItem) {
        // The event is tracked before the redirect, so it is still recorded when openNativeScreen
        // throws for an unsupported screen.
        trackEventDefault(NativeScreenEvent(item.screen))
        openNativeScreen(item.screen)
    }

    fun onItemClicked(item: MenuItem2) {
        when (item) {
            is LinkMenuItem -> view?.openUrl(Url(hostManager.buildUrl(item.endpoint)), item.nameRes)
            is ScreenMenuItem -> handleRedirect(item)
            is SectionMenuItem -> view?.showItem(item.nameRes, item)
        }
    }

    fun loadItem(item: SectionMenuItem) {
        // An empty section list is skipped and the view is left as it was.
        if (item.sections.isNotEmpty()) {
            view?.showSections(item.sections)
        }
        item.analyticsScreen?.let { showMessage(it) }
    }
}
