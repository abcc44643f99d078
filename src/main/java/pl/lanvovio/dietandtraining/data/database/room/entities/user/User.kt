/*
 * Room entity for a user keyed by uid, with nullable first and last names stored in snake_case
 * columns.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class User(
    @PrimaryKey val uid: Int,
    @ColumnInfo(name = "first_name") val firstName: String?,
    @ColumnInfo(name = "last_name") val lastName: String?
)
