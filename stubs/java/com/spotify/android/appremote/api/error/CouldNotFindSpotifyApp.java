// Stand-in for the Spotify App Remote SDK (see ../SpotifyAppRemote.java for why): the Spotify app is not installed.
package com.spotify.android.appremote.api.error;

public class CouldNotFindSpotifyApp extends RuntimeException {
    public CouldNotFindSpotifyApp() {
        super("Could not find the Spotify app, it is not installed");
    }
}
