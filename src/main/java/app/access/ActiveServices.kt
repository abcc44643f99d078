/*
 * Domain model of what a user may currently use: access grants and store subscriptions, both
 * filled in by ActiveServicesMapper from the GraphQL response.
 */
package app.access

import androidx.annotation.StringRes
import app.diet.graphql.StringIds
import java.time.LocalDate

data class ActiveServices(
    val accesses: List<Access>,
    val subscriptions: List<Subscription>
) {

    /**
     * accessToDate stays null when the response has no date for the grant.
     */
    data class Access(
        val accessToDate: LocalDate?,
        val isLifetime: Boolean,
        val accessType: ProductType
    )

    data class Subscription(
        val id: Int,
        val type: StoreType,
        val accessToDiet: Boolean,
        val accessToWorkout: Boolean,
        val renewalDate: LocalDate?,
        val isTrial: Boolean,
        val isCanceled: Boolean
    )

    /**
     * titleRes is a string resource for showing the product type; UNKNOWN is the fallback for plan
     * types the mapper cannot match.
     */
    enum class ProductType(@StringRes val titleRes: Int) {
        DIET(StringIds.product_type_diet),
        WORKOUT(StringIds.product_type_workout),
        UNKNOWN(StringIds.product_type_unknown),
    }

    /**
     * UNKNOWN takes every store operator except the four named ones.
     */
    enum class StoreType {
        APPSTORE,
        GOOGLE_PLAY,
        HUAWEI,
        STRIPE,
        UNKNOWN,
    }
}
