package app.domain

abstract class UseCase<out Type, in Params> {

    /**
     * Executes the current use case.
     */
    abstract fun run(params: Params): Type

    /**
     * Lets a use case be called like a function: useCase(params) runs run(params).
     */
    operator fun invoke(params: Params): Type = run(params)

    class Empty

    /**
     * The params of a use case that needs none (the names other generations use for Empty).
     */
    open class None

    class NoParams : None()
}
