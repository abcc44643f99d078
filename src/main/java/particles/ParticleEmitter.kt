/*
 * Emits particles at a fixed rate by adding up the frame deltas that update receives in seconds,
 * and runs the callback once per emitted particle. configure must run first, because it sets the
 * interval that update divides by. Emission can be limited by a time span in milliseconds, by a
 * particle cap, or by both. isFinished reads the same counters that update advances.
 */
package particles

/**
 * Allows you to generate a series of particles.
 * Allows you to configure the pace of particles generation
 * Calls method present under variable callback when particle is emitted
 */
class ParticleEmitter : EmitterBase() {

    private var particlesEmitted = 0

    private var emittingTime = 0L

    private var elapsedMillis = 0f

    private var emissionInterval = 0f

    private var accumulator = 0f

    /**
     * Any value below 1 means there is no cap.
     */
    private var maxParticles = -1

    fun configure(
        particlesPerSecond: Int,
        emittingTime: Long = 0L,
        maxParticles: Int = -1
    ): ParticleEmitter {
        this.maxParticles = maxParticles
        this.emittingTime = emittingTime
        // At 20 particles per second, the interval is 0.05 seconds.
        emissionInterval = 1.0F / particlesPerSecond
        return this
    }

    private fun emitParticle() {
        if (isMaxParticlesReached()) {
            return
        }
        ++particlesEmitted
        callback?.invoke()
    }

    private fun isEmissionTimeOver(): Boolean {
        // Both 0 and UNLIMITED mean emission is never stopped by time.
        if (emittingTime == 0L) {
            return false
        }
        if (emittingTime == UNLIMITED) {
            return false
        }
        return elapsedMillis >= emittingTime
    }

    private fun isMaxParticlesReached(): Boolean {
        if (1 <= maxParticles && particlesEmitted >= maxParticles) {
            return true
        }
        return false
    }

    override fun update(deltaTime: Float) {
        accumulator += deltaTime

        if (accumulator >= emissionInterval && !isEmissionTimeOver()) {
            // With an interval of 0.05 and an accumulator of 0.12, two particles are emitted and
            // the remaining 0.02 carries over to the next frame.
            val numParticlesToEmit = (accumulator / emissionInterval).toInt()

            for (i in 1..numParticlesToEmit) {
                emitParticle()
            }

            accumulator %= emissionInterval
        }
        // Time is added after the emission check, so the frame that crosses emittingTime can still
        // emit.
        elapsedMillis += deltaTime * 1000
    }

    override fun isFinished(): Boolean {
        if (emittingTime > 0) {
            return elapsedMillis >= emittingTime
        }
        // With time 0 and no cap, or with UNLIMITED, the emitter never reports finished.
        return emittingTime != UNLIMITED && isMaxParticlesReached()
    }

    companion object {
        const val UNLIMITED: Long = -2
    }
}
