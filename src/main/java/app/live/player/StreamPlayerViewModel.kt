/*
 * Drives an ExoPlayer for one live or archived stream and exposes it to the UI through an MVI
 * loop: each PlayerEvent is mapped to an MviUpdate whose reduce produces the next PlayerUiState
 * and whose nextEffect may emit a PlayerErrorState. Init must come first. It stores the Bundle
 * that every stream lookup reads and registers the listener that turns player callbacks back into
 * SetPlaybackState and Error events. While the player plays in READY, a 100 ms ticker adds up
 * playing time and logs listening milestones; for non-live media it also refreshes position every
 * second. Live join links are fetched with ten-second retries, and the player is released when the
 * ViewModel is cleared.
 */
package app.live.player

import javax.inject.Inject
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.tracking.live.ListenDuration
import app.tracking.live.ListenedTimeEvent
import app.tracking.live.LiveLocationEvent
import app.tracking.live.LiveQualityEvent
import app.tracking.live.PlayerSettingsEvent
import app.tracking.live.TapJumpTimelineEvent
import mindfulness.domain.ResetMindfulnessUseCase as AudioCapturedNotifier
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import base.mvvm.logEvent
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import app.domain.StreamStatusUseCase as JoinLiveLinkUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import livestream.LiveStream
import logging.DebugLog
import pl.lanvovio.dietandtraining.BaseApplication
import app.video.VideoQuality as QualityOption

