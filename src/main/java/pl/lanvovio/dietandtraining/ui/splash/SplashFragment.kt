/*
 * Plays the splash logo as a GIF and moves navigation on when it is done. Glide loads the drawable
 * with a listener attached. When the load succeeds, the listener registers an end-of-animation
 * callback that calls onNavigationChanged on the host. When the load fails, it calls
 * onNavigationChanged at once.
 */
package pl.lanvovio.dietandtraining.ui.splash

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import app.diet.graphql.DrawableIds
import androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target

class SplashFragment : BaseSplashFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            loadLogo(splashLogo, DrawableIds.splash_logo)
        }
    }

    private fun loadLogo(view: ImageView, logo: Int) {
        Glide.with(view.context)
            .asGif()
            .listener(createLogoListener())
            .load(logo)
            .into(view)
    }

    private fun createLogoListener() = object : RequestListener<GifDrawable> {
        override fun onResourceReady(
            resource: GifDrawable,
            model: Any,
            target: Target<GifDrawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            resource?.apply {
                setLoopCount(0)
                // Navigation is tied to the end of playback, so the splash stays up for as long as
                // the GIF animation runs.
                registerAnimationCallback(object : AnimationCallback() {
                    override fun onAnimationEnd(drawable: Drawable?) {
                        splashViewModel.onNavigationChanged()
                    }
                })
            }
            // Returning false lets Glide still set the drawable on the ImageView as usual.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<GifDrawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Without a logo there is no animation to wait for.
            splashViewModel.onNavigationChanged()
            // Returning false keeps Glide's normal failure handling for the target.
            return false
        }
    }
}
