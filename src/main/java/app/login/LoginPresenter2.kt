/*
 * Runs the login screen's sign-in: it takes an email and password, or a Google, Huawei or Facebook
 * token, and turns it into an app auth token. Third-party tokens go to the server as GraphQL
 * mutations on the io scheduler, and their results come back on the main thread. Every successful
 * path joins the same chain: save the token, fetch the logged user into accountManager, register
 * the device token, then ask the billing delegate for a subscription purchase to consume. A found
 * purchase goes through payForProduct and the rest go straight to onLoginComplete, which resets
 * notification preferences and opens the main activity. Every subscription is added to the shared
 * compositeDisposable.
 */
package app.login

import app.access2.GetLoggedUserUseCase
import app.account.AccountManager
import app.auth.AuthTokenExtractor
import app.auth.AuthenticationService
import app.diet.graphql.StringIds
import app.exercise.ClientPlatform
import app.mvp.BasePresenter
import app.belritra.PreferencesStore
import app.products.billing.PurchaseRepository
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import device2.RegisterDeviceToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import pl.lanvovio.dietandtraining.FacebookAuthMutation
import pl.lanvovio.dietandtraining.GoogleAuthMutation
import pl.lanvovio.dietandtraining.HuaweiAuthMutation
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseResult
import pl.lanvovio.dietandtraining.data.exceptions.ClientAuthException

/**
 * Abstract presenter that also listens to the billing delegate. Subclasses may override
 * onLoginComplete, initBilling and destroyBilling. compositeDisposable is public, so the owner can
 * clear every pending login request.
 */
