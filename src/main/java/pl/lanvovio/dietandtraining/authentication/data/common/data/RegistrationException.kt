/*
 * Defines an exception carrying an errorMessage string, while the base Exception message stays
 * null.
 */
package pl.lanvovio.dietandtraining.authentication.data.common.data

class RegistrationException(val errorMessage: String) : Exception()
