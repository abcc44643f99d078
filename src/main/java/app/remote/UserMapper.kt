/*
 * Converts a GraphQL UserQuery result into the app's User model. It formats access dates as
 * yyyy-MM-dd strings and turns gender and subscription booleans into 0 or 1 flags.
 */
package app.remote

import app.diet.graphql.UserQuery
import app.exercise.Gender2
import app.extensions.toLocalDate2
import java.text.SimpleDateFormat
import java.util.Locale
import pl.lanvovio.dietandtraining.core.model.User
import pl.lanvovio.dietandtraining.data.offline.DateWrapper

/**
 * Returns null instead of throwing when formatting fails. A new SimpleDateFormat is built on each
 * call, so no formatter instance is shared between threads.
 */
private fun DateWrapper.formatDate(): String? {
	val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
	return try {
		format.format(date)
	} catch (ignored: Exception) {
		null
	}
}

/**
 * let is not safe-called, so a null VideoWorkout or program still yields a Workout, with null id
 * and name.
 */
private fun UserQuery.VideoWorkout?.toWorkout(): User.Workout? = this
	?.program
	.let {
		User.Workout(
			id = it?.id
			, name = it?.name
		)
	}

/**
 * Throws NullPointerException when me is null.
 */
fun UserQuery.Data.toUser(): User = me!!.toUserData()

/**
 * canShowAds is 1 only when hasAccess is true; false or a missing subscription gives 0.
 */
private fun UserQuery.Me.toUserData() = User(
	id = id?.toLong()
	, email = email
	, name = name
	, isFemale = if (sex == Gender2.FEMALE) 1 else 0
	, birthDate = birthDate?.date
	, dateAccessTo = diet?.accessTo?.formatDate()
	, dateAccessToTraining = videoWorkout?.accessTo?.formatDate()
	, canShowAds = if (subscription?.hasAccess == true) 1 else 0
	, canShowAdsTraining = if (subscription?.hasWorkoutAccess == true) 1 else 0
	, videoProgram = videoWorkout.toWorkout()
	, withdrawal = subscription?.lastPurchaseType
	, type = subscription?.accessType
	, dietType = subscription?.dietType
	, trainingType = subscription?.workoutType
	, activation = subscription?.subscriptionType
	, created = created?.date?.toLocalDate2()
)
