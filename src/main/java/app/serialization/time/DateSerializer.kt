/*
 * Encodes a Date as one long holding its milliseconds since the epoch, and rebuilds the Date from
 * that long.
 */
package app.serialization.time

import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object DateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("Date", PrimitiveKind.LONG)

    /**
     * The number carries no time zone, so a round trip keeps the exact instant; 0 decodes to the
     * epoch itself.
     */
    override fun deserialize(decoder: Decoder): Date = Date(decoder.decodeLong())
    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeLong(value.time)
    }
}
