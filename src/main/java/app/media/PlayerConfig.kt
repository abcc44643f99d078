/*
 * Builds an ExoPlayer whose seek-forward step is 30 seconds and whose seek-back step is 15
 * seconds.
 */
package app.media

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

abstract class PlayerConfig {

	companion object {

		fun createNetworkConfig(context: Context): ExoPlayer = ExoPlayer
			.Builder(context)
			.setSeekForwardIncrementMs(30000L)
			.setSeekBackIncrementMs(15000L)
			.build()
	}
}
