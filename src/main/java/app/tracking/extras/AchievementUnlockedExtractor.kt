/*
 * Turns the JSON string stored under the "achievement" key of an ExtraParams into an Achievement
 * model. Gson parses the string into AchievementParams, and TrainingMapper.toModel converts that
 * into the model. A JsonSyntaxException or a NullPointerException thrown while parsing or mapping
 * is logged together with the raw string, and the method then returns null. Callers read null as
 * "not an achievement event".
 */
package app.tracking.extras

import javax.inject.Inject
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import logging.DebugLog
import model.Achievement
import entities.AchievementParams
import com.google.gson.reflect.TypeToken
import training.TrainingMapper

class AchievementUnlockedExtractor @Inject constructor(
    private val gson: Gson
) : Extractor<Achievement>() {

    /**
     * Only the two caught exception types become null; any other exception reaches the caller.
     */
    fun extract(params: ExtraParams): Achievement? {
        return try {
            TrainingMapper.toModel(
                gson.fromJson<AchievementParams>(
                    params.get("achievement"),
                    object : TypeToken<AchievementParams>() {}.type
                )
            )

        } catch (exception: JsonSyntaxException) {
            DebugLog.e(
                exception,
                "Error extracting extra params for AchievementUnlocked functionality. Achievement: ${params.get("achievement")}"
            )
            null

        } catch (exception: NullPointerException) {
            DebugLog.e(
                exception,
                "Error extracting extra params for AchievementUnlocked functionality, missing required parameter. Achievement: ${params.get("achievement")}"
            )
            null
        }
    }

    companion object
}
