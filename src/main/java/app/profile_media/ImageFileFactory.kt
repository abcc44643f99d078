/*
 * Supplies image files: a fixed photo path in external app pictures storage, overwritten on reuse,
 * and a new uniquely named cache temp file per crop.
 */
package app.profile_media

import javax.inject.Inject
import android.content.Context
import android.os.Environment
import java.io.File

class ImageFileFactory @Inject constructor(private val context: Context) {

    fun getPhotoFile(): File {
        val root = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File(root, "photo_image.png")
    }

    fun createCroppedPhotoFile(): File = File.createTempFile(
        "cropped_photo_image",
        ".png",
        context.cacheDir
    )

    companion object
}
