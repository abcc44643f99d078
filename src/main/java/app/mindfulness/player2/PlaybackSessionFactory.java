/*
 * Builds MindfulnessPlayerService instances for Dagger's Factory interface from five held
 * providers: two ExoPlayer sources, a CoroutineScope and the two playback-state use cases. Neither
 * the constructor nor create fetches anything, so no dependency is resolved until get() runs.
 * get() calls every provider once and passes the results to newInstance, which is the only place
 * here that calls the service constructor.
 */
package app.mindfulness.player2;

import com.google.android.exoplayer2.ExoPlayer;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineScope;

import mindfulness.domain.ObservePlaybackStateUseCase;
import mindfulness.domain.UpdatePlaybackStateUseCase;

public final class PlaybackSessionFactory implements Factory<MindfulnessPlayerService> {
    private final Provider<ExoPlayer> playerProvider;
    /**
     * Same type as playerProvider, so only the field's position tells the two players apart; get()
     * passes this one as the second constructor argument.
     */
    private final Provider<ExoPlayer> secondPlayerProvider;
    private final Provider<CoroutineScope> loaderProvider;
    private final Provider<UpdatePlaybackStateUseCase> settingsProvider;
    private final Provider<ObservePlaybackStateUseCase> sourceProvider;

    public PlaybackSessionFactory(Provider<ExoPlayer> playerProvider, Provider<ExoPlayer> secondPlayerProvider, Provider<CoroutineScope> loaderProvider, Provider<UpdatePlaybackStateUseCase> settingsProvider, Provider<ObservePlaybackStateUseCase> sourceProvider) {
        this.playerProvider = playerProvider;
        this.secondPlayerProvider = secondPlayerProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.sourceProvider = sourceProvider;
    }

    /**
     * Only wraps the providers. Because nothing is fetched here, a provider that cannot supply its
     * value first shows that inside get().
     */
    public static PlaybackSessionFactory create(Provider<ExoPlayer> playerProvider, Provider<ExoPlayer> secondPlayerProvider, Provider<CoroutineScope> loaderProvider, Provider<UpdatePlaybackStateUseCase> settingsProvider, Provider<ObservePlaybackStateUseCase> sourceProvider) {
        return new PlaybackSessionFactory(playerProvider, secondPlayerProvider, loaderProvider, settingsProvider, sourceProvider);
    }

    /**
     * The first ExoPlayer becomes the service's player argument and the second its secondPlayer
     * argument. Both share one type, so swapping them compiles without error and silently swaps
     * the players.
     */
    public static MindfulnessPlayerService newInstance(ExoPlayer player, ExoPlayer secondPlayer, CoroutineScope loader, UpdatePlaybackStateUseCase updatePlaybackStateUseCase, ObservePlaybackStateUseCase observePlaybackStateUseCase) {
        return new MindfulnessPlayerService(player, secondPlayer, loader, updatePlaybackStateUseCase, observePlaybackStateUseCase);
    }

    @Override
    public MindfulnessPlayerService get() {
        // Java evaluates these arguments left to right, so the two ExoPlayer providers are queried
        // before the scope and the use cases. Whether a repeated get() yields fresh objects
        // depends on each provider.
        return newInstance(this.playerProvider.get(), this.secondPlayerProvider.get(), this.loaderProvider.get(), this.settingsProvider.get(), this.sourceProvider.get());
    }
}
