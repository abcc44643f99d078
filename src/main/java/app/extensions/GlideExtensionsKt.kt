/*
 * Loads an image through Glide with extra HTTP request headers attached to the URL model.
 */
package app.extensions

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

fun RequestManager.loadWithHeaders(url: String,
                      headers: Map<String, String>): RequestBuilder<Drawable> {
    val glideHeaders = LazyHeaders.Builder()

    // Each map entry becomes one header; an empty map yields a request with no added headers.
    for (entry in headers.entries) {
        glideHeaders.addHeader(entry.key, entry.value)
    }


    return load(GlideUrl(url, glideHeaders.build()))
}
