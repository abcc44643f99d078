// Stand-in for the Spotify App Remote SDK (see com/spotify/android/appremote/api/SpotifyAppRemote.java for why).
package com.spotify.protocol.client;

public interface ErrorCallback {
    void onError(Throwable error);
}
