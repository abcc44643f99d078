/*
 * Sends a password-reset mutation through Apollo and reports the outcome to the attached view.
 * requestPasswordReset zips the mutation response with a 2-second interval, so a successful result
 * reaches the view no sooner than the first tick. The call runs on the io scheduler and its result
 * is delivered on the main thread. Success code 200 refreshes the view and shows success, while
 * validation code 422 or a stream error dismisses it and shows an error. The subscription is added
 * to the injected CompositeDisposable, whose owner controls when it is disposed.
 */
package auth

import javax.inject.Inject
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.apollographql.apollo.api.Response
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.events.ClickListener
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import app.mvp.BasePresenter
import app.mvp.MvpView
import io.reactivex.Observable
import pl.lanvovio.dietandtraining.AuthPasswordResetMutation
import app.diet.graphql.StringIds
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class PasswordResetPresenter @Inject constructor(
        private val apolloClient: ApolloClient,
        private val compositeDisposable: CompositeDisposable)
    : BasePresenter<PasswordResetPresenter.View>() {


    /**
     * Returns the same subscription that is added to compositeDisposable, so a caller can cancel
     * this one request on its own.
     */
    fun requestPasswordReset(email: String): Disposable {
        val response = Rx2Apollo.from(apolloClient.mutate(AuthPasswordResetMutation(email)))
        val timer = Observable.interval(
            2000L,
            TimeUnit.MILLISECONDS)
        // Zipping with the timer holds the result back until the first tick.
        return response.zipWith(timer, Zipper())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({ error ->
                view?.onDismiss()
                // Errors skip the delay, because zip forwards an error from either source without
                // waiting for the timer to tick.
                view?.showError(StringIds.requestError)
            }, NoOp, { resultData ->
                resultData.data?.auth?.remindPassword?.let {
                    with(it) {
                        // Only codes 200 and 422 trigger a view call, so any other code in either
                        // branch leaves the view unchanged.
                        if (asBasicMutationSuccess != null) {
                            asBasicMutationSuccess.code?.let { successCode ->
                                if (successCode == 200) {
                                    view?.onRefresh()
                                    view?.showSuccess()
                                }
                            }
                        } else {
                            asValidationException?.code?.let { errorCode ->
                                if (errorCode == 422) {
                                    view?.onDismiss()
                                    view?.showError(StringIds.validationError)
                                }
                            }
                        }
                    }
                }
            }).addTo(compositeDisposable)

    }

    class Zipper : BiFunction<Response<AuthPasswordResetMutation.Data>, Long, Response<AuthPasswordResetMutation.Data>> {
        /**
         * Drops the tick count, so the zipped stream emits the mutation response unchanged.
         */
        override fun apply(t1: Response<AuthPasswordResetMutation.Data>, t2: Long) = t1
    }


    /**
     * Completion handler for subscribeBy that does nothing, because all the work happens in onNext
     * and onError.
     */
    private object NoOp : Function0<Unit> {
        override fun invoke() {}
    }

    interface View : MvpView, ClickListener {
        /**
         * Takes a string resource id such as StringIds.requestError or StringIds.validationError.
         */
        fun showError(errorCode: Int)
        fun showSuccess()
    }
}
