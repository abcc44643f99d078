/*
 * Exposes the UserApi Retrofit service, obtained from RetrofitApi, through Kotlin-typed methods
 * that adapt arguments to the form fields. Most methods pass the service Observable through
 * applySchedulers from the base class. addVideoWorkoutProgram returns the service Observable
 * directly, so its subscribe and observe threads depend on the caller.
 */
package app.remote

import app.network2.RetrofitApi
import retrofit2.Response
import retrofit2.Retrofit
import pl.lanvovio.dietandtraining.core.model.wrapper.AdvertisingIdResponse
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper
import io.reactivex.Observable
import io.reactivex.Scheduler

class UserApiClient(
	scheduler: Scheduler,
	retrofit: Retrofit,
	api: Class<UserApi>,
) : RetrofitApi<UserApi>(
	scheduler = scheduler,
	retrofit = retrofit,
	api = api,
) {

	/**
	 * Only false sends 0; true and null both send 1, so a null isFemale registers the user as
	 * female. regulations is always sent as 1.
	 */
	fun registerUser(email: String, plainPassword: String, name: String, isFemale: Boolean?): Observable<Response<AuthTokenResponseWrapper>> = applySchedulers(
		service.registerUser(
			email,
			plainPassword,
			name,
			if (isFemale == false) 0 else 1,
			1
		)
	)

	fun addVideoWorkoutProgram(programId: Int, startDate: String, workoutDaysOfWeek: Int, intensity: String): Observable<Response<Void>> = service.addVideoWorkoutProgram(programId, startDate, workoutDaysOfWeek, intensity)

	fun setVideoWorkoutIntensity(intensity: String): Observable<Response<Void>> = applySchedulers(
		service.setVideoWorkoutIntensity(intensity)
	)

	fun updateAdvertisingId(advertisingKey: String, advertisingId: String): Observable<AdvertisingIdResponse> = applySchedulers(
		service.updateAdvertisingId(advertisingKey, advertisingId)
	)

	fun addDevice(token: String, name: String): Observable<DeviceAddResponseWrapper> = applySchedulers(
		service.addDevice(token, name)
	)

	fun removeDevice(token: String): Observable<DeviceRemoveResponseWrapper> = applySchedulers(
		service.removeDevice(token)
	)
}
