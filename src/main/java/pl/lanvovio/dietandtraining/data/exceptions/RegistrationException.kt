/*
 * Exception subclass for registration errors, carrying only a message.
 */
package pl.lanvovio.dietandtraining.data.exceptions

class RegistrationException(message: String) : Exception(message)
