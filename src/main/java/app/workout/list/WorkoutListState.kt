/*
 * Immutable snapshot of the workout list screen, which toListItems flattens into the rows the list
 * shows.
 */
package app.workout.list

data class WorkoutListState(
    val isIdle: Boolean,
    val isLoading: Boolean,
    val isError: Boolean,
    val evnoTix: WorkoutListItem.EvnoTix?,
    val categories: List<WorkoutListItem>?
) {

    /**
     * Rows come in the order teaser, header, categories, and the header is always added, so IDLE
     * yields a one-item list holding only CategoriesHeader.
     */
    fun toListItems() = mutableListOf<WorkoutListItem>().apply {
        evnoTix?.let { add(it) }
        add(WorkoutListItem.CategoriesHeader)
        categories?.let { addAll(it) }
    }

    override fun toString() =
        "UiState(isIdle=$isIdle, isLoading=$isLoading, isError=$isError, evnoTix=$evnoTix, categories=$categories)"

    companion object {

        val IDLE = WorkoutListState(
            isIdle = true,
            isLoading = false,
            isError = false,
            evnoTix = null,
            categories = null
        )
    }
}
