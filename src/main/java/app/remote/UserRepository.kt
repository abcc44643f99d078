/*
 * Loads the current user and per-feature access through Apollo GraphQL queries, and keeps the last
 * loaded user for Flow collectors. getUser maps the query result to User and stores it in a
 * MutableStateFlow. getUserFlow therefore emits null until getUser has produced a value, then the
 * latest user. getFeatureAccess asks for the user's passes for the feature's resource and reports
 * access when any pass matches.
 */
package app.remote

import app.diet.graphql.UserPassQuery
import app.diet.graphql.UserQuery
import app.exercise.VisibilityMode
import app.extensions.isNotNull
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import features.UserFeatureAccess
import features.UserFeatureAccess.Feature
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import com.apollographql.apollo.api.cache.http.HttpCachePolicy
import pl.lanvovio.dietandtraining.core.model.User
import io.reactivex.Observable
import io.reactivex.Scheduler

interface UserRepository {

	fun getUser(): Observable<User>

	fun getUserFlow(): Flow<User?>

	fun getFeatureAccess(feature: Feature): Observable<UserFeatureAccess>

	class UserRepositoryImpl(
		dataSource: GraphQLNetworkDataSource,
		private val subscribeScheduler: Scheduler,
		private val observeScheduler: Scheduler,
	) : BaseRepository(dataSource),
		UserRepository {

		private val userState = MutableStateFlow<User?>(null)
		private val user: Flow<User?> = userState

		// Throws when the response has no data or its data is not a UserQuery.Data.
		private fun Response<*>.toUser(): User = (data!! as UserQuery.Data).toUser()

		private fun setUser(user: User?) {
			userState.value = user
		}

		// hasAccess is true when some userPass entry has the requested resource; missing data, me
		// or list all give false.
		private fun Response<*>.toFeatureAccess(feature: Feature, featureDataType: VisibilityMode) = UserFeatureAccess(
			feature = feature
			, hasAccess = (data as UserPassQuery.Data?)
				?.me
				?.userPass
				?.find { it?.resource == featureDataType }
				.isNotNull
		)

		private fun toFeatureDataType(feature: Feature) = when (feature) {
			Feature.LIVE -> VisibilityMode.LIVE
			Feature.INTERMITTENT_FASTING -> VisibilityMode.IF
		}

		// Cached responses are reused for up to 5 seconds. setUser runs for each emitted user
		// before observeOn, so the state flow updates on the subscribe scheduler.
		override fun getUser(): Observable<User> = UserQuery()
			.query(HttpCachePolicy.CACHE_FIRST.expireAfter(5, TimeUnit.SECONDS))
			.map { it.toUser() }
			.doOnNext(this::setUser)
			.subscribeOn(subscribeScheduler)
			.observeOn(observeScheduler)

		override fun getUserFlow() = user

		override fun getFeatureAccess(feature: Feature): Observable<UserFeatureAccess> {
			val featureDataType = toFeatureDataType(feature)
			// Unlike getUser, this applies no schedulers and does not update the stored user.
			return UserPassQuery(Input.optional(featureDataType))
				.query()
				.map { response -> response.toFeatureAccess(feature, featureDataType) }
		}
	}
}
