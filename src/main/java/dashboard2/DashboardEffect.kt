package dashboard2

sealed class DashboardEffect {
    /**
     * The program ended; its summary announcement is shown.
     */
    data class ShowEndProgramScreen(val programId: Int) : DashboardEffect()
}
