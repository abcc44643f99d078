package app.ui.motion

/**
 * Snackbar lifetimes, declared from shortest to unbounded.
 */
enum class SnackbarDuration {
    /** Short-lived snackbar */
    Short,
    /** Long-lived snackbar */
    Long,
    /** Indefinitely visible snackbar */
    Indefinite
}
