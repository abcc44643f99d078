/*
 * Content announcement tied to a preference key, with a request id that defaults to -1.
 */
package announcement

abstract class PreferenceAnnouncement : ContentAnnouncement() {

    open val requestId: Int = -1

    abstract val preferenceKey: String
}
