// Stand-in for the Spotify App Remote SDK (see SpotifyAppRemote.java for why): playback control. A
// remote is never connected here, so every call ends in its error callback.
package com.spotify.android.appremote.api;

import com.spotify.android.appremote.api.error.SpotifyConnectionTerminatedException;
import com.spotify.protocol.client.CallResult;
import com.spotify.protocol.client.Empty;
import com.spotify.protocol.client.Subscription;
import com.spotify.protocol.types.PlayerState;

public class PlayerApi {
    PlayerApi() {
    }

    public CallResult<Empty> resume() {
        return CallResult.failed(notConnected());
    }

    public CallResult<Empty> pause() {
        return CallResult.failed(notConnected());
    }

    public CallResult<Empty> skipNext() {
        return CallResult.failed(notConnected());
    }

    public CallResult<Empty> skipPrevious() {
        return CallResult.failed(notConnected());
    }

    public CallResult<PlayerState> getPlayerState() {
        return CallResult.failed(notConnected());
    }

    public Subscription<PlayerState> subscribeToPlayerState() {
        return Subscription.failed(notConnected());
    }

    private static Throwable notConnected() {
        return new SpotifyConnectionTerminatedException("Not connected to the Spotify app");
    }
}
