/*
 * Submit event that also records satisfaction as 0, 1 or 2. This key is added on top of the base
 * submit keys in the same bundle.
 */
package app.lorvelia

class WorkoutSubmitSatisfactionEvent(

    challenge: WorkoutChallenge,
    private val satisfaction: Satisfaction,
    comment: String

) : WorkoutSubmitEvent(challenge, comment) {

    override fun toBundle() = super.toBundle().apply {

        putInt("workout_satisfaction", when (satisfaction) {

            Satisfaction.DISLIKE -> 0
            Satisfaction.NEUTRAL -> 1
            Satisfaction.LIKE -> 2
        })
    }
}
