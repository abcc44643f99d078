/*
 * Bridges a SpotifyAppRemote to LiveData for the player screen. As SpotifyConnector's connection
 * listener it posts connection states, and on connect it subscribes to player state, turning each
 * event into a track (name, artist) and a paused/playing value. Player commands take the remote as
 * an argument and only log their results or errors. A rendezvous channel exposes one-off redirect
 * events as a Flow.
 */
package app.welrovik.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.spotify.protocol.client.Subscription
import com.spotify.protocol.types.PlayerState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.DebugLog
import model.ConnectionState
import model.PlayState
import model.TrackInfo
import spotify.SpotifyConnector
import com.spotify.android.appremote.api.SpotifyAppRemote
import kotlinx.coroutines.flow.receiveAsFlow

class SpotifyPlayerViewModel : ViewModel(), SpotifyConnector.ConnectionListener {
    private var playerStateSubscription: Subscription<PlayerState>? = null
    /**
     * Built once and reused by every subscription, so resubscribing never adds a new callback
     * object.
     */
    private val playerStateCallback = Subscription.EventCallback<PlayerState> { state ->
        updateTrackInfo(state)
        updatePlayState(state)
    }
    private val errorHandler: (Throwable) -> Unit = ::logError
    /**
     * No capacity means rendezvous: send suspends until a collector takes the event, and
     * receiveAsFlow hands each event to just one collector.
     */
    private val eventChannel: Channel<Unit> = Channel()
    /**
     * No initial value, so observers get nothing until the first post; playState starts PAUSED and
     * connectionState starts INIT.
     */
    private val trackData by lazy { MutableLiveData<TrackInfo>() }
    private val playStateData by lazy { MutableLiveData(PlayState.PAUSED) }
    private val connectionStateData by lazy { MutableLiveData(ConnectionState.INIT) }
    val connectionState: LiveData<ConnectionState> get() = connectionStateData
    val playState: LiveData<PlayState> get() = playStateData
    val trackInfo: LiveData<TrackInfo> get() = trackData
    val eventFlow: Flow<Unit> get() = eventChannel.receiveAsFlow()

    private fun logError(t: Throwable) = DebugLog.error(t)
    private fun logMessage(msg: String) = DebugLog.log(msg)

    private fun updatePlayState(ps: PlayerState) {
        val state = if (ps.isPaused) PlayState.PAUSED else PlayState.PLAYING
        // postValue is usable from any thread; if several posts arrive before the main thread
        // runs, observers see only the latest.
        playStateData.postValue(state)
    }

    private fun updateTrackInfo(track: PlayerState?) {
        if (track != null)
            // Stores the track name and the artist name, which the fragment shows as title and
            // subtitle.
            trackData.postValue(TrackInfo(track.track.name, track.track.artist.name))
        else trackData.postValue(null)
    }

    // Throws a NullPointerException when no remote is connected.
    private fun subscribeToPlayerState() {
        // Cancels the previous subscription so a repeated onConnected doesn't stack event
        // callbacks.
        unsubscribe(playerStateSubscription)
        playerStateSubscription = SpotifyConnector.connectedAppRemote
            ?.playerApi?.subscribeToPlayerState()
            ?.setEventCallback(playerStateCallback)
            ?.setLifecycleCallback(object : Subscription.LifecycleCallback {
                override fun onStart() {
                    logMessage("Event: start")
                }
            })
            ?.setErrorCallback { updateTrackInfo(null) } as Subscription<PlayerState>
    }

    private fun <T: Any?> unsubscribe(sub: Subscription<T>?) {
        // Skips null and already-canceled subscriptions, so calling it twice is harmless.
        if (sub != null && !sub.isCanceled) sub.cancel()
    }

    fun emitRedirectEvent() {
        // Runs in viewModelScope, so a send still waiting for a collector is cancelled when the
        // view model is cleared.
        viewModelScope.launch { eventChannel.send(Unit) }
    }

    fun skipToNext(spotifyAppRemote: SpotifyAppRemote) {
        spotifyAppRemote.playerApi.skipNext()
            .setResultCallback { logMessage("Spotify skip song clicked") }
            .setErrorCallback(errorHandler)
    }

    fun skipToPrevious(spotifyAppRemote: SpotifyAppRemote) {
        spotifyAppRemote.playerApi.skipPrevious()
            .setResultCallback { logMessage("Spotify previous song clicked") }
            .setErrorCallback(errorHandler)
    }

    fun playPause(spotifyAppRemote: SpotifyAppRemote) {
        // Reads the current state from the remote instead of the cached playStateData, then
        // resumes if paused and pauses otherwise.
        spotifyAppRemote.playerApi.playerState.setResultCallback {
            if (it.isPaused) {
                spotifyAppRemote.playerApi.resume()
                    .setResultCallback { logMessage("Spotify play clicked") }
                    .setErrorCallback(errorHandler)
            } else {
                spotifyAppRemote.playerApi.pause()
                    .setResultCallback { logMessage("Spotify pause clicked") }
                    .setErrorCallback(errorHandler)
            }
        }
    }

    override fun onConnected() {
        // Posts CONNECTED before subscribing, so the controls turn on even before the first player
        // state arrives.
        connectionStateData.postValue(ConnectionState.CONNECTED)
        subscribeToPlayerState()
    }

    /**
     * Expression bodies; postValue returns Unit, matching the listener signatures.
     */
    override fun onConnectionFailed() = connectionStateData.postValue(ConnectionState.FAILURE)
    override fun onDisconnected() = connectionStateData.postValue(ConnectionState.DISCONNECTED)

    companion object
}
