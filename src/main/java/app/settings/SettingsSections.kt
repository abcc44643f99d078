package app.settings

import app.language.AppLanguage
import app.screen.model.Screen2
import app.screen.model.ScreenMenuItem
import app.screen.model.Section
import app.screen.model.SectionList
import pl.lanvovio.dietandtraining.R

/**
 * The settings list: the native screens reached from the settings tab. The list is the same for
 * every language; only the texts are translated.
 */
object SettingsSections {

    fun create(language: AppLanguage): SectionList = SectionList(
        listOf(
            Section(
                items = listOf(
                    ScreenMenuItem(R.string.messages_title, Screen2.MESSAGES),
                    ScreenMenuItem(R.string.reminders_settings_title, Screen2.TRAINING_REMINDERS),
                    ScreenMenuItem(R.string.manage_subscription, Screen2.ACCESS)
                )
            )
        )
    )
}
