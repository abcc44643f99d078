/*
 * Lists the events of the photo-source chooser: singletons for plain actions, and classes carrying
 * intents to launch, a name, an error message or a flag.
 */
package avatar

import android.content.Intent

sealed class ChooserEvent {
    object Retry : ChooserEvent()
    object Cancel : ChooserEvent()
    object Close : ChooserEvent()
    object Skip : ChooserEvent()
    class EditName(val currentName: String?) : ChooserEvent()
    class CameraIntent(val intent: Intent) : ChooserEvent()
    class GalleryIntent(val intent: Intent) : ChooserEvent()
    class CropIntent(val intent: Intent) : ChooserEvent()
    /**
     * showRemoveBtn is true when the remove-photo option is to be visible.
     */
    class RemoveVisibility(val showRemoveBtn: Boolean) : ChooserEvent()
    class ShowError(val message: String) : ChooserEvent()
    class SettingsIntent(val intent: Intent) : ChooserEvent()
    object Dismiss : ChooserEvent()
}
