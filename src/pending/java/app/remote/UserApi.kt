package app.remote

import p10.w_2
import pl.lanvovio.dietandtraining.core.model.wrapper.AdvertisingIdResponse
import pl.lanvovio.dietandtraining.core.model.wrapper.AuthTokenResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceAddResponseWrapper
import pl.lanvovio.dietandtraining.core.model.wrapper.DeviceRemoveResponseWrapper
import t10.c_2
import t10.e_2
import t10.k_2
import t10.o_2
import yi.l_2

interface UserApi {

	/**
	 * Sex and regulations acceptance are sent as Int flags, not booleans; UserApiClient passes 0
	 * or 1.
	 */
	@e_2
	@o_2("users")
	fun registerUser(
		@c_2("email") email: String
		, @c_2("plainPassword") password: String
		, @c_2("name") name: String
		, @c_2("isFemale") isFemale: Int
		, @c_2("regulations") regulations: Int
	): l_2<w_2<AuthTokenResponseWrapper>>

	/* Exercise */

	@e_2
	@k_2("Connection:close")
	@o_2("user/video-workout/program")
	fun addVideoWorkoutProgram(
		@c_2("programId") programId: Int
		, @c_2("startDate") date: String
		, @c_2("workoutDaysOfWeek") workoutDaysOfWeek: Int
		, @c_2("intensity") intensity: String
	): l_2<w_2<Void>>

	@e_2
	@k_2("Connection:close")
	@o_2("user/video-workout/intensity")
	fun setVideoWorkoutIntensity(@c_2("intensity") intensity: String): l_2<w_2<Void>>

	/* Devices */

	@e_2
	@o_2("user/advertising")
	fun updateAdvertisingId(
		@c_2("advertisingKey") advertisingKey: String,
		@c_2("advertisingId") advertisingId: String
	): l_2<AdvertisingIdResponse>

	/**
	 * Removal is keyed by the device token alone, the same token sent to addDevice.
	 */
	@e_2
	@o_2("user/device/remove")
	fun removeDevice(@c_2("deviceToken") deviceToken: String): l_2<DeviceRemoveResponseWrapper>

	@e_2
	@o_2("user/device")
	fun addDevice(@c_2("deviceToken") deviceToken: String, @c_2("deviceName") deviceName: String): l_2<DeviceAddResponseWrapper>
}
