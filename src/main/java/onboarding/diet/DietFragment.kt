/*
 * One onboarding step in which the user picks a diet. The fragment takes its presenter from the
 * host activity. It reads and writes the diet on the shared Dimensions form that the presenter
 * returns, and it logs a screen event on every resume. Picking a row logs the choice, stores it on
 * the form and updates the save button. Save stores the form and moves forward only once the diet
 * is no longer NOTHING.
 */
package onboarding.diet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.onboarding.DietScreenShownEvent
import app.onboarding.DietTypeEvent
import app.onboarding.OnboardingViewModel
import databinding.FragmentDietBinding
import pl.lanvovio.dietandtraining.ui.onboarding.Dimensions
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity
import app.diet.graphql.LayoutIds
import app.viewbinding.fragmentViewBinding

class DietFragment : MvpFragment<MvpView>(LayoutIds.fragmentDiet) {

    private val binding by fragmentViewBinding(FragmentDietBinding::bind)
    private lateinit var presenter: OnboardingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host must be an OnboardingActivity, otherwise this cast throws; the presenter is set
        // here so it is ready before onViewCreated uses it.
        presenter = (activity as OnboardingActivity).presenter
    }

    override fun onResume() {
        super.onResume()
        presenter.trackEvent(DietScreenShownEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        bindClickListeners()
    }

    private fun selectDiet(diet: Dimensions.Diet) {
        presenter.trackEvent(DietTypeEvent(diet))
        // The form object is changed in place, so the choice is kept with the presenter's form and
        // outlives this view.
        getDimensions().diet = diet
        updateSaveButton()
    }

    private fun hasDiet(): Boolean = getDimensions().diet != Dimensions.Diet.NOTHING

    private fun bindClickListeners() {
        binding.actionButton.setOnClickListener { onSaveClicked(it) }
    }

    private fun onSaveClicked(v: View) {
        // Taps are ignored while the diet is still NOTHING, which matches the dimmed button.
        if (!hasDiet()) return
        presenter.saveForm(getDimensions())
        presenter.goForward()
    }

    // The save button stays dimmed until a diet is chosen
    private fun updateSaveButton() {
        binding.actionButton.apply {
            // For example, with no diet chosen the button fades to 0.5; after a pick it animates
            // back to 1.
            val alpha = if (hasDiet()) 1f else 0.5f
            animate().alpha(alpha)
        }
    }

    fun setupRecyclerView() {
        binding.list.apply {
            // The adapter is given the form's current diet, so a diet picked earlier is
            // highlighted again when the view is rebuilt.
            adapter = DietAdapter(getDimensions().diet, ::selectDiet).apply {
                submitList(listOf(Dimensions.Diet.CLASSIC, Dimensions.Diet.VEGETARIAN, Dimensions.Diet.VEGAN, Dimensions.Diet.HIGH_PROTEIN))
            }
        }
        updateSaveButton()
    }

    /**
     * This assumes findForm returns a Dimensions for this class key.
     */
    fun getDimensions(): Dimensions = presenter.findForm(Dimensions::class.java) as Dimensions

    companion object {

        fun newInstance(): Fragment = DietFragment()
    }
}
