package pl.lanvovio.dietandtraining.ui.trainings.single.popup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import pl.lanvovio.dietandtraining.R

import androidx.core.view.WindowCompat
import app.viewbinding.activityViewBinding

import app.systembars.BaseActivity

import app.extensions.setBoldedText

import databinding.ActivitySingleWorkoutPopupBinding

class SingleWorkoutPopupActivity : BaseActivity() {

    private val binding: ActivitySingleWorkoutPopupBinding by activityViewBinding(BindingInflater)

    /**
     * Listener setup.
     */
    private fun setupListeners() = with(binding) {
        // Both buttons finish the popup. They differ only in the result returned to the caller.
        buttonClose.setOnClickListener { onCloseClicked(it) }
        buttonConfirm.setOnClickListener { onConfirmClicked(it) }
    }

    /**
     * On [R.id.buttonClose] clicked pressed.
     */
    private fun onCloseClicked(view: View) = finish()

    /**
     * On [R.id.buttonConfirm] clicked pressed.
     */
    private fun onConfirmClicked(view: View) {
        // Only confirm reports RESULT_OK. Closing or going back finishes without a result, so the
        // caller sees RESULT_CANCELED.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Set description of activity with bolded part of text.
     */
    private fun setupDescription() = with(binding) {
        tvDescription.setBoldedText(
            R.string.single_workout_popup_description,
            R.string.single_workout_popup_description_accent,
            R.font.asap_semibold
        )
    }

    /**
     * Shows the up arrow when asked; a theme without an action bar leaves nothing to set.
     */
    private fun setupToolBar(hasBackButton: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(hasBackButton)
    }

    /**
     * The popup draws edge to edge, behind the system bars.
     */
    private fun setupFullScreenLayout() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }

    /**
     * Initialization.
     */
    private fun init() {
        setupToolBar(
            hasBackButton = true,
        )

        setupFullScreenLayout()

        setupDescription()
        setupListeners()
    }

    /**
     * Init activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_single_workout_popup)
        // Runs after the layout is set, because the setup steps reach views through the binding.
        init()
    }

    companion object {
        /**
         * The intent carries no extras, because the popup needs no input.
         */
        fun createIntent(context: Context): Intent = Intent(context, SingleWorkoutPopupActivity::class.java)
    }
}
