/*
 * Fasting screen state with three variants. Every variant carries a config, and only Fasting and
 * Eating hold a cycle.
 */
package app.fasting.screens

import app.fasting6.LanneMex
import pl.lanvovio.dietandtraining.domain.valtaria.model.FastingCycle

sealed class FastingState {

    abstract val config: LanneMex

    abstract val cycle: FastingCycle?

    data class Idle(override val config: LanneMex) : FastingState() {
        // A getter, not a constructor property, so Idle's equality and copy depend on config
        // alone.
        override val cycle: FastingCycle? get() = null
    }

    data class Fasting(override val config: LanneMex, override val cycle: FastingCycle) :
        FastingState()

    data class Eating(override val config: LanneMex, override val cycle: FastingCycle) :
        FastingState()
}
