/*
 * Dagger factory for PaymentDelegate, which has ten constructor dependencies. create stores one
 * provider for each of them. get resolves every provider and passes the results to newInstance,
 * which calls the PaymentDelegate constructor. Each get therefore builds a new PaymentDelegate.
 * Whether its dependencies are shared between delegates depends only on the providers handed to
 * create.
 */
package pl.lanvovio.dietandtraining.architecture.billing;

import io.reactivex.disposables.CompositeDisposable;

import app.callbacks.SyncCallback;

import app.account.AccountManager;

import app.belritra.PreferencesStore;

import javax.inject.Provider;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import app.language.LanguageManager;

import pl.lanvovio.dietandtraining.architecture.billing.usecase.PaymentSuccessfulNotifyUseCase;

import app.products.billing.PurchaseRepository;

import app.access2.GetLoggedUserUseCase;

public final class PaymentDelegate_Factory implements Factory<PaymentDelegate> {
  /**
   * Each field holds the provider for one PaymentDelegate constructor argument, and field order
   * matches the argument order used in get and newInstance.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<BillingDelegate> billingDelegateProvider;

  private final Provider<PaymentSuccessfulNotifyUseCase> paymentSuccessfulNotifyUseCaseProvider;

  private final Provider<SyncCallback> crashReporterProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  private final Provider<PurchaseRepository> productServiceProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<PreferencesStore> preferencesProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<GetLoggedUserUseCase> getLoggedUserProvider;

  /**
   * Only stores the providers and resolves none of them, so building this factory creates no
   * dependency objects.
   */
  public PaymentDelegate_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<BillingDelegate> billingDelegateProvider,
      Provider<PaymentSuccessfulNotifyUseCase> paymentSuccessfulNotifyUseCaseProvider,
      Provider<SyncCallback> crashReporterProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PurchaseRepository> productServiceProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<GetLoggedUserUseCase> getLoggedUserProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.billingDelegateProvider = billingDelegateProvider;
    // In this package, the notify use case is itself built from a PaymentRepository by
    // PaymentSuccessfulNotifyUseCase_Factory.
    this.paymentSuccessfulNotifyUseCaseProvider = paymentSuccessfulNotifyUseCaseProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.compositeDisposableProvider = compositeDisposableProvider;
    this.productServiceProvider = productServiceProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.getLoggedUserProvider = getLoggedUserProvider;
  }

  @Override
  public PaymentDelegate get() {
    // Resolves the providers in field order on each call and then builds the delegate. If any
    // provider throws, the exception propagates and no PaymentDelegate is created.
    return newInstance(
        apolloClientProvider.get(),
        billingDelegateProvider.get(),
        paymentSuccessfulNotifyUseCaseProvider.get(),
        crashReporterProvider.get(),
        compositeDisposableProvider.get(),
        productServiceProvider.get(),
        accountManagerProvider.get(),
        preferencesProvider.get(),
        languageManagerProvider.get(),
        getLoggedUserProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers on each call. Nothing here checks the
   * providers for null, so a null provider only fails later when get dereferences it.
   */
  public static PaymentDelegate_Factory create(Provider<ApolloClient> apolloClientProvider,
      Provider<BillingDelegate> billingDelegateProvider,
      Provider<PaymentSuccessfulNotifyUseCase> paymentSuccessfulNotifyUseCaseProvider,
      Provider<SyncCallback> crashReporterProvider,
      Provider<CompositeDisposable> compositeDisposableProvider,
      Provider<PurchaseRepository> productServiceProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<PreferencesStore> preferencesProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<GetLoggedUserUseCase> getLoggedUserProvider) {
    return new PaymentDelegate_Factory(apolloClientProvider, billingDelegateProvider, paymentSuccessfulNotifyUseCaseProvider, crashReporterProvider, compositeDisposableProvider, productServiceProvider, accountManagerProvider, preferencesProvider, languageManagerProvider, getLoggedUserProvider);
  }

  /**
   * Builds the delegate straight from already resolved values, bypassing the providers. Arguments
   * reach the constructor in exactly the order received, so a change to the PaymentDelegate
   * constructor's parameter order must be mirrored here, in get and in create.
   */
  public static PaymentDelegate newInstance(ApolloClient apolloClient,
      BillingDelegate billingDelegate,
      PaymentSuccessfulNotifyUseCase paymentSuccessfulNotifyUseCase,
      SyncCallback crashReporter, CompositeDisposable compositeDisposable,
      PurchaseRepository productService, AccountManager accountManager, PreferencesStore preferences,
      LanguageManager languageManager, GetLoggedUserUseCase getLoggedUser) {
    return new PaymentDelegate(apolloClient, billingDelegate, paymentSuccessfulNotifyUseCase, crashReporter, compositeDisposable, productService, accountManager, preferences, languageManager, getLoggedUser);
  }
}
