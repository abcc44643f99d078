/*
 * Records whether access to one of the listed features is granted.
 */
package features

data class UserFeatureAccess(val feature: Feature, val hasAccess: Boolean) {
    enum class Feature {
        LIVE,
        INTERMITTENT_FASTING
    }
}
