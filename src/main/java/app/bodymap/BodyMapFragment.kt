/*
 * Shows an onboarding body map where the user toggles body parts, keeps the selection in the
 * BodyArea form read from the presenter, and computes an anchor point for each part from the sizes
 * and offsets of bound views. onCreateView takes the presenter, inflates the binding, builds the
 * four part entries and subscribes to gender changes. onViewCreated then wires clicks, adds one
 * indicator view per part, restores a saved selection and positions the parts for the current
 * gender. Each BodyPartMap entry holds the shared mutable state: its checked flag and its x2/y2
 * coordinates. onDestroyView undoes the subscription, the indicators and the binding.
 */
package app.bodymap

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import app.R
import app.databinding.BodyMapBinding
import app.extensions.setTextColorRes
import app.mvp.MvpFragment
import app.mvp.MvpView
import app.onboarding.BodyPartSelectedEvent
import app.onboarding.BodyScreenShownEvent
import app.onboarding.OnboardingViewModel
import io.reactivex.disposables.CompositeDisposable
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea
import pl.lanvovio.dietandtraining.ui.onboarding.BodyArea.BodyPart
import pl.lanvovio.dietandtraining.ui.onboarding.Gender
import pl.lanvovio.dietandtraining.ui.onboarding.Gender.GenderType
import pl.lanvovio.dietandtraining.ui.onboarding.OnboardingActivity

class BodyMapFragment : MvpFragment<MvpView>() {

    /**
     * Assigned in onCreateView from the hosting OnboardingActivity, so every other method depends
     * on onCreateView having run first.
     */
    private lateinit var presenter: OnboardingViewModel

    /**
     * Filled by initBodyParts; its order sets the index sent with BodyPartSelectedEvent: CHEST 0,
     * ARMS 1, BUTTOCKS 2, BELLY 3.
     */
    private lateinit var bodyPartMap: List<BodyPartMap>

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds at most one indicator per body part id; emptied in onDestroyView so a recreated view
     * gets new indicators.
     */
    private val bodyPartViews = ArrayList<BodyPartIndicatorView>()

    /**
     * Non-null only between onCreateView and onDestroyView; the null-safe calls make late
     * callbacks do nothing outside that window.
     */
    private var binding: BodyMapBinding? = null

    /**
     * Fetched from the presenter on every read, not cached, so each caller sees the form's current
     * parts.
     */
    val bodyArea: BodyArea
        get() = presenter.findForm(BodyArea::class.java)

    /**
     * x2/y2 stay 0 until a position setter runs; isChecked is the on-screen selection, kept in
     * step with the form's parts by toggleBodyPart and restoreSelection.
     */
    data class BodyPartMap(
        val id: BodyArea.BodyPart,
        val button: CardView,
        val text: TextView,
        val anchor: Side,
        var x2: Float = 0f,
        var y2: Float = 0f,
        var isChecked: Boolean = false
    )

    override fun onResume() {
        super.onResume()
        presenter.trackEvent(BodyScreenShownEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bodyPartMap.forEach {
            it.button.setOnClickListener { view ->
                onBodyPartClick(view, it)
            }
        }
        // Indicators must exist before positioning, because repositionBodyParts invalidates them
        // by id.
        addAllBodyPartViews()
        restoreSelection()
        val genderForm = presenter.findForm(Gender::class.java)
        val gender = genderForm.gender
        updateGender(gender)
        setGenderOnLayout(gender)
    }

    private fun setGenderOnLayout(gender: GenderType) {
        // If the binding is gone, target?.width is null, null == 0 is false, and the else branch
        // runs; the position setters then return early.
        val target = binding?.E

        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself before repositioning so positions are computed on the first
                // layout pass only, not on every later one.
                binding?.E?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                repositionBodyParts(gender)
            }
        }

