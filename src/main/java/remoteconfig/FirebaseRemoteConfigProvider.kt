/*
 * Reads each remote value from Firebase Remote Config under one key and wraps it in an Observable.
 * The reminder title and message keys get the current language code appended, while the two
 * pricing variants and the general config use fixed keys.
 */
package remoteconfig

import app.language.LanguageManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Observable

/**
 * The remote configuration kept in Firebase Remote Config. Texts are stored per language, under
 * the key followed by the language code.
 */
class FirebaseRemoteConfigProvider(
    private val remoteConfig: FirebaseRemoteConfig,
    private val languageManager: LanguageManager,
) : RemoteConfigProvider {

    /**
     * fromCallable defers getString until subscription, so each subscriber reads the value active
     * at that moment and gets one emission, then completion.
     */
    private fun observe(key: String): Observable<String> =
        Observable.fromCallable { remoteConfig.getString(key) }

    /**
     * For a language whose lang is "en", workout_reminder_title becomes workout_reminder_title_en,
     * so each language needs its own key in the remote configuration.
     */
    private fun localized(key: String): String = key + "_" + languageManager.getCurrentLanguage().lang

    override fun observeReminderTitle(): Observable<String> = observe(localized("workout_reminder_title"))

    override fun observeReminderMessage(): Observable<String> = observe(localized("workout_reminder_message"))

    override fun getDefaultPricingId(): Observable<String> = observe("android_pricing_variant")

    override fun getDefaultLivePricingId(): Observable<String> = observe("android_live_pricing_variant")

    override fun getConfig(): Observable<String> = observe("android_general_config")
}
