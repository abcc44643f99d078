/*
 * Shows an image through Glide's Compose GlideImage and forwards every parameter to it, except in
 * Compose inspection mode. There it paints the drawable resourceId with painterResource, or draws
 * nothing when no resourceId is given. The default transform is the identity object Lambda, so the
 * request builder passes through unchanged.
 */
package app.ui

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi

/**
 * A wrapper around [app.ui.GlideImage] that falls back to
 * [resourceId] in Compose Preview mode.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GlideImage(
  model: Any?,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  alignment: Alignment = Alignment.Center,
  contentScale: ContentScale = ContentScale.Fit,
  alpha: Float = 1f,
  colorFilter: ColorFilter? = null,
  transform: (RequestBuilder<Drawable>) -> RequestBuilder<Drawable> = Lambda,
  @DrawableRes resourceId: Int? = null,
) = when {
  // LocalInspectionMode is false outside previews, so at runtime this branch is always taken and
  // resourceId is ignored.
  !LocalInspectionMode.current -> com.bumptech.glide.integration.compose.GlideImage(
    model = model,
    contentDescription = contentDescription,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter,
    requestBuilderTransform = transform
  )
  // Preview only: alignment, scale, alpha and filter carry over, but transform has no effect here.
  resourceId != null -> Image(
    painter = painterResource(resourceId),
    contentDescription = contentDescription,
    modifier = modifier,
    alignment = alignment,
    contentScale = contentScale,
    alpha = alpha,
    colorFilter = colorFilter
  )
  else -> {}
}
