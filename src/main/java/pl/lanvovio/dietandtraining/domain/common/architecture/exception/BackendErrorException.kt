/*
 * Exception that carries an optional, possibly null, backend error message.
 */
package pl.lanvovio.dietandtraining.domain.common.architecture.exception

class BackendErrorException(message: String?) : Exception(message)
