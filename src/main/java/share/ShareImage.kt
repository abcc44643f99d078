/*
 * Image tile entry, with a mutable selected flag that is toggled in place.
 */
package share

data class ShareImage(
        val localPath: String,
        val fileName: String,
        var selected: Boolean
) : ShareElement()
