/*
 * Contract the settings presenter uses to drive its screen; Int parameters are string resource ids
 * that the implementing view resolves to text.
 */
package app.settings

import app.mvp.MvpView
import app.screen.model.Section
import app.screen.model.SectionMenuItem
import pl.lanvovio.dietandtraining.core.model.Url

interface SettingsView : MvpView {
    fun showEmail()
    fun setEmail(email: String)
    fun openAccess()
    fun showItemMenu(title : Int, item : SectionMenuItem)
    fun showLoggingOut()
    fun openPricing()
    fun openMessages()
    fun openTrainingReminders()
    fun showLogoutDialog()
    fun openUrl(url: Url, title : Int)
    fun copyToClipboard(title: String, plainText: String, message: Int)
    fun hideEmail()
    fun setSections(sections : List<Section>)
}
