/*
 * Exception that carries only a message string, with no cause or extra data.
 */
package com.jalvito.spotifyplayer.exception

class SpotifyException(message: String): Exception(message)
