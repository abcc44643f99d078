package player

/**
 * Screen-level player actions: navigation, loading indicator, retry, refresh and page selection.
 */
interface ScreenActions {      // Struktura ogólna - sterowanie ekranem

    // Screen visibility operations
    fun hidePreviousExerciseButton()
    fun onClose()
    fun onRetry()

    // Loading state operations
    fun setLoading(active: Boolean)

    // Navigation operations
    fun setDurations(current: Int, complete: Int)
    fun onExerciseSelected()
    fun onWorkoutFinished()

    // Data operations
    fun onRefreshed()
    fun onReload()
    fun onSkip()
    fun onFinish()

    fun hideNextExerciseButton()
    fun hideTimer()
    fun pauseTimer()
    fun hideSubtitles()
}
