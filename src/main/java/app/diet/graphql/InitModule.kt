package app.diet.graphql

/**
 * A feature's work at application start: what it starts here runs for as long as the process.
 */
interface InitModule {
    fun onCreateApplication()
}
