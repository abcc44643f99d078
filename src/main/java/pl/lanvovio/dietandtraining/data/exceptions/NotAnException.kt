/*
 * Exception subclass that carries only a message string.
 */
package pl.lanvovio.dietandtraining.data.exceptions

class NotAnException(message: String) : Exception(message)
