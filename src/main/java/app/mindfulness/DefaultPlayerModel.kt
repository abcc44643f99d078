package app.mindfulness

/**
 * Implementers always autoplay and always start at position zero.
 */
interface DefaultPlayerModel : MindfulnessPlayerModel {
    override fun isAutoPlay(): Boolean = true
    override fun getCurrentPosition(): Int = 0
    /**
     * Keeps the category-based rule from the parent interface.
     */
    override fun isEpisodic(): Boolean = super.isEpisodic()
}
