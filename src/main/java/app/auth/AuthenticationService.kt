package app.auth

import app.network2.RetrofitApi
import io.reactivex.Observable
import io.reactivex.Scheduler
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import retrofit2.Retrofit

/**
 * E-mail and password login over REST. A wrong password comes back as an HTTP error, which the
 * subscriber's onError receives.
 */
class AuthenticationService(
	scheduler: Scheduler,
	retrofit: Retrofit,
	api: Class<AuthApi> = AuthApi::class.java,
) : RetrofitApi<AuthApi>(
	scheduler = scheduler,
	retrofit = retrofit,
	api = api,
) {

	fun login(email: String, password: String): Observable<AuthTokenResponseWrapper> = applySchedulers(
		service.login(email, password)
	)
}
