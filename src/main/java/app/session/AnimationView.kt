/*
 * Start, pause, reset and resource-loading operations for a session animation.
 */
package app.session

interface AnimationView {
    fun startAnimation()

    fun stopAnimation()

    fun resetAnimation()

    fun loadResources(resources: List<Int>)
}
