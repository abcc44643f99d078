/*
 * Extends LoginPresenter2 so that a finished login also refreshes live teasers. Constructor
 * injection supplies all of the parent's dependencies, which are passed straight through. It also
 * supplies the teaser refresh use case, which only this subclass keeps. When login completes, the
 * refresh is started on the application-wide coroutine scope, and the parent's completion handling
 * runs right after.
 */
package app.login

import javax.inject.Inject
import app.access2.GetLoggedUserUseCase
import app.domain.RefreshLiveTeasersUseCase
import app.belritra.PreferencesStore
import app.products.billing.PurchaseRepository
import device2.RegisterDeviceToken
import app.account.AccountManager
import kotlinx.coroutines.launch
import com.apollographql.apollo.ApolloClient
import io.reactivex.disposables.CompositeDisposable
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import app.auth.AuthenticationService

class LoginPresenter @Inject constructor(
    authenticationService: AuthenticationService,
    accountManager: AccountManager,
    productService: PurchaseRepository,
    apolloClient: ApolloClient,
    billingDelegate: BillingDelegate,
    compositeDisposable: CompositeDisposable,
    preferences: PreferencesStore,
    getLoggedUser: GetLoggedUserUseCase,
    registerDeviceToken: RegisterDeviceToken,
    private val refreshLiveTeasersUseCase: RefreshLiveTeasersUseCase
) : LoginPresenter2(
    authenticationService,
    accountManager,
    productService,
    apolloClient,
    billingDelegate,
    compositeDisposable,
    preferences,
    getLoggedUser,
    registerDeviceToken
) {

    override fun onLoginComplete() {
        // launch only schedules the refresh, so super.onLoginComplete below runs without waiting
        // for it, and the refresh may finish before or after it; Unit is passed because the use
        // case takes no input.
        BaseApplication.applicationScope.launch { refreshLiveTeasersUseCase(Unit) }
        super.onLoginComplete()
    }
}
