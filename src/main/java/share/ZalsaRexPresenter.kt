/*
 * Drives the workout share screen: it loads a workout's stats and ending photos into the view,
 * tracks which photo is selected, and saves or shares the rendered bitmap while logging analytics
 * events. The elements list is shared state: index 0 is always the add tile and every later entry
 * is a ShareImage, which selectImage, getSelectedFileName and onImageVisibilityChanged rely on.
 * loadWorkout should run first, since every event bundle reads workout and falls back to -1 for
 * both ids while it is null.
 */
package share

import javax.inject.Inject
import android.graphics.Bitmap
import app.compliments.AddCustomPhotoEvent
import app.compliments.SaveWorkoutPhotoEvent
import app.compliments.ShareCompletedFromShareEvent
import app.compliments.ShareCustomImageEvent
import app.compliments.ShareWorkoutScreenEvent
import app.compliments.WorkoutPhotoSavedEvent
import app.mvp.BasePresenter
import app.training.submit.SaveBitmapUseCase
import app.workout.data.WorkoutRepository
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity

class ZalsaRexPresenter @Inject constructor(private val workoutJobManager: WorkoutRepository, private val saveImageFileUseCase: SaveBitmapUseCase) : BasePresenter<PhotoView>() {
    /**
     * Starts with only the add tile, and loadWorkout appends the photos after it.
     */
    private val elements: MutableList<ShareElement> = arrayListOf(AddShareElement())
    private var trainingId: Int? = null
    private var workout: WorkoutDetailsEntity? = null

    private fun logWorkoutEvent() {
        if (view != null) {
            val bundle = ShareWorkoutScreenEvent.toBundle().apply {
                putInt("training_id", workout?.programId ?: -1)
                putInt("training_day_id", workout?.workoutId ?: -1)
            }
            trackEvent(ShareWorkoutScreenEvent, bundle)
        }
    }

    private fun selectImage(image: ShareImage?) {
        for (element in elements) {
            if (element is ShareImage) {
                // Data class equality compares path, name and selected flag, so passing null or an
                // image that is not in the list clears every flag.
                element.selected = element == image
            }
        }
        view?.showImages(elements)
    }

    private fun getSelectedFileName(): String? {
        // lastOrNull picks the last selected image if several are flagged. Null means no workout
        // photo is chosen, and callers treat that as a custom photo.
        return elements.filterIsInstance(ShareImage::class.java)
                .lastOrNull { it.selected }?.fileName
    }

    fun shareBitmap(bitmap: Bitmap?) {
        if (bitmap != null && view != null) {
            val now = LocalDateTime.now()
            view?.saveImageWithPermission(bitmap, buildImageName(now, workout?.title))
        }
        if (view != null) {
            val selectedFileName = getSelectedFileName()
            val bundle = SaveWorkoutPhotoEvent.toBundle().apply {
                putInt("training_id", workout?.programId ?: -1)
                putInt("training_day_id", workout?.workoutId ?: -1)
                // No selection, as after showPreview, is reported as "custom".
                putString("image", selectedFileName ?: "custom")
            }
            trackEvent(SaveWorkoutPhotoEvent, bundle)
        }
    }

    fun shareTemporaryImage(bitmap: Bitmap?) {
        if (bitmap != null) {
            // The use case gets the bitmap, the fixed name "temporaryShare" and the view's
            // parentView, and a null file result is shown as an error.
            val file = saveImageFileUseCase.run(SaveBitmapUseCase.Params(bitmap, "temporaryShare", view?.parentView))
            if (file != null) {
                view?.shareImage(file)
            } else {
                view?.showError()
            }
        }
        if (view != null) {
            val selectedFileName = getSelectedFileName()
            // A selected workout photo logs a completed share with its file name. Otherwise the
            // shared image counts as custom.
            if (selectedFileName != null) {
                val bundle = ShareCompletedFromShareEvent.toBundle()
                bundle.putString("image", selectedFileName)
                bundle.putInt("training_id", workout?.programId ?: -1)
                bundle.putInt("training_day_id", workout?.workoutId ?: -1)
                trackEvent(ShareCompletedFromShareEvent, bundle)
            } else {
                val bundle = ShareCustomImageEvent.toBundle()
                bundle.putInt("training_id", workout?.programId ?: -1)
                bundle.putInt("training_day_id", workout?.workoutId ?: -1)
                trackEvent(ShareCustomImageEvent, bundle)
            }
        }
    }

    fun loadWorkout(trainingId: Int?, localDate: String?) {
        this.trainingId = trainingId
        workout = workoutJobManager.findWorkout(trainingId, localDate)
        workout?.let { details ->
            view?.setQuantity(workoutJobManager.countCompletedExercises(details))
            view?.setPhotoCount(workoutJobManager.sumCompletedEnergy(details))
            view?.setDuration(workoutJobManager.sumCompletedDuration(details))
            view?.setName(details.title ?: "")
            view?.setDescription(details.programName)

            // The first photo added after the "add" element starts out selected
            details.endingPhotos.forEach {
                elements.add(
                        ShareImage(
                                localPath = it.fileEntity?.localPath ?: "",
                                fileName = it.fileEntity?.url?.substringAfterLast("/") ?: "",
                                selected = elements.size == 1
                        )
                )
            }
            view?.showImages(elements)
        }
        logWorkoutEvent()
    }

    fun onImageVisibilityChanged(visible: Boolean) {
        // Fewer than two elements means only the add tile is present, so there is no photo to fall
        // back to.
        if (elements.size < 2) return

        if (!visible) {
            // Index 1 holds the first workout photo, which is loaded back when visibility is
            // reported as false.
            view?.loadImage((elements[1] as ShareImage).localPath, false)
        }
    }

    fun showPreview(bitmap: Bitmap?) {
        // A custom preview replaces any workout photo, so all selections are cleared first.
        selectImage(null)
        if (bitmap != null) {
            view?.showPhoto(bitmap)
        }
    }

    fun onSharePressed() {
        if (view != null) {
            view?.checkCameraPermission()

            val bundle = AddCustomPhotoEvent.toBundle().apply {
                putInt("training_id", workout?.programId ?: -1)
                putInt("training_day_id", workout?.workoutId ?: -1)
            }
            trackEvent(AddCustomPhotoEvent, bundle)
        }
    }

    fun buildImageName(time: LocalDateTime, workoutTitle: String?): String {
        // Month, day, hour, minute and second are unpadded, so single-digit values take one
        // character each.
        val date = time.format(DateTimeFormatter.ofPattern("uuuuMd_Hms"))
        // A null title falls back to "training".
        val title = if (workoutTitle != null) workoutTitle else "training"
        return "IMG_${title}_$date"
    }

    fun onDismissed() {
        if (view != null) {
            val bundle = WorkoutPhotoSavedEvent.toBundle().apply {
                putInt("training_id", workout?.programId ?: -1)
                putInt("training_day_id", workout?.workoutId ?: -1)
            }
            trackEvent(WorkoutPhotoSavedEvent, bundle)
        }
    }

    fun onImageSelected(image: ShareImage) {
        selectImage(image)
        view?.loadImage(image.localPath, false)
    }

}
