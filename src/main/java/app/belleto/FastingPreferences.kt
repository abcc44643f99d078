/*
 * Stores fasting settings and state in a key-value PreferencesStore, and uses Gson for the intro
 * data. On construction it runs a one-time wipe of the fasting keys, guarded by a stored boolean
 * flag. It then passes a stored float multiplier to LanneMex. Getters return defaults when a key
 * is absent: autostart and each per-type notification switch default to true, and the
 * already-fasted flag defaults to false. Saving a non-null cycle also sets the already-fasted
 * flag, so isAlreadyFasted follows setFastingCycle.
 */
package app.belleto

import javax.inject.Singleton
import javax.inject.Inject
import app.fasting6.FastingNotificationType
import app.fasting6.LanneMex
import app.fasting.IntroData
import logging.DebugLog
import app.belritra.PreferencesStore
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle
import java.util.Date
@Singleton

class FastingPreferences @Inject constructor(private val preferences: PreferencesStore, private val gson: Gson) {

    init {
        // The wipe runs before the multiplier is read, but the multiplier key is not among the
        // cleared keys, so it survives. An absent multiplier gives 1F.
        migrateLegacyPreferences()
        LanneMex.setDebugMultiplier(
            preferences.getFloat("pref_fasting_debug_time_multiplier", 1F))
    }

    /**
     * Jednorazowo usuwamy wszystkie preferencje związane z postem.
     */
    private fun migrateLegacyPreferences() {
        // The flag is not among the keys clearFastingPreferences removes, so once it is set the
        // wipe never repeats, even after later explicit clears.
        val isResolved = preferences.getBoolean("pref_bc_04_resolved", false)

        if (!isResolved) {
            clearFastingPreferences()
            preferences.putBoolean("pref_bc_04_resolved", true)
        }
    }

    fun isAlreadyFasted(): Boolean =
        preferences.getBoolean("pref_fasting_already_fasted", false)

    fun clearFastingPreferences() {
        preferences.removeKey("pref_fasting_config")
        preferences.removeKey("pref_fasting_cycle")
        preferences.removeKey("pref_fasting_autostart")
        preferences.removeKey("pref_fasting_intro_data")
        preferences.removeKey("pref_fasting_notification_state_")
        preferences.removeKey("pref_fasting_already_fasted")
        preferences.removeKey("pref_fasting_last_sync_date")
        preferences.removeKey("pref_fasting_intro_data")
        preferences.removeKey("pref_fasting_intro_already_presented")
    }

    fun isAutostart(): Boolean =
        preferences.getBoolean("pref_fasting_autostart", true)

    /**
     * The value is saved by setFastingConfig under its name and rebuilt with valueOf. The result
     * is null when the key is absent.
     */
    fun getFastingConfig(): LanneMex? =
        preferences.getString("pref_fasting_config", null)?.let { LanneMex.valueOf(it) }

    fun getFastingCycle(): FastingCycle? =
        try {
            // Only JsonSyntaxException is caught; it is logged and turned into null, so an
            // unreadable stored cycle reads as no cycle.
            preferences.getSerializable("pref_fasting_cycle", FastingCycle::class.java)
        } catch (e: JsonSyntaxException) {
            DebugLog.d(e)
            null
        }

    /**
     * The key is the fixed prefix followed by the constant's name, so each notification type has
     * its own switch. An unset switch counts as enabled.
     */
    fun isNotificationEnabled(notification: FastingNotificationType): Boolean =
        preferences.getBoolean("pref_fasting_notification_state_" + notification.name, true)

    /**
     * A missing key yields the fallback string instead of stored JSON, so callers can check
     * hasIntroData before reading.
     */
    fun getIntroData(): IntroData =
        gson.fromJson<IntroData>(preferences.getString("pref_fasting_intro_data", "") ?: "",
            object : TypeToken<IntroData>() {}.type)

    fun getLastSyncDate(): Date? =
        preferences.getSerializable("pref_fasting_last_sync_date", Date::class.java)

    fun hasIntroData(): Boolean =
        preferences.contains("pref_fasting_intro_data")

    /**
     * This tests only whether the key is present, not the boolean stored under it.
     */
    fun isIntroAlreadyPresented(): Boolean =
        preferences.contains("pref_fasting_intro_already_presented")

    fun setAutostart(autostart: Boolean) {
        preferences.putBoolean("pref_fasting_autostart", autostart)
    }

    fun setFastingConfig(value: LanneMex) {
        preferences.putString("pref_fasting_config", value.name)
    }

    fun setFastingCycle(cycle: FastingCycle?) {
        // Null removes the stored cycle but leaves the already-fasted flag as it was.
        if (cycle == null) {
            preferences.removeKey("pref_fasting_cycle")
        } else  {
            preferences.putSerializable("pref_fasting_cycle", cycle)
            // This flag is written on every non-null save and is cleared only by
            // clearFastingPreferences.
            preferences.putBoolean("pref_fasting_already_fasted", true)
        }
    }

    fun setNotificationEnabled(notification: FastingNotificationType, enabled: Boolean) {
        preferences.putBoolean("pref_fasting_notification_state_" + notification.name,
            enabled)
    }

    fun setIntroData(data: IntroData) {
        // This is the JSON string that getIntroData parses back with the same Gson instance.
        preferences.putString("pref_fasting_intro_data", gson.toJson(data))
    }

    fun setIntroAlreadyPresented(presented: Boolean) {
        preferences.putBoolean("pref_fasting_intro_already_presented", presented)
    }

    fun setLastSyncDate(date: Date) {
        preferences.putSerializable("pref_fasting_last_sync_date", date)
    }
}
