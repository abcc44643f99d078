package app.live.repository

import livestream.LiveStream

/**
 * Keeps existing whenever incoming is null, its id differs, or existing is null; otherwise only
 * streamState changes.
 */
fun merge(existing: LiveStream?, incoming: LiveStream?): LiveStream? {
    return mergeSameId(existing, incoming)
}

// Copies the incoming stream's state only when both refer to the same stream id.
private fun mergeSameId(existing: LiveStream?, incoming: LiveStream?): LiveStream? {
    val incomingStream = incoming ?: return existing
    val existing = if (existing == null || incomingStream.id != existing.id) return existing else existing
    return existing.copy(status = incomingStream.status)
}
