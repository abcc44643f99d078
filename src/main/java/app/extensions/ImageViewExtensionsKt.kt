/*
 * Both helpers hand the URL to Glide for loading into this ImageView; only loadImageAsDrawable
 * adds centerCrop scaling.
 */
package app.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Load the given [url] as [Drawable].
 * */
fun ImageView.loadImage(url: String) {
    Glide.with(context).load(url).into(this)
}

fun ImageView.loadImageAsDrawable(url: String) {
    Glide
        .with(context)
        .load(url)
        .centerCrop()
        .into(this)
}
