/*
 * Classifies an ExtraParams into one EventType plus its parsed payload. It tries the parsers in a
 * fixed order: player item, breathe, category tab, then achievement. The first non-null result
 * wins, so when params would satisfy several parsers, the earliest one decides the type.
 */
package app.tracking.extras

import javax.inject.Inject
import app.mindfulness4.BreatheParser
import app.mindfulness4.MindfulnessCategoryParser
import app.mindfulness4.MindfulnessItemParser

class AnalyticsEventExtractor @Inject constructor(
    private val mindfulnessPlayerExtractor: MindfulnessItemParser,
    private val mindfulnessBreathExtractor: BreatheParser,
    private val mindfulnessTabExtractor: MindfulnessCategoryParser,
    private val achievementUnlockedExtraParamsExtractor: AchievementUnlockedExtractor
) {

    fun extract(params: ExtraParams): Pair<EventType, Any>? {
        mindfulnessPlayerExtractor.parse(params)?.let {
            return Pair(EventType.MINDFULNESS_PLAYER, it)
        }

        mindfulnessBreathExtractor.parse(params)?.let {
            return Pair(EventType.MINDFULNESS_BREATH, it)
        }

        mindfulnessTabExtractor.parse(params)?.let {
            // The tab payload is converted with toInt before it is boxed as Any.
            return Pair(EventType.MINDFULNESS_TAB, it.toInt())
        }

        // Null when no parser matched, which includes achievement JSON that failed to parse.
        return achievementUnlockedExtraParamsExtractor.extract(params)?.let { achievement ->
            Pair(EventType.ACHIEVEMENT_UNLOCKED, achievement)
        }
    }
}
