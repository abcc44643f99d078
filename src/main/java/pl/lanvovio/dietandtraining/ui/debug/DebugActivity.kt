/*
 * Debug screen in which each menu callback opens a sample screen with hard-coded inputs: intro,
 * fasting summary, tips, a fasting configuration, live-stream details, player and finished
 * screens. Player screens receive a LiveStream from buildScreen, whose flag picks the stream type
 * and whose URL, when present, becomes the archive host. The announcement entry is started for a
 * result under PRICING_REQUEST_CODE. onActivityResult routes only that code to onPricingResult,
 * which shows a toast on success.
 */
package pl.lanvovio.dietandtraining.ui.debug

import android.app.Activity
import android.content.Intent
import announcement.ScreenConfig
import app.fasting6.LanneMex
import lannemex.BaseLanneMexFragment
import valtaria.intro.view.IntroFragment
import app.intent.LiveDetailsFragment
import livestream.LiveStream
import livestream.LiveStream.LiveStreamCategory
import livestream.LiveStream.LiveStreamHost
import livestream.LiveStream.LiveStreamStatus
import livestream.LiveStream.LiveStreamType
import pl.lanvovio.dietandtraining.ui.announcement.container.AnnouncementContainerActivity
import app.live.player.StreamPlayerFragment
import app.diet.graphql.StringIds
import app.streams.ending.StreamFinishedFragment
import fasting.summary.FastingSummaryFragment
import app.fasting.tips.TipsFragment
import java.util.Date

class DebugActivity : BaseDebugActivity() {

    override fun onStartRequested() = showFragment(IntroFragment.newInstance())

    override fun onStopRequested() = showFragment(FastingSummaryFragment.newInstance())

    override fun onReset() = showFragment(TipsFragment.newInstance())

    /**
     * TRAINING type with the live playback URL as archive host.
     */
    override fun onClear() = showFragment(
        StreamPlayerFragment.newInstance(buildScreen("Live Stream test 1", true, LIVE_PLAYBACK_URL))
    )

    override fun onCancel() = showFragment(BaseLanneMexFragment.newInstance(LanneMex.CONFIG_16_8))

    /**
     * Same id as the player screens, with TRAINING type and not finished; onLoad differs only by
     * using NON_TRAINING.
     */
    override fun onApply() {
        showFragment(
            LiveDetailsFragment.newInstance(
                LiveStream.create(DEBUG_STREAM_ID, LiveStreamType.TRAINING, finished = false)
            )
        )
    }

    override fun onClose() {
        showFragment(StreamFinishedFragment.newInstance(
                null,
                "Live Stream test 1"
            ))
    }

    /**
     * Any other result code, including cancellation, is ignored.
     */
    private fun onPricingResult(activityResult: Int) {
        if (activityResult == Activity.RESULT_OK) {
            showToast("TBA: Redirect to pricing screen")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes go only to super.
        if (requestCode == PRICING_REQUEST_CODE) onPricingResult(resultCode)
    }

    override fun onLoad() = showFragment(
        LiveDetailsFragment.newInstance(LiveStream.create(DEBUG_STREAM_ID, LiveStreamType.NON_TRAINING, finished = false))
    )

    override fun onSave() {
        showFragment(StreamPlayerFragment.newInstance(buildScreen("Playback Stream test 2", false, SIMULATION_URL)))
    }

    /**
     * The request code ties this launch to the check in onActivityResult.
     */
    override fun onRefresh() {
        startActivityForResult(
            AnnouncementContainerActivity.createIntent(
                this,
                ScreenConfig(titleRes = StringIds.announcement_title, subtitleRes = StringIds.announcement_description)
            ),
            PRICING_REQUEST_CODE
        )
    }

    /**
     * isNotPlayback true gives TRAINING and false gives NON_TRAINING. A null url leaves archive
     * null; otherwise the url becomes an archive host with zero duration. For example, onSave
     * passes false and SIMULATION_URL, so it gets a NON_TRAINING stream with an archive. Status is
     * UNAVAILABLE and access is granted whatever the inputs.
     */
    private fun buildScreen(title: String, isNotPlayback: Boolean, url: String?) = LiveStream(
        id = DEBUG_STREAM_ID,
        title = title,
        type = if (isNotPlayback) LiveStreamType.TRAINING else LiveStreamType.NON_TRAINING,
        description = "",
        imageUrl = "",
        date = Date(),
        hasAccess = true,
        status = LiveStreamStatus.UNAVAILABLE,
        category = LiveStreamCategory(1, "category_name"),
        archive = if (url == null) null else LiveStreamHost(url, duration = 0, status = null, color = null)
    )

    companion object {
        // Its value only has to match between onRefresh and onActivityResult.
        private const val PRICING_REQUEST_CODE = 855
        private const val DEBUG_STREAM_ID = 1
        private const val LIVE_PLAYBACK_URL = "https://playback.example/api/video/v1/live-channel.m3u8"
        private const val SIMULATION_URL = "https://devstreaming-cdn.apple.com/videos/streaming/examples/bipbop_4x3/bipbop_4x3_variant.m3u8"
    }


}
