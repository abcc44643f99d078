/*
 * Exposes a message, auth token and new-user code that only this class can set.
 */
package pl.lanvovio.dietandtraining.core.model.wrapper

class AuthTokenResponseWrapper {
    var message: String? = null
        private set
    var authToken: String? = null
        private set
    var newUser: Int? = null
        private set


    val details: Map<String, String> = HashMap()


    /**
     * True only when newUser is exactly 1; null or any other value gives false.
     */
    fun isNewUser(): Boolean {
        return newUser?.let {
            it == 1
        } ?: false
    }
}
