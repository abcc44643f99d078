/*
 * Retrofit declaration of the login endpoint: it posts email and password as a form to auth/login
 * and emits the token response.
 */
package app.auth

import io.reactivex.Observable
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

	@FormUrlEncoded
	@POST("auth/login")
	fun login(
		@Field("email") email: String
		, @Field("password") password: String
	): Observable<AuthTokenResponseWrapper>
}
