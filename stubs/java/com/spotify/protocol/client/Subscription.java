// Stand-in for the Spotify App Remote SDK (see com/spotify/android/appremote/api/SpotifyAppRemote.java
// for why): a stream of events from the Spotify app, until cancelled or failed.
package com.spotify.protocol.client;

public class Subscription<T> {
    public interface EventCallback<T> {
        void onEvent(T data);
    }

    public interface LifecycleCallback {
        void onStart();

        default void onStop() {
        }
    }

    private final Throwable error;
    private boolean canceled;

    private Subscription(Throwable error) {
        this.error = error;
    }

    public static <T> Subscription<T> failed(Throwable error) {
        return new Subscription<>(error);
    }

    public Subscription<T> setEventCallback(EventCallback<T> callback) {
        return this;
    }

    public Subscription<T> setLifecycleCallback(LifecycleCallback callback) {
        return this;
    }

    public Subscription<T> setErrorCallback(ErrorCallback callback) {
        if (error != null && !canceled) {
            callback.onError(error);
        }
        return this;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }
}
