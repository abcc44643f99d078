// Stand-in for the Spotify App Remote SDK (see ../SpotifyAppRemote.java for why): the connection ended.
package com.spotify.android.appremote.api.error;

public class SpotifyConnectionTerminatedException extends RuntimeException {
    public SpotifyConnectionTerminatedException(String message) {
        super(message);
    }
}
