package app.notifications3

import yi.r_2

/**
 * Text comes back wrapped as r_2 of String, not a plain String.
 */
interface TextProvider {
    fun getText(): r_2<String>
}
