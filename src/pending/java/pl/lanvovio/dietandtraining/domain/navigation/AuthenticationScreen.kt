/*
 * Authentication screens share a final unauthorized access level, and each one picks its own
 * transition; only TermsScreen carries an argument.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import r60.AuthRequirement
import r60.TransitionAnimation

sealed class AuthenticationScreen : ActivityScreen() {
    final override val accessLevel = AuthRequirement.UNAUTHORIZED

    data object LoginScreen : AuthenticationScreen() {
        override val transition = TransitionAnimation.SLIDE_UP
    }

    data object RegisterScreen : AuthenticationScreen() {
        /**
         * Unlike its siblings, registration slides left.
         */
        override val transition = TransitionAnimation.SLIDE_LEFT
    }

    data class TermsScreen(
        private val grantInitialAccess: Boolean,
    ) : AuthenticationScreen() {
        override val transition = TransitionAnimation.SLIDE_UP

        /**
         * A getter, so the map is rebuilt on each read; it carries the flag under the
         * grantInitialAccess key.
         */
        override val extras: Map<String, Any?>
            get() = mapOf(GRANT_INITIAL_ACCESS_EXTRA to grantInitialAccess)
    }

    private companion object {
        const val GRANT_INITIAL_ACCESS_EXTRA = "grantInitialAccess"
    }
}
