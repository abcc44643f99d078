/*
 * Training screen that passes type.name under the extra_favorites_type key.
 */
package pl.lanvovio.dietandtraining.domain.navigation

import b70.FavoritesType

data class FavoritesScreen(
    private val type: FavoritesType,
) : TrainingScreen() {
    override val extras = mapOf("extra_favorites_type" to type.name)
}
