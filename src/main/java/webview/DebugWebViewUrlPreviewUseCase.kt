package webview

import javax.inject.Inject
import app.belritra.PreferencesStore
import app.domain.UseCase

/**
 * Whether the debug menu turned on the URL line under web pages.
 */
class DebugWebViewUrlPreviewUseCase @Inject constructor(
    private val preferences: PreferencesStore
) : UseCase<Boolean, Unit>() {

    override fun run(params: Unit): Boolean =
        preferences.getBoolean("pref_debug_web_view_url_preview", false)
}
