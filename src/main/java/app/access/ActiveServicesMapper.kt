/*
 * Converts the nullable GetActiveServicesQuery data into ActiveServices and throws when the user
 * node is missing. Paid accesses allow nulls at every level and fall back to defaults.
 * Subscriptions only have null entries dropped and are then copied field by field. Store operators
 * and plan types are converted by small enum mappers.
 */
package app.access

import javax.inject.Inject
import android.content.res.Resources
import app.billing.GetActiveServicesQuery
import app.exercise.SubscriptionStore
import app.extensions.toLocalDate2

class ActiveServicesMapper @Inject constructor() {

    /**
     * A null data or me throws Resources.NotFoundException. A null paidAccess list gives an empty
     * list. A null accessType becomes UNKNOWN and a null isLifetime becomes false.
     */
    fun map(data: GetActiveServicesQuery.Data?): ActiveServices {
        val me = data?.me
        val activeServices = me?.let {
            ActiveServices(
                it.paidAccess?.map { paidAccess ->
                    ActiveServices.Access(
                        paidAccess?.accessTo?.date?.toLocalDate2(),
                        paidAccess?.isLifetime ?: false,
                        paidAccess?.accessType?.map() ?: ActiveServices.ProductType.UNKNOWN
                    )
                } ?: emptyList(),
                it.activeSubscriptions.filterNotNull().map {
                    // Null entries were dropped by filterNotNull above. renewalDate is read
                    // without null checks, unlike accessTo in the access list.
                    ActiveServices.Subscription(
                        it.id,
                        it.operator.mapStore(),
                        it.givesAccessToDiet,
                        it.givesAccessToVideoWorkouts,
                        it.renewalDate.date.toLocalDate2(),
                        it.isTrial,
                        it.isCanceled,
                    )
                }
            )
        }
        // activeServices is null only when data or me was null, because every other null falls
        // back to a default.
        if (activeServices == null) {
            throw Resources.NotFoundException("Active services not found")
        } else {
            return activeServices
        }
    }

    /**
     * Every SubscriptionStore value other than the four named cases goes to StoreType.UNKNOWN
     * through the else branch.
     */
    private fun SubscriptionStore.mapStore(): ActiveServices.StoreType {
        return when (this) {
            SubscriptionStore.APPSTORE -> ActiveServices.StoreType.APPSTORE
            SubscriptionStore.GOOGLEPLAY -> ActiveServices.StoreType.GOOGLE_PLAY
            SubscriptionStore.HUAWEI -> ActiveServices.StoreType.HUAWEI
            SubscriptionStore.STRIPE -> ActiveServices.StoreType.STRIPE
            else -> ActiveServices.StoreType.UNKNOWN
        }
    }
}
