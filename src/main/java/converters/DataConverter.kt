package converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import pl.lanvovio.dietandtraining.data.database.room.entities.additional.AdditionalMenu

/**
 * Room keeps a menu item's children in one text column, as JSON; null stays null both ways.
 */
class DataConverter {

    private val gson = Gson()

    @TypeConverter
    fun fromMenuList(menuItems: List<AdditionalMenu>?): String? = menuItems?.let { gson.toJson(it) }

    @TypeConverter
    fun toMenuList(json: String?): List<AdditionalMenu>? =
        json?.let { gson.fromJson<List<AdditionalMenu>>(it, object : TypeToken<List<AdditionalMenu>>() {}.type) }
}