class StreamPlayerViewModel @Inject constructor(
	private val player: ExoPlayer,
	private val getJoinLiveLinkUseCase: JoinLiveLinkUseCase,
	private val audioCapturedNotify: AudioCapturedNotifier
) : BaseMviViewModel<PlayerEvent, PlayerUiState, PlayerErrorState>(PlayerUiState.EMPTY) {
	/**
	 * Set only by initWith; reading stream before Init throws because this lateinit is still
	 * unassigned.
	 */
	private lateinit var arguments: Bundle
	/**
	 * Parsed once on first access and then cached; the !! makes a Bundle lacking EXTRA_STREAM fail
	 * at that first read.
	 */
	private val streamLazy by lazy { arguments.getParcelable<LiveStream>(EXTRA_STREAM)!! }
	val stream get() = streamLazy
	private val streamId get() = stream.id
	val streamTitle get() = stream.title
	private var progressJob: Job? = null
	/**
	 * The null check keeps at most one ticker coroutine, so repeated READY callbacks while playing
	 * do not stack loops. The loop lives in viewModelScope until cancelProgressTicker runs or the
	 * scope is cancelled.
	 */
	private fun scheduleProgressTicker() {
		if (progressJob == null) progressJob = viewModelScope.launch {
			while (true) {
				delay(100)
				onProgressTick()
			}
		}
	}

	/**
	 * The counter grows only while ticking and is never reset, so it holds total playing time
	 * across pauses. For non-live media every tenth tick (1000, 2000, ... ms) posts Play, which
	 * copies position, duration and buffered position into state.
	 */
	private fun onProgressTick() {
		progressMillis += 100
		if (!player.isCurrentMediaItemLive) {
			if (progressMillis % 1000 == 0L) sendEvent(PlayerEvent.Play)
		}
		emitProgress()
	}

	/**
	 * Clearing the reference lets the next scheduleProgressTicker start a fresh loop.
	 */
	private fun cancelProgressTicker() {
		progressJob?.cancel()
		progressJob = null
	}

	private var progressMillis = 0L
	/**
	 * The counter only takes multiples of 100 and only grows, so a ListenDuration is logged at
	 * most once per ViewModel, when progressMillis equals it exactly. A durationMillis that is not
	 * a multiple of 100 is never matched.
	 */
	private fun emitProgress() {
		val videoPolicy =
			ListenDuration.values().firstOrNull { it.durationMillis == progressMillis }
		if (videoPolicy != null) logEvent(
			ListenedTimeEvent(streamId, stream.type, stream.category?.name, stream.isArchival, videoPolicy)
		)
	}

	private fun updateTicker(): PlayerErrorState? {
		// Reached only on READY. A pause while READY arrives through onPlayWhenReadyChanged and
		// cancels the ticker. BUFFERING and IDLE cancel it in setPlaybackState.
		if (player.isPlaying) scheduleProgressTicker()
		else cancelProgressTicker()
		return null
	}

	/**
	 * Used on ENDED: a live item yields the Ready effect, anything else Idle. The ticker stops
	 * either way.
	 */
	private fun resolvePlayState(): PlayerErrorState? {
		cancelProgressTicker()
		return if (player.isCurrentMediaItemLive) PlayerErrorState.Ready
		else PlayerErrorState.Idle
	}

	/**
	 * Posted by the ticker for non-live media and after seeks.
	 */
	private fun progressReducer() = object : MviUpdate<PlayerUiState, PlayerErrorState> {
		override suspend fun reduce(oldState: PlayerUiState): PlayerUiState {
			return oldState.copy(
				currentPosition = player.currentPosition,
				duration = player.duration,
				bufferedPosition = player.bufferedPosition
			)
		}
	}

	/**
	 * The list is built when the panel opens, so it reflects the tracks loaded at that moment and
	 * marks the entry matching the stored selection.
	 */
	private fun showQualityPanel() = object : MviUpdate<PlayerUiState, PlayerErrorState> {
		override suspend fun reduce(oldState: PlayerUiState): PlayerUiState {
			logEvent(PlayerSettingsEvent(streamId, stream.type, stream.category?.name, stream.isArchival))
			return oldState.copy(
				showQualityDialog = true,
				qualityList = buildQualityList(oldState.selectedQuality)
			)
		}
	}

	/**
	 * Height is the smaller side of each format, so portrait and landscape rank alike. Example:
	 * tracks 0:1280x720, 1:1920x1080, 2:854x480 give heights 720, 1080, 480; sorting yields
	 * 2(480), 0(720), 1(1080) after the automatic entry (-1, 0). With no video group only the
	 * automatic entry remains.
	 */
	private fun buildQualityList(selectedQuality: Int): List<QualityOption> {
		// index -1 stands for automatic track selection
		val list = mutableListOf(QualityOption(-1, 0, selectedQuality == -1))
		val trackGroups = player.currentTracks.groups
		list.addAll(
			trackGroups.firstOrNull { it.type == C.TRACK_TYPE_VIDEO }?.mediaTrackGroup?.let {
				val range = (0 until it.length)
				range.map { trackIndex ->
					val format = it.getFormat(trackIndex)
					QualityOption(
						trackIndex,
						format.height.coerceAtMost(format.width),
						selectedQuality == trackIndex
					)
				}.sortedWith(Comparator { a, b ->
					a.height.compareTo(b.height)
				})
			} ?: listOf()
		)
		return list
	}

	/**
	 * Acts as a toggle: pause while playing, otherwise resumeOrReplay.
	 */
	private fun joinOrResume(): MviUpdate<PlayerUiState, PlayerErrorState> {
		return if (player.isPlaying) pause()
		else resumeOrReplay()
	}

	private fun releasePlayer() {
		player.stop()
		player.release()
	}

	/**
	 * Automatic rebuilds parameters from defaults, dropping any earlier override. A concrete index
	 * overrides the first video group, and first throws NoSuchElementException if no such group
	 * exists. The logged height is null for automatic.
	 */
	private fun selectQuality(quality: QualityOption): MviUpdate<PlayerUiState, PlayerErrorState> {
		if (quality.index == -1) {
			player.trackSelectionParameters = DefaultTrackSelector.Parameters.Builder(BaseApplication.instance).build()
		} else {
			val trackSelectionParameters = player.trackSelectionParameters.buildUpon()
			val mediaTrackGroup = player.currentTracks.groups.first { it.type == C.TRACK_TYPE_VIDEO }
				.mediaTrackGroup
			this@StreamPlayerViewModel.player.trackSelectionParameters = trackSelectionParameters.addOverride(
				TrackSelectionOverride(mediaTrackGroup, quality.index)
			).build()
		}
		logEvent(LiveQualityEvent(streamId, stream.type, stream.category?.name, stream.isArchival, quality.height.takeIf { quality.index != -1 }))
		return object : MviUpdate<PlayerUiState, PlayerErrorState> {
			override suspend fun reduce(oldState: PlayerUiState): PlayerUiState {
				return oldState.copy(
					showQualityDialog = false,
					selectedQuality = quality.index
				)
			}
		}
	}

	/**
	 * Pauses when playing; otherwise state is left untouched.
	 */
	private fun selectStateOnReady(): MviUpdate<PlayerUiState, PlayerErrorState> {
		return if (player.isPlaying) pause()
		else IdentityUpdate()
	}

	/**
	 * nextEffect and reduce branch on the same state. READY syncs the ticker and copies timing and
	 * the live flag. ENDED stops the ticker and emits an effect. BUFFERING and IDLE stop the
	 * ticker without an effect, and unknown values leave state unchanged.
	 */
	private fun setPlaybackState(playbackState: Int) = object : MviUpdate<PlayerUiState, PlayerErrorState> {
		override suspend fun nextEffect(): PlayerErrorState? {
			return when (playbackState) {
				ExoPlayer.STATE_READY ->
					updateTicker()
				ExoPlayer.STATE_ENDED ->
					resolvePlayState()
				else -> {
					cancelProgressTicker()
					null
				}
			}
		}

		override suspend fun reduce(oldState: PlayerUiState): PlayerUiState {
			return when (playbackState) {
				ExoPlayer.STATE_IDLE -> oldState.copy(
					isPlaying = false, isBuffering = false
				)

				ExoPlayer.STATE_ENDED ->
					oldState.copy(
						isPlaying = false
					)

				ExoPlayer.STATE_READY ->
					oldState.copy(
						isPlaying = player.isPlaying,
						isBuffering = false,
						currentPosition = player.currentPosition,
						duration = player.duration,
						bufferedPosition = player.bufferedPosition,
						isLive = player.isCurrentMediaItemLive
					)

				ExoPlayer.STATE_BUFFERING ->
					oldState.copy(isBuffering = true)

				else ->
					oldState
			}
		}
	}

	/**
	 * The tap is logged and the seek issued first, so progressReducer reads the new position at
	 * once instead of waiting for a tick.
	 */
	private fun seek(position: Long): MviUpdate<PlayerUiState, PlayerErrorState> {
		logEvent(TapJumpTimelineEvent(streamId, stream.type, stream.category?.name, stream.isArchival))
		player.seekTo(position)
		return progressReducer()
	}

	/**
	 * Hides the quality dialog only; playback is not affected.
	 */
	private fun reset() = object : MviUpdate<PlayerUiState, PlayerErrorState> {
		override suspend fun reduce(oldState: PlayerUiState): PlayerUiState {
			return oldState.copy(
				showQualityDialog = false
			)
		}
	}

	/**
	 * A null bundle ends the screen through the Ended effect without touching the player.
	 * Otherwise arguments must be stored before stream is read. The listener is registered before
	 * loadStream so the state changes caused by prepare and play reach the reducer. Archival
	 * streams play their archive url at once; live ones wait for retrieveJoinUrl.
	 */
	private fun initWith(bundle: Bundle?): MviUpdate<PlayerUiState, PlayerErrorState> {
		if (bundle == null) {
			return EffectUpdate(PlayerErrorState.Ended)
		}
		arguments = bundle
		audioCapturedNotify.invoke(Unit)
		registerPlayerListener()
		if (stream.isArchival) {
			val url = stream.archive?.url ?: ""
			loadStream(url)
		} else {
			retrieveJoinUrl()
		}
		logEvent(LiveLocationEvent(streamId, stream.type, stream.category?.name, stream.isArchival))
		return object : MviUpdate<PlayerUiState, PlayerErrorState> {
			override suspend fun reduce(oldState: PlayerUiState): PlayerUiState {
				return oldState.copy(
					player = player
				)
			}
		}
	}

	/**
	 * Errors are shown as buffering, since the listener schedules a new prepare ten seconds later.
	 */
	private fun showError(error: PlaybackException) = object : MviUpdate<PlayerUiState, PlayerErrorState> {
		override suspend fun reduce(oldState: PlayerUiState): PlayerUiState {
			return oldState.copy(
				isBuffering = true
			)
		}
	}

	private fun loadStream(url: String) {
		player.setMediaItem(MediaItem.fromUri(url))
		player.prepare()
		player.play()
	}

	/**
	 * ENDED restarts from zero, IDLE prepares again, and a live item jumps to its default
	 * position. Visible state follows later through listener callbacks, so the returned update
	 * changes nothing.
	 */
	private fun resumeOrReplay(): MviUpdate<PlayerUiState, PlayerErrorState> {
		if (player.playbackState == ExoPlayer.STATE_ENDED) player.seekTo(0)
		else if (player.playbackState == ExoPlayer.STATE_IDLE) player.prepare()
		else if (player.isCurrentMediaItemLive) player.seekToDefaultPosition()
		player.play()
		return IdentityUpdate()
	}

	/**
	 * Each retry launches a new coroutine after a ten-second delay. A failure, or a status other
	 * than STREAMING or ENDED, keeps polling until the scope is cancelled. ENDED posts Dismiss,
	 * and a STREAMING result with a null url stops polling without playing.
	 */
	private fun retrieveJoinUrl() {
		viewModelScope.launch {
			val streamStatus = getJoinLiveLinkUseCase(streamId)
			val t = streamStatus.exceptionOrNull()
			if (t != null) {
				DebugLog.info("Cannot retrieve stream url", t)
				delay(10 * 1000)
				retrieveJoinUrl()
			} else {
				val data = streamStatus.getOrThrow()
				when (data.status) {
					LiveStream.LiveStreamStatus.STREAMING -> {
						data.url?.let { loadStream(it) }
					}

					LiveStream.LiveStreamStatus.ENDED -> {
						sendEvent(PlayerEvent.Dismiss)
					}

					else -> {
						DebugLog.info("Cannot retrieve stream in status:${data.status}")
						delay(10 * 1000)
						retrieveJoinUrl()
					}
				}
			}
		}
	}

	/**
	 * The UI state change arrives later through onPlayWhenReadyChanged.
	 */
	private fun pause(): MviUpdate<PlayerUiState, PlayerErrorState> {
		player.pause()
		return IdentityUpdate()
	}

	/**
	 * Callbacks only post events; every state change happens in the updates chosen by mapEvent.
	 */
	private fun registerPlayerListener() {
		player.addListener(object : Player.Listener {
			override fun onPlaybackStateChanged(playbackState: Int) {
				DebugLog.debug("onPlayerStateChanged:$playbackState")
				sendEvent(PlayerEvent.SetPlaybackState(playbackState))
			}

			override fun onPlayerError(error: PlaybackException) {
				val errorCode = error.errorCode
				when (errorCode) {
					// bad HTTP status: the join link has to be fetched again
					2004 -> retrieveJoinUrl()
					// playback fell behind the live window
					1002 -> {
						player.seekToDefaultPosition()
						player.prepare()
					}

					else -> {
						// Other errors are retried by preparing again after ten seconds, and Error
						// is posted so the UI shows buffering meanwhile.
						DebugLog.error(error, "onPlayerError errorCode:${errorCode} getErrorCodeName:${error.errorCodeName}")
						viewModelScope.launch {
							delay(10 * 1000)
							player.prepare()
						}
						sendEvent(PlayerEvent.Error(error))
					}
				}
			}

			override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
				DebugLog.debug("playWhenReady:$playWhenReady reason:$reason")
				sendEvent(PlayerEvent.SetPlaybackState(player.playbackState))
			}
		})
	}

	companion object {
		const val EXTRA_STREAM = "player_stream"
	}

	/**
	 * Release toggles play and pause, Retry pauses when playing, Pause opens the quality panel,
	 * Stop closes it, Play refreshes timing and Dismiss emits the Ready effect.
	 */
	override fun mapEvent(event: PlayerEvent): MviUpdate<PlayerUiState, PlayerErrorState> = when (event) {
		is PlayerEvent.Init -> initWith(event.bundle)
		is PlayerEvent.Error -> showError(event.error)
		is PlayerEvent.Release -> joinOrResume()
		is PlayerEvent.SetPlaybackState -> setPlaybackState(event.playbackState)
		is PlayerEvent.Retry -> selectStateOnReady()
		is PlayerEvent.Play -> progressReducer()
		is PlayerEvent.Pause -> showQualityPanel()
		is PlayerEvent.Stop -> reset()
		is PlayerEvent.SetQuality -> selectQuality(event.quality)
		is PlayerEvent.Dismiss -> EffectUpdate(PlayerErrorState.Ready)
		is PlayerEvent.SeekTo -> seek(event.toPosition)
	}

	/**
	 * Stops and releases the injected player; a released ExoPlayer cannot be used again.
	 */
	override fun onCleared() {
		super.onCleared()
		releasePlayer()
	}
}
