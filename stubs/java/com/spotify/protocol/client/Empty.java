// Stand-in for the Spotify App Remote SDK (see com/spotify/android/appremote/api/SpotifyAppRemote.java for why): a call's empty result.
package com.spotify.protocol.client;

public final class Empty {
}
