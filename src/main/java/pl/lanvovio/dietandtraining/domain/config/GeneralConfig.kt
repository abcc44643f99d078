/*
 * Holds general app settings, with a nested feature-switch set whose only flag defaults to on.
 */
package pl.lanvovio.dietandtraining.domain.config

import java.io.Serializable

data class GeneralConfig(
    val features: Features = Features()
) : Serializable {
    data class Features(
        val trainingFilters: Boolean = true
    )
}
