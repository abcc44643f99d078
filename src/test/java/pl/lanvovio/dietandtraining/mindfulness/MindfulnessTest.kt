/*
 * Runs the app under Robolectric with native graphics and drives the mindfulness tab through the
 * helpers mindfulnessList, items and tapItem, which measure the list at a fixed phone size so its
 * rows get view holders. The first test follows the podcast from the adapter's list to its row,
 * its details and the mini player, then closes the player and reads the stored playback metadata
 * back with a GraphQL query using the registered token. The second taps a meditation, picks the
 * player intent out of the started activities and opens it to check the fullscreen fragment and
 * its play button.
 */
package pl.lanvovio.dietandtraining.mindfulness

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.feed.ui.FeedAdapter
import app.mindfulness.details.MindfulnessAudioDetailsFragment
import app.mindfulness.item.ContentItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R
import pl.lanvovio.dietandtraining.profile.find
import pl.lanvovio.dietandtraining.profile.graphQl
import pl.lanvovio.dietandtraining.profile.waitFor
import pl.lanvovio.dietandtraining.ui.mindfulness.player.MindfulnessPlayerActivity
import ui.mindfulness.player.MindfulnessFullscreenPlayerFragment
import ui.mindfulness.player.MindfulnessMiniPlayerFragment

/** A mindfulness category lists its items; a podcast played from its details keeps its progress on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MindfulnessTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own AppRun and backend.
     */
    private val run = AppRun()

    /**
     * Runs after each test, failed ones included, so no backend outlives its test.
     */
    @After
    fun stopBackend() = run.stop()

    /**
     * Collects the text of every TextView under v, depth-first in child order; a view that is
     * neither a TextView nor a ViewGroup adds nothing.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun categoryListsItsItemsAndAPodcastPlaysWithItsProgressStored() {
        val token = run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        val list = run.mindfulnessList(activity, "Podcasts")
        // currentList is the list last submitted to the adapter; only its Podcast items are
        // compared, so exactly one podcast must be listed.
        val items = (list.items().adapter as FeedAdapter).currentList
        assertEquals(listOf("Habits that stick"), items.filterIsInstance<ContentItem.Podcast>().map { it.title })

        // The podcast's row, its details and the mini player that plays it show its title.
        val podcast = items.indexOfFirst { it is ContentItem.Podcast }
        // Scrolling alone does not bind the row; the items() call below measures and lays out the
        // list again so the row at this position gets a view holder.
        list.items().scrollToPosition(podcast)
        list.items()
        run.idle()
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !!
        // fails the test here.
        val row = list.items().findViewHolderForAdapterPosition(podcast)!!.itemView
        // The message is the row's text list, so a failure shows what the row does show.
        assertTrue(texts(row).toString(), "Habits that stick" in texts(row))
        run.tapItem(list, podcast)
        val details = activity.find<MindfulnessAudioDetailsFragment>()!!
        assertTrue(texts(details.requireView()).containsAll(listOf("Habits that stick", "On building habits.")))
        run.screenshot(activity, java.io.File("target/screens/mindfulness-details.png"))
        // Playing from the details adds the mini player fragment, which is looked up only after
        // the idle.
        details.requireView().findViewById<View>(R.id.playerButton).performClick()
        run.idle()
        val mini = activity.find<MindfulnessMiniPlayerFragment>()!!
        run.idle(30)
        assertEquals("Habits that stick", mini.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        run.screenshot(activity, java.io.File("target/screens/mindfulness-mini.png"))
        mini.requireView().findViewById<View>(R.id.btnClose).performClick()
        // waitFor polls until closing the mini player has reached the backend; on failure the
        // message lists every call the backend got.
        assertTrue(run.backend.calls().toString(), run.waitFor { "GraphQL UpdatePlaybackMetadata" in run.backend.calls() })
        // Reads back every scene with its playbackMetadata through the token from registration.
        val stored = run.graphQl(token, "SolraVik", "query SolraVik { solraVik { categories { scenes { id playbackMetadata { lastPlaybackPosition isPlaybackCompleted } } } } }")
        // The substring matches only when scene 21 has a metadata object; a null value would read
        // "playbackMetadata":null and fail.
        assertTrue(stored, stored.contains("\"id\":21,\"playbackMetadata\":{"))
    }

    @Test
    fun aMeditationOpensTheFullPlayer() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.backend.grantPaidAccess("ann@example.com", 30)
        run.signIn("ann@example.com", "secret12")
        val activity = run.start()
        val list = run.mindfulnessList(activity, "Meditation")
        // If no meditation is listed, indexOfFirst gives -1 and tapItem fails at its view holder
        // lookup.
        run.tapItem(list, (list.items().adapter as FeedAdapter).currentList.indexOfFirst { it is ContentItem.Meditation })

        // Drains started intents, skipping any other screen, until one targets
        // MindfulnessPlayerActivity; if none does, the sequence ends at null and first throws.
        val intent = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.component?.className == MindfulnessPlayerActivity::class.java.name }
        val player = run.open(MindfulnessPlayerActivity::class.java, intent)
        assertEquals(MindfulnessFullscreenPlayerFragment::class.java.name, run.screen(player))

        // A touch brings back the controls that hide while it plays; the play button shows its play or pause icon on the screen.
        player.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160f, 300f, 0))
        run.idle(5)
        val play = player.findViewById<ImageButton>(R.id.btnPlay)
        // getLocationInWindow fills x and y; index 1 is the button's top.
        val top = IntArray(2).also { play.getLocationInWindow(it) }[1]
        // The button's bottom must fit on screen, e.g. top 1700 and height 120 need a decor view
        // at least 1820 tall.
        assertTrue("play at $top", play.isShown && play.drawable != null && top + play.height <= player.window.decorView.height)
    }
}
