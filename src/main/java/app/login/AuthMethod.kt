/*
 * Lists the three sign-in methods a LoginState may record, or none.
 */
package app.login

enum class AuthMethod {
    OWN, FB, GOOGLE
}
