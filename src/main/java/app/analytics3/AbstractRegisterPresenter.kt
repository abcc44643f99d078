package app.analytics3

import android.content.Context
import androidx.preference.PreferenceManager
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.appsflyer.AFInAppEventParameterName
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import app.account.AccountManager
import app.remote.UserApiClient
import app.products.billing.PurchaseRepository
import app.onboarding.OnboardingInteractor
import app.onboarding.OnboardingRepository
import app.belritra.PreferencesStore
import app.access2.GetLoggedUserUseCase
import app.analytics2.AnalyticsDestination
import app.diet.graphql.StringIds
import app.exercise.ClientPlatform
import app.extensions.toBundle
import app.mvp.BasePresenter
import app.language.LanguageManager
import app.auth.TokenExtractor
import device2.RegisterDeviceToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import pl.lanvovio.dietandtraining.App
import pl.lanvovio.dietandtraining.FacebookRegisterMutation
import pl.lanvovio.dietandtraining.GoogleRegisterMutation
import pl.lanvovio.dietandtraining.HuaweiRegisterMutation
import pl.lanvovio.dietandtraining.architecture.billing.BillingDelegate
import pl.lanvovio.dietandtraining.architecture.billing.PurchaseModel
import pl.lanvovio.dietandtraining.core.model.BuyProductResponse
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.data.exceptions.ClientAuthException
import pl.lanvovio.dietandtraining.data.exceptions.RegistrationException
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import retrofit2.Response

/**
 * Presenter for the registration screen: it registers a user by email or through a social sign-in
 * mutation, stores the auth token and user in AccountManager, registers the device, and can pay
 * for a pending purchase before marking registration complete. It is also the BillingDelegate
 * listener. Of the listener callbacks, only consume success and errors have an effect.
 */
