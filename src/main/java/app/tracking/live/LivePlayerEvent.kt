package app.tracking.live

import android.os.Bundle
import live.analytics.LiveEventTracking.LiveEventData
import live.analytics.LiveEventTracking.LiveState

/**
 * interfaz que define los datos y acciones por defecto que comparten los eventos de analytics del reproductor LIVE
 */
interface LivePlayerEvent : LiveEventData {

    val isArchival: Boolean

    override val location: String
        get() = "Live_player"

    /**
     * Archival streams report PAST and all others NOW. Every implementer shares the "Live_player"
     * location.
     */
    override val state: LiveState
        get() = if (isArchival) LiveState.PAST else LiveState.NOW

    /** The live bundle; each player event adds its own keys on top. */
    fun buildBundle(): Bundle = super.toBundle()

    override fun toBundle(): Bundle = buildBundle()
}
