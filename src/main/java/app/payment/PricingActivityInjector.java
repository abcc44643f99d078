/*
 * Hands a PricingActivity its PricingViewModelFactory by assigning the activity's
 * assistedViewModelFactory field directly.
 */
package app.payment;

import pl.lanvovio.dietandtraining.ui.pricing.PricingActivity;

public final class PricingActivityInjector {
    public static void injectPricingListener(PricingActivity instance, PricingViewModel.PricingViewModelFactory paymentScreenFactory) {
        instance.assistedViewModelFactory = paymentScreenFactory;
    }
}
