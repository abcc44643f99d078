/*
 * Callback for a click on the announcement's secondary button.
 */
package announcement

interface AnnouncementButtonListener {

    fun onButtonClicked()
}
