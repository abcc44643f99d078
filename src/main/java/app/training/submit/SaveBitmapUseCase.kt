/*
 * Writes a Bitmap as a JPEG file named fileName plus ".jpg" into the app's external Pictures
 * directory. It returns the File on success, or null after logging any exception.
 */
package app.training.submit

import javax.inject.Inject
import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import app.domain.UseCase
import app.log.debug
import app.log.error
import java.io.File
import java.io.FileOutputStream

class SaveBitmapUseCase @Inject constructor() : UseCase<File?, SaveBitmapUseCase.Params>() {
    data class Params(val bm: Bitmap, val fileName: String, val context: Context?)

    override fun run(params: Params): File? {

        /**
         * With a null context or an unavailable external directory the parent is null, so the file
         * name is resolved against the process's current directory.
         */
        val file = File(
                params.context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${params.fileName}.jpg"
        )

        debug("Directory Created : $file")

        return try {
            FileOutputStream(file).use { fOut ->
                params.bm.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.flush()
                fOut.close()
            }

            return file
        } catch (e: Exception) {
            error(e)

            null
        }
    }
}
