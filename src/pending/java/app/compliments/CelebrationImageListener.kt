package app.compliments

import c7.c_2
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import g7.h_2
import q6.a_2

class CelebrationImageListener : RequestListener<c_2> {

    /**
     * Returning false still lets Glide deliver the resource to the target.
     */
    override fun onResourceReady(resource: c_2?, model: Any?, target: h_2<c_2>?, dataSource: a_2?, isFirstResource: Boolean): Boolean {
        resource?.o(1)
        return false
    }

    /**
     * Returning false leaves failure handling to Glide.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: h_2<c_2>?, isFirstResource: Boolean): Boolean {
        return false
    }

}
