package app.media

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

abstract class PlayerConfig {

	companion object {

		/**
		 * Builds a new instance from the given context on every call.
		 */
		fun createNetworkConfig(context: Context): ExoPlayer = ExoPlayer
			.b_2(context)
			.k(30000L)
			.j(15000L)
			.e()
	}
}
