package pl.lanvovio.dietandtraining.ui.onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf
import pl.lanvovio.dietandtraining.AppRun
import pl.lanvovio.dietandtraining.R

/** Answers the onboarding questionnaire the way a user does, from the start screen's "get started". */
class OnboardingWalk(private val run: AppRun) {

    lateinit var onboarding: OnboardingActivity

    private fun <T : View> view(id: String): T {
        val page = onboarding.findViewById<ViewGroup>(R.id.fragmentContainer)
        return page.findViewById(onboarding.resources.getIdentifier(id, "id", onboarding.packageName))
            ?: error("no $id on " + page() + " of " + run.screen(onboarding))
    }

    private fun tap(id: String) = view<View>(id).performClick().also { run.idle(5) }

    /** Types as a user does: the field has the focus. */
    private fun type(id: String, text: String) = view<TextView>(id).run { requestFocus(); setText(text) }

    private fun page(): String = run.screen(onboarding).substringAfterLast('.')

    /** Answers every question and returns the pages shown, in order. */
    fun answerAll(): List<String> {
        val host = run.start()
        host.findViewById<View>(R.id.onboardingButton).performClick()
        run.idle()
        onboarding = run.open(OnboardingActivity::class.java, shadowOf(host).nextStartedActivity)

        val pages = mutableListOf(page())
        tap("layoutWomen"); tap("next")
        pages += page(); tap("z"); tap("A")                                            // body area: chest
        pages += page(); tap("llReduction"); tap("btnNext")                            // purpose
        pages += page(); type("loginFormInput", "30"); tap("formButton")               // age
        pages += page(); type("registrationFormFirstInput", "170"); tap("formButton")  // height in cm
        pages += page(); type("etWeight", "160"); tap("continueButton")                // weight in lb
        pages += page(); type("etWeight", "140"); tap("continueButton")                // target, lower
        pages += page(); tap("noneButton"); tap("nextButton")                          // frequency
        pages += page(); tap("btnNext")                                                // reminders: not now
        pages += page()
        view<RecyclerView>("list").getChildAt(0).performClick()                        // diet: classic
        tap("actionButton")
        return pages
    }
}
