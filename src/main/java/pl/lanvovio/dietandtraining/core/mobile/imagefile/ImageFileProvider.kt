package pl.lanvovio.dietandtraining.core.mobile.imagefile

import androidx.core.content.FileProvider

import pl.lanvovio.dietandtraining.R

/**
 * Content provider for sharing image files with other applications.
 */
class ImageFileProvider : FileProvider(R.xml.image_path_provider) {
    /**
     * The shareable image paths come from R.xml.image_path_provider, which is passed to
     * FileProvider.
     */
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
