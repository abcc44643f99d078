// Stand-in for the Spotify App Remote SDK (see com/spotify/android/appremote/api/SpotifyAppRemote.java
// for why): the answer to one call, given to its result or its error callback.
package com.spotify.protocol.client;

public class CallResult<T> {
    public interface ResultCallback<T> {
        void onResult(T data);
    }

    private final T result;
    private final Throwable error;

    private CallResult(T result, Throwable error) {
        this.result = result;
        this.error = error;
    }

    public static <T> CallResult<T> failed(Throwable error) {
        return new CallResult<>(null, error);
    }

    public CallResult<T> setResultCallback(ResultCallback<T> callback) {
        if (error == null) {
            callback.onResult(result);
        }
        return this;
    }

    public CallResult<T> setErrorCallback(ErrorCallback callback) {
        if (error != null) {
            callback.onError(error);
        }
        return this;
    }
}
