/*
 * Holds the profile data; EMPTY has id -1, empty strings and null Uris and location.
 */
package avatar

import android.net.Uri

data class ProfileState(
    val id: Int,
    val name: String,
    val email: String,
    val rawAvatarUri: Uri?,
    val avatar: Uri?,
    val location: ProfileLocation?,
) {
    companion object Factory {
        val EMPTY = ProfileState(-1, "", "", null, null, null)
    }

    /**
     * Checks only avatar, not rawAvatarUri.
     */
    val hasAvatar: Boolean
        get() = avatar != null

    /**
     * Prints under the label State, not ProfileState.
     */
    override fun toString(): String =
        "State(id=$id, name=$name, email=$email, rawAvatarUri=$rawAvatarUri, avatar=$avatar, location=$location)"
}
