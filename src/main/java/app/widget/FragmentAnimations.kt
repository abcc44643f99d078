/*
 * Loads a fragment transition animation. For entering fragments, it raises or lowers the view's Z
 * while the animation runs, so the view draws above or below its siblings, and restores the
 * previous Z shortly after the animation ends. Exit animations are returned unchanged.
 */
package app.widget

import android.content.res.Resources
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.diet.graphql.R
import logging.DebugLog

object FragmentAnimations {
    private val popAnimationIds: List<Int> = listOf(R.anim.notification_animation_enter, R.anim.notification_animation_exit)

    fun loadFragmentAnimation(enter: Boolean, nextAnim: Int, fragment: Fragment): Animation? {
        // A value of 0 means no animation was requested.
        if (nextAnim == 0) return null
        val animation = try {
            AnimationUtils.loadAnimation(fragment.context, nextAnim)
        } catch (e: Resources.NotFoundException) {
            DebugLog.e(e, "Cant find animation resource")
            return null
        }
        // Exit animations get no listener, so their Z is left untouched.
        if (!enter) return animation
        animation.setAnimationListener(object : Animation.AnimationListener {
            private var originalTranslation = 0f
            override fun onAnimationEnd(animation: Animation) {
                // The restore is posted 16 ms later instead of running inside the end callback.
                fragment.view?.postDelayed({
                    restoreTranslation(fragment)
                }, 16L)
            }

            override fun onAnimationStart(animation: Animation) {
                fragment.view?.let { view ->
                    if (!fragment.isRemoving) {
                        originalTranslation = ViewCompat.getTranslationZ(view)
                        // The two notification animations put the view at -10 so it draws beneath
                        // siblings at Z 0; any other animation puts it at 10, above them.
                        if (!popAnimationIds.contains(nextAnim)) {
                            ViewCompat.setTranslationZ(view, 10f)
                        } else {
                            ViewCompat.setTranslationZ(view, -10f)
                        }
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            private fun restoreTranslation(fragment: Fragment) {
                fragment.view?.let { view ->
                    if (!fragment.isRemoving)
                        ViewCompat.setTranslationZ(view, originalTranslation)
                }
            }
        })
        return animation
    }
}
