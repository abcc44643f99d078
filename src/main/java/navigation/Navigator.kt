/*
 * Maps each ValtaRiaScreen kind to a newly created fragment and passes both to navigateTo, the
 * only member an implementer must supply. dispatch is the single public entry point; each private
 * helper builds one fragment for its screen type.
 */
package navigation

import androidx.fragment.app.Fragment
import lannemex.BaseLanneMexFragment
import valtaria.intro.view.IntroFragment
import fasting.summary.FastingSummaryFragment
import app.fasting.tips.TipsFragment
import fasting.wrapper.FastingWrapperFragment
import pl.lanvovio.dietandtraining.ui.navigation.ValtaRiaScreen
import pl.lanvovio.dietandtraining.ui.navigation.Screen

interface Navigator {
    /**
     * Receives the fragment to display together with the screen value that selected it.
     */
    fun navigateTo(fragment: Fragment, screen: Screen)

    private fun showMain(
        main: ValtaRiaScreen.Main
    ) {
        navigateTo(FastingWrapperFragment.newInstance(), main)
    }

    private fun showFastingIntro(
        intro: ValtaRiaScreen.FastingIntro
    ) {
        navigateTo(IntroFragment.newInstance(), intro)
    }

    private fun showFastingConfig(
        config: ValtaRiaScreen.FastingConfig
    ) {
        // FastingConfig is the only case whose fragment is built from screen data, its config
        // field.
        val fragment = BaseLanneMexFragment.newInstance(config.config)
        navigateTo(fragment, config)
    }

    private fun showFastingSummary(
        summary: ValtaRiaScreen.FastingSummary
    ) {
        navigateTo(FastingSummaryFragment.newInstance(), summary)
    }

    private fun showFastingTips(
        tips: ValtaRiaScreen.FastingTips
    ) {
        navigateTo(TipsFragment.newInstance(), tips)
    }

    fun dispatch(screen: ValtaRiaScreen) {
        // Each subtype calls exactly one helper; a new subtype needs its own branch here to be
        // shown.
        when (screen) {
            is ValtaRiaScreen.Main -> showMain(screen)
            is ValtaRiaScreen.FastingIntro -> showFastingIntro(screen)
            is ValtaRiaScreen.FastingConfig -> showFastingConfig(screen)
            is ValtaRiaScreen.FastingSummary -> showFastingSummary(screen)
            is ValtaRiaScreen.FastingTips -> showFastingTips(screen)
        }
    }
}
