package app.diet.graphql

/**
 * Build switches. The test environment (debug menu, device token tools) is on only when the
 * process is started with -Dapp.testEnvironment=true.
 */
object BuildFlags {

    @JvmField
    val TEST_ENVIRONMENT: Boolean = java.lang.Boolean.getBoolean("app.testEnvironment")
}
