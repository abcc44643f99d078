/*
 * Question destinations require an unauthorized user and slide in from the left; final stops
 * subclasses changing either. First passes its social-login flag under is_social_login.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import routing.AuthRequirement
import routing.TransitionAnimation

sealed class QuestionsScreen : ActivityScreen() {
    final override val authRequirement: AuthRequirement = AuthRequirement.UNAUTHORIZED
    final override val transition: TransitionAnimation
        get() = TransitionAnimation.SLIDE_LEFT

    data class First(val isSocialLogin: Boolean) : QuestionsScreen() {

        override val extras: Map<String, Any?>
            get() = mapOf(
                "is_social_login" to isSocialLogin
            )
    }
}
