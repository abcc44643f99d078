/*
 * Defines a plain Exception subclass whose only state is its caller-supplied message.
 */
package feature.crashlytics

class NotAnException(message: String) : Exception(message)
