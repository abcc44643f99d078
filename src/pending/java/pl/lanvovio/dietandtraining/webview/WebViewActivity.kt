/*
 * Overrides URL resolution for the web screen route only; other screens go to the base activity.
 * The encoded web_uri fills a WebViewUrls template, and the hide_top_bar flag picks which one.
 */
package pl.lanvovio.dietandtraining.webview

import android.os.Bundle

import base.BaseWebActivity

import dagger.hilt.android.AndroidEntryPoint

import java.net.URLEncoder

import kotlin.text.Charsets

import pl.lanvovio.dietandtraining.domain.navigation.WebScreen

import routes.AppRoutes

import routing.HashHelper

import urls.UrlBuilder

import weburls.WebViewUrls

@AndroidEntryPoint
class WebViewActivity : BaseWebActivity() {

    override fun resolveUrl(params: Bundle, screen: String?): String {
        // Screens other than the web screen are resolved by the base activity
        if (!HashHelper.matchesRoute(AppRoutes, WebScreen::class.java, screen)) {
            return super.resolveUrl(params, screen)
        }
        // Bundle.getBoolean returns false when the key is absent, so the top-bar variant is the
        // default.
        if (params.getBoolean("hide_top_bar")) {
            return UrlBuilder.build(
                WebViewUrls.withoutTopBar,
                arrayOf<Any?>(URLEncoder.encode(params.getString("web_uri"), Charsets.UTF_8.name())),
            )
        }
        val template = WebViewUrls.withTopBar
        // web_uri is URL-encoded so it can sit inside the template as one value; role is passed
        // unencoded.
        val args = arrayOf<Any?>(
            URLEncoder.encode(params.getString("web_uri"), Charsets.UTF_8.name()),
            params.getString("role"),
        )
        val title = params.getString("title")
        // The title goes in as a query parameter, only for the top-bar variant.
        return UrlBuilder.buildWithQuery(template, args, mapOf("title" to title))
    }
}
