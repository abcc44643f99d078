/*
 * Settings screen for a workout with intensity rows, a show-rest switch, a Spotify autoplay switch
 * and reset-data controls, all driven through WorkoutSettingsPresenter. onAttach injects the
 * presenter, and onCreate resolves the host listener and hands the workout date or id from the
 * arguments to the presenter. onViewCreated then attaches the presenter, builds the views and
 * calls presenter.onSettingsSaved. Saving reads the checked intensity row and both switches into
 * presenter.saveSettings. The presenter answers through onIntensityChanged, which either returns a
 * result to BaseWorkoutSettingsActivity or calls the listener; subclasses supply the toolbar and
 * may replace the listener lookup.
 */
package workout.settings

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.diet.graphql.LayoutIds
import app.diet.graphql.MenuIds
import app.diet.graphql.StringIds
import app.diet.graphql.ViewIds
import app.extensions.hide
import app.mvp.MvpFragment
import app.viewbinding.fragmentViewBinding
import javax.inject.Inject
import program.settings.SelectionRowBuilder.addIntensityRows
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.common.CheckableFrameLayout
import databinding.FragmentWorkoutSettingsBinding
import pl.lanvovio.dietandtraining.ui.player.settings.container.BaseWorkoutSettingsActivity
import com.afollestad.materialdialogs.MaterialDialog
import workout.settings.BaseWorkoutSettingsFragment.Companion.WorkoutSettingsFragmentListener

/**
 * Subclasses must implement setupToolbar; every companion factory builds a
 * StandaloneWorkoutSettingsFragment.
 */
