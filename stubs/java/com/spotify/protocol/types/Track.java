// Stand-in for the Spotify App Remote SDK (see com/spotify/android/appremote/api/SpotifyAppRemote.java for why): a track.
package com.spotify.protocol.types;

public class Track {
    public final Artist artist;
    public final String name;
    public final String uri;

    public Track(Artist artist, String name, String uri) {
        this.artist = artist;
        this.name = name;
        this.uri = uri;
    }
}
