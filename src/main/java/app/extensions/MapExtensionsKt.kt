/*
 * Turns the map's entries into Pairs for bundleOf, which picks a Bundle put method for each
 * value's type.
 */
package app.extensions

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, Any?>.toBundle(): Bundle {
    val paramsBundle = toList().toTypedArray()
    return bundleOf(*paramsBundle)
}
