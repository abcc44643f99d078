/*
 * Describes a snackbar's message, optional action label and duration, along with action and
 * dismiss callbacks.
 */
package app.ui.motion

interface SnackbarData {
    val message: String
    val actionLabel: String?
    fun performAction()
    fun dismiss()
    
    /** Snackbar duration */
    val duration: SnackbarDuration
}
