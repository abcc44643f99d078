/*
 * Runs a profile and avatar chooser screen as an MVI loop: mapEvent turns each incoming
 * AvatarEffect into an MviUpdate, whose reduce gives the next ProfileState and whose optional
 * nextEffect gives a ChooserEvent for the UI. Profile data comes from a flow started in init and
 * goes back through sendEvent as a private ProfileLoadedEvent, so it takes the same reducer path
 * as UI input. The photo flow goes camera capture or gallery pick, then a UCrop intent, then the
 * crop result and an upload. The state is updated straight away, while the use cases run in
 * viewModelScope and send failures back as ErrorEvent.
 */
package avatar

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import app.analytics.events.AddUsernameTapEvent
import app.analytics.events.ShareProfileTapEvent
import app.analytics.events.TapAddUserPhotoEvent
import app.diet.graphql.StringIds
import app.profile_media.ImageFileFactory
import app.training.submit.SaveBitmapUseCase
import base.mvvm.BaseMviViewModel
import base.mvvm.MviUpdate
import com.yalantis.ucrop.UCrop
import logging.DebugLog
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import usecases.ObserveProfileUseCase
import usecases.RemoveAvatarUseCase
import usecases.SaveUserNameUseCase
import usecases.UploadAvatarUseCase

class AvatarViewModel @Inject constructor(
    observeProfileDataUseCase: ObserveProfileUseCase,
    private val saveUserNameUseCase: SaveUserNameUseCase,
    private val uploadAvatarUseCase: UploadAvatarUseCase,
    private val removeAvatarUseCase: RemoveAvatarUseCase,
    private val saveImageFileUseCase: SaveBitmapUseCase,
    private val avatarLocalDataSource: ImageFileFactory,
) : BaseMviViewModel<AvatarEffect, ProfileState, ChooserEvent>(ProfileState.EMPTY) {

    /**
     * The collection lasts as long as viewModelScope, and every emission is sent again as an
     * event. A null name or email becomes an empty string, while a null avatar URL stays null.
     */
    init {
        observeProfileDataUseCase(Unit)
            .onEach {
                sendEvent(
                    Event.ProfileLoadedEvent(
                        it.id,
                        it.name.orEmpty(),
                        it.email.orEmpty(),
                        it.avatarUrl
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Wraps an ACTION_SEND intent in a chooser. The authority packageName + ".fileprovider" must
     * match a FileProvider declared for the app, and getUriForFile throws IllegalArgumentException
     * for a file outside that provider's configured paths.
     */
    private fun createShareIntent(context: Context, file: File): Intent? {
        return Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".fileprovider",
                    file
                )
            )
            // Lets the receiving app read the content URI without holding storage permission.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }.let { Intent.createChooser(it, context.getString(StringIds.SHARE_TITLE)) }
    }

    private fun getAvatarFile() = avatarLocalDataSource.createCroppedPhotoFile()

    /**
     * These subclasses are private, so only this class can send them, yet mapEvent handles them
     * next to the public effects.
     */
    private sealed class Event : AvatarEffect() {

        class ErrorEvent(val message: String?) : Event()

        class ProfileLoadedEvent(
            val id: Int,
            val name: String,
            val email: String,
            val remoteAvatarUrl: Uri?
        ) : Event()
    }

    /**
     * Stores the file URI of the capture target so handlePhotoSelected can fall back to it when
     * the camera returns no URI, and emits the camera intent for the UI to start.
     */
    private fun captureResult(uri: Uri, intent: Intent) = object : MviUpdate<ProfileState, ChooserEvent> {
        override suspend fun nextEffect(): ChooserEvent {
            return ChooserEvent.CameraIntent(intent)
        }

        override suspend fun reduce(oldState: ProfileState): ProfileState {
            return oldState.copy(rawAvatarUri = uri)
        }
    }

    private fun locationUpdated(location: ProfileLocation): MviUpdate<ProfileState, ChooserEvent> = object : MviUpdate<ProfileState, ChooserEvent> {
        override suspend fun reduce(oldState: ProfileState): ProfileState {
            return oldState.copy(location = location)
        }
    }

    /**
     * Logs analytics only when a location is known, then tells the UI whether the remove option
     * applies, based on hasAvatar.
     */
    private fun requestLocation(): MviUpdate<ProfileState, ChooserEvent> {
        state.value.location?.let { logEvent(TapAddUserPhotoEvent(it.location)) }

        return EffectUpdate(ChooserEvent.RemoveVisibility(state.value.hasAvatar))
    }

    private fun handlePhotoCropped(intent: Intent?): MviUpdate<ProfileState, ChooserEvent> {

        // A null crop result gives Retry and leaves the state as it is.
        if (intent == null) return EffectUpdate(ChooserEvent.Retry)
        val media: Uri? = UCrop.getOutput(intent)

        // The upload receives an empty path when UCrop produced no output. On success only
        // getAvatarFile is called and its result is dropped, and on failure the message is sent
        // back as an ErrorEvent.
        viewModelScope.launch {
            uploadAvatarUseCase(media?.path.orEmpty())
                .fold({ getAvatarFile() }, { sendEvent(Event.ErrorEvent(it.message)) })
        }

        // Sets the avatar straight away, before the upload finishes, and it is not reverted if the
        // upload fails.
        return object : MviUpdate<ProfileState, ChooserEvent> {
            override suspend fun reduce(oldState: ProfileState): ProfileState {
                return oldState.copy(avatar = media)
            }
        }
    }

    private fun handlePhotoSelected(context: Context, uri: Uri?) =
        object : MviUpdate<ProfileState, ChooserEvent> {
            override suspend fun nextEffect(): ChooserEvent? {
                // Without a picked image, fall back to the last camera capture
                val uri = uri ?: state.first().rawAvatarUri ?: return ChooserEvent.Close
                return ChooserEvent.CropIntent(buildCropIntent(context, uri))
            }

            // Replaces any earlier capture URI with the picked one, which can be null.
            override suspend fun reduce(oldState: ProfileState): ProfileState {
                return oldState.copy(rawAvatarUri = uri)
            }
        }

    private fun chooseImageFromGallery(context: Context): MviUpdate<ProfileState, ChooserEvent> {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
        val chooserIntent = Intent.createChooser(
            galleryIntent,
            context.getString(StringIds.CHOOSE_PICTURE)
        )
        return EffectUpdate(ChooserEvent.GalleryIntent(chooserIntent))
    }

    private fun handleRemovePhotoConfirmed(): MviUpdate<ProfileState, ChooserEvent> {
        // The local avatar file is deleted only after a successful removal, while the state below
        // clears the avatar at once whatever the outcome.
        viewModelScope.launch {
            removeAvatarUseCase(Unit)
                .fold({ getAvatarFile().delete() }, { sendEvent(Event.ErrorEvent(it.message)) })
        }

        return object : MviUpdate<ProfileState, ChooserEvent> {
            override suspend fun reduce(oldState: ProfileState): ProfileState {
                return oldState.copy(avatar = null)
            }
        }
    }

    private fun handleTakePhoto(context: Context): MviUpdate<ProfileState, ChooserEvent> {

        // An IOException while creating the photo file is logged and turned into Retry, with no
        // camera launch.
        val file = try {
            avatarLocalDataSource.getPhotoFile()
        } catch (ioe: IOException) {
            DebugLog.d(ioe)
            return EffectUpdate(ChooserEvent.Retry)
        }
        val providerUri = FileProvider.getUriForFile(
            context,
            context.applicationContext.packageName + ".fileprovider",
            file
        )
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no activity able to handle image capture, the UI gets Retry instead of an intent it
        // could not start.
        if (intent.resolveActivity(context.packageManager) == null) {
            return EffectUpdate(ChooserEvent.Retry)
        }

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // EXTRA_OUTPUT makes the camera write the full image to the provider URI. The state keeps
        // the plain file URI of the same file, for cropping later.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, providerUri)
        return captureResult(Uri.fromFile(file), intent)
    }

    private fun handleErrorMessage(message: String?): MviUpdate<ProfileState, ChooserEvent> {
        // A null or empty message closes the chooser instead of showing a blank error.
        return if (message.isNullOrEmpty()) {
            EffectUpdate(ChooserEvent.Close)
        } else {
            EffectUpdate(ChooserEvent.ShowError(message))
        }
    }

    private fun handleAvatarAvailability(): MviUpdate<ProfileState, ChooserEvent> {
        // Without an avatar, IdentityUpdate is returned and no Dismiss is emitted.
        if (state.value.hasAvatar) {
            return EffectUpdate(ChooserEvent.Dismiss)
        }
        return IdentityUpdate()
    }

    /**
     * Emits Cancel and logs ShareProfileTapEvent as a side effect of building the update.
     */
    private fun handleDismissDialog() = EffectUpdate(ChooserEvent.Cancel).also {
        logEvent(ShareProfileTapEvent)
    }

    /**
     * Logs analytics when a location is known, then opens the name editor with the current name.
     */
    private fun handleOpenMap(): MviUpdate<ProfileState, ChooserEvent> {
        val loc = state.value.location

        if (null != loc) {
            logEvent(AddUsernameTapEvent(loc.location))
        }

        return EffectUpdate(ChooserEvent.EditName(state.value.name))
    }

    private fun setUsername(username: String): MviUpdate<ProfileState, ChooserEvent> {
        // The new name goes into the state at once. A failed save is reported through ErrorEvent,
        // but the name is not rolled back.
        viewModelScope.launch {
            saveUserNameUseCase(username)
                .onFailure { sendEvent(Event.ErrorEvent(it.message)) }
        }

        return object : MviUpdate<ProfileState, ChooserEvent> {
            override suspend fun reduce(oldState: ProfileState): ProfileState {
                return oldState.copy(name = username)
            }
        }
    }

    private fun handleScreenshotShare(context: Context, screenshot: Bitmap): MviUpdate<ProfileState, ChooserEvent> {
        // The screenshot is saved under the file name "screenshot", and if saving returns null the
        // UI gets Skip.
        val file = saveImageFileUseCase.run(
            params = SaveBitmapUseCase.Params(
                bm = screenshot,
                fileName = "screenshot",
                context = context
            )
        ) ?: return EffectUpdate(ChooserEvent.Skip)

        val intent = createShareIntent(context, file) ?: return EffectUpdate(ChooserEvent.Skip)
        return EffectUpdate(ChooserEvent.SettingsIntent(intent))
    }

    private fun profileUpdate(
        id: Int,
        name: String,
        email: String,
        remoteAvatarUrl: Uri?
    ): MviUpdate<ProfileState, ChooserEvent> {
        // Overwrites id, name, email and avatar with the loaded values, so each profile emission
        // replaces an avatar set locally by a crop or removal.
        return object : MviUpdate<ProfileState, ChooserEvent> {
            override suspend fun reduce(oldState: ProfileState): ProfileState {
                return oldState.copy(id = id, name = name, email = email, avatar = remoteAvatarUrl)
            }
        }
    }

    private fun buildCropIntent(context: Context, croppingUri: Uri): Intent {
        // The crop output goes to the avatar file from ImageFileFactory, the same file that
        // removal deletes. The 1:1 ratio is only the starting frame, since free-style cropping
        // lets the user resize it. The output is capped at 540 by 540 and saved as JPEG at quality
        // 90.
        return UCrop.of(croppingUri, Uri.fromFile(getAvatarFile()))
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(540, 540)
            .withOptions(
                UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    setCompressionQuality(90)
                    setFreeStyleCropEnabled(true)
                }
            )
            .getIntent(context)
    }

    /**
     * The effect names do not describe their handlers, for example ShowDialog starts the camera
     * flow and RetryLoad opens the name editor, so route by this table rather than by name.
     */
    override fun mapEvent(event: AvatarEffect): MviUpdate<ProfileState, ChooserEvent> = when (event) {
        is Event.ProfileLoadedEvent -> profileUpdate(event.id, event.name, event.email, event.remoteAvatarUrl)
        is AvatarEffect.NavigateTo -> locationUpdated(event.location)
        is AvatarEffect.ShowDialog -> handleTakePhoto(event.context)
        is AvatarEffect.RequestPermission -> chooseImageFromGallery(event.context)
        is AvatarEffect.SaveImage -> handlePhotoSelected(event.context, event.uri)
        is AvatarEffect.StartActivity -> handlePhotoCropped(event.intent)
        is AvatarEffect.ShareImage -> handleScreenshotShare(event.context, event.screenshot)
        is AvatarEffect.ShowToast -> setUsername(event.name)
        AvatarEffect.CancelAction -> handleDismissDialog()
        AvatarEffect.RetryLoad -> handleOpenMap()
        is Event.ErrorEvent -> handleErrorMessage(event.message)
        is AvatarEffect.ShowRationale -> handleAvatarAvailability()
        is AvatarEffect.Finish -> handleRemovePhotoConfirmed()
        AvatarEffect.ClearCache -> requestLocation()
        // ResetState only asks the UI to retry and leaves the state unchanged.
        AvatarEffect.ResetState -> EffectUpdate(ChooserEvent.Retry)
    }

    companion object
}
