/*
 * Runs the GraphQL hydration query and mutations through the inherited BaseRepository helpers.
 * Each result's nested response data is mapped to HydrationDetails through the hydration3 mapper.
 * Every method returns null when any link in that nested chain is missing. The remove and add
 * calls always target the current local date, and only the query takes a caller-supplied date.
 */
package hydration3

import javax.inject.Singleton
import javax.inject.Inject
import app.extensions.toDate
import app.hydration.HydrationDetailsQuery
import app.network2.BaseRepository
import app.network2.GraphQLNetworkDataSource
import hydration2.HydrationDetails
import hydration2.HydrationUnit
import java.time.LocalDate
import pl.lanvovio.dietandtraining.data.offline.DateWrapper
import pl.lanvovio.dietandtraining.hydration.AddHydrationMutation
import pl.lanvovio.dietandtraining.hydration.HydrationDayRemovePortionMutation
@Singleton

class HydrationNetworkRepository @Inject constructor(
    dataSource: GraphQLNetworkDataSource
) : BaseRepository(dataSource) {

    suspend fun getHydrationDetails(date: LocalDate): HydrationDetails? =
        HydrationDetailsQuery(
            DateWrapper(date.toDate())
        ).queryAwait().data?.me?.hydrationDay?.fragments?.hydrationDayDetails?.toHydrationDetails()

    /**
     * Removes a portion from today's record. The result stays null unless the response resolves to
     * a user hydration day.
     */
    suspend fun removeLastHydration(): HydrationDetails? =
        HydrationDayRemovePortionMutation(DateWrapper(LocalDate.now().toDate())).mutateAwait()
            .data?.me?.hydrationDayRemovePortion?.asUserHydrationDay?.fragments?.hydrationDayDetails?.toHydrationDetails()

    suspend fun sendHydration(
        hydrationLevel: Int,
        unit: HydrationUnit
    ): HydrationDetails? {
        // LocalDate.now() uses the system default time zone, so "today" follows the device clock.
        val currDate: LocalDate = LocalDate.now()

        return AddHydrationMutation(
            date = DateWrapper(currDate.toDate()),
            value = hydrationLevel,
            unit = unit.name.lowercase()
        ).mutateAwait()
            .data?.me?.hydrationDayAddPortion?.asUserHydrationDay?.fragments?.hydrationDayDetails?.toHydrationDetails()
    }

}
