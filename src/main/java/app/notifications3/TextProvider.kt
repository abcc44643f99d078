package app.notifications3

import io.reactivex.Single

/**
 * Text comes back wrapped as Single of String, not a plain String.
 */
interface TextProvider {
    fun getText(): Single<String>
}
