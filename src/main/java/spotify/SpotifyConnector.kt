package spotify

import android.content.Context
import app.R
import com.spotify.android.appremote.api.ConnectionParams
import com.spotify.android.appremote.api.Connector
import com.spotify.android.appremote.api.SpotifyAppRemote
import com.spotify.android.appremote.api.error.SpotifyConnectionTerminatedException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One connection to the Spotify app for the whole process, shared by the player and the settings.
 */
object SpotifyConnector {

    var connectedAppRemote: SpotifyAppRemote? = null
        private set

    interface ConnectionListener {
        fun onConnected()
        fun onConnectionFailed()
        fun onDisconnected()
    }

    /**
     * Suspends until the Spotify app answers. A dropped connection is reported as disconnected, any
     * other failure (no Spotify app, no authorisation) as a failed connection.
     */
    suspend fun connect(context: Context, listener: ConnectionListener, showAuthView: Boolean = true) {
        val params = ConnectionParams.Builder(context.getString(R.string.spotify_client_id))
            .setRedirectUri("${context.packageName}://spotify-callback")
            .showAuthView(showAuthView)
            .build()
        suspendCancellableCoroutine { continuation ->
            SpotifyAppRemote.connect(context, params, object : Connector.ConnectionListener {
                override fun onConnected(spotifyAppRemote: SpotifyAppRemote) {
                    connectedAppRemote = spotifyAppRemote
                    listener.onConnected()
                    if (continuation.isActive) continuation.resume(Unit)
                }

                override fun onFailure(error: Throwable) {
                    connectedAppRemote = null
                    if (error is SpotifyConnectionTerminatedException) listener.onDisconnected() else listener.onConnectionFailed()
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
        }
    }

    fun disconnect() {
        SpotifyAppRemote.disconnect(connectedAppRemote)
        connectedAppRemote = null
    }
}
