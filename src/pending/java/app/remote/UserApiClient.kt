package app.remote

import app.network2.RetrofitApi
import p10.w_2
import p10.x_2
import pl.lanvovio.dietandtraining.core.model.wrapper.AdvertisingIdResponse
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper
import yi.l_2
import yi.q_2

class UserApiClient(
	scheduler: q_2,
	retrofit: x_2,
	api: Class<UserApi>,
) : RetrofitApi<UserApi>(
	scheduler = scheduler,
	retrofit = retrofit,
	api = api,
) {

	/**
	 * A null isFemale is sent as 1, the same as true; only false sends 0. Regulations is always
	 * sent as 1.
	 */
	fun registerUser(email: String, plainPassword: String, name: String, isFemale: Boolean?): l_2<w_2<AuthTokenResponseWrapper>> = applySchedulers(
		service.registerUser(
			email,
			plainPassword,
			name,
			if (isFemale == false) 0 else 1,
			1
		)
	)

	/**
	 * Unlike the other calls here, this one is returned without applySchedulers.
	 */
	fun addVideoWorkoutProgram(programId: Int, startDate: String, workoutDaysOfWeek: Int, intensity: String): l_2<w_2<Void>> = service.addVideoWorkoutProgram(programId, startDate, workoutDaysOfWeek, intensity)

	fun setVideoWorkoutIntensity(intensity: String): l_2<w_2<Void>> = applySchedulers(
		service.setVideoWorkoutIntensity(intensity)
	)

	fun updateAdvertisingId(advertisingKey: String, advertisingId: String): l_2<AdvertisingIdResponse> = applySchedulers(
		service.updateAdvertisingId(advertisingKey, advertisingId)
	)

	fun addDevice(token: String, name: String): l_2<DeviceAddResponseWrapper> = applySchedulers(
		service.addDevice(token, name)
	)

	fun removeDevice(token: String): l_2<DeviceRemoveResponseWrapper> = applySchedulers(
		service.removeDevice(token)
	)
}
