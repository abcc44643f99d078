/*
 * Wraps a message and an integer add code, exposed only as a boolean.
 */
package pl.lanvovio.dietandtraining.core.model.wrapper

data class DeviceAddResponseWrapper (
    val message: String? = null,
    private val addDevice: Int? = 0) {

    /**
     * True only for 1; the default 0 or null gives false.
     */
    fun isDeviceAdded(): Boolean {
        return addDevice == 1
    }
}
