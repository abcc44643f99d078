package app.payment;

import forwarding.ForwardingRequest;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PaymentScreenFactoryProvider implements PricingViewModel.PricingViewModelFactory {


    private final PaymentScreenProvider factory;

    /**
     * Package-private, so code outside the package obtains instances only through create.
     */
    PaymentScreenFactoryProvider(PaymentScreenProvider factory) {
        this.factory = factory;
    }

    public static Provider<PricingViewModel.PricingViewModelFactory> create(PaymentScreenProvider factory){
        // A single PaymentScreenFactoryProvider wraps the given provider and is handed to
        // InstanceFactory.create. Each create call on it still yields a new view model.
        return InstanceFactory.create(new PaymentScreenFactoryProvider(factory));
    }

    @Override
    public PricingViewModel create(ForwardingRequest paymentArgs, boolean openedFromDeepLink) {
        return factory.createPaymentScreen(paymentArgs, openedFromDeepLink);
    }
}
