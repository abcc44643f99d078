/*
 * Describes a screen that shows a web address, needs no sign-in, and picks its transition from its
 * role. Its address, top-bar flag, role name and optional title travel as extras.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import android.net.Uri
import roles.ScreenRole
import transitions.AuthRequirement
import transitions.TransitionAnimation

data class WebScreen(
    val uri: Uri,
    val openInBrowser: Boolean = false,
    val hideTopBar: Boolean = false,
    val role: ScreenRole = ScreenRole.Modal,
    val title: String? = null,
) : ActivityScreen() {
    override val accessLevel: AuthRequirement = AuthRequirement.NONE
    /**
     * SubScreen slides in from the side, the pop-up and modal roles slide up, and any other role
     * has no animation.
     */
    override val transition: TransitionAnimation = when (role) {
        ScreenRole.SubScreen -> TransitionAnimation.SLIDE_LEFT
        ScreenRole.PopUp, ScreenRole.PopUpCancel, ScreenRole.Modal -> TransitionAnimation.SLIDE_UP
        else -> TransitionAnimation.NONE
    }
    /**
     * The role is passed by its string form and title may be null.
     */
    override val extras: Map<String, Any?> = mapOf(
        "web_uri" to uri.toString(),
        "hide_top_bar" to hideTopBar,
        "role" to role.toString(),
        "title" to title
    )

    companion object {
        // Matches four digits followed by two hyphen-separated groups of one or two digits.
        val DATE_REGEX = Regex("\\d{4}-\\d{1,2}-\\d{1,2}")
    }
}
