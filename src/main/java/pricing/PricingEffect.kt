/*
 * Lists the one-off UI actions that PricingViewModel emits and BasePricingFragment handles; two of
 * them carry a value.
 */
package pricing

sealed class PricingEffect {
    object Dismiss : PricingEffect()
    class RedirectToRegistration(val redirectToRegistration: Boolean) : PricingEffect()
    object ActivationInProgress : PricingEffect()
    class ShowError(val errorMessage: String) : PricingEffect()
    object TransactionFailed : PricingEffect()
}