abstract class AbstractRegisterPresenter(
    private val accountManager: AccountManager,
    private val languageManager: LanguageManager,
    private val userService: UserApiClient,
    private val productService: PurchaseRepository,
    private val apolloClient: ApolloClient,
    private val billingDelegate: BillingDelegate,
    private val onboardingRepository: OnboardingRepository,
    private val onboardingDataService: OnboardingInteractor,
    val compositeDisposable: CompositeDisposable,
    private val preferences: PreferencesStore,
    private val getLoggedUser: GetLoggedUserUseCase,
    private val registerDeviceToken: RegisterDeviceToken
) : BasePresenter<OnboardingView>(), BillingDelegate.Listener {

    /**
     * Read from the onboarding repository on every access and never cached, so the value reflects
     * whatever the onboarding form currently holds.
     */
    private val gender get() = onboardingRepository.findForm(Gender::class.java)

    /**
     * The method of the most recent registration attempt. It is set by registerWithEmail and
     * loginWithToken and read only when sign-up analytics are logged, so it names the method that
     * led to the payment.
     */
    private var registrationMethod = "Email"

    /**
     * Sends a social token to either the Huawei or the Google mutation, chosen by comparing two
     * string literals. On success, both paths continue through loginWithToken with their own
     * method name.
     */
    fun register(token: String) {
        if ("google" == "huawei")
            registerWithHuawei(token)
        else
            registerWithGoogle(token)
    }

    /**
     * The Facebook mutation runs on the io scheduler, and its results are handled on the main
     * thread. The Facebook session is logged out on both completion and error, so a later attempt
     * starts from a fresh Facebook login.
     */
    fun registerWithFacebook(token: String): Disposable = Rx2Apollo.from(
        apolloClient.mutate(
            FacebookRegisterMutation(
                token, Input.fromNullable(
                    ClientPlatform.MOBILE
                )
            )
        )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress(it) }
        .subscribeBy(
            onError = {
                view?.logoutFromFacebook()
                view?.hideProgress()
                handleError(it)
            },
            onComplete = {
                view?.logoutFromFacebook()
            },
            onNext = {
                it.data?.auth?.registerViaFacebook?.run {
                    // The result holds either a token or an exception. A token hands control to
                    // loginWithToken, which keeps the progress indicator up until registration
                    // finishes.
                    if (asOauthToken !=null) {
                        asOauthToken.token?.let {
                            loginWithToken(it, "Facebook")
                        }
                    } else if (asOauthException != null) {
                        // Progress is hidden for every exception code, but only 400 and 401 show a
                        // message (both show loginFailed). Any other code, or a null code, leaves
                        // the screen with no message.
                        view?.hideProgress()
                        asOauthException.code?.let {
                            when (it) {
                                400 ->
                                    view?.showAuthError(StringIds.loginFailed)
                                401 ->
                                    view?.showAuthError(StringIds.loginFailed)
                            }
                        }
                    }
                }
            })
        .addTo(compositeDisposable)


    override fun attachView(view: OnboardingView) {
        super.attachView(view)
        // Runs on every attach, so the register event is logged again each time the view is
        // reattached.
        trackEvent(RegisterEvent)
    }

    fun release() {
        // Unregisters this listener from the billing delegate and pairs with initBilling. Billing
        // callbacks such as onConsumeSuccess stop arriving after this call.
        billingDelegate.destroy(this)
    }

    fun currentGender() = gender

    fun initBilling() {
        // Needs an attached view with a non-null parentView; otherwise the !! throws. The
        // registered flag is reset to false here, so it becomes true only through
        // onRegistrationComplete.
        billingDelegate.init(view?.parentView!!, this)
        setRegisteredFlag(App.instance.applicationContext, false)
    }

    fun displayGender() {
        view?.selectGender(currentGender())
    }

    /**
     * Logs one sign-up event to the store, Facebook and AppsFlyer, each with its own parameter
     * keys. The event describes the locally stored purchase when one exists and getPurchase
     * returns it; otherwise it describes the model that was passed in.
     */
    private fun trackRegistrationEvents(purchaseModel: PurchaseModel) {
        var model = purchaseModel
        if (billingDelegate.isPurchaseExistsLocal()) {
            model = billingDelegate.getPurchase() ?: purchaseModel
        }

        val signUpEvent = SignUpEvent
        analyticManager.logEvent(
            AnalyticsDestination.STORE,
            signUpEvent.category(),
            signUpEvent.bundle().apply {
                putString(FirebaseAnalytics.Param.METHOD, registrationMethod)
            })

        analyticManager.logEvent(
            AnalyticsDestination.FACEBOOK,
            signUpEvent.category(), signUpEvent.bundle().apply {
                // Currency and value are added only when the model carries them. For example, a
                // model with price but no currency gets only the value entry.
                putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, registrationMethod)

                model.currency?.let {
                    putString(AppEventsConstants.EVENT_PARAM_CURRENCY, it)
                }


                model.price?.toDouble()?.let {
                    putDouble(AppEventsConstants.EVENT_PARAM_VALUE_TO_SUM, it)
                }
            }
        )

        analyticManager.logEvent(
            AnalyticsDestination.APPSFLYER,
            signUpEvent.category(),
            mapOf(
                AFInAppEventParameterName.REGSITRATION_METHOD to registrationMethod,
                AFInAppEventParameterName.PARAM_1 to languageManager.currentLanguage.lang,
                AFInAppEventParameterName.PARAM_2 to model.sku,
                AFInAppEventParameterName.CUSTOMER_USER_ID to (preferences.getString("pref-user-analytics-id", "null") ?: "null")
            ).toBundle()
        )
    }


    /**
     * Each purchase response is tracked first, then the user is reloaded. onRegistered runs on
     * error and on each emitted user alike, so registration completes even when the payment fails.
     */
    private fun payProduct(purchaseModel: PurchaseModel) =
        productService.purchase(purchaseModel)
            .doOnNext { onProductPaid(purchaseModel, it) }
            .flatMap(::loadUserAfterPurchase)
            .subscribeBy(
                onError = {
                    onRegistered()
                },
                onNext = {
                    onRegistered()
                })
            .addTo(compositeDisposable)


    /**
     * The order matters. trackRegistrationEvents reads the local purchase before clearPurchases
     * removes it. The user id comes from the user stored earlier in the login or email chain.
     */
    private fun onProductPaid(purchaseModel: PurchaseModel, response: BuyProductResponse) {
        trackRegistrationEvents(purchaseModel)
        analyticManager.setUserId(accountManager.currentUser.id)
        billingDelegate.clearPurchases()
    }

    /**
     * The purchase response is not used. This only fetches the logged-in user again and stores it,
     * so fields changed by the purchase are picked up.
     */
    private fun loadUserAfterPurchase(response: BuyProductResponse) =
        getLoggedUser.invoke(Unit)
            .doOnNext(::storeUser)

    private fun storeUser(user: User) {
        accountManager.currentUser = user
    }

    /**
     * The Disposable parameter only matches the doOnSubscribe callback signature and is ignored.
     */
    private fun showProgress(disposable: Disposable) {
        view?.showProgress()
    }

    private fun saveAuthToken(token: String) {
        accountManager.authToken = token
    }

    private fun loadUserAfterToken(token: String) =
        getLoggedUser.invoke(Unit)
            .doOnNext(::storeUserAfterToken)

    private fun storeUserAfterToken(user: User) {
        accountManager.currentUser = user
    }

    /**
     * The steps run in this order: save the token, fetch and store the user, register the device,
     * then ask billing whether a subscription purchase must be consumed. onComplete saves the
     * onboarding data once the whole chain has finished.
     */
    fun loginWithToken(token: String, method: String) =
        Observable.just(token)
            .doOnSubscribe {
                // Set at subscription rather than at call time, so registrationMethod changes only
                // once the chain actually starts.
                registrationMethod = method
                showProgress(it)
            }
            .doOnNext { saveAuthToken(token) }
            .flatMap(::loadUserAfterToken)
            .flatMap(::registerDeviceAfterUser)
            .flatMap(::consumeSubscriptionIfNeeded)
            .subscribeBy(
                onError = {
                    view?.hideProgress()

                    if (errorCodeHelper.isConnectivityError(it)) {
                        // Only two kinds of error show a message: connectivity errors and the
                        // null-token message. Any other error just hides progress.
                        view?.showErrorResourceIfVisible(StringIds.connectionError)
                    }

                    if (it.message?.contains("Cannot set null extensions.token") == true) {
                        view?.showErrorResourceIfVisible(StringIds.tokenError)
                    }
                },
                onComplete = {
                    onboardingDataService.save()
                },
                onNext = {
                    if (it.exists()) {
                        // The !! relies on exists() meaning a purchase is present; payment then
                        // leads to onRegistered through payProduct.
                        proceedWithPurchase(it.purchase!!)
                    } else {
                        onRegistered()
                    }
                })
            .addTo(compositeDisposable)

    /**
     * No schedulers are set here, so threading follows whatever registerUser's observable uses.
     * The later steps match loginWithToken, but errors are shown as auth or server errors.
     */
    fun registerWithEmail(
        email: String,
        password: String,
        name: String,
        isFemale: Boolean?
    ): Disposable {
        // Set immediately, before subscription. This differs from loginWithToken, which sets the
        // method on subscribe.
        registrationMethod = "Email"
        return   userService.registerUser(
            email,
            password,
            name,
            isFemale
        )
            .doOnSubscribe { showProgress(it) }
            .doOnNext { checkRegistrationResponse(it) }
            .flatMap { loadUserAfterAuth(it) }
            .flatMap { registerDeviceAfterUser(it) }
            .flatMap { consumeSubscriptionIfNeeded(it) }
            .subscribeBy(
                onError = {
                    view?.hideProgress()

                    if (errorCodeHelper.isConnectivityError(it)) {
                        // Connectivity is checked first, so a connectivity error never reaches the
                        // message parsing below.
                        view?.showAuthError(StringIds.connectionError)
                    } else {
                        if (it.message?.contains("Cannot set null extensions.token") == true) {
                            view?.showAuthError(StringIds.tokenError)
                        } else {
                            // The error message is parsed as a JSON object and its "message" field
                            // is shown; a message that cannot be read that way is shown as is.
                            view?.showError(runCatching { JSONObject(it.message.orEmpty()).getString("message") }
                                .getOrDefault(it.message.orEmpty()))
                        }
                    }
                },
                onComplete = {
                    onboardingDataService.save()
                },
                onNext = {
                    if (it.exists()) {
                        proceedWithPurchase(it.purchase!!)
                    } else {
                        onRegistered()
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * On success the body's token is stored, and stored as null when the body is empty. On failure
     * the error body text, or an empty string, is passed to RegistrationException and the chain
     * stops.
     */
    private fun checkRegistrationResponse(w: Response<AuthTokenResponseWrapper> )  {
        if (w.isSuccessful) {
            val body = w.body()
            accountManager.authToken = body?.authToken
        } else {
            val errorString = w.errorBody()?.string().orEmpty()
            throw RegistrationException(errorString)
        }
    }

    /**
     * Open so subclasses can extend the completion step. The base version hides progress, then
     * writes the completion preferences and refreshes the view.
     */
    protected open fun onRegistered() {

        view?.hideProgress()
        onRegistrationComplete()
    }

    private fun proceedWithPurchase(purchase: PurchaseModel) {
        payProduct(purchase)
    }

    private fun loadUserAfterAuth(w: Response<AuthTokenResponseWrapper>)  =
        getLoggedUser.invoke(Unit)
            .doOnNext(::storeUserAfterAuth)

    private fun storeUserAfterAuth(user: User) {
        accountManager.currentUser = user
    }

    /**
     * The user is ignored, and the device token is registered with a null argument once the user
     * has been stored.
     */
    private fun registerDeviceAfterUser(user: User) = registerDeviceToken.invoke(null)

    /**
     * The device response is ignored. The billing delegate alone decides whether a purchase is
     * pending, and its result drives the purchase branch in the subscribers.
     */
    private fun consumeSubscriptionIfNeeded(wrapper: DeviceAddResponseWrapper) =
        billingDelegate.shouldConsumeSubscriptionPurchase()


    /**
     * These callbacks are deliberately empty. Purchase flow is driven only by onConsumeSuccess and
     * the login chains.
     */
    override fun onInAppPurchasesFetched() {}

    override fun onSubscriptionsPurchasesFetched() {}

    override fun onPurchaseSuccess(purchaseModel: PurchaseModel) {}

    override fun onPurchaseFailed() {}

    override fun onConsumeFailed() {}

    /**
     * A second way into payment besides the login chains: once the billing delegate has consumed a
     * purchase, the product is paid and registration completes.
     */
    override fun onConsumeSuccess(purchaseModel: PurchaseModel) {
        payProduct(purchaseModel)
    }

    /**
     * Billing errors are shown as raw text and do not hide progress.
     */
    override fun onError(errorMessage: String) {
        view?.showError(errorMessage)
    }

    private fun setRegisteredFlag(context: Context, isRegistered: Boolean) {
        // Written to the default shared preferences rather than PreferencesStore. apply() stores
        // the value without waiting for the write to finish.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("pref-user-registered", isRegistered)
            .apply()
    }

    private fun onRegistrationComplete() {
        // Marks the user as new for reminders, sets the registered flag, and clears the saved
        // notifications state, so notification setup starts fresh before the view refreshes.
        preferences.putBoolean("pref_reminders_new_user_flag", true)
        setRegisteredFlag(App.instance.applicationContext, true)
        preferences.removeKey("pref_last_notifications_state")
        view?.refresh()
    }

    /**
     * Identical to showProgress; the Disposable is ignored.
     */
    private fun showProgressForGoogle(disposable: Disposable) {
        view?.showProgress()
    }

    private fun showProgressForHuawei(disposable: Disposable) {
        view?.showProgress()
    }



    //google

    private fun registerWithGoogle(token: String) = Rx2Apollo.from(
        apolloClient.mutate(
            GoogleRegisterMutation(token)
        )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgressForGoogle(it) }
        .subscribeBy(
            onError = {
                view?.logoutFromClient()
                view?.hideProgress()
                handleError(it)
            },
            onComplete = {
                view?.logoutFromClient()
            },
            onNext = {
                try {
                    // If data is null or the extractor returns null, nothing happens, and progress
                    // stays until onComplete. A ClientAuthException from the extractor is turned
                    // into the loginFailed message.
                    it.data?.let { data ->
                        TokenExtractor.fromGoogle(data)?.let { tokenString ->
                            loginWithToken(tokenString, "Google")
                        }
                    }
                } catch (e: ClientAuthException) {
                    view?.hideProgress()
                    view?.showAuthError(StringIds.loginFailed)
                }
            })
        .addTo(compositeDisposable)

    /**
     * Mirrors registerWithGoogle but uses the Huawei mutation, token extractor and method name.
     * Errors and completion also log out of the client.
     */
    private fun registerWithHuawei(token: String) = Rx2Apollo.from(
        apolloClient.mutate(
            HuaweiRegisterMutation(token)
        )
    )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgressForHuawei(it) }
        .subscribeBy(
            onError = {
                view?.logoutFromClient()
                view?.hideProgress()
                handleError(it)
            },
            onComplete = {
                view?.logoutFromClient()
            },
            onNext = {
                try {
                    // As with Google, only a ClientAuthException shows loginFailed; a missing
                    // token shows nothing.
                    it.data?.let { data ->
                        TokenExtractor.fromHuawei(data)?.let { tokenString ->
                            loginWithToken(tokenString, "Huawei")
                        }
                    }
                } catch (e: ClientAuthException) {
                    view?.hideProgress()
                    view?.showAuthError(StringIds.loginFailed)
                }
            })
        .addTo(compositeDisposable)
}
