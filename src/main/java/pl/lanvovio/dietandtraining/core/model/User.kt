package pl.lanvovio.dietandtraining.core.model

import java.time.LocalDate
import java.util.Date

/**
 * The signed-in user as the account keeps it (built from the user query by app.remote.UserMapper).
 * Flags are 1 for yes and 0 for no.
 */
data class User(
    val id: Long? = null,
    val email: String? = null,
    val name: String? = null,
    val isFemale: Int = 0,
    val birthDate: Date? = null,
    val dateAccessTo: String? = null,
    val dateAccessToTraining: String? = null,
    val canShowAds: Int = 0,
    val canShowAdsTraining: Int = 0,
    val videoProgram: Workout? = null,
    val withdrawal: String? = null,
    val type: String? = null,
    val dietType: String? = null,
    val trainingType: String? = null,
    val activation: String? = null,
    val created: LocalDate? = null,
) {

    /** 1 when the user has diet access (the subscription's hasAccess). */
    val hasAccess: Int get() = canShowAds

    /** 1 when the user has workout access. */
    val hasWorkoutAccess: Int get() = canShowAdsTraining

    val workout: Workout? get() = videoProgram

    /**
     * The workout program the user follows; id and name are null without a program.
     */
    data class Workout(
        val id: Int? = null,
        val name: String? = null,
    ) {
        val programId: Int? get() = id
    }
}
