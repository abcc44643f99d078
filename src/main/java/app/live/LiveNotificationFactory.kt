package app.live

import java.util.Date
import livestream.LiveStream
import livestream.LiveStream.LiveStreamStatus
import livestream.LiveStream.LiveStreamType

/**
 * Streams made up for the debug screen, so live notifications can be scheduled without a real
 * stream. Each type has its own id below zero, which no stream from the backend has.
 */
object LiveNotificationFactory {

    fun create(type: LiveStreamType, date: Date) = LiveStream(
        id = -1 - type.ordinal,
        title = "Debug ${type.name.lowercase()} live",
        type = type,
        description = "",
        imageUrl = "",
        date = date,
        hasAccess = true,
        status = LiveStreamStatus.PENDING,
        category = null
    )
}
