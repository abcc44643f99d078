/*
 * Signs in, starts on the dashboard, then makes the network look lost through the connectivity
 * shadow and the backend unreachable while the water button is tapped. The hydration days must
 * still be empty after the backend is reachable again while the network still reads as lost. The
 * saved online info is then restored, and every registered callback hears of an available,
 * unblocked wifi network, repeated until the account records today's date. The process name and
 * WorkManager's static instances are set up first so that queued work runs inside this test.
 */
package pl.lanvovio.dietandtraining.data.offline

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_FOREGROUND
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_VPN
import android.net.NetworkCapabilities.NET_CAPABILITY_TRUSTED
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.work.impl.WorkManagerImpl
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowApplication
import pl.lanvovio.dietandtraining.AppRun

/** Water added on the dashboard while the network is lost is queued and reaches the stand-in once the network is back. */
@RunWith(RobolectricTestRunner::class)
class OfflineSyncTest {

    private val run = AppRun()

    @After
    fun stopBackend() = run.stop()

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Takes the first Compose node from any compose root in the tree that has a click action and
     * whose text pieces, joined by a space, equal the given text, then invokes that action; first
     * throws if none matches. getAllSemanticsNodes(true) reads the merged tree, so texts merged
     * into a clickable node count as its own.
     */
    private fun clickNode(root: View, text: String) = views(root).filterIsInstance<ViewRootForTest>()
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") == text }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * The account's hydrationDays entry, compared below first to an empty set and then to today's
     * ISO date.
     */
    private fun days() = run.backend.accountState("ann@example.com")["hydrationDays"]

    @Test
    fun waterAddedOfflineReachesTheStandInWhenTheNetworkIsBack() {
        // WorkManager runs work in-process only in the app's main process, which Robolectric leaves unnamed.
        run.app.applicationInfo.processName = run.app.packageName
        ShadowApplication.setProcessName(run.app.packageName)
        // An earlier test's WorkManager outlives its application in this JVM; the app builds its own again on first use.
        listOf("sDefaultInstance", "sDelegatedInstance").forEach {
            // Both static fields are cleared by reflection, so the next getInstance builds an
            // instance for this test's application.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        run.backend.register("ann@example.com", "secret12", "Ann")
        run.signIn("ann@example.com", "secret12")
        val dashboard = run.start().window.decorView
        val connectivity = shadowOf(run.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // Kept before the disconnect so the same online info can be restored later.
        val online = run.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED))
        // Every registered callback hears the loss of network 1; the same id is reused when the
        // network returns.
        connectivity.networkCallbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        // The backend refuses calls while the tap happens, so the added water cannot reach it at
        // that time.
        run.backend.unreachable(true)
        clickNode(dashboard, "Label format 250 Unit milliliters")
        run.idle()
        run.backend.unreachable(false)
        run.idle()
        assertEquals(emptySet<String>(), days())

        connectivity.setActiveNetworkInfo(online)
        val network = ShadowNetwork.newInstance(1)
        // Wifi with internet, validated, unmetered and the other listed capabilities, so a network
        // constraint on the queued work can be met.
        val capabilities = ShadowNetworkCapabilities.newInstance().also { c ->
            listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED, NET_CAPABILITY_NOT_RESTRICTED, NET_CAPABILITY_TRUSTED,
                NET_CAPABILITY_NOT_VPN, NET_CAPABILITY_NOT_VCN_MANAGED, NET_CAPABILITY_NOT_METERED, NET_CAPABILITY_NOT_ROAMING,
                NET_CAPABILITY_NOT_CONGESTED, NET_CAPABILITY_NOT_SUSPENDED, NET_CAPABILITY_FOREGROUND).forEach { shadowOf(c).addCapability(it) }
            shadowOf(c).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        // The system answers each network callback, WorkManager's constraint tracking among them, with the capabilities.
        for (round in 1..30) if (days() == emptySet<String>()) {
            run.idle(5)
            connectivity.networkCallbacks.forEach {
                it.onCapabilitiesChanged(network, capabilities)
                it.onBlockedStatusChanged(network, false)
            }
            run.idle(5)
        }
        assertEquals(setOf(LocalDate.now().toString()), days())
    }
}
