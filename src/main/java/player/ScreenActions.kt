package player

/**
 * Screen-level player actions: navigation, loading indicator, retry, refresh and page selection.
 */
interface ScreenActions {      // Struktura ogólna - sterowanie ekranem

    // Screen visibility operations
    fun onBack()                //NAVIGATION
    fun onClose()
    fun onRetry()

    // Loading state operations
    fun setLoading(active: Boolean)

    // Navigation operations
    fun onSelectPage(pos: Int, pages: Int)
    fun onShowDetails()

    // Data operations
    fun onRefreshed()
    fun onReload()
    fun onSkip()
    fun onFinish()

    fun onNext2()
    fun onPrevious2()
}
