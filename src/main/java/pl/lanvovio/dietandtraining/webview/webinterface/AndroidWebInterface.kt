/*
 * Bridges the page's JavaScript to the native side. It decodes each JSON message into a
 * PostMessage with Gson, then matches the action string to one WebViewIntent, which it hands to
 * the onIntent callback. For refresh_data, toRefreshModule turns the payload's module name into a
 * RefreshDataModule first. Actions that match no branch, and modules that map to null, produce no
 * intent. Payload values arrive as Gson's generic JSON types, so each field is read with a cast.
 */
package pl.lanvovio.dietandtraining.webview.webinterface

import android.webkit.JavascriptInterface

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import datetime.toLocalDateTimeBySortableDateTimeString

import intents.WebViewIntent

import pl.lanvovio.dietandtraining.webview.model.PostMessage

import refresh.RefreshDataModule

import timber.log.Timber

import timeutil.toUtilDate

class AndroidWebInterface(
    private val onIntent: (intent: WebViewIntent) -> Unit,
) {

    companion object {
        const val PAYLOAD_DATE = "date"
        const val PAYLOAD_MODULE = "module"

        const val ACTION_REFRESH_DATA = "refresh_data"
        const val ACTION_RESPONSE_APP_INFO = "response_app_info"
        const val ACTION_RELEASE_CAMERA_ANC_CLOSE_MODAL = "release_camera_and_close_modal"
        const val ACTION_PULL_TO_REFRESH = "pull_to_refresh"
    }

    // Called from the page's JavaScript with a JSON-encoded PostMessage
    @JavascriptInterface
    fun onReceiveMessage(message: String) {
        Timber.d("WebHook onReceiveMessage: $message")

        // The anonymous TypeToken supplies PostMessage's full type, so Gson builds the payload map
        // from the JSON object.
        val webHookData: PostMessage =
            Gson().fromJson(message, object : TypeToken<PostMessage>() {}.type)

        // No else branch: an unknown action is logged above and then dropped.
        when (webHookData.action) {
            "request_app_info" -> onIntent(WebViewIntent.RequestAppInfo)
            "forced_logout" -> onIntent(WebViewIntent.ForcedLogout)
            "title_changed" -> onIntent(WebViewIntent.TitleChanged(webHookData.payload?.get("title") as? String))
            "refresh_data" -> webHookData.toRefreshModule()?.let { module ->
                onIntent(WebViewIntent.RefreshData(module))
            }

            "close_modal" -> onIntent(WebViewIntent.CloseModal)
            "open_modal" -> onIntent(
                WebViewIntent.OpenModal(
                    webHookData.payload["path"] as? String,
                    webHookData.payload["target"] as? String,
                    webHookData.payload["modal_variant"] as? String,
                )
            )

            "open_oauth" -> {
                // Without a string url the branch returns and sends nothing; provider may be null.
                val url = webHookData.payload["url"] as? String ?: return
                onIntent(WebViewIntent.OpenOAuth(
                    url = url,
                    provider = webHookData.payload["provider"] as? String,
                ))
            }

            "show_toast" -> onIntent(
                WebViewIntent.ShowToast(
                    content = webHookData.payload["content"] as? String ?: "",
                    buttonText = webHookData.payload["buttonText"] as? String,
                    buttonUrl = webHookData.payload["buttonUrl"] as? String,
                )
            )

            "open_bottom_sheet" -> onIntent(
                WebViewIntent.OpenBottomSheet(
                    type = webHookData.payload["type"] as? String,
                )
            )

            "pull_to_refresh" -> {
                // Unlike the other fields, isOnTop uses a plain cast rather than as?, so the
                // message must carry a boolean there.
                onIntent(
                    WebViewIntent.PullToRefresh(
                        isOnTop = webHookData.payload["isOnTop"] as Boolean
                    )
                )
            }
        }
    }

    /**
     * Maps payload["module"] to a module by exact string. For example,
     * {"module":"tracker","date":...} gives Tracker with the parsed date, and "abc" gives null,
     * which is logged, and the caller then sends no RefreshData. The plain String cast requires
     * the module key to be present as a string.
     */
    fun PostMessage.toRefreshModule(): RefreshDataModule? {
        return when (payload[PAYLOAD_MODULE] as String) {
            "diet_settings" -> RefreshDataModule.DietSettings
            "laboratory_tests" -> RefreshDataModule.LaboratoryTests
            "measurements" -> RefreshDataModule.Measurements
            "biometrics" -> RefreshDataModule.Biometrics
            "hydration" -> RefreshDataModule.Hydration
            "tracker" -> {
                // The date is optional: when it is missing or not a string, the safe calls give
                // Tracker(null).
                val source = payload[PAYLOAD_DATE] as? String
                val date = source
                    ?.toLocalDateTimeBySortableDateTimeString()
                    ?.toUtilDate()
                RefreshDataModule.Tracker(date)
            }

            "meal_plan" -> {
                val source = payload[PAYLOAD_DATE] as? String
                val date = source
                    ?.toLocalDateTimeBySortableDateTimeString()
                    ?.toUtilDate()
                RefreshDataModule.MealPlan(date)
            }

            "insulin_calculator" -> RefreshDataModule.InsulinCalculator
            "blood_sugar" -> RefreshDataModule.BloodSugar
            "system_of_measurements" -> RefreshDataModule.SystemOfMeasurements
            "user_settings" -> RefreshDataModule.UserSettings
            "tests" -> RefreshDataModule.Tests
            else -> null
        }.also { module ->
            if (module == null) {
                // The module is logged with the same cast, so it is known to be a string here.
                Timber.d("RefreshDataModule.fromString(${payload[PAYLOAD_MODULE] as String}) -> null")
            }
        }

    }
}
