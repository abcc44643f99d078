/*
 * Base and active icon paths for one additional menu item.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.additional

data class AdditionalMenuIcon(
    val base: String,
    val active: String
)
