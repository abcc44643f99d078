package app.settings

import app.language.AppLanguage
import app.network.EndpointPathsSingleton
import app.screen.model.LinkMenuItem
import app.screen.model.Screen2
import app.screen.model.ScreenMenuItem
import app.screen.model.Section
import app.screen.model.SectionMenuItem
import app.screen.model.SectionList
import pl.lanvovio.dietandtraining.R

/**
 * The settings list: the native screens reached from the settings tab (the reminders through their
 * sub-settings list), then the legal pages of the web front. The list is the same for every language; only the texts are translated.
 */
object SettingsSections {

    fun create(language: AppLanguage): SectionList = SectionList(
        listOf(
            Section(
                items = listOf(
                    ScreenMenuItem(R.string.messages_title, Screen2.MESSAGES),
                    SectionMenuItem(
                        R.string.reminders_settings_title,
                        // the reminder screens that the sub-settings' NativeScreenRedirectPresenter opens
                        listOf(
                            Section(
                                items = listOf(
                                    ScreenMenuItem(R.string.training_reminders_title, Screen2.TRAINING_REMINDERS),
                                    ScreenMenuItem(R.string.fasting_notifications_settings_title, Screen2.INTERMITTENT_FASTING_REMINDERS),
                                    ScreenMenuItem(R.string.live_notifications_settings_title, Screen2.LIVE_REMINDERS)
                                )
                            )
                        )
                    ),
                    ScreenMenuItem(R.string.manage_subscription, Screen2.ACCESS)
                )
            ),
            Section(
                items = listOf(
                    LinkMenuItem(R.string.terms_link_title, EndpointPathsSingleton.termsOfServicePath(), null),
                    LinkMenuItem(R.string.privacy_link_title, EndpointPathsSingleton.privacyPolicyPath(), null)
                )
            )
        )
    )
}
