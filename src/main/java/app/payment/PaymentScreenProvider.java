/*
 * Assembles the PricingViewModel for the payment screen. The ForwardingRequest and the boolean go
 * straight through as the first two constructor arguments. The Context, PaymentDelegate,
 * PreferencesStore, AccountManager, PricingArgsParser and the two pricing use cases are fetched in
 * field order and passed after them. The AnalyticManager is fetched last and set through
 * AnalyticsInjector once the view model exists. This class does not implement Dagger's Factory and
 * has no no-argument get(). PaymentScreenFactoryProvider wraps it and forwards its
 * create(paymentArgs, openedFromDeepLink) calls to createPaymentScreen.
 */
package app.payment;

import android.content.Context;

import javax.inject.Provider;

import app.analytics2.AnalyticManager;
import app.belritra.PreferencesStore;
import app.pricing2.PricingArgsParser;
import base.mvvm.AnalyticsInjector;
import forwarding.ForwardingRequest;
import app.account.AccountManager;
import pl.lanvovio.dietandtraining.architecture.billing.PaymentDelegate;
import pricing2.PricingDataUseCase;
import pricing2.PricingFallbackUseCase;

/**
 * Building a PricingViewModel needs a ForwardingRequest and a boolean known only at call time.
 * createPaymentScreen takes those two values and resolves everything else from the held sources.
 */
public final class PaymentScreenProvider {
    private final Provider<Context> contextProvider;
    private final Provider<PaymentDelegate> paymentDelegateProvider;
    private final Provider<PreferencesStore> priceProvider;
    /**
     * Supplies the AccountManager, which is passed sixth to the view model constructor, after the
     * two per-call values and the three preceding dependencies.
     */
    private final Provider<AccountManager> analyticsProvider;
    private final Provider<PricingArgsParser> resourcesProvider;
    private final Provider<PricingDataUseCase> couponProvider;
    private final Provider<PricingFallbackUseCase> taxProvider;
    /**
     * Supplies the AnalyticManager. It is used only after construction, inside
     * createPaymentScreen, and is never a constructor argument.
     */
    private final Provider<AnalyticManager> membersInjectorProvider;

    public PaymentScreenProvider(Provider<Context> contextProvider, Provider<PaymentDelegate> paymentDelegateProvider, Provider<PreferencesStore> priceProvider, Provider<AccountManager> analyticsProvider, Provider<PricingArgsParser> resourcesProvider, Provider<PricingDataUseCase> couponProvider, Provider<PricingFallbackUseCase> taxProvider, Provider<AnalyticManager> membersInjectorProvider) {
        this.contextProvider = contextProvider;
        this.paymentDelegateProvider = paymentDelegateProvider;
        this.priceProvider = priceProvider;
        this.analyticsProvider = analyticsProvider;
        this.resourcesProvider = resourcesProvider;
        this.couponProvider = couponProvider;
        this.taxProvider = taxProvider;
        this.membersInjectorProvider = membersInjectorProvider;
    }

    /**
     * Only stores the providers. Nothing is fetched until createPaymentScreen runs, so a failing
     * provider shows up there.
     */
    public static PaymentScreenProvider create(Provider<Context> contextProvider, Provider<PaymentDelegate> paymentDelegateProvider, Provider<PreferencesStore> priceProvider, Provider<AccountManager> analyticsProvider, Provider<PricingArgsParser> resourcesProvider, Provider<PricingDataUseCase> couponProvider, Provider<PricingFallbackUseCase> taxProvider, Provider<AnalyticManager> membersInjectorProvider) {
        return new PaymentScreenProvider(contextProvider, paymentDelegateProvider, priceProvider, analyticsProvider, resourcesProvider, couponProvider, taxProvider, membersInjectorProvider);
    }

    /**
     * The boolean b arrives as the second constructor argument, unchanged. Through
     * PaymentScreenFactoryProvider it carries the openedFromDeepLink flag.
     */
    public static PricingViewModel newInstance(ForwardingRequest paymentArgs, boolean b, Context context, PaymentDelegate paymentDelegate, PreferencesStore preferencesStore, AccountManager accountManager, PricingArgsParser pricingArgsParser, PricingDataUseCase pricingDataUseCase, PricingFallbackUseCase pricingFallbackUseCase) {
        return new PricingViewModel(paymentArgs, b, context, paymentDelegate, preferencesStore, accountManager, pricingArgsParser, pricingDataUseCase, pricingFallbackUseCase);
    }

    /**
     * Each call queries all eight providers again. For example, a call with request r and true
     * yields a view model built from r, true and seven fetched dependencies; a later call with r
     * and false repeats all eight fetches rather than reusing the earlier ones.
     */
    public PricingViewModel createPaymentScreen(ForwardingRequest a, boolean b) {
        PricingViewModel pricingViewModel = newInstance(a, b, this.contextProvider.get(), this.paymentDelegateProvider.get(), this.priceProvider.get(), this.analyticsProvider.get(), this.resourcesProvider.get(), this.couponProvider.get(), this.taxProvider.get());
        // Runs after construction, so the PricingViewModel constructor cannot see this
        // AnalyticManager.
        AnalyticsInjector.injectAnalytics(pricingViewModel, this.membersInjectorProvider.get());
        return pricingViewModel;
    }
}
