/*
 * An identity Glide transform, GlideImage's default, that returns the request builder unchanged.
 */
package app.ui

import com.bumptech.glide.RequestBuilder
import android.graphics.drawable.Drawable

internal object Lambda : (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> {
  override fun invoke(it: RequestBuilder<Drawable>) = it
}
