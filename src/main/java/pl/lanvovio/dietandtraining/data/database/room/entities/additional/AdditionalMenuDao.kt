/*
 * Room access to the additional_menu table: bulk insert, single-row and full reads, and a full
 * wipe.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.additional

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Single

@Dao
interface AdditionalMenuDao {

    /**
     * A row whose position already exists is overwritten by the new item.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(menuItems: List<AdditionalMenu>)

    @Query("SELECT * FROM additional_menu WHERE position = :position")
    fun getMenuItem(position: Int): Single<AdditionalMenu>

    /**
     * Unlike getAllAsSingle, this read has no ORDER BY and returns synchronously.
     */
    @Query("SELECT * FROM additional_menu")
    fun getAll(): List<AdditionalMenu>

    @Query("SELECT * FROM additional_menu ORDER BY position ASC")
    fun getAllAsSingle(): Single<List<AdditionalMenu>>

    @Query("DELETE FROM additional_menu")
    fun deleteAll()
}
