/*
 * Action event for a satisfaction tap. It adds the choice to the shared feedback bundle.
 */
package app.lorvelia

class SatisfactionEvent(

    private val satisfaction: Satisfaction

) : BaseWorkoutFeedbackEvent() {

    override fun toBundle() = super.toBundle().apply {

        // The mapping is explicit, not ordinal, so reordering the enum keeps DISLIKE 0, NEUTRAL 1
        // and LIKE 2.
        putInt("workout_satisfaction", when (satisfaction) {

            Satisfaction.DISLIKE -> 0
            Satisfaction.NEUTRAL -> 1
            Satisfaction.LIKE -> 2
        })
    }
}
