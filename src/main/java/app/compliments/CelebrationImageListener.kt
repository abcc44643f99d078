/*
 * Glide listener for the celebration GIF. On success it sets the GIF to one loop. Both callbacks
 * return false, so Glide still handles the result on the target itself.
 */
package app.compliments

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource

class CelebrationImageListener : RequestListener<GifDrawable> {

    override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        resource?.setLoopCount(1)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
        return false
    }

}
