package app.state

import n1.c_2
import n1.f_2

/**
 * Composition local for an optional [SharedState]; its default value is null.
 */
val state: f_2<SharedState?> = c_2.a { null }
