/*
 * Room entity for one additional-menu entry keyed by position, whose relative url and icon base
 * become full addresses through the app's host manager each time the getters are read. Entries can
 * nest children of the same type and carry type and tab strings that callers compare against the
 * companion constants.
 */
package pl.lanvovio.dietandtraining.data.database.room.entities.additional

import androidx.room.Entity
import pl.lanvovio.dietandtraining.App
import com.google.gson.annotations.SerializedName

@Entity(primaryKeys = ["position"], tableName = "additional_menu")
data class AdditionalMenu(
    val position: Int = 0,
    val url: String,
    val title: String,
    val icon: AdditionalMenuIcon,
    val type: String,
    @SerializedName("tab-name") val tabName: String,
    val children: List<AdditionalMenu>?
) {
    companion object {
        const val typeNative = "native"
        const val typeWebView = "webview"
        const val typeParent = "parent"

        const val tabSync = "sync"
        const val tabBuyDiet = "buy-diet"
    }

    val baseUrl: String
        get() {
            // An empty url stays empty rather than becoming the bare front host;
            // iconBaseUrl follows the same rule.
            return if (url.isNotEmpty()) App.component.hostManager().buildUrl(url) else url
        }

    val iconBaseUrl: String
        get() {
            return if (icon.base.isNotEmpty()) App.component.hostManager().buildUrl(icon.base) else icon.base
        }
}
