/*
 * Names the store a subscription was bought through, each entry holding its exact wire string.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 *  - AppStore
 *  - GooglePlay
 *  - Huawei
 *  - Stripe
 *  - unknown
 */
enum class SubscriptionStore(override val rawValue: String) : EnumValue {

    APPSTORE("AppStore"),

    GOOGLEPLAY("GooglePlay"),

    HUAWEI("Huawei"),

    STRIPE("Stripe"),

    /**
     * UNKNOWN is a real value with raw string "unknown". It differs from UNKNOWN__, which only
     * marks strings that match no entry.
     */
    UNKNOWN("unknown"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Get enum value from raw value
         */
        fun fromRawValue(rawValue: String): SubscriptionStore {
            // "unknown" resolves to UNKNOWN, while "Unknown" resolves to UNKNOWN__.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }
}
