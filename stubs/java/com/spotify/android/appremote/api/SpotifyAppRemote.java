// Stand-in for the Spotify App Remote SDK (spotify-app-remote), which is not published to the
// registry. The real SDK talks to the installed Spotify app over IPC; there is no Spotify app to talk
// to here, so connect() reports the failure the SDK reports then, and no remote is ever connected.
package com.spotify.android.appremote.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import com.spotify.android.appremote.api.error.CouldNotFindSpotifyApp;
import com.spotify.android.appremote.api.error.SpotifyConnectionTerminatedException;

public class SpotifyAppRemote {
    public static final String SPOTIFY_PACKAGE = "com.spotify.music";

    private final PlayerApi playerApi = new PlayerApi();
    private boolean connected;

    private SpotifyAppRemote() {
    }

    /**
     * Connects to the Spotify app. Without it installed the listener hears CouldNotFindSpotifyApp;
     * with it installed the app cannot be reached from here, so the connection is reported terminated.
     */
    public static void connect(Context context, ConnectionParams params, Connector.ConnectionListener listener) {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(SPOTIFY_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        Throwable failure = installed ? new SpotifyConnectionTerminatedException("The Spotify app could not be reached") : new CouldNotFindSpotifyApp();
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(failure));
    }

    public static void disconnect(SpotifyAppRemote remote) {
        if (remote != null) {
            remote.connected = false;
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public PlayerApi getPlayerApi() {
        return playerApi;
    }
}
