/*
 * Builds the Realm workout repository and the Room database through the AppModule and
 * DatabaseModule providers, using the Robolectric application as context, and writes and reads
 * back one record in each. The Room read goes through fetchAll, keyed by item id.
 */
package di

import app.network.MindfulnessPlaybackLocalDataSource
import app.playback.PlaybackState
import androidx.test.core.app.ApplicationProvider
import di2.DatabaseModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.lanvovio.dietandtraining.GwjApp
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

/** The app's local stores, built by its own providers on the Application's start: Realm and Room. */
@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {

    private val app: GwjApp = ApplicationProvider.getApplicationContext()

    @Test
    fun realmWorkoutRepositoryKeepsAWorkoutByIdAndDate() {
        val repository = AppModule.provideWorkoutRepository(app, AppModule.provideRealm())
        repository.saveWorkout(WorkoutDetailsEntity().apply { workoutId = 7; date = "2026-12-16" })

        assertEquals(7, repository.findWorkout(7, "2026-12-16")?.workoutId)
        // The same id on a different date returns null, so a workout is matched by the id and date
        // pair, not by id alone.
        assertNull(repository.findWorkout(7, "2026-12-17"))
    }

    @Test
    fun roomPlaybackStateIsStoredAndReadBack() = runBlocking {
        val playback = MindfulnessPlaybackLocalDataSource(DatabaseModule.provideAppDatabase(app).playbackStateDao())
        playback.save(PlaybackState(12, null, 300, completed = true, play = false))

        // getValue throws if id 12 is absent, so a failed save fails the test here instead of
        // yielding null.
        val stored = playback.fetchAll().getValue(12)
        assertEquals(12, stored.itemId)
        assertTrue(stored.completed)
    }
}
