package app.notifications3

import io.reactivex.Single

/**
 * Text comes back wrapped as r_2 of String, not a plain String.
 */
interface TextProvider {
    fun getText(): Single<String>
}
