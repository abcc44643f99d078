/*
 * Concrete reminder popup whose text, image and buttons all come from a Type chosen by the caller.
 * createIntent stores the Type as an extra, and popupType reads it back lazily. Both updateUi and
 * reminderKind derive from it, so the extra must already be in the intent when onCreate runs. The
 * buttons only notify the shared view model, and the base class turns its events into an activity
 * result.
 */
package pl.lanvovio.dietandtraining.ui.reminders.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import databinding.ActivityRemindersPopupBinding
import reminders.ReminderKind
import app.diet.graphql.DrawableIds
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import app.viewbinding.activityViewBinding

class RemindersPopupActivity : PopupActivity() {

    private val binding by activityViewBinding(ActivityRemindersPopupBinding::inflate)

    /**
     * createIntent stores the enum as a Serializable extra, and it is cast back to Type here. It
     * is first evaluated during onCreate.
     */
    private val popupType: Type by lazy {
        intent.extras?.get(EXTRA_POPUP_TYPE) as Type
    }

    override val layoutResId: Int = LayoutIds.activity_reminders_popup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupClickListeners()
        updateUi()
    }

    /**
     * The positive button confirms, while both the negative button and the left icon cancel.
     * Finishing happens in the base class once the matching event arrives.
     */
    private fun setupClickListeners() {
        binding.mButtonSecondary.setOnClickListener { viewModel.confirm() }
        binding.btnNegative.setOnClickListener { viewModel.cancel() }
        binding.mIconLeft.setOnClickListener { viewModel.cancel() }
    }

    private fun updateUi() {
        binding.mSubtitleText.setText(popupType.title)
        binding.mIconRight.setImageResource(popupType.image)
        binding.mTitleText.setText(popupType.description)
        binding.mButtonSecondary.setText(popupType.positiveButton)
        // A null negative label hides the button, so NewFeatureAnnouncement shows only the
        // positive action while ProgramSelectedNewUsers shows both.
        with(popupType.negativeButton) {
            if (this == null) {
                binding.btnNegative.isVisible = false
            } else {
                binding.btnNegative.setText(this)
                binding.btnNegative.isVisible = true
            }
        }
    }

    /**
     * The base onCreate reads this value before attaching observers. Because the when is
     * exhaustive, each new Type needs its own branch here.
     */
    override val reminderKind: ReminderKind
        get() = when (popupType) {
            Type.NewFeatureAnnouncement -> ReminderKind.NewFeature
            Type.ProgramSelectedNewUsers -> ReminderKind.NewWorkout
        }

    /**
     * A null negativeButton marks a popup variant that has no cancel button.
     */
    enum class Type(
        @StringRes val title: Int,
        @DrawableRes val image: Int,
        @StringRes val description: Int,
        @StringRes val positiveButton: Int,
        @StringRes val negativeButton: Int?
    ) {
        ProgramSelectedNewUsers(
            title = StringIds.program_selected_popup_title,
            image = DrawableIds.program_selected_popup_image,
            description = StringIds.program_selected_popup_description,
            positiveButton = StringIds.program_selected_popup_positive,
            negativeButton = StringIds.program_selected_popup_negative
        ),
        NewFeatureAnnouncement(
            title = StringIds.new_feature_popup_title,
            image = DrawableIds.new_feature_popup_image,
            description = StringIds.new_feature_popup_description,
            positiveButton = StringIds.new_feature_popup_positive,
            negativeButton = null
        )
    }

    companion object {
        private const val EXTRA_POPUP_TYPE = "popup_type"

        fun createIntent(context: Context, type: Type): Intent =
            Intent(context, RemindersPopupActivity::class.java)
                .apply {
                    putExtra(EXTRA_POPUP_TYPE, type)
                }
    }
}
