/*
 * Turns each raw input event into pointer changes that carry their previous uptime, position and
 * pressed state, using a map of the pointers currently held down. For every change, track reads
 * that map and builds the enriched change. It then records pointers that are down and drops the
 * ones that were lifted. clear empties the map.
 */
package app.pointer

// Remembers each pressed pointer so the next event can carry its previous uptime, position and pressed state.
internal class PointerTracker {
    private val states = LinkedHashMap<PointerId, PointerDownState>()

    fun clear() {
        states.clear()
    }

    fun track(
        pointerInputEvent: PointerInputEvent, positionCalculator: PositionCalculator
    ): PointerTrackResult {
        // Sized to the event and kept in insertion order, so the result keeps the event's pointer
        // order.
        val trackedChanges = LinkedHashMap<PointerId, PointerInputChange>(
            pointerInputEvent.changes.size
        )
        pointerInputEvent.changes.forEach { pointerInputChange ->
            val previousState = states[pointerInputChange.id]
            val previousUptime: Long
            val previousPosition: Offset
            val previousPressed: Boolean
            // A pointer that is not in the map is new. Its previous values copy the current ones
            // and previousPressed is false, so a first down change reads as a fresh press.
            if (previousState == null) {
                previousUptime = pointerInputChange.uptime
                previousPosition = pointerInputChange.position
                previousPressed = false
            } else {
                previousUptime = previousState.uptime
                // The stored screen position is mapped again through the current calculator, so
                // the previous position is in the same local coordinates as the new one even if
                // the target has moved.
                previousPosition =
                    positionCalculator.calculatePosition(previousState.positionOnScreen)
                previousPressed = previousState.down
            }
            trackedChanges[pointerInputChange.id] = PointerInputChange(
                id = pointerInputChange.id,
                uptime = pointerInputChange.uptime,
                position = pointerInputChange.position,
                pressed = pointerInputChange.down,
                previousUptime = previousUptime,
                previousPosition = previousPosition,
                previousPressed = previousPressed,
                isInitiallyConsumed = false,
                type = pointerInputChange.type,
                historical = pointerInputChange.historical,
                scrollDelta = pointerInputChange.scrollDelta
            )
            if (pointerInputChange.down) {
                states[pointerInputChange.id] = PointerDownState(
                    uptime = pointerInputChange.uptime,
                    positionOnScreen = pointerInputChange.positionOnScreen,
                    down = pointerInputChange.down,
                    type = pointerInputChange.type
                )
            } else {
                // Lifted pointers are removed, so the map holds only pressed pointers and a later
                // down goes through the new-pointer branch.
                states.remove(pointerInputChange.id)
            }
        }
        return PointerTrackResult(trackedChanges, pointerInputEvent)
    }

    private class PointerDownState(
        val uptime: Long,
        val positionOnScreen: Offset,
        val down: Boolean,
        val type: PointerType
    )
}
