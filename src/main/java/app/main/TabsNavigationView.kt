package app.main

import android.net.Uri
import androidx.annotation.StringRes
import announcement.AnnouncementBase
import app.mvp.MvpView
import app.navigation.MenuEntry
import model.Achievement
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.Message
import pl.lanvovio.dietandtraining.core.model.Url

/**
 * The main tabs as their presenters see them: the bottom bar, the pages behind it and the web
 * page a tab may show.
 */
interface TabsNavigationView : MvpView {

    fun showMenu(menu: List<MenuEntry>)

    /** Moves the bottom bar (and with it the pager) to the tab at [position]. */
    fun getTabItem(position: Int): Any

    fun scrollToTab(index: Int)

    fun setBadgeCount(type: String, position: Int)

    fun showTab(title: String)

    fun showTabBadge(type: Int, index: Int)

    fun clearTabBadge(index: Int)

    fun updateNotificationBadge(showBadge: Boolean)

    fun setNotificationCount(count: Int)

    fun onDefaultScreen()

    fun refresh()

    fun refreshCurrentTab()

    fun clearBackStack()

    fun resetWebView()

    fun setupMenu()

    fun openDialog(url: String)

    fun navigateToScreen(menuUrl: String?, title: String)

    fun showOAuth(url: String?)

    fun openLink(url: String)

    fun openUri(uri: Uri)

    fun onNativeCall(action: String?, message: String?)

    fun showBackButton()

    fun hideBackButton()

    fun onBackPressed()

    fun onExitRequested()

    fun showMessage(message: Message)

    fun showMessage(@StringRes messageId: Int)

    fun showItemMenu(announcement: AnnouncementBase, requestCode: Int)

    fun showAchievementsDialog(achievements: List<Achievement>)

    fun openAchievementsScreen()

    fun refreshAchievements()

    fun showPurchase(purchaseModel: PurchaseModel)

    fun showPurchaseDialog()

    fun hideMenu()

    fun openPricing()

    /** Asks the screen whether its launch arguments open something; the answer comes back later. */
    fun requestConfirmation(onHandledIntent: (Boolean) -> Unit)

    // The names the presenters give some of the calls above.

    fun setMenuItems(menu: List<MenuEntry>) = showMenu(menu)

    /** The unread count's update with nothing unread: the tab's badge goes, the shown tab stays. */
    fun selectTab(index: Int) = clearTabBadge(index)

    fun openTabAt(index: Int) {
        getTabItem(index)
    }

    fun showDialog(url: String) = openDialog(url)

    fun openDialogByType(url: String) = navigateToScreen(url, "")

    fun navigateToScreenDefault(path: String) = navigateToScreen(path, "")

    fun openWebPage(url: Url, tab: String?) = showOAuth(url.value)

    fun showAnnouncement(announcement: AnnouncementBase, requestCode: Int) =
        showItemMenu(announcement, requestCode)
}
