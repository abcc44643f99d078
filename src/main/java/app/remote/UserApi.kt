/*
 * Declares Retrofit endpoints for user registration, video workout program settings and device and
 * advertising registration, each sent as a form-encoded POST. Registration and workout calls
 * return the raw Retrofit Response, so callers can read the status code, while the advertising and
 * device calls return the parsed body. The workout endpoints send a Connection: close header so
 * the server closes the connection after each response.
 */
package app.remote

import retrofit2.Response
import pl.lanvovio.dietandtraining.core.model.wrapper.AdvertisingIdResponse
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import io.reactivex.Observable

interface UserApi {

	/**
	 * isFemale and regulations go out as integers; UserApiClient sends 0 or 1 for isFemale and
	 * always 1 for regulations.
	 */
	@FormUrlEncoded
	@POST("users")
	fun registerUser(
		@Field("email") email: String
		, @Field("plainPassword") password: String
		, @Field("name") name: String
		, @Field("isFemale") isFemale: Int
		, @Field("regulations") regulations: Int
	): Observable<Response<AuthTokenResponseWrapper>>

	/* Exercise */

	@FormUrlEncoded
	@Headers("Connection:close")
	@POST("user/video-workout/program")
	fun addVideoWorkoutProgram(
		@Field("programId") programId: Int
		, @Field("startDate") date: String
		, @Field("workoutDaysOfWeek") workoutDaysOfWeek: Int
		, @Field("intensity") intensity: String
	): Observable<Response<Void>>

	@FormUrlEncoded
	@Headers("Connection:close")
	@POST("user/video-workout/intensity")
	fun setVideoWorkoutIntensity(@Field("intensity") intensity: String): Observable<Response<Void>>

	/* Devices */

	@FormUrlEncoded
	@POST("user/advertising")
	fun updateAdvertisingId(
		@Field("advertisingKey") advertisingKey: String,
		@Field("advertisingId") advertisingId: String
	): Observable<AdvertisingIdResponse>

	/**
	 * The token must match the one sent earlier to addDevice for the server to find that device.
	 */
	@FormUrlEncoded
	@POST("user/device/remove")
	fun removeDevice(@Field("deviceToken") deviceToken: String): Observable<DeviceRemoveResponseWrapper>

	@FormUrlEncoded
	@POST("user/device")
	fun addDevice(@Field("deviceToken") deviceToken: String, @Field("deviceName") deviceName: String): Observable<DeviceAddResponseWrapper>
}
