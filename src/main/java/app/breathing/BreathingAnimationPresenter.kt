/*
 * Swaps the hard-coded captions in a Lottie animation for localized text. The init block maps each
 * caption to a string resource, uppercases the resolved string with the default locale and passes
 * it to setText on this TextDelegate. Each key must match the animation's caption exactly,
 * including the carriage return.
 */
package app.breathing

import app.diet.graphql.StringIds
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import java.util.Locale

internal class BreathingAnimationPresenter(
    private val animationView: LottieAnimationView
) : TextDelegate(animationView) {

    companion object {}

    init {
        val translationEN = mapOf(
            "WDECH" to StringIds.breath_in,
            "WSTRZYMAJ" to StringIds.breath_hold,
            "WYDECH" to StringIds.breath_out,
            "ODDECH" to StringIds.breath,
            "GRATULACJE\rSESJA ZAKOŃCZONA" to StringIds.breath_session_finished
        )

        translationEN.forEach { (original, stringRes) ->
            val translated = animationView.context.getString(stringRes).uppercase(Locale.getDefault())

            setText(original, translated)
        }
    }
}
