/*
 * Abstract base for the payment exceptions; its message is non-null and final, so subclasses
 * cannot override it.
 */
package pl.lanvovio.dietandtraining.freeaccess.data.payment.data.exceptions

internal abstract class FreeAccessPaymentException(
    final override val message: String,
) : Exception(message)
