/*
 * Opens program search; a null query is sent as an empty string.
 */
package pl.lanvovio.dietandtraining.domain.navigation

data class ProgramSearchScreen(
    val query: String?
) : TrainingScreen() {
    override val extras: Map<String, Any?> = mapOf("extra_search_query" to query.orEmpty())
}
