package push

/**
 * Handles pushes of one kind itself; returns false for the others, which then become a plain
 * notification.
 */
interface PushHandler {
    fun handlePush(message: PushMessage): Boolean
}