        // Positions depend on the body image size, so wait for layout when it is not measured yet
        if (target?.width == 0) {
            target?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
        } else {
            repositionBodyParts(gender)
        }
    }

    private fun initBodyParts() {
        val binding = binding ?: return
        bodyPartMap = listOf<BodyPartMap>(
            BodyPartMap(BodyPart.CHEST, binding.z, binding.I, Side.BOTTOM),
            BodyPartMap(BodyPart.ARMS, binding.w, binding.F, Side.BOTTOM),
            BodyPartMap(BodyPart.BUTTOCKS, binding.y, binding.H, Side.TOP),
            BodyPartMap(BodyPart.BELLY, binding.x, binding.G, Side.TOP)
        )
    }

    private fun addBodyPartView(bodyPart: BodyPartMap) {
        // Prevents a second indicator for the same id if this runs again while the view exists.
        val alreadyExists = bodyPartViews.any { it.getBodyPartMap().id == bodyPart.id }

        if (!alreadyExists) {
            val bodyPartView = BodyPartIndicatorView(requireContext())
            bodyPartView.setBodyPartMap(bodyPart)
            bodyPartViews.add(bodyPartView)
            binding?.D?.addView(bodyPartView)
        }
    }

    private fun addAllBodyPartViews() {
        for (bodyPart in bodyPartMap) {
            addBodyPartView(bodyPart)
        }
    }

    private fun invalidateBodyPartView(bodyPart: BodyPartMap) {
        bodyPartViews
            .firstOrNull { it.getBodyPartMap().id == bodyPart.id }
            ?.invalidate()
    }

    private fun updateGender(gender: GenderType) = binding?.apply {
        // Any gender other than MALE gets the female image.
        val isMale = gender === GenderType.MALE
        setGenderOnLayout(gender)
        E.setImageResource(if (isMale) R.drawable.ic_body_male else R.drawable.ic_body_female)
    }

    private fun onBodyPartClick(view: View, bodyPart: BodyPartMap) {
        toggleBodyPart(bodyPart)
    }

    private fun toggleBodyPart(bodyPart: BodyPartMap) {
        // Steps: flip the flag, track only a new selection, add or remove the id in the parts
        // collection from bodyArea, set opacity from whether any part remains, then redraw the
        // indicator and restyle the button.
        bodyPart.isChecked = !bodyPart.isChecked

        if (bodyPart.isChecked) {
            val index = bodyPartMap.indexOf(bodyPart)

            presenter.trackEvent(BodyPartSelectedEvent(index))
        }

        val tempBodyParts = bodyArea.parts
        if (bodyPart.isChecked) tempBodyParts.add(bodyPart.id) else tempBodyParts.remove(bodyPart.id)
        animateAlpha(tempBodyParts.isNotEmpty())
        invalidateBodyPartView(bodyPart)
        updateBodyPartStyle(bodyPart)
    }

    /**
     * Only marks parts as checked: entries absent from the form keep their current flag, and
     * stored ids with no entry are skipped.
     */
    fun restoreSelection() {
        val areaForm = bodyArea

        areaForm.parts.forEach { part ->
            findBodyPartMap(part)?.apply {
                isChecked = true
                updateBodyPartStyle(this)
            }
        }

        animateAlpha(areaForm.parts.isNotEmpty())
    }

    private fun updateBodyPartStyle(bodyPart: BodyPartMap) {
        if (bodyPart.isChecked) {
            bodyPart.button.setBackgroundResource(R.drawable.background_body_part_selected)
            bodyPart.text.setTextColorRes(R.color.body_text_selected)
        } else {
            bodyPart.button.setBackgroundResource(R.drawable.background_body_part)
            bodyPart.text.setTextColorRes(R.color.body_text)
        }
    }

    private fun onSubmitClick(view: View) {
        // With no part selected the click does nothing; otherwise the form is saved before
        // goForward is called.
        if (bodyArea.parts.isEmpty()) {
            return
        }

        val areaForm: BodyArea = bodyArea

        presenter.saveForm(areaForm)
        presenter.goForward()
    }

    private fun findBodyPartMap(id: BodyPart): BodyPartMap? {
        return bodyPartMap.firstOrNull { it.id == id }
    }

    private fun animateAlpha(show: Boolean) {
        // Example: one part selected animates to 1.0; zero parts selected animates to 0.5.
        binding?.A?.animate()?.alpha(if (show) 1.0f else 0.5f)
    }

    private fun onGenderChanged(gender: Gender) {
        updateGender(gender.gender)
    }

    private fun repositionBodyParts(gender: GenderType) {
        // Each entry gets new coordinates first, then its indicator is invalidated so it redraws
        // with them.
        bodyPartMap.forEach { bodyPart ->
            setBodyPartPosition(gender, bodyPart)
            invalidateBodyPartView(bodyPart)
        }
    }

    private fun setBodyPartPosition(gender: GenderType, bodyPart: BodyPartMap) {
        // Gender values other than MALE and FEMALE leave x2/y2 as they were.
        when (gender) {
            GenderType.MALE -> setMalePosition(bodyPart)
            GenderType.FEMALE -> setFemalePosition(bodyPart)
            else -> {}
        }
    }

    private fun setFemalePosition(bodyPart: BodyPartMap) {
        val binding = binding ?: return
        // Start point is the sum of two views' offsets, plus a fraction of one view's size.
        // Example: offsets summing to 40 with width 500 give CHEST x = 40 + 500 × 0.38 = 230. The
        // math is in Double, then converted to Float.
        var x = binding.C.x + binding.B.x
        var y = binding.C.y + binding.B.y

        // Anchor points are fractions of the body image size
        when (bodyPart.id) {
            BodyPart.CHEST -> {
                x = (x + binding.B.width * 0.38).toFloat()
                y = (y + binding.B.height * 0.225).toFloat()
            }
            BodyPart.ARMS -> {
                x = (x + binding.B.width * 0.74).toFloat()
                y = (y + binding.B.height * 0.245).toFloat()
            }
            BodyPart.BUTTOCKS -> {
                x = (x + binding.B.width * 0.66).toFloat()
                y = (y + binding.B.height * 0.48).toFloat()
            }
            BodyPart.BELLY -> {
                x = (x + binding.B.width * 0.36).toFloat()
                y = (y + binding.B.height * 0.37).toFloat()
            }
            else -> return
        }

        bodyPart.x2 = x
        bodyPart.y2 = y
    }

    private fun setMalePosition(bodyPart: BodyPartMap) {
        val binding = binding ?: return
        // Same scheme as setFemalePosition with male fractions; for example, ARMS sits at 0.85 of
        // the width instead of 0.74.
        var x = binding.C.x + binding.B.x
        var y = binding.C.y + binding.B.y

        when (bodyPart.id) {
            BodyPart.CHEST -> {
                x = (x + binding.B.width * 0.38).toFloat()
                y = (y + binding.B.height * 0.24).toFloat()
            }
            BodyPart.ARMS -> {
                x = (x + binding.B.width * 0.85).toFloat()
                y = (y + binding.B.height * 0.245).toFloat()
            }
            BodyPart.BUTTOCKS -> {
                x = (x + binding.B.width * 0.63).toFloat()
                y = (y + binding.B.height * 0.55).toFloat()
            }
            BodyPart.BELLY -> {
                x = (x + binding.B.width * 0.35).toFloat()
                y = (y + binding.B.height * 0.42).toFloat()
            }
            else -> return
        }

        bodyPart.x2 = x
        bodyPart.y2 = y
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws if the fragment is hosted by any other activity.
        presenter = (activity as OnboardingActivity).presenter
        binding = DataBindingUtil.inflate<BodyMapBinding>(inflater, R.layout.body_map, container, false)
        binding?.A?.setOnClickListener { view: View -> onSubmitClick(view) }
        initBodyParts()

        // Each emitted Gender re-runs updateGender, which swaps the image and positions the parts
        // again.
        disposables.add(presenter.genderSubject.subscribe { this.onGenderChanged(it) })

        // binding was assigned a few lines above, so the !! holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Stops gender callbacks before the binding is cleared.
        disposables.clear()
        for (bodyPartView in bodyPartViews) {
            // Removal goes through the binding, so it must happen before binding is set to null.
            binding?.D?.removeView(bodyPartView)
        }
        bodyPartViews.clear()
        binding = null
        super.onDestroyView()
    }

    companion object Factory {
        fun newInstance(): BodyMapFragment {
            return BodyMapFragment()
        }
    }
}
