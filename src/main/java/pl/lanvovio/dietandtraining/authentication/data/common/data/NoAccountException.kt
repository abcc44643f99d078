/*
 * Defines an exception type with no message, cause or extra fields.
 */
package pl.lanvovio.dietandtraining.authentication.data.common.data

class NoAccountException : Exception()
