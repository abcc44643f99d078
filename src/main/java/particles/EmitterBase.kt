package particles

/**
 * Includes the base parameters for all emitters
 */
abstract class EmitterBase {

    /**
     * ParticleEmitter invokes this once per emitted particle; null skips it.
     */
    var callback: (() -> Unit)? = null

    abstract fun update(deltaTime: Float)

    abstract fun isFinished(): Boolean
}
