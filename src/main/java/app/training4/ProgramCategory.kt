/*
 * Groups programs under a named category shown as a guide item, with its appearance passed in by
 * the caller rather than fixed.
 */
package app.training4

data class ProgramCategory(
    private val id: Int,
    val name: String,
    val programs: List<Program>,
    override val appearance: GuideItem.Appearance,
    private val hasRecommended: Boolean
) : GuideItem {

    override fun toString() =
        "TrainingProgramCategory(id=$id, name=$name, programs=$programs, appearance=$appearance, hasRecommended=$hasRecommended)"
}