abstract class LoginPresenter2(private val authenticationService: AuthenticationService,
                               private val accountManager: AccountManager,
                               private val productService: PurchaseRepository,
                               private val apolloClient: ApolloClient,
                               private val billingDelegate: BillingDelegate,
                               val compositeDisposable: CompositeDisposable,
                               private val preferences: PreferencesStore,
                               private val getLoggedUser: GetLoggedUserUseCase,
                               private val registerDeviceToken: RegisterDeviceToken) : BasePresenter<LoginView>(), BillingDelegate.Listener {

    /**
     * The progress indicator appears on subscribe. Both onError and onComplete end the Google
     * client session and hide progress, so the client is logged out whatever the server answers.
     */
    private fun authenticateGoogle(token: String) {
        val googleAuthSub: Observable<Response<GoogleAuthMutation.Data>> = Rx2Apollo
                .from(apolloClient.mutate(GoogleAuthMutation(token)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgress2()
                }

        googleAuthSub.subscribeBy(onError = {
            it.printStackTrace()
            view?.logOutFromClient()
            view?.hideProgress3()
            handleError(it)
        }, onComplete = {
            view?.logOutFromClient()
            view?.hideProgress3()
        }, onNext = {
            try {
                // When the response has no data or no token, nothing happens here, and onComplete
                // then leaves the user on the login screen with progress hidden.
                val data = it.data
                if (data != null) {
                    val authToken = AuthTokenExtractor.googleToken(data)
                    if (authToken != null) {
                        // Starts a separate subscription that is tracked by the same
                        // compositeDisposable, so its errors reach its own onError and not this
                        // one.
                        loginWithToken(authToken)
                    }
                }
            } catch (e: ClientAuthException) {
                // A ClientAuthException thrown while extracting the token is not shown as an
                // error: the client is logged out and the user is sent home.
                view?.logOutFromClient()
                view?.hideProgress3()
                view?.navigateToHome()
            }
        }).addTo(compositeDisposable)
    }

    /**
     * Same flow as the Google branch, but it uses HuaweiAuthMutation and huaweiToken, and onError
     * prints no stack trace.
     */
    private fun authenticateHuawei(token: String) {
        val huaweiAuthSub: Observable<Response<HuaweiAuthMutation.Data>> = Rx2Apollo
                .from(apolloClient.mutate(HuaweiAuthMutation(token)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.showProgress2()
                }

        huaweiAuthSub.subscribeBy(onError = {
            view?.logOutFromClient()
            view?.hideProgress3()
            handleError(it)
        }, onComplete = {
            view?.logOutFromClient()
            view?.hideProgress3()
        }, onNext = {
            try {
                val data = it.data
                if (data != null) {
                    val authToken = AuthTokenExtractor.huaweiToken(data)
                    if (authToken != null) {
                        loginWithToken(authToken)
                    }
                }
            } catch (e: ClientAuthException) {
                view?.logOutFromClient()
                view?.hideProgress3()
                view?.navigateToHome()
            }
        }).addTo(compositeDisposable)
    }

    /**
     * Each flatMap runs only after the step before it emits: the token is saved, the fetched user
     * becomes currentUser, the device token is registered with a null argument, and the delegate
     * reports a possible purchase.
     */
    private fun loginWithToken(token: String) = Observable.just(token)
            .doOnSubscribe {
                view?.showProgress2()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext({ accountManager.saveAuthToken(token) })
            .flatMap {
                getLoggedUser.invoke(Unit).doOnNext {
                    accountManager.currentUser = it
                }
            }
            .flatMap { registerDeviceToken.invoke(null) }
            .flatMap {
                billingDelegate.shouldConsumeSubscriptionPurchase()
            }
            .subscribeBy(onError = {
                view?.hideProgress3()
                when {
                    // Network and timeout failures map to fixed string ids. Every other error goes
                    // to handleError.
                    errorCodeHelper.isNetworkError(it) -> view?.showError(StringIds.NO_INTERNET)
                    errorCodeHelper.isTimeout(it) -> view?.showError(StringIds.TIMEOUT)
                    else -> handleError(it)
                }
            }, onComplete = {
                val parentView = view?.parentView
                val currentUser = accountManager.currentUser
                if (parentView != null && currentUser != null) {
                    // Sign-in analytics fire only while a view with a parentView is still attached
                    // and a current user was stored. If the view was detached before completion,
                    // nothing is tracked.
                    trackEvent(SignInAnalyticsEvent)
                    analyticManager.setUserId(currentUser.id)
                }
            }, onNext = { result: PurchaseResult ->
                if (result.exists()) {
                    // Each emitted result ends in exactly one onLoginComplete: either directly, or
                    // after payForProduct finishes.
                    payForProduct(result.purchase!!)
                } else {
                    onLoginComplete()
                }
            }).addTo(compositeDisposable)

    /**
     * Sends the purchase to productService, clears the delegate's purchases after each emission,
     * and re-fetches the user so that currentUser reflects the purchase. Success and error both
     * call onLoginComplete, so a failed purchase sync does not stop the login.
     */
    private fun payForProduct(product: PurchaseModel) {
        productService.purchase(product)
                .doOnNext { billingDelegate.clearPurchases() }
                .flatMap { getLoggedUser.invoke(Unit).doOnNext { accountManager.currentUser = it } }
                .subscribeBy(onError = {
                    onLoginComplete()
                }, onNext = {
                    onLoginComplete()
                }).addTo(compositeDisposable)
    }

    /**
     * The reminders flag is set to false and the last notification state is removed before the
     * main activity starts. Every completed login reaches this step through onLoginComplete.
     */
    private fun resetNotificationPrefs() {
        preferences.putBoolean("pref_reminders_new_user_flag", false)
        preferences.removeKey("pref_last_notifications_state")
        view?.startMainActivity()
    }

    /**
     * Unregisters this presenter as the delegate's listener.
     */
    open fun destroyBilling() {
        billingDelegate.destroy(this)
    }

    /**
     * Requires an attached view with a non-null parentView. The !! throws a NullPointerException
     * otherwise.
     */
    open fun initBilling() {
        billingDelegate.init(view?.parentView!!, this)
    }


    // Only the value "huawei" selects Huawei sign-in; with "google" the Google path is always taken.
    fun authenticate(token: String) {
        when ("google") {
            "huawei" -> authenticateHuawei(token)
            else -> authenticateGoogle(token)
        }
    }

    /**
     * Returns the Disposable and also adds it to compositeDisposable. The mutation sends
     * ClientPlatform.MOBILE as an optional input, and the Facebook session is logged out on both
     * error and completion.
     */
    fun authenticateFacebook(token: String): Disposable = Rx2Apollo
            .from(apolloClient.mutate(FacebookAuthMutation(token, Input.optional(ClientPlatform.MOBILE))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.showProgress2()
            }
            .subscribeBy(onError = {
                view?.logOutFromFacebook()
                view?.hideProgress3()
                handleError(it)
            }, onComplete = {
                view?.logOutFromFacebook()
                view?.hideProgress3()
            }, onNext = {
                val loginViaFacebook = it.data?.auth?.loginViaFacebook
                if (loginViaFacebook?.asOauthException != null) {
                    // Only code 401 is handled: the user is logged out and sent home. Any other
                    // OAuth exception code does nothing here, and onComplete just hides progress.
                    val code = loginViaFacebook.asOauthException?.code
                    if (code != null && code == 401) {
                        view?.logOutFromFacebook()
                        view?.hideProgress3()
                        view?.navigateToHome()
                    }
                } else if (loginViaFacebook?.asOauthToken != null) {
                    // A token branch with a null token is ignored, like a missing response.
                    val token = loginViaFacebook.asOauthToken?.token
                    if (token != null) {
                        loginWithToken(token)
                    }
                }
            }).addTo(compositeDisposable)


    /**
     * The login analytics event is tracked every time a view is attached.
     */
    override fun attachView(view: LoginView) {
        super.attachView(view)
        trackEvent(LoginAnalyticsEvent)
    }

    /**
     * Shares the post-auth chain with loginWithToken, but the auth token comes from
     * authenticationService's response. Progress is shown and the keyboard is hidden on subscribe.
     */
    fun loginWithEmail(email: String, password: String): Disposable = authenticationService.login(email, password)
            .doOnSubscribe {
                view?.showProgress2()
            }
            .doOnSubscribe {
                view?.hideKeyboard()
            }
            .doOnNext { accountManager.saveAuthToken(it.authToken) }
            .flatMap {
                getLoggedUser.invoke(Unit).doOnNext {
                    accountManager.currentUser = it
                }
            }
            .flatMap { registerDeviceToken.invoke(null) }
            .flatMap {
                billingDelegate.shouldConsumeSubscriptionPurchase()
            }
            .subscribeBy(onError = {
                view?.hideProgress3()
                when {
                    errorCodeHelper.isNetworkError(it) -> view?.showError(StringIds.NO_INTERNET)
                    errorCodeHelper.isTimeout(it) -> view?.showError(StringIds.TIMEOUT)
                    else -> handleError(it)
                }
            }, onComplete = {
                val parentView = view?.parentView
                val currentUser = accountManager.currentUser
                if (parentView != null && currentUser != null) {
                    trackEvent(SignInAnalyticsEvent)
                    analyticManager.setUserId(currentUser.id)
                }
            }, onNext = { result: PurchaseResult ->
                if (result.exists()) {
                    payForProduct(result.purchase!!)
                } else {
                    onLoginComplete()
                }
            })
            .addTo(compositeDisposable)


    /**
     * A purchase consumed by the delegate also goes through payForProduct, so the delegate can
     * trigger login completion as well.
     */
    override fun onConsumeSuccess(purchaseModel: PurchaseModel) {
        payForProduct(purchaseModel)
    }

    /**
     * Overrides that skip the super call also skip hiding progress, resetting preferences and
     * starting the main activity.
     */
    protected open fun onLoginComplete() {
        view?.hideProgress3()
        resetNotificationPrefs()
    }


    /**
     * These listener callbacks do nothing. Only onConsumeSuccess and onError affect the login.
     */
    override fun onInAppPurchasesFetched() {

    }

    override fun onSubscriptionsPurchasesFetched() {

    }

    override fun onConsumeFailed() {

    }

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {
    }

    override fun onPurchaseFailed() {

    }

    /**
     * The delegate's message is shown as raw text, not as a string id.
     */
    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

}
