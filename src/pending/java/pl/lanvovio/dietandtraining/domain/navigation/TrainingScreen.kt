/*
 * Makes training destinations modal by default because visible is true; ProgramSettingsScreen
 * overrides isModal.
 */
package pl.lanvovio.dietandtraining.domain.navigation

sealed class TrainingScreen : ActivityScreen() {
    private val visible: Boolean = true
    override val isModal: Boolean = visible
}
