package app.welrovik.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.spotify.protocol.client.Subscription
import com.spotify.protocol.types.PlayerState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.i_2
import kotlinx.coroutines.launch
import logging.DebugLog
import model.ConnectionState
import model.PlayState
import model.TrackInfo
import spotify.SpotifyConnector
import com.spotify.android.appremote.api.SpotifyAppRemote

/**
 * Exposes player state as LiveData and receives connection callbacks. It is obtained through
 * activityViewModels, so it outlives the fragment's view.
 */
class SpotifyPlayerViewModel : ViewModel(), SpotifyConnector.ConnectionListener {
    private var playerStateSubscription: Subscription<PlayerState>? = null
    private val playerStateCallback = Subscription.a_2<PlayerState> { state ->
        updateTrackInfo(state)
        updatePlayState(state)
    }
    private val errorHandler: (Throwable) -> Unit = ::logError
    /**
     * Rendezvous channel: each send suspends until a collector receives it, so every redirect
     * event reaches exactly one collector.
     */
    private val eventChannel: Channel<Unit> = Channel()
    private val trackData by lazy { MutableLiveData<TrackInfo>() }
    /**
     * Starts as PAUSED, so the play icon shows before any player state arrives.
     */
    private val playStateData by lazy { MutableLiveData(PlayState.PAUSED) }
    private val connectionStateData by lazy { MutableLiveData(ConnectionState.INIT) }
    val connectionState: LiveData<ConnectionState> get() = connectionStateData
    val playState: LiveData<PlayState> get() = playStateData
    val trackInfo: LiveData<TrackInfo> get() = trackData
    val eventFlow: Flow<Unit> get() = i_2.F(eventChannel)

    private fun logError(t: Throwable) = DebugLog.error(t)
    private fun logMessage(msg: String) = DebugLog.log(msg)

    private fun updatePlayState(ps: PlayerState) {
        val state = if (ps.isPaused) PlayState.PAUSED else PlayState.PLAYING
        playStateData.m(state)
    }

    private fun updateTrackInfo(track: PlayerState?) {
        if (track != null)
            // The subtitle is the artist name.
            trackData.m(TrackInfo(track.track.name, track.track.artist.name))
        else trackData.m(null)
    }

    // Throws a NullPointerException when no remote is connected.
    private fun subscribeToPlayerState() {
        // Any earlier subscription is cancelled before it is replaced, so a reconnect does not
        // leave a second callback feeding the LiveData.
        unsubscribe(playerStateSubscription)
        playerStateSubscription = SpotifyConnector.connectedAppRemote
            ?.e()?.e()
            ?.i(playerStateCallback)
            ?.j(object : Subscription.b_2 {
                override fun a() {
                    logMessage("Event: start")
                }
            })
            ?.f { updateTrackInfo(null) } as Subscription<PlayerState>
    }

    private fun <T: Any?> unsubscribe(sub: Subscription<T>?) {
        if (sub != null && !sub.d()) sub.a()
    }

    fun emitRedirectEvent() {
        // Sending is launched so the click handler never suspends; a send still waiting is
        // cancelled when the view model is cleared.
        viewModelScope.launch { eventChannel.send(Unit) }
    }

    fun skipToNext(spotifyAppRemote: SpotifyAppRemote) {
        spotifyAppRemote.e().c()
            .g { logMessage("Spotify skip song clicked") }
            .f(errorHandler)
    }

    fun skipToPrevious(spotifyAppRemote: SpotifyAppRemote) {
        spotifyAppRemote.e().f()
            .g { logMessage("Spotify previous song clicked") }
            .f(errorHandler)
    }

    fun playPause(spotifyAppRemote: SpotifyAppRemote) {
        // Reads the player's current state first and picks play or pause from it, rather than from
        // the cached playState.
        spotifyAppRemote.e().b().g {
            if (it.isPaused) {
                spotifyAppRemote.e().a()
                    .g { logMessage("Spotify play clicked") }
                    .f(errorHandler)
            } else {
                spotifyAppRemote.e().d()
                    .g { logMessage("Spotify pause clicked") }
                    .f(errorHandler)
            }
        }
    }

    override fun onConnected() {
        // CONNECTED is published before subscribing, and every connect re-subscribes.
        connectionStateData.m(ConnectionState.CONNECTED)
        subscribeToPlayerState()
    }

    override fun onConnectionFailed() = connectionStateData.m(ConnectionState.FAILURE)
    override fun onDisconnected() = connectionStateData.m(ConnectionState.DISCONNECTED)

    companion object
}
