/*
 * Runs the user profile settings screen by turning taps, sheet callbacks and activity results into
 * AvatarEffect events for AvatarViewModel, and rendering what comes back. The view model's state
 * flow fills the avatar, name and email views. Its ChooserEvent flow opens the photo source sheet
 * and dialogs, shows messages and launches intents. Intent and camera permission results return
 * through two observers created in onCreate, which turn them back into events. Calls run in this
 * order: injection in onAttach, observer registration in onCreate, then view setup and the initial
 * NavigateTo event in onViewCreated.
 */
package profile

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.extensions.makeVisible
import app.viewbinding.fragmentViewBinding as viewBinding
import avatar.AvatarEffect
import avatar.ChooserEvent
import avatar.AvatarViewModel
import avatar.PhotoSourceChooserBottomSheet
import avatar.ProfileLocation
import avatar.ProfileState
import base.mvvm.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.core.utils.ActivityResultObserver
import pl.lanvovio.dietandtraining.core.utils.PermissionResultObserver
import databinding.FragmentUserProfileSettingsBinding
import app.databinding.ToolbarBinding
import app.diet.graphql.LayoutIds
import app.diet.graphql.StringIds
import pl.lanvovio.dietandtraining.ui.profile.avatar.AvatarView

class UserProfileSettingsFragment :
    BaseFragment(LayoutIds.fragment_user_profile_settings),
    PhotoSourceChooserBottomSheet.PhotoSourceChooserBottomSheetListener {

    companion object {
        fun newInstance() = UserProfileSettingsFragment()
    }

    private val binding by viewBinding(FragmentUserProfileSettingsBinding::bind)
    private val viewModel: AvatarViewModel by viewModels { viewModelFactory }

    private var sheet: PhotoSourceChooserBottomSheet? = null
    private lateinit var activityResultObserver: ActivityResultObserver
    private lateinit var permissionResultObserver: PermissionResultObserver

    // ---------- Permissions / Results ----------

    private fun hasCameraPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Both paths end in ShowDialog once the camera is allowed: directly when already granted, or
     * through the permission observer's callback in onCreate after a grant, which sends ResetState
     * on denial instead.
     */
    private fun verifyCameraPermission() {
        if (!hasCameraPermission()) {
            permissionResultObserver.launch(Manifest.permission.CAMERA)
        } else {
            viewModel.sendEvent(AvatarEffect.ShowDialog(context = requireContext()))
        }
    }

    private fun setupToolbar() {
        val toolbarBinding: ToolbarBinding = binding.toolbar
        toolbarBinding.apply {
            toolbarIcon.makeVisible()
            title.setText(StringIds.user_profile_settings_title)
            setBackVisible(true)
            toolbarIcon.setOnClickListener(::onToolbarBackClick)
        }

    }

    /**
     * onBackPressed returns Unit; the trailing elvis still yields Unit when the host is not a
     * ComponentActivity and nothing is called.
     */
    private fun onToolbarBackClick(view: View): Unit = (activity as? ComponentActivity)?.onBackPressed()?.run {} ?: Unit



    // ---------- MVVM ----------

    private fun renderEffect(effect: ChooserEvent) {
        // The launch keys used here must match the request strings handled by the activity result
        // callback in onCreate, or the result is silently dropped there.
        when (effect) {
            is ChooserEvent.RemoveVisibility -> {
                toggleChooserSheet(effect.showRemoveBtn)
            }
            is ChooserEvent.CameraIntent -> {
                activityResultObserver.launch("take_picture", effect.intent)
            }
            is ChooserEvent.GalleryIntent -> {
                activityResultObserver.launch("from_gallery", effect.intent)
            }
            is ChooserEvent.CropIntent -> {
                activityResultObserver.launch("crop_picture", effect.intent)
            }
            is ChooserEvent.EditName -> {
                showNameDialog(effect.currentName)
            }
            // Retry asks the user through a dialog, and only a positive answer sends
            // ShowRationale.
            ChooserEvent.Retry -> {
                showPermissionDialog()
            }
            is ChooserEvent.ShowError -> {
                showErrorMessage(effect.message)
            }
            ChooserEvent.Close -> {
                showMessageRes(StringIds.clear_image_cache_message)
            }
            ChooserEvent.Dismiss -> {
                showMessageRes(StringIds.message_success)
            }
            is ChooserEvent.SettingsIntent -> {
                startActivity(effect.intent)
            }
            else -> Unit
        }
    }

    private fun renderState(state: ProfileState) {
        binding.apply {
            (avatar as AvatarView).setAvatar(state.avatar, state.id, state.name)
            // A blank name shows a placeholder string rather than an empty label; statText holds
            // the name and nameText the email.
            if(state.name.isEmpty()) {
                statText.setText(StringIds.user_profile_empty_name)
            } else {
                statText.text = state.name
            }
            nameText.text = state.email
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observers are built in onCreate and tied to the fragment lifecycle rather than the
        // view lifecycle. A result arriving while no view exists still reaches the view model.
        activityResultObserver = ActivityResultObserver(
            registry = requireActivity().activityResultRegistry,
            uniqueKey = "pictureOnSettingProfile"
        ) { contractResponse ->
            when (contractResponse.request) {
                "take_picture" -> {
                    // A camera result carries no uri, so null is passed; a gallery result passes
                    // the picked uri from the returned intent, itself null if the intent is
                    // missing.
                    viewModel.sendEvent(AvatarEffect.SaveImage(context = requireContext(), uri = null))
                }
                "from_gallery" -> {
                    viewModel.sendEvent(AvatarEffect.SaveImage(context = requireContext(), uri = contractResponse.intent?.data))
                }
                "crop_picture" -> {
                    viewModel.sendEvent(AvatarEffect.StartActivity(intent = contractResponse.intent))
                }
            }
        }
        // A request string not matched above falls through the when with no action.
        lifecycle.addObserver(activityResultObserver)
        permissionResultObserver =  PermissionResultObserver(
            registry = requireActivity().activityResultRegistry,
            uniqueKey = "permissionOnSettingProfile",
        ) { isGranted ->
            if (isGranted) {
                viewModel.sendEvent(AvatarEffect.ShowDialog(context = requireContext()))
            } else {
                viewModel.sendEvent(AvatarEffect.ResetState)
            }
        }
        lifecycle.addObserver(permissionResultObserver)
    }

    private fun observeViewModel() {
        // Each flow gets its own coroutine because collect suspends until cancelled, so a second
        // collect in the same block would never start. repeatOnLifecycle cancels collection when
        // the view stops and starts it again at STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    renderState(state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                viewModel.effects.collect { effect ->
                    renderEffect(effect)
                }
            }
        }
    }


    // ---------- UI setup ----------

    private fun setupClickListeners() {
        binding.apply {
            image.setOnClickListener(::onPhotoEditClick)
            avatar.setOnClickListener(::onNameEditClick)
            // The listener is on childFragmentManager, the same manager showNameDialog uses. It is
            // bound to viewLifecycleOwner, so it is removed when the view is destroyed.
            childFragmentManager.setFragmentResultListener(
                "NAME_CHANGE_DIALOG_REQUEST_KEY",
                viewLifecycleOwner,
                ::onNameChangeResult
            )
            deleteAccount.setOnClickListener(::onDeleteAccountClick)
        }

    }

    /**
     * The photo area sends ClearCache and the avatar view sends RetryLoad; the view model's
     * replies come back as ChooserEvent values in renderEffect.
     */
    private fun onPhotoEditClick(view: View): Unit = viewModel.sendEvent(AvatarEffect.ClearCache)
    private fun onNameEditClick(view: View): Unit = viewModel.sendEvent(AvatarEffect.RetryLoad)

    /**
     * A result bundle without the name string sends nothing; otherwise the new name goes out in
     * ShowToast.
     */
    private fun onNameChangeResult(requestKey: String, bundle: Bundle): Unit = bundle
        .getString("NAME_CHANGE_DIALOG_RESULT_KEY")
        ?.run { viewModel.sendEvent(AvatarEffect.ShowToast(name = this)) }
        ?: Unit

    private fun onDeleteAccountClick(view: View): Unit = viewModel.sendEvent(AvatarEffect.CancelAction)

    // ---------- Dialogs ----------

    private fun showPermissionDialog() {
        // The negative button only closes the dialog and sends no event.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(StringIds.permission_prompt_message)
            .setPositiveButton(StringIds.permission_prompt_confirm) { dialog, _ ->
                dialog.dismiss()
                viewModel.sendEvent(AvatarEffect.ShowRationale)
            }
            .setNegativeButton(StringIds.permission_prompt_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showNameDialog(currentName: String?) {
        NameChangeDialogFragment.newInstance(
            name = currentName
        ).show(childFragmentManager, NameChangeDialogFragment::class.java.name)
    }

    /**
     * Each call builds a new sheet and keeps only the latest in sheet, the one the listener
     * callbacks below dismiss.
     */
    private fun toggleChooserSheet(isRemoveButtonVisible: Boolean) {
        sheet = PhotoSourceChooserBottomSheet.newInstance(isRemoveButtonVisible).also { chooserSheet ->
            chooserSheet.show(childFragmentManager, "PhotoSourceChooserBottomSheet")
        }
    }

    // ---------- lifecycle ----------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupClickListeners()
        observeViewModel()
        // Sent after the collectors are launched; they begin collecting once the view reaches
        // STARTED.
        viewModel.sendEvent(AvatarEffect.NavigateTo(location = ProfileLocation.SETTINGS_PROFILE))
    }

    override fun onCameraClicked() {
        // Dismissing first closes the sheet before any permission prompt or dialog appears; sheet
        // is null if no sheet was shown, and then this is skipped.
        sheet?.dismiss()
        verifyCameraPermission()
    }

    override fun onGalleryClicked() {
        sheet?.dismiss()
        viewModel.sendEvent(AvatarEffect.RequestPermission(context = requireContext()))
    }

    override fun onRemovePhotoClicked() {
        sheet?.dismiss()
        viewModel.sendEvent(AvatarEffect.Finish)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before anything reads viewModel, whose delegate
        // uses viewModelFactory on first access.
        BaseApplication.getComponent(requireContext())?.inject(this)
        super.onAttach(context)
    }
}
