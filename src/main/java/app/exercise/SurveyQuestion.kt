/*
 * Lists survey question identifiers, each with a raw value identical to its constant name, plus
 * UNKNOWN__.
 */
package app.exercise

import com.apollographql.apollo.api.EnumValue

/**
 * Survey question.
 */
public enum class SurveyQuestion(public override val rawValue: String) : EnumValue {
    /**
     * valueOf(rawValue) would also find these entries, but it throws on unknown strings.
     */
    AFTER_TRAINING_HOW_HARD_WAS_YOUR_WORKOUT("AFTER_TRAINING_HOW_HARD_WAS_YOUR_WORKOUT"),

    AFTER_TRAINING_HOW_DID_YOU_LIKE_IT("AFTER_TRAINING_HOW_DID_YOU_LIKE_IT"),

    INTERRUPTED_TRAINING_WHY_DID_YOU_STOP_DOING_WORKOUT("INTERRUPTED_TRAINING_WHY_DID_YOU_STOP_DOING_WORKOUT"),

    UNKNOWN__("UNKNOWN__"),
    ;

    public companion object {
    }
}
