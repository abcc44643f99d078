/*
 * Opens one program's details, passing its id as extra_program_id.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class ProgramDetailsScreen(
    val id: Int
) : TrainingScreen() {
    override val extras: Map<String, Any?> = mapOf("extra_program_id" to id)
}
