/*
 * Training screen object whose extras map is explicitly empty.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data object FilteredProgramsScreen : TrainingScreen() {
    override val extras: Map<String, Any?> = emptyMap()
}
