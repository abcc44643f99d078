/*
 * Pairs each profile screen with a fixed string identifier in location.
 */
package avatar

enum class ProfileLocation(val location: String) {
    PROFILE("Profile"),
    SETTINGS_PROFILE("settings_user_profile")
}
