package share

import android.graphics.Bitmap
import app.mvp.MvpView
import java.io.File

/**
 * The photo and share screen after a workout: the workout's numbers, the photos to pick from, the
 * preview, and saving or sharing the composed picture.
 */
interface PhotoView : MvpView {
    fun setName(name: String)
    fun setDescription(description: String?)
    fun setDuration(duration: Int)
    fun setQuantity(quantity: Int)
    fun setPhotoCount(photoCount: Int)
    fun showImages(images: List<ShareElement>)
    fun loadImage(localPath: String, bitmapOnly: Boolean)
    fun showPhoto(photo: Bitmap)
    fun checkCameraPermission()
    fun saveImageWithPermission(image: Bitmap, name: String)
    fun shareImage(file: File)
    fun showError()
}
