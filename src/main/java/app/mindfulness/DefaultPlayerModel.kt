package app.mindfulness

/**
 * Implementers always autoplay and always start at position zero.
 */
interface DefaultPlayerModel : MindfulnessPlayerModel {
    override val autoPlay: Boolean get() = true
    override val currentPosition: Int get() = 0
    /** A sleep sound plays until stopped, so it has no length. */
    override val duration: Int get() = 0
    /**
     * Keeps the category-based rule from the parent interface.
     */
    override val isEpisodic: Boolean get() = super.isEpisodic
}
