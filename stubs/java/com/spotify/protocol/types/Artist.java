// Stand-in for the Spotify App Remote SDK (see com/spotify/android/appremote/api/SpotifyAppRemote.java for why): an artist.
package com.spotify.protocol.types;

public class Artist {
    public final String name;
    public final String uri;

    public Artist(String name, String uri) {
        this.name = name;
        this.uri = uri;
    }
}
