/*
 * Provides an injectable concrete register presenter. The constructor receives every dependency by
 * injection and passes each one, unchanged, to AbstractRegisterPresenter, which holds all of the
 * behaviour. This class adds no state and no methods of its own.
 */
package app.analytics3

import javax.inject.Inject
import app.access2.GetLoggedUserUseCase
import app.account.AccountManager
import device2.RegisterDeviceToken
import app.language.LanguageManager
import app.onboarding.OnboardingInteractor
import app.onboarding.OnboardingRepository
import app.belritra.PreferencesStore
import app.products.billing.PurchaseRepository
import app.remote.UserApiClient
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import com.apollographql.apollo.ApolloClient
import io.reactivex.disposables.CompositeDisposable

/**
 * The base constructor takes these arguments by position. A new dependency must therefore be added
 * both here and at the matching position in the super call below.
 */
class OnboardingViewModel @Inject constructor(
    accountManager: AccountManager,
    languageManager: LanguageManager,
    userService: UserApiClient,
    productService: PurchaseRepository,
    apolloClient: ApolloClient, billingDelegate: BillingDelegate,
    onboardingRepository: OnboardingRepository,
    onboardingDataService: OnboardingInteractor,
    compositeDisposable: CompositeDisposable,
    preferences: PreferencesStore,
    getLoggedUser: GetLoggedUserUseCase,
    registerDeviceToken: RegisterDeviceToken
) : AbstractRegisterPresenter(
    accountManager,
    languageManager,
    userService,
    productService,
    apolloClient, billingDelegate,
    onboardingRepository,
    onboardingDataService,
    compositeDisposable,
    preferences,
    getLoggedUser,
    registerDeviceToken
)
