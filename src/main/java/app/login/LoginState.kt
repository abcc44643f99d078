/*
 * Immutable snapshot of the login form: typed credentials, optional error message resources, a
 * progress flag and the chosen AuthMethod.
 */
package app.login

import androidx.annotation.StringRes

data class LoginState(
    val email: String,
    val password: String,
    val emailError: Int?,
    val passwordError: Int?,
    @StringRes val authError: Int?,
    val isProgress: Boolean,
    val authMethod: AuthMethod?
) {
    companion object {
        private val EMPTY = LoginState(
            email = "",
            password = "",
            emailError = null,
            passwordError = null,
            authError = null,
            isProgress = false,
            authMethod = null
        )

        /**
         * Each read returns the same shared instance, with blank fields, no errors or method and
         * no progress; being a data class, it is changed via copy rather than mutated.
         */
        val empty: LoginState get() = EMPTY
    }
}
