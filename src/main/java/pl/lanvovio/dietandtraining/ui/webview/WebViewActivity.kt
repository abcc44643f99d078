package pl.lanvovio.dietandtraining.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.navigation.RouteChange
import pl.lanvovio.dietandtraining.BaseApplication
import webview.BaseWebViewFragment
import webview.LegalPage
import webview.WebViewCallbacks
import webview.WebViewFragment

/**
 * Shows one legal page of the web front in a web view; the page's exit request closes it.
 */
class WebViewActivity : AppCompatActivity(), WebViewCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the page itself.
        if (savedInstanceState != null) return
        val page = intent.getSerializableExtra(EXTRA_PAGE) as LegalPage
        val hostManager = BaseApplication.getComponentFrom(this)?.hostManager() ?: return finish()
        supportFragmentManager.beginTransaction()
            .replace(
                android.R.id.content,
                WebViewFragment.create(hostManager.buildUrl(page.path), getString(page.titleRes), BaseWebViewFragment.ModalMode.CANCEL)
            )
            .commit()
    }

    override fun onRouteChanged(routeChange: RouteChange) = Unit

    override fun onExitRequested() = finish()

    override fun onNativeCall(action: String?, message: String?) = Unit

    companion object {
        private const val EXTRA_PAGE = "extra_legal_page"

        fun createIntent(context: Context, page: LegalPage): Intent =
            Intent(context, WebViewActivity::class.java).putExtra(EXTRA_PAGE, page)
    }
}
