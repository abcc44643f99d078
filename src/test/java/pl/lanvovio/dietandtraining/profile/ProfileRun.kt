package pl.lanvovio.dietandtraining.profile

import app.main.MainTabsFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import java.net.HttpURLConnection
import java.net.URL
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R

/** Opens a tab of the main bottom bar, as a tap on it does. */
fun AppRun.openTab(activity: FragmentActivity, index: Int) {
    val tabs = activity.supportFragmentManager.fragments.filterIsInstance<MainTabsFragment>().single()
    tabs.requireView().findViewById<AHBottomNavigation>(R.id.bottomNavigation).setCurrentItem(index)
    idle(20)
}

/** The fragments of the activity, depth first, of the given type. */
inline fun <reified T : Fragment> FragmentActivity.find(): T? = allFragments(supportFragmentManager.fragments).filterIsInstance<T>().lastOrNull()

fun allFragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

/** Sends one GraphQL operation to the stand-in as the app would with [token], for setting up what another device did. */
fun AppRun.graphQl(token: String, name: String, query: String, variables: String = "{}"): String {
    val http = URL(backend.graphQlUrl()).openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.setRequestProperty("Content-Type", "application/json")
    http.setRequestProperty("X-Authentication", token)
    val body = """{"operationName":"$name","variables":$variables,"query":${com.google.gson.Gson().toJson(query)}}"""
    http.outputStream.use { it.write(body.toByteArray()) }
    return http.inputStream.use { String(it.readBytes()) }
}

/** Lets the app run until [done] holds (background delays run on real time), at most about [seconds]. */
fun AppRun.waitFor(seconds: Int = 8, done: () -> Boolean): Boolean {
    repeat(seconds * 4) {
        if (done()) return true
        idle(2)
        Thread.sleep(200)
    }
    return done()
}
