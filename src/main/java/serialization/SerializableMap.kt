package serialization

import java.io.Serializable

/**
 * A string map that travels as one Serializable intent extra.
 */
data class SerializableMap(val map: HashMap<String, String>) : Serializable
