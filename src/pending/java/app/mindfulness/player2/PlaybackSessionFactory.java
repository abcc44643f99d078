package app.mindfulness.player2;

import com.google.android.exoplayer2.k_2;

import fk.a_2;

import li.c_2;

import playback.PlaybackLoader;

import mindfulness.domain.ObservePlaybackStateUseCase;
import mindfulness.domain.UpdatePlaybackStateUseCase;

/**
 * Builds a MindfulnessPlayerService from five held sources. get() takes a fresh value from each
 * source on every call, so nothing is cached between calls.
 */
public final class PlaybackSessionFactory implements c_2<MindfulnessPlayerService> {
    private final a_2<k_2> playerProvider;
    private final a_2<k_2> secondPlayerProvider;
    private final a_2<PlaybackLoader> loaderProvider;
    private final a_2<UpdatePlaybackStateUseCase> settingsProvider;
    private final a_2<ObservePlaybackStateUseCase> sourceProvider;

    public PlaybackSessionFactory(a_2<k_2> playerProvider, a_2<k_2> secondPlayerProvider, a_2<PlaybackLoader> loaderProvider, a_2<UpdatePlaybackStateUseCase> settingsProvider, a_2<ObservePlaybackStateUseCase> sourceProvider) {
        this.playerProvider = playerProvider;
        this.secondPlayerProvider = secondPlayerProvider;
        this.loaderProvider = loaderProvider;
        this.settingsProvider = settingsProvider;
        this.sourceProvider = sourceProvider;
    }

    public static PlaybackSessionFactory create(a_2<k_2> playerProvider, a_2<k_2> secondPlayerProvider, a_2<PlaybackLoader> loaderProvider, a_2<UpdatePlaybackStateUseCase> settingsProvider, a_2<ObservePlaybackStateUseCase> sourceProvider) {
        return new PlaybackSessionFactory(playerProvider, secondPlayerProvider, loaderProvider, settingsProvider, sourceProvider);
    }

    /**
     * The first k_2 becomes the service's player argument and the second its secondPlayer
     * argument. Both share one type, so swapping them compiles without error and silently swaps
     * the players.
     */
    public static MindfulnessPlayerService newInstance(k_2 player, k_2 secondPlayer, PlaybackLoader loader, UpdatePlaybackStateUseCase updatePlaybackStateUseCase, ObservePlaybackStateUseCase observePlaybackStateUseCase) {
        return new MindfulnessPlayerService(player, secondPlayer, loader, updatePlaybackStateUseCase, observePlaybackStateUseCase);
    }

    @Override
    public MindfulnessPlayerService get() {
        // Source order must match newInstance's parameter order. The compiler only catches
        // mismatches between arguments of different types.
        return newInstance(this.playerProvider.get(), this.secondPlayerProvider.get(), this.loaderProvider.get(), this.settingsProvider.get(), this.sourceProvider.get());
    }
}