abstract class BaseWorkoutSettingsFragment : MvpFragment<WorkoutSettingsScreen>(LayoutIds.fragmentWorkoutSettings),
  WorkoutSettingsScreen {

  protected val binding by fragmentViewBinding(FragmentWorkoutSettingsBinding::bind)
  /**
   * Kept so showProgress2 can skip opening a second dialog and onDestroyView can dismiss it.
   */
  override var progressDialog: MaterialDialog? = null
  override val dialogMessageRes: Int
    get() = StringIds.P0

  /**
   * Set in onAttach, so it exists before onCreate passes the date or id to it.
   */
  @Inject lateinit var presenter: WorkoutSettingsPresenter

  private lateinit var listener: WorkoutSettingsFragmentListener

  override fun onAttach(context: Context) {
    // Injection runs first so the presenter is ready for every later lifecycle callback.
    BaseApplication.getComponentFrom(requireContext())?.inject(this)
    super.onAttach(context)
  }

  private fun initListener() {
    listener = findListener()
  }

  /**
   * The parent fragment wins over the activity; a failed cast of the activity is rethrown as
   * ClassCastException naming both hosts, e.g. when the fragment sits directly in an activity that
   * does not implement the listener.
   */
  protected open fun findListener(): WorkoutSettingsFragmentListener = try {
    parentFragment as? WorkoutSettingsFragmentListener ?: provideActivity() as WorkoutSettingsFragmentListener
  } catch (ex: Exception) {
    throw ClassCastException(
      "$parentFragment or ${provideActivity()} " +
        "must implement WorkoutSettingsFragmentListener"
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initListener()

    // A date takes priority, so the id is ignored whenever EXTRA_DATE is present; a missing id
    // reads as -1, and then neither setter runs, as with newInstance.
    arguments?.getString(EXTRA_DATE)
      ?.let { presenter.setWorkoutDate(it) }
      ?: arguments?.getInt(EXTRA_ID, -1)?.takeIf { it != -1 }?.let { presenter.setWorkoutId(it) }
    // Needed so the menu inflated below is shown and its save item reaches onOptionsItemSelected.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(MenuIds.c, menu)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
    // The menu item saves exactly like btnSave.
    ViewIds.c6 -> {
      saveSettings()
      true
    }
    else -> super.onOptionsItemSelected(item)
  }

  /**
   * Yoga programs have no intensity, so the rows are built only for other programs and the section
   * is hidden otherwise.
   */
  private fun updateIntensityVisibility() {
    if (!presenter.isYogaProgram()) {
      addIntensityRows(requireContext(), binding.container.llIntensity, layoutInflater)
    } else {
      binding.container.llIntensity.hide()
      binding.container.tvTrainingIntensityLevel.hide()
    }
  }

  private fun setupClickListeners() {
    with(binding) {
      btnSave.setOnClickListener { saveSettings() }
      btnResetData.setOnClickListener { showConfirmDialog() }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    attachPresenter(presenter)
    setupView()
    setupClickListeners()
    presenter.onSettingsSaved()
  }

  private fun setupView() {
    updateIntensityVisibility()
    setupToolbar(arguments?.getBoolean(EXTRA_REDIRECT) ?: false)
    hideResetViews()
  }

  private fun saveSettings() {
    // For yoga no rows exist, so -1 is sent; otherwise an index of 0 also results when no row is
    // checked.
    val intensity = if (!presenter.isYogaProgram()) {
      binding.container.llIntensity.findCheckedIndex()
    } else {
      -1
    }
    presenter.saveSettings(
      enabled = binding.container.switchShowRest.isChecked,
      newIntensity = intensity,
      isChecked = binding.container.switchSpotifyAutoplay.isChecked
    )
  }

  private fun showConfirmDialog() {
    // Only the positive button clears workouts; the negative one just cancels the dialog.
    AlertDialog.Builder(context)
      .setMessage(StringIds.m6)
      .setPositiveButton(StringIds.o6) { _, _ -> presenter.clearWorkouts() }
      .setNegativeButton(StringIds.n6) { dialog, _ -> dialog.cancel() }
      .show()
  }

  /**
   * Checks the child whose index equals selectedIndex and unchecks the rest; an out-of-range index
   * unchecks all, and children that are not CheckableFrameLayout still count toward the index.
   */
  private fun ViewGroup.checkIntensityItem(selectedIndex: Int) {
    for (childIndex in 0 until childCount) {
      val view = getChildAt(childIndex) as? CheckableFrameLayout
      view?.isChecked = selectedIndex == childIndex
    }
  }

  /**
   * Returns the first checked index and falls back to 0, so "none checked" looks the same as
   * "first row checked".
   */
  private fun ViewGroup.findCheckedIndex(): Int {
    for (childIndex in 0 until childCount) {
      val view = getChildAt(childIndex) as? CheckableFrameLayout
      if (view?.isChecked == true) {
        return childIndex
      }
    }
    return 0
  }

  /**
   * Called from setupView with EXTRA_REDIRECT, which defaults to false when absent.
   */
  protected abstract fun setupToolbar(redirected: Boolean)

  /**
   * Hides the reset-data views when hosted in BaseWorkoutSettingsActivity.
   */
  private fun hideResetViews() {
    if (activity is BaseWorkoutSettingsActivity) {
      with(binding) {
        btnResetData.hide()
        tvResetData.hide()
        dividerResetData.hide()
        tvResetAppData.hide()
      }
    }
  }

  /**
   * Inside BaseWorkoutSettingsActivity the activity finishes with RESULT_OK and
   * EXTRA_CHANGED_INTENSITY set to intensityChanged; in any other host the listener's onApply runs
   * instead.
   */
  override fun onIntensityChanged(intensityChanged: Boolean) {
    if (activity is BaseWorkoutSettingsActivity) {
      requireActivity().setResult(
        Activity.RESULT_OK,
        Intent().apply {
          putExtra(EXTRA_CHANGED_INTENSITY, intensityChanged)
        }
      )
      requireActivity().finish()
    } else {
      listener.onApply()
    }
  }

  override fun onCloseRequested() {
    listener.onClose()
  }

  /**
   * Ignored for yoga, where no intensity rows were built.
   */
  override fun setCheckedIntensity(intensity: Int) {
    if (!presenter.isYogaProgram()) {
      binding.container.llIntensity.checkIntensityItem(intensity)
    }
  }

  override fun setIntensityEnabled(enabled: Boolean) {
    // The value lands on the show-rest switch, which saveSettings later reads back as enabled.
    binding.container.switchShowRest.isChecked = enabled
  }

  override fun showProgress2() {
    // Prevents stacking a second dialog while one is still visible.
    if (progressDialog?.isShowing == true) {
      return
    }
    progressDialog = MaterialDialog.Builder(requireContext())
      .progress(true, 0)
      .content(StringIds.A5)
      .show()
  }

  override fun hideProgress2() {
    progressDialog?.dismiss()
  }

  override fun setSwitchChecked(isChecked: Boolean) {
    // The state is assigned before this call's listener is installed, so the assignment is not
    // sent to the presenter, though a listener from an earlier call would still receive it; each
    // call replaces the listener.
    with(binding.container.switchSpotifyAutoplay) {
      this.isChecked = isChecked
      setOnCheckedChangeListener { _, isChecked ->
        presenter.spotifyCheckChanged(isChecked)
      }
    }
  }

  override fun provideActivity(): Activity {
    // Throws if the fragment is not attached, as requireActivity does.
    return super.requireActivity()
  }

  override fun showDefaultError() {
    showErrorResource(StringIds.d4)
  }

  override fun hideSpotifyProgress() {
    hideProgress()
  }

  /**
   * Shows the Spotify progress message.
   */
  override fun onSuccess() {
    showMessage(getString(StringIds.B5))
  }

  /**
   * Show an error and reset switch.
   */
  override fun showError() {
    showErrorResource(StringIds.R4)
    // Unchecking fires the autoplay listener, if one is set, with false.
    binding.container.switchSpotifyAutoplay.isChecked = false
  }

  override fun onDestroyView() {
    // Dismissed and dropped so no dialog outlives the view, and a later showProgress2 builds a
    // fresh one.
    progressDialog?.dismiss()
    progressDialog = null
    super.onDestroyView()
  }

  companion object {
    /**
     * The id and date keys are read only in onCreate; the redirect and changed-intensity keys are
     * public, and the latter is put into the result Intent for the caller.
     */
    private const val EXTRA_ID = "extra-id"
    private const val EXTRA_DATE = "extra-date"
    const val EXTRA_REDIRECT = "extra-redirect"
    const val EXTRA_CHANGED_INTENSITY = "extra-changed-intensity"

    /**
     * Creates the settings fragment for the workout with the given id.
     *
     * @param isRedirectedFromProgramSettings whether it is opened from the program settings;
     * the toolbar is hidden then.
     */
    fun newInstanceWithId(
      id: Int,
      isRedirectedFromProgramSettings: Boolean
    ): StandaloneWorkoutSettingsFragment {
      return StandaloneWorkoutSettingsFragment().also {
        it.arguments = Bundle().apply {
          putInt(EXTRA_ID, id)
          putBoolean(EXTRA_REDIRECT, isRedirectedFromProgramSettings)
        }
      }
    }

    /**
     * Creates the settings fragment for the workout on the given date.
     *
     * @param date date of the workout
     * @param isRedirectedFromProgramSettings whether it is opened from the program settings;
     * the toolbar is hidden then.
     */
    fun newInstanceWithDate(
      date: String,
      isRedirectedFromProgramSettings: Boolean
    ): StandaloneWorkoutSettingsFragment {
      return StandaloneWorkoutSettingsFragment().also {
        it.arguments = Bundle().apply {
          putString(EXTRA_DATE, date)
          putBoolean(EXTRA_REDIRECT, isRedirectedFromProgramSettings)
        }
      }
    }

    /**
     * Creates the settings fragment.
     *
     * @param isRedirectedFromProgramSettings whether it is opened from the program settings;
     * the toolbar is hidden then.
     */
    fun newInstance(isRedirectedFromProgramSettings: Boolean): StandaloneWorkoutSettingsFragment {
      return StandaloneWorkoutSettingsFragment().also {
        it.arguments = Bundle().apply {
          putBoolean(EXTRA_REDIRECT, isRedirectedFromProgramSettings)
        }
      }
    }

    /**
     * onApply runs after settings are applied outside BaseWorkoutSettingsActivity; onClose runs on
     * onCloseRequested.
     */
    interface WorkoutSettingsFragmentListener {
      fun onClose()

      fun onApply()
    }
  }
}
