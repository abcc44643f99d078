/*
 * Checks that tapping the grocery list entry of the dashboard opens a WebView fragment on the
 * backend's /shopping-list page, with its title shown. After sign-in, the front host is pointed at
 * the test backend. The test then searches every Compose root in the decor view's tree for a
 * clickable semantics node with that text and invokes its click action directly. The WebView
 * fragment must end the screen path. The shown WebView's URL and a shown title TextView are then
 * checked.
 */
package pl.lanvovio.dietandtraining.diet

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun

/** The dashboard's diet module opens the shopping list, a page of the web front (here the stand-in), over the tabs. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    /**
     * Depth-first list of a view and all its descendants, parent first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun dietModuleOpensTheShoppingListPage() {
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        run.app.appComponent.hostManager().setFrontUrl(run.backend.baseUrl())
        val activity = run.start()
        run.idle()

        // Compose content is not reachable through findViewById, so each ViewRootForTest's
        // semantics tree is read with merged nodes. Text is a list of strings, and the label must
        // equal one entry exactly. A node without OnClick is skipped, and first throws if nothing
        // matches.
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
                "Grocery list label" in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        run.idle(10)

        // The page opens over the tabs, so it is the deepest entry of the path, not the second one
        // as for the diet tab.
        assertEquals("webview.WebViewFragment", run.screen(activity).split(" > ").last())
        val web = shadowOf(views(activity.window.decorView).filterIsInstance<WebView>().single { it.isShown })
        assertTrue(web.lastLoadedUrl, web.lastLoadedUrl.startsWith(run.backend.baseUrl() + "/shopping-list"))
        // The title must be in a TextView that is shown, not merely present in the tree.
        assertTrue(views(activity.window.decorView).filterIsInstance<TextView>().any { it.isShown && it.text.toString() == "Title shopping list" })
    }
}
