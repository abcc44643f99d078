/*
 * Callback the host receives when an announcement has been dismissed.
 */
package announcement

interface AnnouncementNavigator {

    fun onAnnouncementDismissed()
}
