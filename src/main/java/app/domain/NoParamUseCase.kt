/*
 * Lets use cases without parameters be called with no arguments, passing Unit.
 */
package app.domain

abstract class NoParamUseCase<T : Any> : UseCase<T, Unit>() {
    operator fun invoke(): T = run(Unit)

    fun execute(): T = run(Unit)
}
