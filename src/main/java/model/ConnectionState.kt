package model

/**
 * Connection to the Spotify app as the player shows it: nothing tried yet, connected, dropped or failed.
 */
enum class ConnectionState {
    INIT, CONNECTED, DISCONNECTED, FAILURE
}
