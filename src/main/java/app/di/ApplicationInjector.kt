/*
 * A Dagger subcomponent that fills the injected members of a fixed set of fragments and one
 * notification worker, one inject method per type. Its Builder's build() takes no arguments, so
 * everything it injects must come from its parent component.
 */
package app.di

import dagger.Subcomponent
import fasting.summary.FastingSummaryFragment
import fasting.wrapper.FastingWrapperFragment
import app.fasting.tips.TipsFragment
import lannemex.BaseLanneMexFragment
import zendara.ZendaRaSettingsFragment
import app.fasting.screens.BaseValtaRiaCounterFragment
import valtaria.intro.view.IntroFragment
import pl.lanvovio.dietandtraining.architecture.valtaria.notifications.ValtaRiaNotificationWorker

@Subcomponent
interface ApplicationInjector {
    fun injectFastingWrapper(view: FastingWrapperFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): ApplicationInjector
    }
    fun injectFastingSummary(view: FastingSummaryFragment)
    fun injectTips(view: TipsFragment)
    fun injectLanneMex(view: BaseLanneMexFragment)
    fun injectNotificationsSettings(fragment: ZendaRaSettingsFragment)
    fun injectCounter(fragment: BaseValtaRiaCounterFragment)
    fun injectIntro(view: IntroFragment)
    fun injectWorker(worker: ValtaRiaNotificationWorker)
}
