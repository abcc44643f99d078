/*
 * Loads the user's new achievements with a GraphQL query and marks achievements as seen with a
 * GraphQL mutation, through the query and mutate helpers of BaseRepository. Each response is
 * turned into a plain result.
 */
package achievements

import javax.inject.Singleton
import javax.inject.Inject
import achievements2.NewAchievementsQuery
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import io.reactivex.Observable
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Response
import training.TrainingMapper
import model.Achievement
import pl.lanvovio.dietandtraining.achievements.MarkAchievementsAsSeenMutation
@Singleton

class AchievementRepository @Inject constructor(dataSource: GraphQLNetworkDataSource) : BaseRepository(dataSource) {

    fun fetchNewAchievements(): Observable<List<Achievement>> =
        NewAchievementsQuery().query()
            .map { toAchievementList(it).orEmpty() }

    private fun toAchievementList(response: Response<*>): List<Achievement>? =
        (response.data() as NewAchievementsQuery.Data?)?.me?.let(TrainingMapper::toModels)


    fun markAsSeen(ids: List<Int>?): Observable<Boolean> =
        MarkAchievementsAsSeenMutation(Input.fromNullable(ids)).mutate()
            .map(::isSuccessful)

    /**
     * Success means only that the response has no GraphQL errors; its data is not checked.
     */
    private fun isSuccessful(response: Response<*>) = !response.hasErrors()

}
