/*
 * Payment exception subtype that only forwards its message to FreeAccessPaymentException.
 */
package pl.lanvovio.dietandtraining.freeaccess.data.payment.data.exceptions

internal class FreeAccessFeatureDisabledException(message: String) : FreeAccessPaymentException(message)
