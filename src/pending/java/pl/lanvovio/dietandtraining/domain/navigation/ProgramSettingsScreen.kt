/*
 * Opens a program's settings with both ids; it is modal only while isEntryPoint holds, which
 * defaults to true.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class ProgramSettingsScreen(
    val id: Int,
    val userProgramId: Int,
    val isEntryPoint: Boolean = true
) : TrainingScreen() {

    override val isModal: Boolean
        get() = isEntryPoint

    /**
     * Built once per instance, as every value is an immutable constructor property.
     */
    override val extras: Map<String, Any?> = mapOf(
        "extra_program_id" to id,
        "extra_user_program_id" to userProgramId,
        "is_entry_point" to isEntryPoint
    )
}
