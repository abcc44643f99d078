/*
 * Wraps a message and an integer remove code, exposed only as a boolean.
 */
package pl.lanvovio.dietandtraining.core.model.wrapper

data class DeviceRemoveResponseWrapper(
    val message: String? = null,
    private val removeDevice: Int? = null
) {

    /**
     * True only for 1; the default null or any other value gives false.
     */
    fun isDeviceRemoved(): Boolean {
        return removeDevice == 1
    }
}
