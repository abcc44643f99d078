package pl.lanvovio.dietandtraining.data.exceptions

/**
 * The backend answered a sign-in with an OAuth exception instead of a token; code is its code
 * (401: no account for this sign-in).
 */
class ClientAuthException(val code: Int?) : Exception("Client authentication failed with code $code")
