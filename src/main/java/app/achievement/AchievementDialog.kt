/*
 * Shows achievements in an announcement fragment over a spinning view, leaving the choice of what
 * to show and the seen-tracking to the injected presenter. newInstance stores the list in the
 * arguments; onAttach injects, onCreate attaches the presenter and onViewCreated hands it the
 * list. isOn reports the still-unshown achievements back to the activity as a cancelled result.
 */
package app.achievement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.databinding.DataBindingUtil
import announcement.AnnouncementBaseFragment
import app.R
import app.databinding.AchievementDialogBinding
import javax.inject.Inject
import model.Achievement
import pl.lanvovio.dietandtraining.BaseApplication

class AchievementDialog : AnnouncementBaseFragment<AchievementView>(), AchievementView {

    private var binding: AchievementDialogBinding? = null

    @Inject
    lateinit var presenter: AchievementPresenter

    /**
     * One full turn around the view's centre every 12 seconds at constant speed, repeating until
     * cleared in onDestroyView.
     */
    private var spinnerAnimation = RotateAnimation(
            0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f
    ).apply {
        this.interpolator = LinearInterpolator()
        duration = 12000
        repeatCount = Animation.INFINITE
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion relies on the dialog being created through newInstance, which
        // stores the list under this same key.
        val achievements = requireArguments().getParcelableArrayList<Achievement>("arg_achievements")!!
        binding?.rotatingView?.startAnimation(spinnerAnimation)
        presenter.showAchievements(achievements)
    }

    override fun showAchievement(achievement: Achievement) {
        binding?.achievement = achievement
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the presenter is set before onCreate attaches
        // it.
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        attachPresenter(presenter)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate<AchievementDialogBinding>(
                inflater, R.layout.achievement_dialog, container, false
        ).apply {
            closeButton.setOnClickListener(::onCloseClicked)
        }

        return binding!!.root
    }

    private fun onCloseClicked(view: View) {
        navigatorListener?.onAnnouncementDismissed()
        presenter.trackTapAchievements()
    }

    override fun onDestroyView() {
        binding?.rotatingView?.clearAnimation()
        // Dropping the binding after the view is gone keeps showAchievement from touching a dead
        // layout; later calls fall through the null-safe access.
        binding = null
        super.onDestroyView()
    }

    override fun isOn(): Boolean {
        // Reuses the activity's own intent when present, so the extra lands on it;
        // presenter.achievementsLeftToShow must already be set by showAchievements.
        val intent = activity?.intent ?: Intent()
        activity?.let {
            intent.putParcelableArrayListExtra("extra_achievements_left",
                    ArrayList(presenter.achievementsLeftToShow))
            it.setResult(Activity.RESULT_CANCELED, intent)
        }
        return super.isOn()
    }

    companion object AchievementDialogFactory {

        fun newInstance(achievements: List<Achievement>): AchievementDialog {
            return AchievementDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("arg_achievements", ArrayList(achievements))
                }
            }
        }

    }

}
